/*
 * Backs an advanced device settings screen with one LiveData of DataItem per setting, filled from
 * the repository and updated after set requests. queryCommonSetup and queryQuickSetup load an
 * AdvanceConfigBean, and setConfigData copies its items into the config fields. queryCurrentMode
 * loads a ModeConfigBean, and setModeConfigData copies its three time slots into the schedule
 * fields. distributionSet sends a DistributionSetBean and then, through setValue and
 * setChangeValue, either writes the sent values into the matching stored items or re-posts the
 * unchanged items so bound views redraw. setModeData changes the hybrid work mode locally without
 * a request. Every write uses LiveData.setValue, so the callbacks that reach them must run on the
 * main thread.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.AdvanceConfigBean
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.data.bean.ModeConfigBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.RxThreadHelper

/**
 * Each setting has a private MutableLiveData that only this class writes and a public twin that
 * the view observes. Every field starts with no value and gets its first one only from a query or
 * from setModeData. All network calls go through the repository passed in as model.
 */
open class AdvanceSetViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Every pair below follows this pattern. setValue matches a field by its DefinitionEnum value,
     * so adding a setting needs a field pair, a line in setConfigData or setModeConfigData, and a
     * branch in setValue.
     */
    private val _deviceSerialNumberLD = MutableLiveData<DataItem>()
    val deviceSerialNumberLD = _deviceSerialNumberLD.asLiveData()

    /**
     * The public name is deviceModeLD, but the field carries the device model item from
     * setConfigData. Neither this field nor the serial number field above has a branch in
     * setValue, so a set request never changes them.
     */
    private val _deviceModelLD = MutableLiveData<DataItem>()
    val deviceModeLD = _deviceModelLD.asLiveData()

    /**
     * The DATETIME branch of setValue updates this field, so a successful date-time set overwrites
     * its data with the string form of the sent value.
     */
    private val _dateTimeLD = MutableLiveData<DataItem>()
    val  dateTimeLD = _dateTimeLD.asLiveData()

    private val _powerLimitFunctionLD = MutableLiveData<DataItem>()
    val powerLimitFunctionLD = _powerLimitFunctionLD.asLiveData()

    private val _meterLocationLD = MutableLiveData<DataItem>()
    val meterLocationLD = _meterLocationLD.asLiveData()

    /**
     * This field is filled from the bean's digitalMeterType and updated by the DIGITALMETERTYPE
     * branch, not by a constant named after meter type.
     */
    private val _meterTypeLD = MutableLiveData<DataItem>()
    val meterTypeLD = _meterTypeLD.asLiveData()

    private val _powerFlowDirectionLD = MutableLiveData<DataItem>()
    val powerFlowDirectionLD = _powerFlowDirectionLD.asLiveData()

    private val _digitalMeterModbusAddressLD = MutableLiveData<DataItem>()
    val digitalMeterModbusAddressLD = _digitalMeterModbusAddressLD.asLiveData()

    private val _maximumFeedInGridPowerLD = MutableLiveData<DataItem>()
    val maximumFeedInGridPowerLD = _maximumFeedInGridPowerLD.asLiveData()

    private val _regulationCodeLD = MutableLiveData<DataItem>()
    val regulationCodeLD = _regulationCodeLD.asLiveData()

    private val _maximumChargerPowerLD = MutableLiveData<DataItem>()
    val maximumChargerPowerLD = _maximumChargerPowerLD.asLiveData()

    private val _maximumDischargerPowerLD = MutableLiveData<DataItem>()
    val maximumDischargerPowerLD = _maximumDischargerPowerLD.asLiveData()

    private val _maximumGridForcedChargePowerLD = MutableLiveData<DataItem>()
    val maximumGridForcedChargePowerLD = _maximumGridForcedChargePowerLD.asLiveData()

    private val _gridChargeLD = MutableLiveData<DataItem>()
    val gridChargeLD = _gridChargeLD.asLiveData()

    private val _maximumGridChargerPowerLD = MutableLiveData<DataItem>()
    val maximumGridChargerPowerLD = _maximumGridChargerPowerLD.asLiveData()

    private val _feedInGridFunctionLD = MutableLiveData<DataItem>()
    val feedInGridFunctionLD = _feedInGridFunctionLD.asLiveData()

    private val _offGridModeLD = MutableLiveData<DataItem>()
    val offGridModeLD = _offGridModeLD.asLiveData()

    private val _genPortLD = MutableLiveData<DataItem>()
    val genPortLD = _genPortLD.asLiveData()

    private val _maximumInputPowerFromGeneratorLD = MutableLiveData<DataItem>()
    val maximumInputPowerFromGeneratorLD = _maximumInputPowerFromGeneratorLD.asLiveData()

    private val _maximumGenChargePowerLD = MutableLiveData<DataItem>()
    val maximumGenChargePowerLD = _maximumGenChargePowerLD.asLiveData()

    private val _parallelModeFunctionLD = MutableLiveData<DataItem>()
    val parallelModeFunctionLD = _parallelModeFunctionLD.asLiveData()

    private val _supportNormalLoadFunctionLD = MutableLiveData<DataItem>()
    val supportNormalLoadFunctionLD = _supportNormalLoadFunctionLD.asLiveData()

    private val _arcFaultDetectFunctionLD = MutableLiveData<DataItem>()
    val arcFaultDetectFunctionLD = _arcFaultDetectFunctionLD.asLiveData()

    private val _arcFaultStrengthSettingValueLD = MutableLiveData<DataItem>()
    val arcFaultStrengthSettingValueLD = _arcFaultStrengthSettingValueLD.asLiveData()

    private val _arcFaultResetStatusLD = MutableLiveData<DataItem>()
    val arcFaultResetStatusLD = _arcFaultResetStatusLD.asLiveData()

    /**
     * setValue updates this field like any other. In distributionSet, however, a server error
     * skips all re-posting when the first sent item is inverter control.
     */
    private val _inverterControlLD = MutableLiveData<DataItem>()
    val inverterControlLD = _inverterControlLD.asLiveData()

    /**
     * This field is filled from ratedVoltage and updated by the RATEDVOLTAGE branch.
     * nominalFrequencyLD below pairs the same way with ratedFrequency and RATEDFREQUENCY.
     */
    private val _nominalVoltageLD = MutableLiveData<DataItem>()
    val nominalVoltageLD = _nominalVoltageLD.asLiveData()

    private val _nominalFrequencyLD = MutableLiveData<DataItem>()
    val nominalFrequencyLD = _nominalFrequencyLD.asLiveData()

    /**
     * This field has three writers: setConfigData, setModeData (which replaces the item outright)
     * and the HYBRIDWORKMODE branch of setValue (which edits the current item's data). Whichever
     * runs last decides what the view shows.
     */
    private val _hybridWorkModeLD = MutableLiveData<DataItem>()
    val hybridWorkModeLD = _hybridWorkModeLD.asLiveData()

    /**
     * This flag and every schedule field through dischargeEndSocInTime3LD are filled only by
     * queryCurrentMode via setModeConfigData. The config queries leave them untouched.
     */
    private val _timeBasedControlEnableLD = MutableLiveData<DataItem>()
    val timeBasedControlEnableLD = _timeBasedControlEnableLD.asLiveData()

    private val _onceEverydayLD = MutableLiveData<DataItem>()
    val onceEverydayLD = _onceEverydayLD.asLiveData()

    private val _chargeStartTime1LD = MutableLiveData<DataItem>()
    val chargeStartTime1LD = _chargeStartTime1LD.asLiveData()

    private val _chargeEndTime1LD = MutableLiveData<DataItem>()
    val chargeEndTime1LD = _chargeEndTime1LD.asLiveData()

    private val _dischargeStartTime1LD = MutableLiveData<DataItem>()
    val dischargeStartTime1LD = _dischargeStartTime1LD.asLiveData()

    private val _dischargeEndTime1LD = MutableLiveData<DataItem>()
    val dischargeEndTime1LD = _dischargeEndTime1LD.asLiveData()

    /**
     * The HighWord fields hold whatever item the mode response carries under that name. This class
     * never combines them with any other word.
     */
    private val _chargePowerInTime1HighWordLD = MutableLiveData<DataItem>()
    val chargePowerInTime1HighWordLD = _chargePowerInTime1HighWordLD.asLiveData()

    private val _dischargePowerInTime1HighWordLD = MutableLiveData<DataItem>()
    val dischargePowerInTime1HighWordLD = _dischargePowerInTime1HighWordLD.asLiveData()

    private val _chargeEndSocInTime1LD = MutableLiveData<DataItem>()
    val chargeEndSocInTime1LD = _chargeEndSocInTime1LD.asLiveData()

    private val _dischargeEndSocInTime1LD = MutableLiveData<DataItem>()
    val dischargeEndSocInTime1LD = _dischargeEndSocInTime1LD.asLiveData()

    /**
     * Slot 2 repeats the slot 1 layout field for field, and slot 3 below does the same. Each
     * slot's fields map to the DefinitionEnum constants ending in the same digit.
     */
    private val _onceEveryday2LD = MutableLiveData<DataItem>()
    val onceEveryday2LD = _onceEveryday2LD.asLiveData()

    private val _chargeStartTime2LD = MutableLiveData<DataItem>()
    val chargeStartTime2LD = _chargeStartTime2LD.asLiveData()

    private val _chargeEndTime2LD = MutableLiveData<DataItem>()
    val chargeEndTime2LD = _chargeEndTime2LD.asLiveData()

    private val _dischargeStartTime2LD = MutableLiveData<DataItem>()
    val dischargeStartTime2LD = _dischargeStartTime2LD.asLiveData()

    private val _dischargeEndTime2LD = MutableLiveData<DataItem>()
    val dischargeEndTime2LD = _dischargeEndTime2LD.asLiveData()

    private val _chargePowerInTime2HighWordLD = MutableLiveData<DataItem>()
    val chargePowerInTime2HighWordLD = _chargePowerInTime2HighWordLD.asLiveData()

    private val _dischargePowerInTime2HighWordLD = MutableLiveData<DataItem>()
    val dischargePowerInTime2HighWordLD = _dischargePowerInTime2HighWordLD.asLiveData()

    private val _chargeEndSocInTime2LD = MutableLiveData<DataItem>()
    val chargeEndSocInTime2LD = _chargeEndSocInTime2LD.asLiveData()

    private val _dischargeEndSocInTime2LD = MutableLiveData<DataItem>()
    val dischargeEndSocInTime2LD = _dischargeEndSocInTime2LD.asLiveData()

    private val _onceEveryday3LD = MutableLiveData<DataItem>()
    val onceEveryday3LD = _onceEveryday3LD.asLiveData()

    private val _chargeStartTime3LD = MutableLiveData<DataItem>()
    val chargeStartTime3LD = _chargeStartTime3LD.asLiveData()

    private val _chargeEndTime3LD = MutableLiveData<DataItem>()
    val chargeEndTime3LD = _chargeEndTime3LD.asLiveData()

    private val _dischargeStartTime3LD = MutableLiveData<DataItem>()
    val dischargeStartTime3LD = _dischargeStartTime3LD.asLiveData()

    private val _dischargeEndTime3LD = MutableLiveData<DataItem>()
    val dischargeEndTime3LD = _dischargeEndTime3LD.asLiveData()

    private val _chargePowerInTime3HighWordLD = MutableLiveData<DataItem>()
    val chargePowerInTime3HighWordLD = _chargePowerInTime3HighWordLD.asLiveData()

    private val _dischargePowerInTime3HighWordLD = MutableLiveData<DataItem>()
    val dischargePowerInTime3HighWordLD = _dischargePowerInTime3HighWordLD.asLiveData()

    private val _chargeEndSocInTime3LD = MutableLiveData<DataItem>()
    val chargeEndSocInTime3LD = _chargeEndSocInTime3LD.asLiveData()

    private val _dischargeEndSocInTime3LD = MutableLiveData<DataItem>()
    val dischargeEndSocInTime3LD = _dischargeEndSocInTime3LD.asLiveData()

    /**
     * setConfigData fills the four version items, and each also has a setValue branch, so a set
     * request that names one would overwrite its data like any other setting.
     */
    private val _masterSoftwareVersionLD = MutableLiveData<DataItem>()
    val masterSoftwareVersionLD = _masterSoftwareVersionLD.asLiveData()

    private val _slaveFirmwareVersionLD = MutableLiveData<DataItem>()
    val slaveFirmwareVersionLD = _slaveFirmwareVersionLD.asLiveData()

    private val _emsFirmwareVersionLD = MutableLiveData<DataItem>()
    val emsFirmwareVersionLD = _emsFirmwareVersionLD.asLiveData()

    private val _dcdcFirmwareVersionLD = MutableLiveData<DataItem>()
    val dcdcFirmwareVersionLD = _dcdcFirmwareVersionLD.asLiveData()

    /**
     * Despite its name, this field is filled from maximumPermitConsumptionFromGrid and updated by
     * the MAXIMUMPERMITCONSUMPTIONFROMGRID branch.
     */
    private val _maximumInputPowerFromGridLD = MutableLiveData<DataItem>()
    val maximumInputPowerFromGridLD = _maximumInputPowerFromGridLD.asLiveData()

    private val _powerDeratingControlModeLD = MutableLiveData<DataItem>()
    val powerDeratingControlModeLD = _powerDeratingControlModeLD.asLiveData()

    private val _capacityOfChargerEndLD = MutableLiveData<DataItem>()
    val capacityOfChargerEndLD = _capacityOfChargerEndLD.asLiveData()

    private val _capacityOfDischargerEndLD = MutableLiveData<DataItem>()
    val capacityOfDischargerEndLD = _capacityOfDischargerEndLD.asLiveData()

    private val _capacityOfDischargeEndOnGridLD = MutableLiveData<DataItem>()
    val capacityOfDischargeEndOnGridLD = _capacityOfDischargeEndOnGridLD.asLiveData()

    private val _forceChargeStartSocLD = MutableLiveData<DataItem>()
    val forceChargeStartSocLD = _forceChargeStartSocLD.asLiveData()

    private val _forceChargeEndSocLD = MutableLiveData<DataItem>()
    val forceChargeEndSocLD = _forceChargeEndSocLD.asLiveData()

    private val _backupMinimumOutputVoltageLD = MutableLiveData<DataItem>()
    val backupMinimumOutputVoltageLD = _backupMinimumOutputVoltageLD.asLiveData()

    private val _backupMaximumOutputVoltageLD = MutableLiveData<DataItem>()
    val backupMaximumOutputVoltageLD = _backupMaximumOutputVoltageLD.asLiveData()

    private val _ratedOutputVoltageLD = MutableLiveData<DataItem>()
    val ratedOutputVoltageLD = _ratedOutputVoltageLD.asLiveData()

    private val _generatorStartSocLD = MutableLiveData<DataItem>()
    val generatorStartSocLD = _generatorStartSocLD.asLiveData()

    /**
     * setValue updates this field through the constant named GENERATORENDSCO, so renaming that
     * constant means changing the branch as well.
     */
    private val _generatorEndSocLD = MutableLiveData<DataItem>()
    val generatorEndSocLD = _generatorEndSocLD.asLiveData()

    private val _generatorDryForceOnOrOffLD = MutableLiveData<DataItem>()
    val generatorDryForceOnOrOffLD = _generatorDryForceOnOrOffLD.asLiveData()

    /**
     * The fields ending in 2 from here on form a separate group. They are filled from the bean
     * properties with the same suffix and matched by the DefinitionEnum constants with that
     * suffix, and they share no items with the unsuffixed fields above.
     */
    private val _batteryConnectionTypeNote2LD = MutableLiveData<DataItem>()
    val batteryConnectionTypeNote2LD = _batteryConnectionTypeNote2LD.asLiveData()

    private val _maximumChargePower2LD = MutableLiveData<DataItem>()
    val maximumChargePower2LD = _maximumChargePower2LD.asLiveData()

    private val _maximumDischargePower2LD = MutableLiveData<DataItem>()
    val maximumDischargePower2LD = _maximumDischargePower2LD.asLiveData()

    private val _capacityOfChargeEnd2LD = MutableLiveData<DataItem>()
    val capacityOfChargeEnd2LD = _capacityOfChargeEnd2LD.asLiveData()

    private val _capacityOfDischargeEnd2LD = MutableLiveData<DataItem>()
    val capacityOfDischargeEnd2LD = _capacityOfDischargeEnd2LD.asLiveData()

    private val _capacityOfDischargeEndOnGrid2LD = MutableLiveData<DataItem>()
    val capacityOfDischargeEndOnGrid2LD = _capacityOfDischargeEndOnGrid2LD.asLiveData()

    private val _forceChargeStartSoc2LD = MutableLiveData<DataItem>()
    val forceChargeStartSoc2LD = _forceChargeStartSoc2LD.asLiveData()

    private val _forceChargeEndSoc2LD = MutableLiveData<DataItem>()
    val forceChargeEndSoc2LD = _forceChargeEndSoc2LD.asLiveData()

    fun queryCommonSetup(
        deviceSerialNumber: String, plantId: String
    ) {
        // This call loads the common-setup config for one device and plant, taking the serial
        // number first and the plant id second. A good response goes through setConfigData, which
        // overwrites every config field in one pass.
        model.queryCommonSetup(deviceSerialNumber, plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                // Loading starts when the chain is subscribed. Both callbacks below dismiss it
                // before doing anything else, so the indicator closes on a result and on a failure
                // alike.
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<AdvanceConfigBean>>() {
                override fun onResult(t: BaseBean<AdvanceConfigBean>) {
                    dismissLoading()
                    // Only errorCode 200 counts as success. Any other code shows the server's
                    // errorMsg and leaves every LiveData as it was.
                    if (t.errorCode == 200) {
                        // A success with null data is dropped without a toast, so the fields keep
                        // their previous values, or stay empty on first load.
                        t.data?.let { setConfigData(it) }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                // The failure path receives an Int? rather than text and passes it unchanged to
                // showErrorToast. No field is touched.
                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    fun queryQuickSetup(
        deviceSerialNumber: String, plantId: String
    ) {
        // This follows the same flow as queryCommonSetup but uses the quick-setup call of the
        // repository. Both fill the same fields, so if both requests are in flight, the response
        // handled last decides what is shown.
        model.queryQuickSetup(deviceSerialNumber, plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<AdvanceConfigBean>>() {
                override fun onResult(t: BaseBean<AdvanceConfigBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        t.data?.let { setConfigData(it) }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * This method takes plantId first and deviceSerialNumber second, the reverse of the two setup
     * queries, and forwards them to the repository in that order.
     */
    fun queryCurrentMode(
        plantId: String, deviceSerialNumber: String
    ) {
        model.queryCurrentMode(plantId, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<ModeConfigBean>>() {
                override fun onResult(t: BaseBean<ModeConfigBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // The response data is logged before use. With null data the log line
                        // reads null and nothing else happens.
                        XLogHelper.i(t.data.toString())
                        // setModeConfigData writes only the schedule fields, so the config fields
                        // stay as the last setup query left them.
                        t.data?.let { setModeConfigData(it) }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * This method copies each item of the config bean into its LiveData, one setValue per field in
     * the order written, so active observers are notified once per field. It never writes the
     * time-based schedule fields; only setModeConfigData writes those.
     */
    private fun setConfigData(advanceConfigBean: AdvanceConfigBean){
        // If the bean holds null for a property, the matching field is set to null and observers
        // receive null.
        _deviceModelLD.value = advanceConfigBean.deviceModel
        _deviceSerialNumberLD.value = advanceConfigBean.deviceSerialNumber
        _dateTimeLD.value = advanceConfigBean.dateTime
        _powerLimitFunctionLD.value = advanceConfigBean.powerLimitFunction
        _meterLocationLD.value = advanceConfigBean.meterLocation
        _meterTypeLD.value = advanceConfigBean.digitalMeterType
        _powerFlowDirectionLD.value = advanceConfigBean.powerFlowDirection
        _digitalMeterModbusAddressLD.value = advanceConfigBean.digitalMeterModbusAddress
        _maximumFeedInGridPowerLD.value = advanceConfigBean.maximumFeedInGridPower
        _regulationCodeLD.value = advanceConfigBean.regulationCode
        _maximumChargerPowerLD.value = advanceConfigBean.maximumChargerPower
        _maximumDischargerPowerLD.value = advanceConfigBean.maximumDischargerPower
        _maximumGridForcedChargePowerLD.value = advanceConfigBean.maximumGridForcedChargePower
        _gridChargeLD.value = advanceConfigBean.gridCharge
        _maximumGridChargerPowerLD.value = advanceConfigBean.maximumGridChargerPower
        _feedInGridFunctionLD.value = advanceConfigBean.feedInGridFunction
        _offGridModeLD.value = advanceConfigBean.offGridMode
        _genPortLD.value = advanceConfigBean.genPort
        _maximumInputPowerFromGeneratorLD.value = advanceConfigBean.maximumInputPowerFromGenerator
        _maximumGenChargePowerLD.value = advanceConfigBean.maximumGenChargePower
        _parallelModeFunctionLD.value = advanceConfigBean.parallelModeFunction
        _supportNormalLoadFunctionLD.value = advanceConfigBean.supportNormalLoadFunction
        _arcFaultDetectFunctionLD.value = advanceConfigBean.arcFaultDetectFunction
        _arcFaultStrengthSettingValueLD.value = advanceConfigBean.arcFaultStrengthSettingValue
        _arcFaultResetStatusLD.value = advanceConfigBean.arcFaultResetStatus
        _inverterControlLD.value = advanceConfigBean.inverterControl
        _nominalVoltageLD.value = advanceConfigBean.ratedVoltage
        _nominalFrequencyLD.value = advanceConfigBean.ratedFrequency
        _hybridWorkModeLD.value = advanceConfigBean.hybridWorkMode
        _masterSoftwareVersionLD.value = advanceConfigBean.masterSoftwareVersion
        _slaveFirmwareVersionLD.value = advanceConfigBean.slaveFirmwareVersion
        _emsFirmwareVersionLD.value = advanceConfigBean.emsFirmwareVersion
        _dcdcFirmwareVersionLD.value = advanceConfigBean.dcdcFirmwareVersion
        _maximumInputPowerFromGridLD.value = advanceConfigBean.maximumPermitConsumptionFromGrid
        _powerDeratingControlModeLD.value = advanceConfigBean.powerDeratingControlMode
        _capacityOfChargerEndLD.value = advanceConfigBean.capacityOfChargerEnd
        _capacityOfDischargerEndLD.value = advanceConfigBean.capacityOfDischargerEnd
        _capacityOfDischargeEndOnGridLD.value = advanceConfigBean.capacityOfDischargeEndOnGrid
        _forceChargeStartSocLD.value = advanceConfigBean.forceChargeStartSoc
        _forceChargeEndSocLD.value = advanceConfigBean.forceChargeEndSoc
        _backupMinimumOutputVoltageLD.value = advanceConfigBean.backupMinimumOutputVoltage
        _backupMaximumOutputVoltageLD.value = advanceConfigBean.backupMaximumOutputVoltage
        _ratedOutputVoltageLD.value = advanceConfigBean.ratedOutputVoltage
        _generatorStartSocLD.value = advanceConfigBean.generatorStartSoc
        _generatorEndSocLD.value = advanceConfigBean.generatorEndSoc
        _generatorDryForceOnOrOffLD.value = advanceConfigBean.generatorDryForceOnOrOff
        _batteryConnectionTypeNote2LD.value = advanceConfigBean.batteryConnectionTypeNote2
        _maximumChargePower2LD.value = advanceConfigBean.maximumChargePower2
        _maximumDischargePower2LD.value = advanceConfigBean.maximumDischargePower2
        _capacityOfChargeEnd2LD.value = advanceConfigBean.capacityOfChargeEnd2
        _capacityOfDischargeEnd2LD.value = advanceConfigBean.capacityOfDischargeEnd2
        _capacityOfDischargeEndOnGrid2LD.value = advanceConfigBean.capacityOfDischargeEndOnGrid2
        _forceChargeStartSoc2LD.value = advanceConfigBean.forceChargeStartSoc2
        _forceChargeEndSoc2LD.value = advanceConfigBean.forceChargeEndSoc2

    }

    /**
     * This method copies the time-based control flag and the three schedule slots from the mode
     * bean. Each slot has a once-everyday flag, charge and discharge start and end times, charge
     * and discharge power high words, and a charge and a discharge end SOC. It writes only these
     * fields, so a config reload never clears them.
     */
    private fun setModeConfigData(modeConfigBean: ModeConfigBean) {
        _timeBasedControlEnableLD.value = modeConfigBean.timeBasedControlEnable
        _onceEverydayLD.value = modeConfigBean.onceEveryday
        _chargeStartTime1LD.value = modeConfigBean.chargeStartTime1
        _chargeEndTime1LD.value = modeConfigBean.chargeEndTime1
        _dischargeStartTime1LD.value = modeConfigBean.dischargeStartTime1
        _dischargeEndTime1LD.value = modeConfigBean.dischargeEndTime1
        _chargePowerInTime1HighWordLD.value = modeConfigBean.chargePowerInTime1HighWord
        _dischargePowerInTime1HighWordLD.value = modeConfigBean.dischargePowerInTime1HighWord
        _chargeEndSocInTime1LD.value = modeConfigBean.chargeEndSocInTime1
        _dischargeEndSocInTime1LD.value = modeConfigBean.dischargeEndSocInTime1
        _onceEveryday2LD.value = modeConfigBean.onceEveryday2
        _chargeStartTime2LD.value = modeConfigBean.chargeStartTime2
        _chargeEndTime2LD.value = modeConfigBean.chargeEndTime2
        _dischargeStartTime2LD.value = modeConfigBean.dischargeStartTime2
        _dischargeEndTime2LD.value = modeConfigBean.dischargeEndTime2
        _chargePowerInTime2HighWordLD.value = modeConfigBean.chargePowerInTime2HighWord
        _dischargePowerInTime2HighWordLD.value = modeConfigBean.dischargePowerInTime2HighWord
        _chargeEndSocInTime2LD.value = modeConfigBean.chargeEndSocInTime2
        _dischargeEndSocInTime2LD.value = modeConfigBean.dischargeEndSocInTime2
        _onceEveryday3LD.value = modeConfigBean.onceEveryday3
        _chargeStartTime3LD.value = modeConfigBean.chargeStartTime3
        _chargeEndTime3LD.value = modeConfigBean.chargeEndTime3
        _dischargeStartTime3LD.value = modeConfigBean.dischargeStartTime3
        _dischargeEndTime3LD.value = modeConfigBean.dischargeEndTime3
        _chargePowerInTime3HighWordLD.value = modeConfigBean.chargePowerInTime3HighWord
        _dischargePowerInTime3HighWordLD.value = modeConfigBean.dischargePowerInTime3HighWord
        _chargeEndSocInTime3LD.value = modeConfigBean.chargeEndSocInTime3
        _dischargeEndSocInTime3LD.value = modeConfigBean.dischargeEndSocInTime3
    }

    /**
     * This method changes the hybrid work mode locally and sends no request.
     */
    fun setModeData(modeBean: ModeBean) {
        // The stored item is replaced by a new DataItem built from modeBean.dictKey and the
        // HYBRIDWORKMODE definition value, with null and an empty list as its other two arguments.
        // A later HYBRIDWORKMODE edit in setValue changes this new object in place.
        _hybridWorkModeLD.value = DataItem(modeBean.dictKey,DefinitionEnum.HYBRIDWORKMODE.value,null, emptyList())
    }

    /**
     * This method sends a batch of setup items through the repository and then reconciles the
     * local fields: setValue with true on success, and with false on a server error or failure.
     */
    fun distributionSet(distributionSetBean: DistributionSetBean) {
        // The same bean stays in the closure and is reused by setValue, so the values applied
        // locally are exactly the ones that were sent.
        model.distributionSet(distributionSetBean)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    // On success, every sent item whose definition has a branch in setValue writes
                    // its value into the stored item. For example, one item with definition
                    // GRIDCHARGE and data 1 sets the data of gridChargeLD's item to "1" and
                    // re-posts it.
                    if (t.errorCode == 200) {
                        setValue(distributionSetBean,true)
                    } else {
                        // On a server error the stored items are normally re-posted unchanged, so
                        // bound views redraw the old values. When the first item is inverter
                        // control, nothing is re-posted and only the toast shows. Only
                        // setupItems[0] is checked, which requires the list to be non-empty.
                        if (distributionSetBean.setupItems[0].definition != DefinitionEnum.INVERTERCONTROL.value){
                            setValue(distributionSetBean,false)
                        }
                        showErrorToast(t.errorMsg)
                    }
                }

                // On a failure the items are always re-posted, with no inverter-control exception,
                // and this happens after the toast.
                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                    setValue(distributionSetBean,false)
                }
            })
    }

    /**
     * This method walks the sent items in order and routes each one to the field whose
     * DefinitionEnum value matches its definition. An item with no matching branch is skipped,
     * because the when has no else. If two items share a definition, both are applied in order, so
     * with isChange true the later value is the one kept. isChange is passed unchanged to
     * setChangeValue, which decides between writing and only re-posting.
     */
    private fun setValue(distributionSetBean: DistributionSetBean,isChange:Boolean){
        for (data in distributionSetBean.setupItems){
            when(data.definition){
                DefinitionEnum.DATETIME.value -> { setChangeValue(_dateTimeLD,data.data,isChange)}
                DefinitionEnum.POWERLIMITFUNCTION.value -> { setChangeValue(_powerLimitFunctionLD, data.data,isChange) }
                DefinitionEnum.METERLOCATION.value -> { setChangeValue(_meterLocationLD, data.data,isChange) }
                DefinitionEnum.DIGITALMETERTYPE.value -> { setChangeValue(_meterTypeLD, data.data,isChange) }
                DefinitionEnum.POWERFLOWDIRECTION.value -> { setChangeValue(_powerFlowDirectionLD, data.data,isChange) }
                DefinitionEnum.DIGITALMETERMODBUSADDRESS.value -> { setChangeValue(_digitalMeterModbusAddressLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMFEEDINGRIDPOWER.value -> { setChangeValue(_maximumFeedInGridPowerLD, data.data,isChange) }
                DefinitionEnum.REGULATIONCODE.value -> { setChangeValue(_regulationCodeLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMCHARGERPOWER.value -> { setChangeValue(_maximumChargerPowerLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMDISCHARGERPOWER.value -> { setChangeValue(_maximumDischargerPowerLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMGRIDFORCEDCHARGEPOWER.value -> { setChangeValue(_maximumGridForcedChargePowerLD, data.data,isChange) }
                DefinitionEnum.GRIDCHARGE.value -> { setChangeValue(_gridChargeLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMGRIDCHARGERPOWER.value -> { setChangeValue(_maximumGridChargerPowerLD, data.data,isChange) }
                DefinitionEnum.FEEDINGRIDFUNCTION.value -> { setChangeValue(_feedInGridFunctionLD, data.data,isChange) }
                DefinitionEnum.OFFGRIDMODE.value -> { setChangeValue(_offGridModeLD, data.data,isChange) }
                DefinitionEnum.GENPORT.value -> { setChangeValue(_genPortLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMINPUTPOWERFROMGENERATOR.value -> { setChangeValue(_maximumInputPowerFromGeneratorLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMGENCHARGEPOWER.value -> { setChangeValue(_maximumGenChargePowerLD, data.data,isChange) }
                DefinitionEnum.PARALLELMODEFUNCTION.value -> { setChangeValue(_parallelModeFunctionLD, data.data,isChange) }
                DefinitionEnum.SUPPORTNORMALLOADFUNCTION.value -> { setChangeValue(_supportNormalLoadFunctionLD, data.data,isChange) }
                DefinitionEnum.ARCFAULTDETECTFUNCTION.value -> { setChangeValue(_arcFaultDetectFunctionLD, data.data,isChange) }
                DefinitionEnum.ARCFAULTSTRENGTHSETTINGVALUE.value -> { setChangeValue(_arcFaultStrengthSettingValueLD, data.data,isChange) }
                DefinitionEnum.ARCFAULTRESETSTATUS.value -> { setChangeValue(_arcFaultResetStatusLD, data.data,isChange) }
                // Inverter control is routed like any other setting here. Its special case exists
                // only in the error branch of distributionSet.
                DefinitionEnum.INVERTERCONTROL.value -> { setChangeValue(_inverterControlLD, data.data,isChange)}
                DefinitionEnum.POWERDERATINGCONTROLMODE.value -> { setChangeValue(_powerDeratingControlModeLD, data.data,isChange) }
                DefinitionEnum.RATEDVOLTAGE.value -> { setChangeValue(_nominalVoltageLD, data.data,isChange) }
                DefinitionEnum.RATEDFREQUENCY.value -> { setChangeValue(_nominalFrequencyLD, data.data,isChange) }
                // This edits whichever item is currently held, which may be the one setModeData
                // created rather than the one from the config response.
                DefinitionEnum.HYBRIDWORKMODE.value -> { setChangeValue(_hybridWorkModeLD, data.data,isChange) }
                DefinitionEnum.TIMEBASEDCONTROLENABLE.value -> { setChangeValue(_timeBasedControlEnableLD, data.data,isChange) }
                DefinitionEnum.ONCEEVERYDAY.value -> {setChangeValue(_onceEverydayLD, data.data,isChange)}
                DefinitionEnum.CHARGESTARTTIME1.value -> { setChangeValue(_chargeStartTime1LD, data.data,isChange) }
                DefinitionEnum.CHARGEENDTIME1.value -> { setChangeValue(_chargeEndTime1LD, data.data,isChange) }
                DefinitionEnum.DISCHARGESTARTTIME1.value -> { setChangeValue(_dischargeStartTime1LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDTIME1.value -> { setChangeValue(_dischargeEndTime1LD, data.data,isChange) }
                DefinitionEnum.CHARGEPOWERINTIME1HIGHWORD.value -> { setChangeValue(_chargePowerInTime1HighWordLD, data.data,isChange) }
                DefinitionEnum.DISCHARGEPOWERINTIME1HIGHWORD.value -> { setChangeValue(_dischargePowerInTime1HighWordLD, data.data,isChange) }
                DefinitionEnum.CHARGEENDSOCINTIME1.value -> { setChangeValue(_chargeEndSocInTime1LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDSOCINTIME1.value -> { setChangeValue(_dischargeEndSocInTime1LD, data.data,isChange) }
                DefinitionEnum.ONCEEVERYDAY2.value -> { setChangeValue(_onceEveryday2LD, data.data,isChange) }
                DefinitionEnum.CHARGESTARTTIME2.value -> { setChangeValue(_chargeStartTime2LD, data.data,isChange) }
                DefinitionEnum.CHARGEENDTIME2.value -> { setChangeValue(_chargeEndTime2LD, data.data,isChange) }
                DefinitionEnum.DISCHARGESTARTTIME2.value -> { setChangeValue(_dischargeStartTime2LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDTIME2.value -> { setChangeValue(_dischargeEndTime2LD, data.data,isChange) }
                DefinitionEnum.CHARGEPOWERINTIME2HIGHWORD.value -> { setChangeValue(_chargePowerInTime2HighWordLD, data.data,isChange) }
                DefinitionEnum.DISCHARGEPOWERINTIME2HIGHWORD.value -> { setChangeValue(_dischargePowerInTime2HighWordLD, data.data,isChange) }
                DefinitionEnum.CHARGEENDSOCINTIME2.value -> { setChangeValue(_chargeEndSocInTime2LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDSOCINTIME2.value -> { setChangeValue(_dischargeEndSocInTime2LD, data.data,isChange) }
                DefinitionEnum.ONCEEVERYDAY3.value -> { setChangeValue(_onceEveryday3LD, data.data,isChange) }
                DefinitionEnum.CHARGESTARTTIME3.value -> { setChangeValue(_chargeStartTime3LD, data.data,isChange) }
                DefinitionEnum.CHARGEENDTIME3.value -> { setChangeValue(_chargeEndTime3LD, data.data,isChange) }
                DefinitionEnum.DISCHARGESTARTTIME3.value -> { setChangeValue(_dischargeStartTime3LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDTIME3.value -> { setChangeValue(_dischargeEndTime3LD, data.data,isChange) }
                DefinitionEnum.CHARGEPOWERINTIME3HIGHWORD.value -> { setChangeValue(_chargePowerInTime3HighWordLD, data.data,isChange) }
                DefinitionEnum.DISCHARGEPOWERINTIME3HIGHWORD.value -> { setChangeValue(_dischargePowerInTime3HighWordLD, data.data,isChange) }
                DefinitionEnum.CHARGEENDSOCINTIME3.value -> { setChangeValue(_chargeEndSocInTime3LD, data.data,isChange) }
                DefinitionEnum.DISCHARGEENDSOCINTIME3.value -> { setChangeValue(_dischargeEndSocInTime3LD, data.data,isChange) }
                DefinitionEnum.MASTERSOFTWAREVERSION.value -> { setChangeValue(_masterSoftwareVersionLD, data.data,isChange) }
                DefinitionEnum.SLAVEFIRMWAREVERSION.value -> { setChangeValue(_slaveFirmwareVersionLD, data.data,isChange) }
                DefinitionEnum.EMSFIRMWAREVERSION.value -> { setChangeValue(_emsFirmwareVersionLD, data.data,isChange) }
                DefinitionEnum.DCDCFIRMWAREVERSION.value -> { setChangeValue(_dcdcFirmwareVersionLD, data.data,isChange) }
                DefinitionEnum.MAXIMUMPERMITCONSUMPTIONFROMGRID.value -> { setChangeValue(_maximumInputPowerFromGridLD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFCHARGEREND.value -> { setChangeValue(_capacityOfChargerEndLD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFDISCHARGEREND.value -> { setChangeValue(_capacityOfDischargerEndLD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFDISCHARGEENDONGRID.value -> { setChangeValue(_capacityOfDischargeEndOnGridLD, data.data,isChange) }
                DefinitionEnum.FORCECHARGESTARTSOC.value -> { setChangeValue(_forceChargeStartSocLD, data.data,isChange) }
                DefinitionEnum.FORCECHARGEENDSOC.value -> { setChangeValue(_forceChargeEndSocLD, data.data,isChange) }
                DefinitionEnum.BACKUPMINIMUMOUTPUTVOLTAGE.value -> { setChangeValue(_backupMinimumOutputVoltageLD, data.data,isChange) }
                DefinitionEnum.BACKUPMAXIMUMOUTPUTVOLTAGE.value -> { setChangeValue(_backupMaximumOutputVoltageLD, data.data,isChange) }
                DefinitionEnum.RATEDOUTPUTVOLTAGE.value -> { setChangeValue(_ratedOutputVoltageLD, data.data,isChange) }
                DefinitionEnum.GENERATORSTARTSOC.value -> { setChangeValue(_generatorStartSocLD, data.data,isChange) }
                DefinitionEnum.GENERATORENDSCO.value -> { setChangeValue(_generatorEndSocLD, data.data,isChange) }
                DefinitionEnum.GENERATORDRYFORCEONOROFF.value -> { setChangeValue(_generatorDryForceOnOrOffLD, data.data,isChange) }
                DefinitionEnum.BATTERYCONNECTIONTYPENOTE2.value -> { setChangeValue(_batteryConnectionTypeNote2LD, data.data,isChange) }
                DefinitionEnum.MAXIMUMCHARGEPOWER2.value -> { setChangeValue(_maximumChargePower2LD, data.data,isChange) }
                DefinitionEnum.MAXIMUMDISCHARGEPOWER2.value -> { setChangeValue(_maximumDischargePower2LD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFCHARGEEND2.value -> { setChangeValue(_capacityOfChargeEnd2LD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFDISCHARGEEND2.value -> { setChangeValue(_capacityOfDischargeEnd2LD, data.data,isChange) }
                DefinitionEnum.CAPACITYOFDISCHARGEENDONGRID2.value -> { setChangeValue(_capacityOfDischargeEndOnGrid2LD, data.data,isChange) }
                DefinitionEnum.FORCECHARGESTARTSOC2.value -> { setChangeValue(_forceChargeStartSoc2LD, data.data,isChange) }
                DefinitionEnum.FORCECHARGEENDSOC2.value -> { setChangeValue(_forceChargeEndSoc2LD, data.data,isChange) }
            }
        }
    }


    // Re-posts the current item so observers refresh; the data is only replaced on a successful change
    private fun setChangeValue(originData: MutableLiveData<DataItem>,newValue:Any?,isChange:Boolean){
        // A write needs both a non-null value and isChange set to true. A null value with isChange
        // true falls to the else branch and only re-posts. Example: isChange true with newValue 50
        // stores "50"; isChange false with newValue 50 stores nothing.
        if (newValue != null && isChange){
            // The current DataItem is edited in place, and its data gets the toString form of the
            // value. If the LiveData has no item yet, the ?. call skips the write.
            originData.value?.data = newValue.toString()
            // Assigning the same object back is what notifies observers, because the edit above
            // does not go through setValue. LiveData dispatches on every setValue, even when the
            // object is unchanged.
            originData.value = originData.value
        }else{
            // Re-posting here makes views redraw from the stored item, which still holds the old
            // value. If no item is set yet, null is posted.
            originData.value = originData.value
        }
    }

}
