/*
 * Battery settings screen for one device. initData reads the plant and serial arguments and asks
 * the view model to load the current setup. initViewObservable copies each returned LiveData value
 * onto a row of the layout. Tapping a row opens a number-input dialog or a bottom list, and the
 * two switches react as they are toggled. Every change ends in distributionSet, which wraps a
 * single DeviceSetDetail in a DistributionSetBean typed as advanced setup and passes it to the
 * view model. The selected battery connection type also decides which of the two battery cards is
 * shown.
 */
package com.obbetia.module_main.ui.fragment

import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentBatterySetBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

/**
 * @ClassName:      BatterySetFragment
 * @Description:     电池设置
 */
class BatterySetFragment : BaseFragment<MainFragmentBatterySetBinding, AdvanceSetViewModel>() {
    /**
     * Both fields are filled from the fragment arguments in initData. plantId is later placed in
     * every outgoing DistributionSetBean.
     */
    private var plantId = ""
    private var deviceSerialNumber = ""
    /**
     * The base class inflates this layout, and initVariableId gives the binding variable that
     * receives the view model.
     */
    override fun initContentView(): Int {
        return R.layout.main_fragment_battery_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {

        // The arguments are read under the keys "plant_id" and "deviceSerialNumber".
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_battery))
        // The setup query runs only when the serial is non-empty. Without it, the LiveData rows
        // are not loaded here and their click guards stay inert.
        if (deviceSerialNumber.isNotEmpty()){
            viewModel.queryCommonSetup(deviceSerialNumber, plantId)
        }
        // Listeners are attached after the query has started, but each one reads its LiveData at
        // click time, not at attach time.
        initListener()
        // Both cards use the same include layout, so the second card's title is the battery text
        // followed by "2".
        binding.includeBattery2.tvBattery.text = getString(R.string.main_text_battery) + "2"
    }

    /**
     * Each row handler passes its LiveData's current DataItem and the row title to a dialog. If
     * the value is still null, the tap does nothing.
     */
    private fun initListener() {
        binding.includeBattery.tvMaximumChargePower.setOnItemClickListener {
            viewModel.maximumChargerPowerLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvMaximumChargePower.title)
            }
        }
        binding.includeBattery.tvMaximumDischargePower.setOnItemClickListener {
            viewModel.maximumDischargerPowerLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvMaximumDischargePower.title)
            }
        }
        binding.includeBattery2.tvMaximumChargePower.setOnItemClickListener {
            viewModel.maximumChargePower2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvMaximumChargePower.title)
            }
        }
        binding.includeBattery2.tvMaximumDischargePower.setOnItemClickListener {
            viewModel.maximumDischargePower2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvMaximumDischargePower.title)
            }
        }
        binding.tvMaximumGridForcedChargePower.setOnItemClickListener {
            viewModel.maximumGridForcedChargePowerLD.value?.let {
                showSetValueDialog(it, binding.tvMaximumGridForcedChargePower.title)
            }
        }

        // The checked state is turned into a string by SwitchUtils and sent under the GRIDCHARGE
        // definition. The localized text for that state is sent as the data description.
        binding.btChargeGrid.setCheckedChangeListener {
            SwitchUtils.booleanToString(it).let { it1 ->
                distributionSet(
                    it1,
                    DefinitionEnum.GRIDCHARGE.value,
                    SwitchUtils.getTextByBoolean(requireContext(), it),
                    binding.btChargeGrid.title
                )
            }
        }
        binding.tvMaximumGridChargePower.setOnItemClickListener {
            viewModel.maximumGridChargerPowerLD.value?.let {
                showSetValueDialog(it, binding.tvMaximumGridChargePower.title)
            }
        }
        // Works the same way as the grid-charge switch, but under the FEEDINGRIDFUNCTION
        // definition.
        binding.btFeedBatteryPowerGrid.setCheckedChangeListener {
            SwitchUtils.booleanToString(it).let { it1 ->
                distributionSet(
                    it1,
                    DefinitionEnum.FEEDINGRIDFUNCTION.value,
                    SwitchUtils.getTextByBoolean(requireContext(), it),
                    binding.btFeedBatteryPowerGrid.title
                )
            }
        }
        binding.includeBattery.tvChargeTo.setOnItemClickListener {
            viewModel.capacityOfChargerEndLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvChargeTo.title)
            }
        }
        binding.includeBattery.tvDischargeTo.setOnItemClickListener {
            viewModel.capacityOfDischargerEndLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvDischargeTo.title)
            }
        }
        binding.includeBattery.tvDischargeEndSoc.setOnItemClickListener {
            viewModel.capacityOfDischargeEndOnGridLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvDischargeEndSoc.title)
            }
        }
        binding.includeBattery.tvStartForceCharge.setOnItemClickListener {
            viewModel.forceChargeStartSocLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvStartForceCharge.title)
            }
        }
        binding.includeBattery.tvStopForceCharge.setOnItemClickListener {
            viewModel.forceChargeEndSocLD.value?.let {
                showSetValueDialog(it, binding.includeBattery.tvStopForceCharge.title)
            }
        }
        binding.includeBattery2.tvChargeTo.setOnItemClickListener {
            viewModel.capacityOfChargeEnd2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvChargeTo.title)
            }
        }
        binding.includeBattery2.tvDischargeTo.setOnItemClickListener {
            viewModel.capacityOfDischargeEnd2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvDischargeTo.title)
            }
        }
        binding.includeBattery2.tvDischargeEndSoc.setOnItemClickListener {
            viewModel.capacityOfDischargeEndOnGrid2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvDischargeEndSoc.title)
            }
        }
        binding.includeBattery2.tvStartForceCharge.setOnItemClickListener {
            viewModel.forceChargeStartSoc2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvStartForceCharge.title)
            }
        }
        binding.includeBattery2.tvStopForceCharge.setOnItemClickListener {
            viewModel.forceChargeEndSoc2LD.value?.let {
                showSetValueDialog(it, binding.includeBattery2.tvStopForceCharge.title)
            }
        }
        // The connection type is chosen from a list of options, so it opens a bottom list instead
        // of the number dialog.
        binding.tvBatteryConnectType.setOnItemClickListener {
            viewModel.batteryConnectionTypeNote2LD.value?.let {
                showBottomPop(it, binding.tvBatteryConnectType.title)
            }
        }
        // The tip icon only shows an explanatory message with a single OK button and sends
        // nothing.
        binding.tvBatteryConnectType.setOnTipClickListener {
            CommonSingleButtonDialog(requireContext()).apply {
                setMessage(getString(R.string.main_power_derating_control_mode_tip))
                setButtonText(getString(com.obbetia.lib_base.R.string.common_text_OK))
            }.show()
        }

    }



    /**
     * The pop view gets the whole DataItem and the row title. Picking an option sends that
     * option's value, with its item name as the description, under the DataItem's definition.
     */
    private fun showBottomPop(dataItem: DataItem, definitionDesc: String) {
        val popWindow = ListBottomPopView(
            requireActivity(),
            binding.root,
            dataItem,
            definitionDesc
        )
        popWindow.showAttachView()
        // The listener is set after the pop is shown. It only fires later, when the user picks an
        // entry.
        popWindow.setServerStatusChangeListener(object :
            ListBottomPopView.IStatusChangeListener {
            override fun onSelect(position: Int, localItem: ConfigItem) {
                distributionSet(
                    localItem.value.toString(),
                    dataItem.definition,
                    localItem.itemName.toString(),
                    definitionDesc
                )
            }

        })
    }


    private fun showSetValueDialog(dataItem: DataItem, definitionDesc: String) {
        // The description that is sent drops a "(%)" marker while the dialog title keeps it. For
        // example, a title "Charge to(%)" is sent as "Charge to".
        val desc = definitionDesc.replace("(%)", "")
        val dialog = CommonNumberInputDialog(requireContext())
        dialog.setTitle(definitionDesc)
        // The dialog opens prefilled with the current value, and the DataItem's range is handed to
        // it for its own input limits.
        dialog.setMessage(dataItem.data)
        dialog.setRange(dataItem.range)
        dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        dialog.setRightBtnListener {
            // The entered text is sent both as the value and as its description, because a number
            // has no separate display name.
            distributionSet(it, dataItem.definition, it, desc)
        }
        dialog.show()

    }

    /**
     * 下发设置
     */
    private fun distributionSet(
        value: String,
        definition: String,
        dataDesc: String,
        definitionDesc: String,
    ) {
        // Each call sends a list holding exactly one setting, so every change is issued on its
        // own.
        val deviceSetDetails = mutableListOf<DeviceSetDetail>()
        val deviceSetDetail = DeviceSetDetail(value, definition, dataDesc, definitionDesc)
        deviceSetDetails.add(deviceSetDetail)
        // The serial sent is taken from the view model's deviceSerialNumberLD, not from the
        // fragment's argument field. plantId, however, comes from the argument.
        val distributionSetBean = DistributionSetBean(
            viewModel.deviceSerialNumberLD.value?.data.toString(),
            plantId,
            IssueSetTypeEnum.ADVANCED_SETUP.value,
            deviceSetDetails

        )
        // The view model performs the actual send. The row values change only when its LiveData is
        // updated again.
        viewModel.distributionSet(distributionSetBean)
    }

    /**
     * Observers are bound to the fragment as lifecycle owner. Most of them write the DataItem's
     * data as text into the matching row.
     */
    override fun initViewObservable() {

        viewModel.maximumChargerPowerLD.observe(this) { it ->
            binding.includeBattery.tvMaximumChargePower.setRightText(it?.data.toString())
        }
        viewModel.maximumDischargerPowerLD.observe(this) { it ->
            binding.includeBattery.tvMaximumDischargePower.setRightText(it?.data.toString())
        }
        viewModel.maximumChargePower2LD.observe(this) { it ->
            binding.includeBattery2.tvMaximumChargePower.setRightText(it?.data.toString())
        }

        viewModel.maximumDischargePower2LD.observe(this) { it ->
            binding.includeBattery2.tvMaximumDischargePower.setRightText(it?.data.toString())
        }

        viewModel.maximumGridForcedChargePowerLD.observe(this) { it ->
            binding.tvMaximumGridForcedChargePower.setRightText(it?.data.toString())
        }

        // One value drives two things: the switch state and whether the grid-charge power row is
        // shown. A value that SwitchUtils maps to true shows the row, and any other value hides
        // it.
        viewModel.gridChargeLD.observe(this) { it ->
            binding.btChargeGrid.setChangeWithoutListener(SwitchUtils.stringToBoolean(it?.data))
            // The power row is meaningful only while grid charging is on, so it is hidden when the
            // switch is off.
            binding.tvMaximumGridChargePower.visibility =
                if (SwitchUtils.stringToBoolean(it?.data)) View.VISIBLE else View.GONE

        }
        viewModel.maximumGridChargerPowerLD.observe(this) { it ->
            binding.tvMaximumGridChargePower.setRightText(it?.data.toString())
        }
        // The switch position is set with setChangeWithoutListener rather than through its
        // checked-change listener.
        viewModel.feedInGridFunctionLD.observe(this) { it ->
            binding.btFeedBatteryPowerGrid.setChangeWithoutListener(
                SwitchUtils.stringToBoolean(
                    it?.data
                )
            )
        }
        viewModel.capacityOfChargerEndLD.observe(this) { it ->
            binding.includeBattery.tvChargeTo.setRightText(it?.data.toString())
        }
        viewModel.capacityOfDischargerEndLD.observe(this) { it ->
            binding.includeBattery.tvDischargeTo.setRightText(it?.data.toString())
        }
        viewModel.capacityOfDischargeEndOnGridLD.observe(this) { it ->
            binding.includeBattery.tvDischargeEndSoc.setRightText(it?.data.toString())
        }
        viewModel.forceChargeStartSocLD.observe(this) { it ->
            binding.includeBattery.tvStartForceCharge.setRightText(it?.data.toString())
        }
        viewModel.forceChargeEndSocLD.observe(this) { it ->
            binding.includeBattery.tvStopForceCharge.setRightText(it?.data.toString())
        }
        viewModel.capacityOfChargeEnd2LD.observe(this) { it ->
            binding.includeBattery2.tvChargeTo.setRightText(it?.data.toString())
        }
        viewModel.capacityOfDischargeEnd2LD.observe(this) { it ->
            binding.includeBattery2.tvDischargeTo.setRightText(it?.data.toString())
        }

        viewModel.capacityOfDischargeEndOnGrid2LD.observe(this) { it ->
            binding.includeBattery2.tvDischargeEndSoc.setRightText(it?.data.toString())
        }
        viewModel.forceChargeStartSoc2LD.observe(this) { it ->
            binding.includeBattery2.tvStartForceCharge.setRightText(it?.data.toString())
        }
        viewModel.forceChargeEndSoc2LD.observe(this) { it ->
            binding.includeBattery2.tvStopForceCharge.setRightText(it?.data.toString())
        }
        // The row becomes visible as soon as the option list has at least one entry. If the list
        // is empty, the row keeps its layout visibility.
        viewModel.batteryConnectionTypeNote2LD.observe(this) { it ->
            it?.let {
                for (i in it.items.orEmpty()) {
                    binding.tvBatteryConnectType.visibility = View.VISIBLE
                    // Only the option whose value equals the current data sets the row text and
                    // the card layout. If nothing matches, the cards keep their previous
                    // visibility.
                    if (it.data == i.value) {
                        binding.tvBatteryConnectType.setRightText(i.itemName.toString())
                        // The mapping is: "1" shows battery 1 only, "2" shows battery 2 only, "3"
                        // or "4" show both, and any other matched value shows battery 1 only.
                        when (it.data) {
                            "1" -> {
                                setBatteryVisibility(true, false)
                            }

                            "2" -> {
                                setBatteryVisibility(false, true)
                            }

                            "3" -> {
                                setBatteryVisibility(true, true)
                            }

                            "4" -> {
                                setBatteryVisibility(true, true)
                            }

                            else -> {
                                setBatteryVisibility(true, false)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 设置电池卡片
     * @param showBattery1 是否显示电池1
     * @param showBattery2 是否显示电池2
     */
    private fun setBatteryVisibility(showBattery1: Boolean, showBattery2: Boolean) {
        // GONE removes a card from the layout entirely, so the remaining card moves up instead of
        // leaving a blank gap.
        binding.flBattery1.visibility = if (showBattery1) View.VISIBLE else View.GONE
        binding.flBattery2.visibility = if (showBattery2) View.VISIBLE else View.GONE
    }

    override fun useBaseLayout(): Boolean {
        return true
    }
}
