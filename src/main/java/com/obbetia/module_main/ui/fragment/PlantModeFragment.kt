/*
 * Shows the energy modes available to one plant device and lets the user switch the active mode.
 * The plant id and serial number come from the arguments. The view model's query result replaces
 * the adapter's items, and a separate LiveData carries the current hybrid work mode, which decides
 * which rows are marked selected. Tapping an unselected row asks for confirmation before the new
 * mode is sent to the view model. The toolbar's right button opens time-based control for the same
 * device, and the list is queried again on every resume.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPlantModeBinding
import com.obbetia.module_main.viewbinder.PlantModeItemViewBinder
import com.obbetia.module_main.viewmodel.PlantModeViewModel

class PlantModeFragment : BaseFragment<MainFragmentPlantModeBinding, PlantModeViewModel>() {

    private lateinit var actionAdapter: MultiTypeAdapter
    /**
     * Starts empty, so the hybrid-mode observer can run before any list arrives. Each non-empty
     * query result replaces this list rather than merging into it.
     */
    private var modeList: List<ModeBean> = ArrayList()

    private var plantId = ""
    private var deviceSerialNumber = ""

    override fun initContentView(): Int = R.layout.main_fragment_plant_mode

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        // Both ids are read once here and reused by every query, mode change and navigation below.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_tab_plant_mode))
        viewModel.toolbarRightText.set(getString(R.string.main_time_based_control))
        viewModel.btnRightTextVisibility.set(true)

        XLogHelper.i("5757  plantId = $plantId deviceSerialNumber = $deviceSerialNumber")

        initPlantAdapter()
        initListener()
        loadData()
    }

    /**
     * Queries again on each resume, so coming back from another screen refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // Both ids are required. If either is empty, no query is sent and the list keeps its
        // current contents.
        if (deviceSerialNumber.isNotEmpty() && plantId.isNotEmpty()) {
            viewModel.queryPlantModeList(plantId, deviceSerialNumber)
        }
    }

    override fun initViewObservable() {
        viewModel.hybridWorkModeLD.observe(this) {
            XLogHelper.i("hybridWorkModeLD 11 $it")
            // Every row whose dictKey equals the received data is marked selected and all others
            // are cleared. A null value or a value matching no key leaves no row selected.
            modeList.forEach { mode ->
                mode.isSelected = mode.dictKey == it?.data
            }
            actionAdapter.notifyDataSetChanged()
        }

        viewModel.uc.queryPlantModeListCompleteEvent.observe(this) {
            // An empty result is ignored, so the previous list stays on screen.
            if (it.isNotEmpty()) {
                modeList = it
                actionAdapter.items = modeList

                // Each row flagged currentDeviceMode "1" is passed to setModeData in list order.
                // If several rows are flagged, the last one is the final call.
                modeList.forEach { mode ->
                    if (mode.currentDeviceMode == "1") {
                        viewModel.setModeData(mode)
                    }
                }

                actionAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initPlantAdapter() {
        actionAdapter = MultiTypeAdapter()
        actionAdapter.register(
            ModeBean::class.java,
            PlantModeItemViewBinder(::onItemSelectClick)
        )
        with(binding.ryPlant) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = actionAdapter
        }
    }

    private fun onItemSelectClick(position: Int, item: ModeBean) {
        // Tapping the mode that is already selected does nothing; any other row needs confirmation
        // first.
        if (!item.isSelected) {
            CommonTwoButtonDialog(requireContext()).apply {
                setMessage(
                    String.format(
                        getString(R.string.main_mode_select_confirm),
                        item.dictValue
                    )
                )

                setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                setRightBtnListener {
                    // The request carries the row's key and value, the HYBRIDWORKMODE definition
                    // value and the energy-mode label. No row is re-marked here; the selection
                    // changes only when hybridWorkModeLD emits.
                    viewModel.setPlantMode(
                        plantId, deviceSerialNumber, DeviceSetDetail(
                            item.dictKey,
                            DefinitionEnum.HYBRIDWORKMODE.value,
                            item.dictValue,
                            getString(R.string.main_energy_mode)
                        )
                    )
                }

                setLeftBtnListener {

                }
            }.show()
        }
    }

    private fun initListener() {
        //右侧设置
        viewModel.UC.onRightClickEvent.observe(this) {
            //动作指令跳转
            toControlFragment()
        }
    }

    /**
     * Time-based control receives the same plant id and serial number and is hosted in a container
     * activity.
     */
    private fun toControlFragment() {
        val bundle = Bundle()
        bundle.putString("plant_id", plantId)
        bundle.putString("deviceSerialNumber", deviceSerialNumber)
        startContainerActivity("/main/TimeBasedControlFragment", bundle)
    }

    override fun useBaseLayout() = true
}
