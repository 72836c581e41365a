/*
 * Shows the user's plants on the home screen. The list is loaded through PlantEditModel's
 * queryPlantList on every resume and on pull-to-refresh, and each result arrives through
 * queryPlantListCompleteEvent. initData sets up the adapter, the buttons and the refresh listener
 * before any result is shown. The observer either fills the RecyclerView and keeps the records in
 * sourceDateList, or shows the empty add-plant layout. Search filters sourceDateList, and tapping
 * a record (or finding a lone record on first load) routes to the plant activity with the record's
 * fields in a Bundle.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.lljjcoder.style.citylist.sortlistview.CharacterParser
import com.lljjcoder.style.citylist.sortlistview.PinyinComparator
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.feature.recyclerview.VerticalSpaceItemDecoration
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentHomeBinding
import com.obbetia.module_main.viewbinder.HomePlantItemViewBinder
import com.obbetia.module_main.viewmodel.MainViewModel
import com.obbetia.module_main.viewmodel.PlantEditModel

class HomeFragment : BaseFragment<MainFragmentHomeBinding, PlantEditModel>() {
    /**
     * Holds the records of the last non-empty result; filterData always starts from this list, so
     * successive searches never narrow an earlier filtered result.
     */
    private var sourceDateList: MutableList<PlantBean.Record> =
        ArrayList()
    private lateinit var mainViewModel: MainViewModel
    /**
     * The list shown after a search; for an empty query it is sourceDateList itself rather than a
     * copy.
     */
    private var filterDateList: MutableList<PlantBean.Record>? = null
    private lateinit var actionAdapter: MultiTypeAdapter
    private var characterParser: CharacterParser? = null
    private var pinyinComparator: PinyinComparator? = null
    /**
     * Cleared by the first onItemClick, so the single-plant auto-open can happen at most once per
     * fragment instance.
     */
    private var isFirstLoad = true


    override fun initContentView(): Int {
        return R.layout.main_fragment_home
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Activity-scoped, so it is shared with the hosting activity; only its dialog-showing
        // status is read here.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)


        initPlantAdapter()
        initListener()
        loadData()
    }

    private fun initListener() {
        // the add icon and the empty list's button create a plant
        binding.ivCreatePlant.setOnClickListener { viewModel.onAddClickCommand.execute() }
        binding.btnLogin.setOnClickListener { viewModel.onAddClickCommand.execute() }
        // Stays disabled until the text watcher in initViewObservable sees non-empty input.
        binding.btnSearch.isEnabled = false
        binding.btnSearch.setOnClickListener {
            filterData(binding.etSearch.text.toString())
        }
    }

    private fun loadData() {
        // filterData reaches characterParser through a safe call, so before this runs only plain
        // substring matches would work.
        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()
        binding.layoutRefresh.setOnRefreshListener {
            // Clearing the text fires the watcher, which restores the full list before the new
            // query returns.
            binding.etSearch.setText("")
            viewModel.queryPlantList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on each resume refreshes the list after returning from the plant activity.
        viewModel.queryPlantList()
    }

    override fun initViewObservable() {
        viewModel.uc.queryPlantListCompleteEvent.observe(
            this
        ) { bean: PlantBean? ->
            if (binding.layoutRefresh.isRefreshing) {
                // Ends the refresh animation on both outcomes, since this runs before the empty
                // check.
                binding.layoutRefresh.closeHeaderOrFooter()
            }
            if (bean != null && bean.records.isNotEmpty()) {
                // One record on first load, with no dialog showing, is opened directly, and the
                // return leaves the list views untouched; if a dialog is showing, the list is
                // displayed instead.
                if (bean.records.size == 1 && isFirstLoad) {
                    // 只有一个电站且没有弹窗显示时直接进入该电站
                    if (!mainViewModel.getDialogShowingStatus()) {
                        onItemClick(bean.records.first())
                        return@observe
                    }
                }
                binding.ryPlant.visibility = View.VISIBLE
                binding.etSearch.visibility = View.VISIBLE
                binding.llPlantAdd.visibility = View.GONE
                binding.layoutRefresh.visibility = View.VISIBLE
                setRyPadding(false)
                actionAdapter.items = bean.records
                actionAdapter.notifyDataSetChanged()
                // Keeps the same list object the adapter now shows as the base for later
                // filtering.
                sourceDateList = bean.records as MutableList<PlantBean.Record>
            } else {
                binding.llPlantAdd.visibility = View.VISIBLE
                binding.ryPlant.visibility = View.GONE
                binding.layoutRefresh.visibility = View.GONE
                setRyPadding(true)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty box disables search and resets the list, so deleting the query needs no
                // button press.
                binding.btnSearch.isEnabled = s.toString().isNotEmpty()
                if (s.toString().isEmpty()) {
                    filterData("")
                }
            }
        })
    }

    private fun initPlantAdapter() {
        actionAdapter = MultiTypeAdapter()
        // The binder's click callback routes each tapped record to onItemClick.
        actionAdapter.register(PlantBean.Record::class.java, HomePlantItemViewBinder{ onItemClick(it) })
        binding.ryPlant.layoutManager =
            LinearLayoutManager(binding.ryPlant.context, LinearLayoutManager.VERTICAL, false)
        binding.ryPlant.adapter = actionAdapter
        val itemSpace = binding.ryPlant.resources.getDimensionPixelSize(com.obbetia.lib_base.R.dimen.common_5dp)
        binding.ryPlant.addItemDecoration(VerticalSpaceItemDecoration(itemSpace))
    }

    private fun onItemClick(plantItem: PlantBean.Record) {
        isFirstLoad = false
        XLogHelper.i("onItemClick $plantItem")
        val bundle = Bundle()
        bundle.putString("plant_id", plantItem.id)
        bundle.putString("plant_name", plantItem.plantName)
        // Without a serial number only plant_id and plant_name are sent; both branches navigate to
        // the same route.
        if (plantItem.deviceSerialNumber != null) {
            bundle.putString("deviceSerialNumber", plantItem.deviceSerialNumber)
            bundle.putString("device_model", plantItem.inverterKindArr?.mainInverterKind)
            bundle.putString("inverter_model", plantItem.inverterDeviceTypeArr?.mainInverterDeviceType)
            bundle.putString("from", "/main/HomeFragment")
            // The flags are put only when equal to 1, so the receiver sees a missing key
            // otherwise.
            if (plantItem.startupByBackstage == 1) {
                bundle.putInt("startupByBackstage",1)
            }
            if (plantItem.inverterConfigureNetwork == 1){
                bundle.putInt("inverterConfigureNetwork", 1)
            }

            RouteCenter.navigate("/main/PlantActivity", bundle)
        } else {
            //跳转电站中心
            RouteCenter.navigate("/main/PlantActivity", bundle)
        }

    }

    private fun filterData(filterStr: String) {
        filterDateList = ArrayList()
        if (filterStr.isEmpty()) {
            filterDateList = sourceDateList
        } else {
            filterDateList!!.clear()
            for (sortModel in sourceDateList) {
                val name: String = sortModel.plantName
                // A record matches if the lowercased name contains the query, e.g. "Roof Array"
                // for "array", or if the string getSelling returns for the name starts with it.
                if (name.lowercase().indexOf(filterStr.lowercase()) != -1 || characterParser?.getSelling(
                        name.lowercase()
                    )?.startsWith(filterStr.lowercase()) == true
                ) {
                    filterDateList!!.add(sortModel)
                }
            }
        }
        // Zero padding when nothing matches, 20 on top and bottom otherwise.
        setRyPadding(filterDateList!!.isEmpty())
        actionAdapter.items = filterDateList!!
        actionAdapter.notifyDataSetChanged()
    }

    private fun setRyPadding(isListEmpty: Boolean) {
        if (!isListEmpty) {
            // setPadding takes raw pixels, so these 20s do not scale with screen density.
            binding.ryPlant.setPadding(0, 20, 0, 20)
        } else {
            binding.ryPlant.setPadding(0, 0, 0, 0)
        }
    }

    override fun useBaseLayout(): Boolean {
        return false
    }
}
