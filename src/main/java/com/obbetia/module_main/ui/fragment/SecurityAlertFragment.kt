/*
 * Shows a device's alarm switches and thresholds and sends each change back as a set command
 * through SecurityAlertViewModel. initData reads the plant and serial number from the arguments,
 * asks the view model to load all alarm settings, then wires the click and toggle listeners. The
 * view model's LiveData fields drive the screen: each switch field sets a toggle and shows or
 * hides its threshold rows, and each threshold field fills its row's description. A toggle, a
 * number entered in a dialog, or a level picked from a bottom list each becomes a one-entry
 * DistributionSetBean. The main button sends a separate request for the whole guardian alarm
 * setup.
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
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentSecurityAlertBinding
import com.obbetia.module_main.viewmodel.SecurityAlertViewModel

class SecurityAlertFragment : BaseFragment<MainFragmentSecurityAlertBinding, SecurityAlertViewModel>() {
    /**
     * Both ids start empty and are filled in initData; every query and set command built here
     * reads them, so they must be set before any listener can fire.
     */
    var plantId = ""
    var deviceSerialNumber = ""

    override fun initContentView(): Int {
        return R.layout.main_fragment_security_alert
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // The bundle keys differ in style ("plant_id" against "deviceSerialNumber") and must match
        // what the caller puts in the arguments.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_alarm_setting))
        // The initial load of every alarm setting runs only when a serial number string is
        // present; its results reach the screen through the observers registered in
        // initViewObservable.
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.alarmSetupQueryAll(deviceSerialNumber, plantId)
        }
        // Listeners are attached after the query is started, so they read the ids already set
        // above.
        initListener()
    }

    /**
     * Each alarm has a toggle that sends its switch definition at once, plus one or more threshold
     * rows that open an editor for the value held in the matching LiveData.
     */
    private fun initListener() {
        // This button does not build a bean; it passes the ids and the guardian alarm setup type
        // to distributionAllSet, unlike the single-item commands below, which use the advanced
        // setup type.
        binding.btnLogin.setOnClickListener {
            if (deviceSerialNumber.isNotEmpty()) {
                viewModel.distributionAllSet(deviceSerialNumber, plantId, IssueSetTypeEnum.GUARDIAN_ALARM_SETUP.value)
            }
        }
        // The checked state is sent twice: as the stored value from booleanToString and as
        // localized text from getTextByBoolean, with the toggle's title as the definition
        // description.
        binding.btUnderVoltage.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.UNDERVOLTAGESWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btUnderVoltage.title)
        }
        // If the threshold has not been loaded yet, value is null and the tap does nothing, so no
        // dialog opens without a DataItem to seed it.
        binding.tvUnderVoltageThreshold.setOnClickListener {
            viewModel.underVoltageAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvUnderVoltageThreshold.title)
            }
        }
        binding.btOverVoltage.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.OVERVOLTAGESWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btOverVoltage.title)
        }
        binding.tvOverVoltageThreshold.setOnClickListener {
            viewModel.overVoltageAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvOverVoltageThreshold.title)
            }
        }
        binding.btOverCurrent.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.OVERCURRENTSWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btOverCurrent.title)
        }
        binding.tvOverCurrentThreshold.setOnClickListener {
            viewModel.overCurrentAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvOverCurrentThreshold.title)
            }
        }
        binding.btLeakage.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.LEAKAGESWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btLeakage.title)
        }
        binding.tvLeakageThreshold.setOnClickListener {
            viewModel.leakageAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvLeakageThreshold.title)
            }
        }
        binding.btTemperatureAlarm.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.HIGHTEMPERATUREALARMSWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btTemperatureAlarm.title)
        }
        // The four temperature rows (A, B, C, N) each edit their own threshold item but share the
        // single high temperature switch above.
        binding.tvTemperatureHighA.setOnClickListener {
            viewModel.aTemperatureHighAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvTemperatureHighA.title)
            }
        }
        binding.tvTemperatureHighB.setOnClickListener {
            viewModel.bTemperatureHighAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvTemperatureHighB.title)
            }
        }
        binding.tvTemperatureHighC.setOnClickListener {
            viewModel.cTemperatureHighAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvTemperatureHighC.title)
            }
        }
        binding.tvTemperatureHighN.setOnClickListener {
            viewModel.nTemperatureHighAlarmThresholdLD.value?.also { item ->
                showSetValueDialog(item, binding.tvTemperatureHighN.title)
            }
        }
        binding.btArcLevel.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.ARCLEVELSWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btArcLevel.title)
        }
        // The arc level is picked from a list of options in the DataItem rather than typed, so it
        // uses showBottomPop instead of the number dialog.
        binding.tvEditLevel.setOnClickListener {
            viewModel.arcLevelAlarmThresholdLD.value?.also { item ->
                showBottomPop(item, binding.tvEditLevel.title)
            }
        }
        binding.btPowerLimit.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.POWELLIMITSWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btPowerLimit.title)
        }
        binding.tvDegree.setOnClickListener {
            viewModel.alarmThresholdForPowerRestrictionDegreeLD.value?.also { item ->
                showSetValueDialog(item, binding.tvDegree.title)
            }
        }
        // Phase loss protection is a plain on/off setting with no threshold row to edit.
        binding.btPhaseProtectionSwitch.setCheckedChangeListener { it ->
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.PHASELOSSPROTECTIONSWITCH.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btPhaseProtectionSwitch.title)
        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    /**
     * Every observer is bound to the fragment as lifecycle owner; a switch observer and its
     * threshold observers can arrive in any order because each only touches its own views.
     */
    override fun initViewObservable() {
        // The switch item's data string is turned into a boolean that decides both the toggle
        // state and whether the threshold row is shown.
        viewModel.underVoltageSwitchLD.observe(this) { item ->
            val underVoltageSwitch = SwitchUtils.stringToBoolean(item?.data)
            // The toggle is updated through setChangeWithoutListener, not through the listener
            // path used in initListener.
            binding.btUnderVoltage.setChangeWithoutListener(underVoltageSwitch)
            // The divider line is the inverse of the switch: shown while the alarm is off and the
            // threshold row is hidden, hidden while the row below it is visible.
            binding.btUnderVoltage.setViewLineVisible(!underVoltageSwitch)
            // GONE rather than INVISIBLE, so a disabled alarm takes no space in the layout.
            binding.tvUnderVoltageThreshold.visibility = if (underVoltageSwitch) View.VISIBLE else View.GONE
        }
        viewModel.underVoltageAlarmThresholdLD.observe(this) { item ->
            binding.tvUnderVoltageThreshold.setDesc(item?.data.toString())
        }
        viewModel.overVoltageSwitchLD.observe(this) { item ->
            val overVoltageSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btOverVoltage.setChangeWithoutListener(overVoltageSwitch)
            binding.btOverVoltage.setViewLineVisible(!overVoltageSwitch)
            binding.tvOverVoltageThreshold.visibility = if (overVoltageSwitch) View.VISIBLE else View.GONE
        }
        viewModel.overVoltageAlarmThresholdLD.observe(this) { item ->
            binding.tvOverVoltageThreshold.setDesc(item?.data.toString())
        }
        viewModel.overCurrentSwitchLD.observe(this) { item ->
            val overCurrentSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btOverCurrent.setChangeWithoutListener(overCurrentSwitch)
            binding.btOverCurrent.setViewLineVisible(!overCurrentSwitch)
            binding.tvOverCurrentThreshold.visibility = if (overCurrentSwitch) View.VISIBLE else View.GONE
        }
        viewModel.overCurrentAlarmThresholdLD.observe(this) { item ->
            binding.tvOverCurrentThreshold.setDesc(item?.data.toString())
        }
        viewModel.leakageSwitchLD.observe(this) { item ->
            val leakageSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btLeakage.setChangeWithoutListener(leakageSwitch)
            binding.btLeakage.setViewLineVisible(!leakageSwitch)
            binding.tvLeakageThreshold.visibility = if (leakageSwitch) View.VISIBLE else View.GONE
        }
        viewModel.leakageAlarmThresholdLD.observe(this) { item ->
            binding.tvLeakageThreshold.setDesc(item?.data.toString())
        }
        // One switch controls visibility of all four temperature threshold rows together.
        viewModel.highTemperatureAlarmSwitchLD.observe(this) { item ->
            val temperatureAlarmSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btTemperatureAlarm.setChangeWithoutListener(temperatureAlarmSwitch)
            binding.btTemperatureAlarm.setViewLineVisible(!temperatureAlarmSwitch)
            binding.tvTemperatureHighA.visibility = if (temperatureAlarmSwitch) View.VISIBLE else View.GONE
            binding.tvTemperatureHighB.visibility = if (temperatureAlarmSwitch) View.VISIBLE else View.GONE
            binding.tvTemperatureHighC.visibility = if (temperatureAlarmSwitch) View.VISIBLE else View.GONE
            binding.tvTemperatureHighN.visibility = if (temperatureAlarmSwitch) View.VISIBLE else View.GONE
        }
        viewModel.aTemperatureHighAlarmThresholdLD.observe(this) { item ->
            binding.tvTemperatureHighA.setDesc(item?.data.toString())
        }
        viewModel.bTemperatureHighAlarmThresholdLD.observe(this) { item ->
            binding.tvTemperatureHighB.setDesc(item?.data.toString())
        }
        viewModel.cTemperatureHighAlarmThresholdLD.observe(this) { item ->
            binding.tvTemperatureHighC.setDesc(item?.data.toString())
        }
        viewModel.nTemperatureHighAlarmThresholdLD.observe(this) { item ->
            binding.tvTemperatureHighN.setDesc(item?.data.toString())
        }
        viewModel.arcLevelSwitchLD.observe(this) { item ->
            val arcLevelSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btArcLevel.setChangeWithoutListener(arcLevelSwitch)
            binding.btArcLevel.setViewLineVisible(!arcLevelSwitch)
            binding.tvEditLevel.visibility = if (arcLevelSwitch) View.VISIBLE else View.GONE
        }
        viewModel.arcLevelAlarmThresholdLD.observe(this) { item ->
            binding.tvEditLevel.setDesc(item?.data.toString())
        }
        viewModel.powerLimitSwitchLD.observe(this) { item ->
            val powerLimitSwitch = SwitchUtils.stringToBoolean(item?.data)
            binding.btPowerLimit.setChangeWithoutListener(powerLimitSwitch)
            binding.btPowerLimit.setViewLineVisible(!powerLimitSwitch)
            binding.tvDegree.visibility = if (powerLimitSwitch) View.VISIBLE else View.GONE
        }
        viewModel.alarmThresholdForPowerRestrictionDegreeLD.observe(this) { item ->
            binding.tvDegree.setDesc(item?.data.toString())
        }
        // Only the toggle and divider are updated here, since this alarm has no threshold row.
        viewModel.phaseLossProtectionSwitchLD.observe(this) { item ->
            val phaseProtection = SwitchUtils.stringToBoolean(item?.data)
            binding.btPhaseProtectionSwitch.setChangeWithoutListener(phaseProtection)
            binding.btPhaseProtectionSwitch.setViewLineVisible(!phaseProtection)
        }
    }

    /**
     * The dialog is seeded with the current value and its allowed range; when OK is pressed, the
     * entered text is sent as both the value and its display text.
     */
    private fun showSetValueDialog(item: DataItem, title: String) {
        val editTextDialog = CommonNumberInputDialog(requireContext())
        // The percent suffix is removed only from the description sent to the device, while the
        // dialog still shows the full title; for example, "Leakage threshold(%)" becomes "Leakage
        // threshold".
        val definitionDesc = title.replace("(%)", "")
        editTextDialog.setTitle(title)
        editTextDialog.setMessage(item.data)
        // Range comes from the loaded DataItem, so the limits shown by the dialog follow whatever
        // the server returned for this definition.
        editTextDialog.setRange(item.range)
        editTextDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
        editTextDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        // The definition key comes from the DataItem, not the row, so the command targets the same
        // setting that was loaded.
        editTextDialog.setRightBtnListener {
            distributionSet(it, item.definition, it, definitionDesc)
        }
        editTextDialog.show()
    }

    /**
     * Wraps a single setting in a one-element list with the advanced setup type and the current
     * ids; each toggle and dialog shares this path, so a change goes out as its own request.
     */
    private fun distributionSet(data: String, definition: String, dataDesc: String, definitionDesc: String) {
        val deviceSetDetail = mutableListOf<DeviceSetDetail>()
        deviceSetDetail.add(DeviceSetDetail(data, definition, dataDesc, definitionDesc))
        // deviceSerialNumber and plantId are read at send time, so they reflect what initData
        // stored.
        val distributionSetBean =
            DistributionSetBean(deviceSerialNumber, plantId, IssueSetTypeEnum.ADVANCED_SETUP.value, deviceSetDetail)
        viewModel.distributionSet(distributionSetBean)
    }

    /**
     * The popup gets the whole DataItem and the row title; the chosen ConfigItem decides the value
     * sent, while the definition still comes from the loaded item.
     */
    private fun showBottomPop(item: DataItem, title: String) {
        val popup = ListBottomPopView(requireActivity(), binding.root, item, title)
        popup.showAttachView()
        popup.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
            // position is not used; only the selected item's value and name reach the command.
            override fun onSelect(position: Int, localItem: ConfigItem) {
                val deviceSetDetail = mutableListOf<DeviceSetDetail>()
                // The option's value is what the device stores and itemName is its readable text;
                // the row title is used unchanged as the definition description, with no suffix
                // stripping as in showSetValueDialog.
                deviceSetDetail.add(DeviceSetDetail(localItem.value, item.definition, localItem.itemName, title))
                val distributionSetBean =
                    DistributionSetBean(deviceSerialNumber, plantId, IssueSetTypeEnum.ADVANCED_SETUP.value, deviceSetDetail)
                // Sends the same advanced setup bean shape that distributionSet builds, assembled
                // inline here.
                viewModel.distributionSet(distributionSetBean)
            }
        })
    }
}
