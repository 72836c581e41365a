/*
 * Drives a screen for a security gate's timer settings: the type of schedule, a custom period, and
 * four open/close time slots. The fragment reads a plant id and device serial number from its
 * arguments, then asks the view model to query the current setup. It also builds a fixed four-row
 * list and wires the pickers. The view model publishes the config through
 * securityTimeConfigBeanLD; the observer refreshes the labels and rebinds the rows from that
 * value. Every edit goes back through distributionTimeSet with the matching DataItem, and the main
 * button submits the whole setup with distributionAllSet.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.widget.dialog.CommonTimePickerDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentSecuritySetBinding
import com.obbetia.module_main.viewbinder.SecurityTimeSetViewBinder
import com.obbetia.module_main.viewmodel.SecurityAlertViewModel

/**
 * 定时设置(安防)
 */
class SecurityTimeFragment : BaseFragment<MainFragmentSecuritySetBinding, SecurityAlertViewModel>() {
    //当前plantId
    private var plantId = ""
    //设备列表
    private val modeList: MutableList<AppDeviceOverview> = ArrayList()
    //适配器
    private lateinit var actionAdapter: MultiTypeAdapter
    //当前设备SerialNumber
    private var deviceSerialNumber = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the base loading page as soon as the view exists; nothing in this class hides it.
        showLoadingStatePage()
    }

    override fun initContentView(): Int {
        return R.layout.main_fragment_security_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Calling toString() on a nullable String turns a missing argument into the text "null",
        // not an empty string, and that text is what reaches the query and submit calls.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_device_timer))
        // The adapter must exist before loadData, because the observer registered in
        // initViewObservable uses actionAdapter when a value arrives.
        initDeviceAdapter()
        loadData()
        initListener()
    }

    //设备设备列表适配器
    private fun initDeviceAdapter() {
        actionAdapter = MultiTypeAdapter()
        // The binder gets whatever config exists now, which may be null before the query returns;
        // initViewObservable registers a fresh binder once data arrives.
        actionAdapter.register(
            AppDeviceOverview::class.java,
            SecurityTimeSetViewBinder(::onItemClick, viewModel.securityTimeConfigBeanLD.value)
        )
        binding.rcSetList.layoutManager = LinearLayoutManager(binding.rcSetList.context, LinearLayoutManager.VERTICAL, false)
        binding.rcSetList.adapter = actionAdapter
        // The adapter holds this same list object, so the rows added below show up after the
        // notify call without assigning items again.
        actionAdapter.items = modeList
        // Creates exactly four placeholder rows with deviceCategory "0" to "3". Their positions 0
        // to 3 line up with slots 1 to 4 in onItemClick.
        for (i in 0..3) {
            val appDeviceOverview = AppDeviceOverview()
            appDeviceOverview.deviceCategory = i.toString()
            modeList.add(appDeviceOverview)
        }
        actionAdapter.notifyDataSetChanged()
    }

    private fun loadData() {
        // The result is not returned here; it lands in securityTimeConfigBeanLD and is handled by
        // the observer.
        viewModel.switchGateSetupQueryAll(deviceSerialNumber, plantId)
    }

    /**
     * Each picker opens only when its DataItem exists in the current config, so taps do nothing
     * before the query result arrives.
     */
    private fun initListener() {
        //定时类型选择
        binding.itTimerType.onRightViewListener = {
            viewModel.securityTimeConfigBeanLD.value?.timingTypeGate?.let {
                showBottomPop(it, binding.itTimerType.title)
            }
        }
        //定时周期选择
        binding.itDateSelection.onRightViewListener = {
            viewModel.securityTimeConfigBeanLD.value?.timingTypeGateCustom?.let {
                showBottomPop(it, binding.itDateSelection.title)
            }
        }
        // Submits the full gate setup for this device and plant in one call, tagged with the
        // guardian switch gate setup type.
        binding.btnLogin.setOnClickListener {
            viewModel.distributionAllSet(
                deviceSerialNumber, plantId,
                IssueSetTypeEnum.GUARDIAN_SWITCH_GATE_SETUP.value
            )
        }
    }

    override fun initViewObservable() {
        // Runs on every new config value, whether it comes from the initial query or from a later
        // set call.
        viewModel.securityTimeConfigBeanLD.observe(this) {
            //设置类型
            it?.timingTypeGate?.let { action ->
                val status = action?.data
                if (status != null) {
                    //设置定时类型
                    binding.itTimerType.setRightText(status)
                    // The custom period row is shown only when the timer type's data is exactly
                    // "custom". Any other non-null value hides it, and a null value leaves its
                    // visibility unchanged.
                    binding.itDateSelection.visibility =
                        if (status == "custom") View.VISIBLE else View.GONE
                }
            }
            //设置选定定时周期选项
            it?.timingTypeGateCustom?.let { action ->
                val status = action?.data
                if (status != null) {
                    //设置定时周期选项
                    binding.itDateSelection.setRightText(status)
                }
            }
            // Registers a binder built from the latest config and refreshes all rows, so each row
            // renders that value's times.
            actionAdapter.register(
                AppDeviceOverview::class.java,
                SecurityTimeSetViewBinder(::onItemClick, it)
            )
            actionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called by the row binder with the row position, the action, and a definition string passed
     * through to the view model. Positions outside 0 to 3, a null config, and other enum values do
     * nothing.
     */
    fun onItemClick(position: Int, type: DefinitionEnum, definition: String) {
        when (type) {
            DefinitionEnum.RESET -> {
                // The reset value uses "00:00:00" for both of its time fields, and the same object
                // is sent for the closing and the opening time.
                val defaultConfigItem =
                    ConfigItem("00:00:00", null, "00:00:00")
                // Position n resets slot n+1. The closing time and the opening time go out as two
                // separate set calls, so with a null slot field only the other one is sent.
                when (position) {
                    0 -> {
                        viewModel.securityTimeConfigBeanLD.value?.closingTime1?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                        viewModel.securityTimeConfigBeanLD.value?.openingTime1?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                    }
                    1 -> {
                        viewModel.securityTimeConfigBeanLD.value?.closingTime2?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                        viewModel.securityTimeConfigBeanLD.value?.openingTime2?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                    }
                    2 -> {
                        viewModel.securityTimeConfigBeanLD.value?.closingTime3?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                        viewModel.securityTimeConfigBeanLD.value?.openingTime3?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                    }
                    3 -> {
                        viewModel.securityTimeConfigBeanLD.value?.closingTime4?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                        viewModel.securityTimeConfigBeanLD.value?.openingTime4?.let {
                            viewModel.distributionTimeSet(
                                it, defaultConfigItem, definition
                            )
                        }
                    }
                }
            }
            // Opens the time picker for the closing time of the slot that matches the row, for
            // example position 2 edits closingTime3.
            DefinitionEnum.CLOSE_TIME -> {
                when (position) {
                    0 -> viewModel.securityTimeConfigBeanLD.value?.closingTime1?.let {
                        setTime(
                            it, definition
                        )
                    }
                    1 -> viewModel.securityTimeConfigBeanLD.value?.closingTime2?.let {
                        setTime(
                            it, definition
                        )
                    }
                    2 -> viewModel.securityTimeConfigBeanLD.value?.closingTime3?.let {
                        setTime(
                            it, definition
                        )
                    }
                    3 -> viewModel.securityTimeConfigBeanLD.value?.closingTime4?.let {
                        setTime(
                            it, definition
                        )
                    }
                }
            }
            // Works like the closing branch but edits the slot's opening time, for example
            // position 0 edits openingTime1.
            DefinitionEnum.OPEN_TIME -> {
                when (position) {
                    0 -> viewModel.securityTimeConfigBeanLD.value?.openingTime1?.let {
                        setTime(
                            it, definition
                        )
                    }
                    1 -> viewModel.securityTimeConfigBeanLD.value?.openingTime2?.let {
                        setTime(
                            it, definition
                        )
                    }
                    2 -> viewModel.securityTimeConfigBeanLD.value?.openingTime3?.let {
                        setTime(
                            it, definition
                        )
                    }
                    3 -> viewModel.securityTimeConfigBeanLD.value?.openingTime4?.let {
                        setTime(
                            it, definition
                        )
                    }
                }
            }
            else -> {}
        }
    }

    //底部选项弹窗
    private fun showBottomPop(dataItem: DataItem, definition: String) {
        // The popup gets the DataItem to list its options and the row title as its heading text.
        val bottomPop = ListBottomPopView(requireActivity(), binding.root, dataItem, definition)
        bottomPop.showAttachView()
        // The selection listener is attached after the popup is shown. It stays active until a
        // choice is made.
        bottomPop.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
            override fun onSelect(position: Int, localItem: ConfigItem) {
                // Sends the chosen option against the same DataItem the popup was opened for, so
                // the observer's next value updates the row label.
                viewModel.distributionTimeSet(dataItem, localItem, definition)
            }
        })
    }

    //设置定时器
    private fun setTime(dataItem: DataItem, definition: String) {
        // The picker starts from the item's current data value.
        val dialog = CommonTimePickerDialog(requireContext(), dataItem.data)
        //设置按钮文字--右侧
        dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
        //设置按钮文字--左侧
        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        //设置回调（获取选择时间结果回调）
        dialog.setRightBtnListener {
            // Appends ":00" seconds to the picked time. If the picker yields "08:30", the value
            // sent is "08:30:00" in both time fields.
            val localItem = ConfigItem("$it:00", null, "$it:00")
            viewModel.distributionTimeSet(dataItem, localItem, definition)
        }
        dialog.show()
    }

    override fun useBaseLayout(): Boolean {
        // Returning true asks BaseFragment to wrap this layout in its shared base layout, which
        // carries the title set in initData and the loading page.
        return true
    }
}
