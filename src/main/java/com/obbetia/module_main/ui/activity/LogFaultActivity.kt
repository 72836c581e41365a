/*
 * Shows a paged list of alarm or operation log entries for one plant and device, with a horizontal
 * category menu and a bottom filter popup. initData reads the launch extras, then calls
 * initListView to build both adapters before the first request, because the result observer writes
 * into logAdapter. Each page from the view model's queryLogListCompleteEvent is appended to
 * logList, and currentPage is set from it. Choosing a category or confirming a filter clears
 * logList and resets currentPage to 0, so the next request asks for page 1 again.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.LogBean
import com.obbetia.lib_base.data.bean.LogItem
import com.obbetia.lib_base.data.bean.SelectBean
import com.obbetia.lib_base.data.enums.AlarmStatusEnum
import com.obbetia.lib_base.data.enums.DateRangeEnum
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.widget.popwindow.BottomFilterPopWindow
import com.obbetia.lib_base.widget.popwindow.viewbinder.MenuSelectItemViewBinder
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityLogBinding
import com.obbetia.module_main.viewbinder.LogItemViewBinder
import com.obbetia.module_main.viewmodel.LogViewModel

class LogFaultActivity : BaseActivity<MainActivityLogBinding, LogViewModel>() {
    private var bundle: Bundle = Bundle()
    private lateinit var plantId: String
    private lateinit var deviceSerialNumber: String
    private val logList = mutableListOf<LogItem>()
    /**
     * Overwritten in initData. Value 1 gives the alarm log layout and any other value gives the
     * operation log layout.
     */
    private var type = 2
    private lateinit var logAdapter: MultiTypeAdapter
    private lateinit var menuAdapter: MultiTypeAdapter
    private val menuList: MutableList<SelectBean> = mutableListOf()
    /**
     * Holds the last page number the server reported as loaded, and 0 before any page or after a
     * reset.
     */
    var currentPage = 0
    var exceptionType = DeviceCategoryEnum.ALL.value
    var timeValue: String = ""
    var statusValue: String = ""

    override fun initContentView(): Int {
        return R.layout.main_activity_log
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // A launch intent with no extras throws here. A missing plant_id or deviceSerialNumber key
        // turns into the text "null" through Kotlin's nullable toString.
        bundle = intent.extras!!
        plantId = bundle.getString("plant_id").toString()
        deviceSerialNumber = bundle.getString("deviceSerialNumber").toString()
        // Bundle.getInt returns 0 for a missing "from" key, and 0 takes the operation log branch
        // below.
        type = bundle.getInt("from")
        initListView()
        loadMoreData()
    }

    fun loadMoreData(exceptionType: String? = null, status: Int? = null, dateRangeType: String? = null) {
        // Asks for the page after the last loaded one, 20 rows each. For example, with currentPage
        // 3 it requests page 4.
        viewModel.getLogList(type, this.plantId, this.deviceSerialNumber, currentPage + 1, 20)
    }

    private fun initListView() {
        menuAdapter = (MultiTypeAdapter().apply {
            register(SelectBean::class.java, MenuSelectItemViewBinder(::onSelected))
        })
        // Only the first entry starts selected. The order of these five entries must match the
        // positions handled in onSelected.
        menuList.add(SelectBean(resources.getString(com.obbetia.lib_base.R.string.common_text_all), true))
        menuList.add(SelectBean(resources.getString(com.obbetia.lib_base.R.string.common_text_converter)))
        menuList.add(SelectBean(resources.getString(com.obbetia.lib_base.R.string.common_battery_rack)))
        menuList.add(SelectBean(resources.getString(R.string.main_security_guard)))
        menuList.add(SelectBean(resources.getString(R.string.main_circuit_breaker)))
        menuAdapter.items = menuList

        binding.ryNavigation.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = menuAdapter
        }
        menuAdapter.notifyDataSetChanged()
        // Alarm logs hide the operate and state columns, and both the header text and the title
        // change with type.
        if (type == 1) {
            binding.tvOperate.visibility = View.GONE
            binding.tvState.visibility = View.GONE
            binding.tvLog.text = getString(R.string.main_alarm_log)
            viewModel.tvTitle.set(getString(R.string.main_alarm_log))
        } else {
            viewModel.tvTitle.set(getString(R.string.main_operation_log))
            binding.tvLog.text = getString(R.string.main_operating_content)
        }
        logAdapter = MultiTypeAdapter().apply {
            register(LogItem::class.java, LogItemViewBinder(type))
        }
        binding.ryLog.apply {
            // 设置RecyclerView 布局
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            adapter = logAdapter
        }
        // Load-more always continues from currentPage, whatever category or filter was chosen
        // last.
        binding.layoutRefresh.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    override fun initViewObservable() {
        viewModel.uc.queryLogListCompleteEvent.observe(this, Observer { logBean: LogBean? ->
            if (binding.layoutRefresh.isLoading || binding.layoutRefresh.isRefreshing) {
                binding.layoutRefresh.closeHeaderOrFooter()
            }
            logBean?.let {
                currentPage = it.current
                logList.addAll(it.records)
                // Stops further load-more once the last page arrives. For example, current 5 with
                // pages 5 gives no more data.
                binding.layoutRefresh.setNoMoreData(it.current >= it.pages)
                logAdapter.items = logList
                logAdapter.notifyDataSetChanged()
            }
        })
        viewModel.uc.onRightClickEvent.observe(this, Observer { logBean: LogBean? ->

            var filterPopWindow = BottomFilterPopWindow(
                context = this,
                view = binding.root,
                timeValue = timeValue,
                statusValue = statusValue
            )

            filterPopWindow.showAttachView()
            filterPopWindow.showButton(true)
            filterPopWindow.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
            filterPopWindow.setServerStatusChangeListener(object :
                BottomFilterPopWindow.IStatusChangeListener {
                // Keeps the chosen time and status for the next popup, then empties the list and
                // starts again from page 1.
                override fun onSelect(time: String, status: String) {
                    timeValue = time
                    statusValue = status
                    logList.clear()
                    logAdapter.notifyDataSetChanged()
                    currentPage = 0
                    loadMoreData(exceptionType = exceptionType, status = AlarmStatusEnum.fromValue(statusValue)?.value, dateRangeType = DateRangeEnum.fromValue(timeValue)
                        ?.value)
                }
            })
        })
    }



    fun onSelected(position: Int) {
        // Exactly one entry ends up selected. A position outside 0 to 4 clears every flag and
        // starts no reload.
        menuList.forEachIndexed { index,bean ->
            bean.isSelect = index == position
        }

        when (position) {
            0 -> {
                resetAndLoadData(DeviceCategoryEnum.ALL.value)
            }

            1 -> {
                resetAndLoadData(DeviceCategoryEnum.DEVICE.value)
            }

            2 -> {
                resetAndLoadData(DeviceCategoryEnum.BATTERY_PACK.value)

            }

            3 -> {
                resetAndLoadData(DeviceCategoryEnum.GUARDIAN.value)

            }

            4 -> {
                resetAndLoadData(DeviceCategoryEnum.CIRCUIT_BREAKER.value)

            }
        }
        menuAdapter.notifyDataSetChanged()
    }

    private fun resetAndLoadData(category: String) : Boolean {
        // Clears the rows before the request so old category entries are not shown while the new
        // page loads.
        logList.clear()
        logAdapter.notifyDataSetChanged()
        currentPage = 0
        exceptionType = category
        // Resets both filters to the "all" text, which is passed into the next
        // BottomFilterPopWindow as its starting selection.
        timeValue = getString(com.obbetia.lib_base.R.string.common_text_all)
        statusValue = getString(com.obbetia.lib_base.R.string.common_text_all)

        loadMoreData(exceptionType = exceptionType, status = null, dateRangeType = null)
        // Always returns true, and onSelected does not use the result.
        return true
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
