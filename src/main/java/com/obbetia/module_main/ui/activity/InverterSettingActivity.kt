/*
 * Runs a quick-setup screen for one device: it reads plant and device identifiers from the
 * launching intent, asks the view model to query the device's current settings, and renders each
 * returned DataItem into its row through LiveData observers. Each user edit, whether a list
 * choice, a typed number or a switch toggle, becomes one DeviceSetDetail wrapped in a quick-setup
 * DistributionSetBean and sent through the view model. The commit button sends a power-on command
 * and the current clock. The inverterControlLD observer then routes onward once power-on is
 * reported, but only after isCanUse has been set by that button. Several rows are shown, hidden or
 * disabled depending on which option index the device reports.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.InverterWorkModeEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.CountryCodeUtils
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityInverterSettingBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InverterSettingActivity : BaseActivity<MainActivityInverterSettingBinding, AdvanceSetViewModel>() {
    /**
     * Gates navigation in the inverterControlLD observer: it stays false until the commit button
     * is pressed, so power-on values that arrive from the initial query do not leave the screen.
     */
    var isCanUse = false
    /**
     * Latest power-flow-direction item, cached so the meter-location observer can restore the row
     * text when that LiveData is not the one changing.
     */
    private var tempPowerFlowDirection: DataItem? = null
    /**
     * Holds the launching intent's extras and is forwarded to whichever screen is opened next; the
     * "from" key chooses the route after power-on.
     */
    var bundle = Bundle()
    private var plantId = ""
    private var deviceSerialNumber = ""
    private var deviceModel = ""
    private var inverterModel = ""
    override fun initContentView(): Int {
        return R.layout.main_activity_inverter_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Overview of the data path: intent values go to the view model query, and observers
     * registered in initViewObservable fill in the rows.
     */
    override fun initData() {
        super.initData()
        // The non-null assertion throws if the activity is started without extras.
        bundle = intent.extras!!
        // Calling toString on a missing extra yields the text "null", not an empty string, so
        // plantId is never empty.
        plantId = intent.getStringExtra("plant_id").toString()
        intent.getStringExtra("deviceSerialNumber")?.let { deviceSerialNumber = it }
        intent.getStringExtra("device_model")?.let { deviceModel = it }
        intent.getStringExtra("inverter_model")?.let { inverterModel = it }


        viewModel.tvTitle.set(getString(R.string.main_quick_setup))
        // Without a serial number nothing is queried, and every row keeps its layout default.
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryQuickSetup(deviceSerialNumber, plantId)
            // Devices of this model have no energy-mode, backup-switch or maximum-discharge-power
            // rows.
            if (deviceModel == "PhotovoltaicInverter") {
                binding.tvEnergyMode.visibility = View.GONE
                binding.sbtBackup.visibility = View.GONE
                binding.tvMaximumDischargePower.visibility = View.GONE
            }

        }
        initListener()
    }

    /**
     * Each row click opens a picker or a number dialog only if its LiveData already holds a value,
     * so taps made before the query answers do nothing.
     */
    private fun initListener() {
        binding.tvStandardCode.setOnItemClickListener {
            viewModel.regulationCodeLD.value?.let { item ->
                showBottomPop(item, binding.tvStandardCode.title)
            }
        }
        binding.include.tvPowerControl.setOnItemClickListener {
            viewModel.powerLimitFunctionLD.value?.let { item ->
                showBottomPop(item, binding.include.tvPowerControl.title)
            }
        }
        binding.include.tvMeterLocation.setOnItemClickListener {
            viewModel.meterLocationLD.value?.let { item ->
                showBottomPop(item, binding.include.tvMeterLocation.title)
            }
        }
        binding.include.tvMeterType.setOnItemClickListener {
            viewModel.meterTypeLD.value?.let { item ->
                showBottomPop(item, binding.include.tvMeterType.title)
            }
        }
        binding.include.tvPowerDirection.setOnItemClickListener {
            viewModel.powerFlowDirectionLD.value?.let { item ->
                showBottomPop(item, binding.include.tvPowerDirection.title)
            }
        }
        binding.include.tvDigitalModbusAddress.setOnItemClickListener {
            viewModel.digitalMeterModbusAddressLD.value?.let { item ->
                showSetValueDialog(item, binding.include.tvDigitalModbusAddress.title)
            }
        }
        binding.include.tvMaximumFeedGridPower.setOnItemClickListener {
            viewModel.maximumFeedInGridPowerLD.value?.let { item ->
                showSetValueDialog(item, binding.include.tvMaximumFeedGridPower.title)
            }
        }
        binding.include.tvMaximPermitConsumptionFromGrid.setOnItemClickListener {
            viewModel.maximumInputPowerFromGridLD.value?.let { item ->
                showSetValueDialog(item, binding.include.tvMaximPermitConsumptionFromGrid.title)
            }
        }
        // This row passes topTitle rather than title as the setting description.
        binding.include.tvPowerDeratingControlMode.setOnItemClickListener {
            viewModel.powerDeratingControlModeLD.value?.let { item ->
                showBottomPop(item, binding.include.tvPowerDeratingControlMode.topTitle)
            }
        }
        binding.include.tvPowerDeratingControlMode.setOnTipClickListener {
            CommonSingleButtonDialog(this).apply {
                setMessage(getString(R.string.main_power_derating_control_mode_tip))
                setButtonText(getString(com.obbetia.lib_base.R.string.common_text_OK))
                show()
            }
        }
        binding.tvBatteryConnectType.setOnTipClickListener {
            CommonSingleButtonDialog(this).apply {
                setMessage(getString(R.string.main_power_derating_control_mode_tip))
                setButtonText(getString(com.obbetia.lib_base.R.string.common_text_OK))
                show()
            }
        }
        binding.tvMaximumDischargePower.setOnItemClickListener {
            viewModel.maximumDischargerPowerLD.value?.let { item ->
                showSetValueDialog(item, binding.tvMaximumDischargePower.title)
            }
        }
        // Sends power-on at once; then, if a date/time item is known, it also sends the current
        // clock and waits for the device to echo it.
        binding.btCommitSn.setOnClickListener {
            isCanUse = true
            distributionSet(
                InverterWorkModeEnum.POWERON.value,
                DefinitionEnum.INVERTERCONTROL.value,
                getString(com.obbetia.lib_base.R.string.common_text_on),
                binding.btCommitSn.text.toString()
            )
            // If dateTimeLD is still empty, only the first power-on is sent, and no time is sent.
            viewModel.dateTimeLD.value?.let { item ->
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val calendar = Date()
                // Power on again once the device reports the time that is sent below
                viewModel.dateTimeLD.observe(this, object : Observer<DataItem?> {
                    override fun onChanged(t: DataItem?) {
                        if (t != null &&
                            t.data == dateFormat.format(calendar)
                        ) {
                            viewModel.dateTimeLD.removeObserver(this)

                            isCanUse = true
                            distributionSet(
                                InverterWorkModeEnum.POWERON.value,
                                DefinitionEnum.INVERTERCONTROL.value,
                                getString(com.obbetia.lib_base.R.string.common_text_on),
                                binding.btCommitSn.text.toString()
                            )
                        }
                    }
                })

                // Only date/time updates pass a time zone, here the UTC time string from
                // CountryCodeUtils; every other call leaves it null.
                distributionSet(
                    dateFormat.format(calendar),
                    item.definition,
                    dateFormat.format(calendar),
                    binding.tvDateTime.title,
                    CountryCodeUtils.getUTCTime()
                )
            }
        }

        // Sends the phone's current clock only, without any power-on command or observer.
        binding.btnDateUpdate.setOnClickListener {
            viewModel.dateTimeLD.value?.let { item ->
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val calendar = Date()
                distributionSet(
                    dateFormat.format(calendar),
                    item.definition,
                    dateFormat.format(calendar),
                    binding.tvDateTime.title,
                    CountryCodeUtils.getUTCTime()
                )
            }
        }


        binding.tvEnergyMode.setOnItemClickListener {
            viewModel.hybridWorkModeLD.value?.let { item ->
                showBottomPop(item, binding.tvEnergyMode.title)
            }
        }
        // The switch state is turned into the stored value and its display text by SwitchUtils
        // before it is sent.
        binding.sbtBackup.setCheckedChangeListener {
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.OFFGRIDMODE.value,
                SwitchUtils.getTextByBoolean(this, it),
                binding.sbtBackup.title
            )
        }
        binding.tvBatteryConnectType.setOnItemClickListener {
            viewModel.batteryConnectionTypeNote2LD.value?.let { item ->
                showBottomPop(item, binding.tvBatteryConnectType.title)
            }
        }
    }

    /**
     * Shows the option list for a DataItem; picking an entry sends that entry's value and label
     * under the item's definition.
     */
    fun showBottomPop(data: DataItem, definitionDesc: String) {
        ListBottomPopView(
            this,
            binding.root,
            data,
            definitionDesc
        ).apply {
            showAttachView()
            setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
                override fun onSelect(position: Int, localItem: ConfigItem) {
                    distributionSet(
                        localItem.value.toString(),
                        data.definition,
                        localItem.itemName.toString(),
                        definitionDesc
                    )
                }
            })
        }
    }

    /**
     * Opens a numeric input prefilled with the current value and limited by item.range; the
     * confirmed string is used both as value and as display name.
     */
    private fun showSetValueDialog(item: DataItem, definitionDesc: String) {
        CommonNumberInputDialog(this).apply {
            setTitle(definitionDesc)
            setMessage(item.data)
            setRange(item.range)
            setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
            setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            setRightBtnListener {
                distributionSet(
                    it, item.definition,
                    it, definitionDesc
                )
            }
            show()
        }
    }

    /**
     * Wraps exactly one setting into a DistributionSetBean of quick-setup type for the current
     * device and plant, so each user action produces a separate request.
     */
    private fun distributionSet(
        value: String,
        definition: String,
        itemName: String,
        definitionDesc: String,
        timeZone: String? = null
    ) {
        val details: MutableList<DeviceSetDetail> = mutableListOf()
        details.add(
            DeviceSetDetail(
                value,
                definition,
                itemName,
                definitionDesc
            )
        )
        viewModel.distributionSet(
            DistributionSetBean(
                deviceSerialNumber,
                plantId,
                IssueSetTypeEnum.QUICK_SETUP.value,
                details,
                timeZone
            )
        )
    }

    override fun initViewObservable() {
        // Option-list observers show the name of the entry whose value equals item.data; if none
        // matches, the row text is left unchanged.
        viewModel.regulationCodeLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        binding.tvStandardCode.setRightText(config.itemName.toString())
                    }
                }
            }
        }

        viewModel.powerLimitFunctionLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        binding.include.tvPowerControl.setRightText(config.itemName.toString())
                        // Option index 4 shows the meter-type and Modbus-address rows; every other
                        // index hides them.
                        if (config.idx == 4) {
                            binding.include.tvMeterType.visibility = View.VISIBLE
                            binding.include.tvDigitalModbusAddress.visibility =
                                View.VISIBLE
                        } else {
                            binding.include.tvMeterType.visibility = View.GONE
                            binding.include.tvDigitalModbusAddress.visibility =
                                View.GONE
                        }
                        // The derating-mode row is visible for indices 3 and 4. For example, a
                        // match at index 3 hides the meter-type row but shows the derating row.
                        binding.include.tvPowerDeratingControlMode.visibility =
                            if (config.idx == 3 || config.idx == 4) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        viewModel.meterLocationLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        binding.include.tvMeterLocation.setRightText(config.itemName.toString())
                        // Index 2 forces the direction text to the fixed string and replaces the
                        // click handler with an empty one, so the direction cannot be picked.
                        if (config.idx == 2) {
                            binding.include.tvPowerDirection.setRightText(getString(R.string.main_from_inverter_to_load))
                            binding.include.tvPowerDirection.setOnItemClickListener { }
                            binding.include.tvPowerDirection.setDrawableEnd(1)
                        } else {
                            // For any other location, the chevron and picker are restored, and the
                            // text is taken from the cached direction because powerFlowDirectionLD
                            // may not fire again.
                            binding.include.tvPowerDirection.setEndDrawable(com.obbetia.lib_base.R.drawable.ic_navigate_right_black_20dp)
                            tempPowerFlowDirection?.items?.forEach { item ->
                                if (tempPowerFlowDirection?.data == item.value) {
                                    binding.include.tvPowerDirection.setRightText(item.itemName.toString())
                                }
                            }
                            binding.include.tvPowerDirection.setOnItemClickListener {
                                viewModel.powerFlowDirectionLD.value?.let { flowItem ->
                                    showBottomPop(flowItem, binding.include.tvPowerDirection.title)
                                }
                            }
                        }
                    }
                }
            }
        }
        viewModel.meterTypeLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        binding.include.tvMeterType.setRightText(config.itemName.toString())
                    }
                }
            }
        }
        // Runs the same meter-location check as above, so the row is correct whichever of the two
        // LiveData values arrives last; the click handler itself is set only by the meter-location
        // observer.
        viewModel.powerFlowDirectionLD.observe(this) { item ->
            tempPowerFlowDirection = item
            viewModel.meterLocationLD.value?.let { meterConfig ->
                meterConfig.items?.forEach { config ->
                    if (meterConfig.data == config.value) {
                        if (config.idx == 2) {
                            binding.include.tvPowerDirection.setRightText(getString(R.string.main_from_inverter_to_load))
                            binding.include.tvPowerDirection.setOnItemClickListener { }
                            binding.include.tvPowerDirection.setDrawableEnd(1)
                        } else {
                            binding.include.tvPowerDirection.setEndDrawable(com.obbetia.lib_base.R.drawable.ic_navigate_right_black_20dp)
                            tempPowerFlowDirection?.items?.forEach { configItem ->
                                if (tempPowerFlowDirection?.data == configItem.value) {
                                    binding.include.tvPowerDirection.setRightText(configItem.itemName.toString())
                                }
                            }
                        }
                    }
                }
            }

        }
        // Plain-value rows show item.data as text; a null item or null data appears as "null".
        viewModel.maximumInputPowerFromGridLD.observe(this) { item ->
            binding.include.tvMaximPermitConsumptionFromGrid.setRightText(item?.data.toString())
        }
        viewModel.digitalMeterModbusAddressLD.observe(this) { item ->
            binding.include.tvDigitalModbusAddress.setRightText(item?.data.toString())
        }
        viewModel.maximumFeedInGridPowerLD.observe(this) { item ->
            binding.include.tvMaximumFeedGridPower.setRightText(item?.data.toString())
        }
        viewModel.powerDeratingControlModeLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        // Unlike the other option rows, a null itemName leaves the previous text
                        // in place.
                        config.itemName?.let {
                            binding.include.tvPowerDeratingControlMode.setRightText(it)
                        }
                    }
                }
            }
        }
        viewModel.maximumDischargerPowerLD.observe(this) { item ->
            binding.tvMaximumDischargePower.setRightText(item?.data.toString())
        }
        viewModel.dateTimeLD.observe(this) { item ->
            binding.tvDateTime.setRightText(item?.data.toString())
        }
        viewModel.hybridWorkModeLD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    if (item.data == config.value) {
                        binding.tvEnergyMode.setRightText(config.itemName.toString())
                    }
                }
            }
        }
        viewModel.nominalVoltageLD.observe(this) { item ->
            binding.tvNominalVoltage.setRightText(item?.data.toString())
        }
        viewModel.nominalFrequencyLD.observe(this) { item ->
            binding.tvNominalFrequency.setRightText(item?.data.toString())
        }

        // Updates the switch without firing its listener, so showing the device state does not
        // send a new setting.
        viewModel.offGridModeLD.observe(this) { item ->
            binding.sbtBackup.setCheckedWithoutListener(SwitchUtils.stringToBoolean(item?.data))
        }

        // Reacts only after the commit button has set isCanUse, and only when the reported control
        // value equals the power-on value.
        viewModel.inverterControlLD.observe(this) {
            if (!isCanUse) return@observe
            if (it?.data == InverterWorkModeEnum.POWERON.value) {
                // Coming from the home screen, the flow returns to the plant screen with
                // startupByBackstage set to 0.
                if (bundle.getString("from") == "/main/HomeFragment") {
                    bundle.putInt("startupByBackstage", 0)
                    RouteCenter.navigate("/main/PlantActivity", bundle)
                    finish()
                } else {
                    // Devices of this model type, or this inverter model, go straight to the
                    // success screen; all others get a dialog offering to add batteries.
                    if (deviceModel == "PhotovoltaicInverter" || inverterModel == "CVGNSW-30KW3P") {
                        RouteCenter.navigate("/main/ConfigSuccessActivity", bundle)
                        finish()
                    } else {
                        CommonTwoButtonDialog(this).apply {
                            setTitle(getString(R.string.main_wifi_config_success_title))
                            setMessage(getString(R.string.main_wifi_config_success_tip))
                            setRightBtnStr(getString(R.string.main_text_add_the_batteries))
                            setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                            setTitleGravity(Gravity.CENTER)
                            setRightBtnListener {
                                // Marks this screen as the origin before the QR scan screen opens,
                                // using the shared bundle.
                                bundle.putString("from", "/main/InverterSettingActivity")
                                RouteCenter.navigate(
                                    "/main/FullScreenQRCodeScanActivity",
                                    bundle
                                )
                                finish()
                            }
                            setLeftBtnListener {
                                RouteCenter.navigate(
                                    "/main/ConfigSuccessActivity",
                                    bundle
                                )
                                finish()
                            }
                            show()
                        }
                    }
                }
            }
        }

        // The row becomes visible only when the item has at least one option, because visibility
        // is set inside the loop; an empty or null list leaves it as the layout sets it.
        viewModel.batteryConnectionTypeNote2LD.observe(this) { item ->
            item?.let {
                item.items?.forEach { config ->
                    binding.tvBatteryConnectType.visibility = View.VISIBLE
                    if (item.data == config.value) {
                        binding.tvBatteryConnectType.setRightText(config.itemName.toString())
                    }
                }
            }
        }
    }

    /**
     * Returns true for the base class's layout option, whose effect is defined in BaseActivity.
     */
    override fun useBaseLayout(): Boolean {
        return true
    }
}
