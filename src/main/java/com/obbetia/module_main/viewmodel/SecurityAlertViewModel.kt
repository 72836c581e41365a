/*
 * Holds one device's guardian panel settings for the screen: eighteen alarm settings, each a
 * nullable DataItem in its own LiveData, plus the power and gate-timing settings as two whole
 * beans. Each query method fetches one category from the repository, shows loading while it runs,
 * and on errorCode 200 with non-null data publishes the result. The edit methods change DataItem
 * objects in place and then assign the same object back to its LiveData, so observers are
 * notified. distributionAllSet gathers the current values of one category, submits them, and then
 * always runs that category's query again, so local edits are replaced by what the server returns.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.SecurityConfigBean
import com.obbetia.lib_base.data.bean.SecurityPowerConfigBean
import com.obbetia.lib_base.data.bean.SecurityTimeConfigBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper

/**
 * Each alarm setting uses a private MutableLiveData that only this class writes and a public
 * read-only view made by asLiveData; every field pair below follows that pattern.
 */
class SecurityAlertViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    private val _overVoltageAlarmThresholdLD = MutableLiveData<DataItem?>()
    val overVoltageAlarmThresholdLD = _overVoltageAlarmThresholdLD.asLiveData()

    private val _alarmThresholdForPowerRestrictionDegreeLD = MutableLiveData<DataItem?>()
    val alarmThresholdForPowerRestrictionDegreeLD =
        _alarmThresholdForPowerRestrictionDegreeLD.asLiveData()

    private val _leakageSwitchLD = MutableLiveData<DataItem?>()
    val leakageSwitchLD = _leakageSwitchLD.asLiveData()

    private val _aTemperatureHighAlarmThresholdLD = MutableLiveData<DataItem?>()
    val aTemperatureHighAlarmThresholdLD = _aTemperatureHighAlarmThresholdLD.asLiveData()

    private val _leakageAlarmThresholdLD = MutableLiveData<DataItem?>()
    val leakageAlarmThresholdLD = _leakageAlarmThresholdLD.asLiveData()

    private val _phaseLossProtectionSwitchLD = MutableLiveData<DataItem?>()
    val phaseLossProtectionSwitchLD = _phaseLossProtectionSwitchLD.asLiveData()

    private val _undervoltageAlarmThresholdLD = MutableLiveData<DataItem?>()
    val underVoltageAlarmThresholdLD = _undervoltageAlarmThresholdLD.asLiveData()

    private val _overCurrentSwitchLD = MutableLiveData<DataItem?>()
    val overCurrentSwitchLD = _overCurrentSwitchLD.asLiveData()

    private val _overCurrentAlarmThresholdLD = MutableLiveData<DataItem?>()
    val overCurrentAlarmThresholdLD = _overCurrentAlarmThresholdLD.asLiveData()

    private val _cTemperatureHighAlarmThresholdLD = MutableLiveData<DataItem?>()
    val cTemperatureHighAlarmThresholdLD = _cTemperatureHighAlarmThresholdLD.asLiveData()

    private val _nTemperatureHighAlarmThresholdLD = MutableLiveData<DataItem?>()
    val nTemperatureHighAlarmThresholdLD = _nTemperatureHighAlarmThresholdLD.asLiveData()

    private val _arcLevelAlarmThresholdLD = MutableLiveData<DataItem?>()
    val arcLevelAlarmThresholdLD = _arcLevelAlarmThresholdLD.asLiveData()

    private val _arcLevelSwitchLD = MutableLiveData<DataItem?>()
    val arcLevelSwitchLD = _arcLevelSwitchLD.asLiveData()

    private val _highTemperatureAlarmSwitchLD = MutableLiveData<DataItem?>()
    val highTemperatureAlarmSwitchLD = _highTemperatureAlarmSwitchLD.asLiveData()

    private val _powerLimitSwitchLD = MutableLiveData<DataItem?>()
    val powerLimitSwitchLD = _powerLimitSwitchLD.asLiveData()

    private val _bTemperatureHighAlarmThresholdLD = MutableLiveData<DataItem?>()
    val bTemperatureHighAlarmThresholdLD = _bTemperatureHighAlarmThresholdLD.asLiveData()

    private val _overVoltageSwitchLD = MutableLiveData<DataItem?>()
    val overVoltageSwitchLD = _overVoltageSwitchLD.asLiveData()

    private val _underVoltageSwitchLD = MutableLiveData<DataItem?>()
    val underVoltageSwitchLD = _underVoltageSwitchLD.asLiveData()

    /**
     * Holds the whole power configuration; distributionSet(dataItem, ...) edits DataItems inside
     * this bean in place, so the bean's object identity matters more than reassigning it.
     */
    private val _securityPowerConfigBeanLD = MutableLiveData<SecurityPowerConfigBean?>()
    val securityPowerConfigBeanLD = _securityPowerConfigBeanLD.asLiveData()

    /**
     * Holds the whole gate-timing configuration and is edited in place by distributionTimeSet in
     * the same way.
     */
    private val _securityTimeConfigBeanLD = MutableLiveData<SecurityTimeConfigBean?>()
    val securityTimeConfigBeanLD = _securityTimeConfigBeanLD.asLiveData()


    /***
     * 守护告警设置查询全部参数
     */
    fun alarmSetupQueryAll(deviceSerialNumber: String, plantId: String) {
        // The repository takes plantId first, the reverse of this method's parameter order. A 200
        // response with non-null data is split across the eighteen alarm LiveData by
        // setConfigData; a 200 with null data changes nothing and shows no message.
        val observable =
            model.alarmSetupQueryAll(plantId, deviceSerialNumber)
                .compose(RxThreadHelper.rxSchedulerHelper(this))
        // showLoading runs in doOnSubscribe, so the indicator appears when the request starts;
        // both onResult and onFailed close it before doing anything else.
        observable.doOnSubscribe {
            showLoading()
        }.subscribe(object : ApiSubscriberHelper<BaseBean<SecurityConfigBean>>() {
            override fun onResult(t: BaseBean<SecurityConfigBean>) {
                dismissLoading()
                if (t.errorCode == 200) {
                    t.data?.let {
                        setConfigData(it)
                    }
                } else {
                    // A non-200 response leaves every alarm LiveData at its previous value and
                    // shows only the server's errorMsg.
                    showErrorToast(t.errorMsg)
                }
            }

            // On failure the subscriber gets an Int? rather than a string and passes it straight
            // to showErrorToast; no LiveData is touched.
            override fun onFailed(msg: Int?) {
                dismissLoading()
                showErrorToast(msg)
            }
        })
    }

    /**
     * Copies each bean field into its own LiveData, including nulls, so a field absent from the
     * response clears that setting for observers. LiveData.setValue must be called on the main
     * thread, and this runs inside the subscriber after rxSchedulerHelper has been composed in.
     */
    private fun setConfigData(securityConfigBean: SecurityConfigBean) {
        _overVoltageAlarmThresholdLD.value = securityConfigBean.overvoltageAlarmThreshold
        _alarmThresholdForPowerRestrictionDegreeLD.value =
            securityConfigBean.alarmThresholdForPowerRestrictionDegree
        _leakageSwitchLD.value = securityConfigBean.leakageSwitch
        _aTemperatureHighAlarmThresholdLD.value = securityConfigBean.aTemperatureHighAlarmThreshold
        _leakageAlarmThresholdLD.value = securityConfigBean.leakageAlarmThreshold
        _phaseLossProtectionSwitchLD.value = securityConfigBean.phaseLossProtectionSwitch
        _undervoltageAlarmThresholdLD.value = securityConfigBean.undervoltageAlarmThreshold
        _overCurrentSwitchLD.value = securityConfigBean.overcurrentSwitch
        _overCurrentAlarmThresholdLD.value = securityConfigBean.overcurrentAlarmThreshold
        _cTemperatureHighAlarmThresholdLD.value = securityConfigBean.cTemperatureHighAlarmThreshold
        _nTemperatureHighAlarmThresholdLD.value = securityConfigBean.nTemperatureHighAlarmThreshold
        _arcLevelAlarmThresholdLD.value = securityConfigBean.arcLevelAlarmThreshold
        _arcLevelSwitchLD.value = securityConfigBean.arcLevelSwitch
        _highTemperatureAlarmSwitchLD.value = securityConfigBean.highTemperatureAlarmSwitch
        _powerLimitSwitchLD.value = securityConfigBean.powerLimitSwitch
        _bTemperatureHighAlarmThresholdLD.value = securityConfigBean.bTemperatureHighAlarmThreshold
        _overVoltageSwitchLD.value = securityConfigBean.overvoltageSwitch
        _underVoltageSwitchLD.value = securityConfigBean.undervoltageSwitch
    }

    /***
     * 守护功率设置查询全部参数
     */
    fun powerSetupQueryAll(deviceSerialNumber: String, plantId: String) {
        // Same request pattern as alarmSetupQueryAll, but the whole SecurityPowerConfigBean is
        // published as one value, which replaces any DataItems that were edited locally.
        val observable =
            model.powerSetupQueryAll(plantId, deviceSerialNumber)
                .compose(RxThreadHelper.rxSchedulerHelper(this))
        observable.doOnSubscribe {
            showLoading()
        }.subscribe(object : ApiSubscriberHelper<BaseBean<SecurityPowerConfigBean>>() {
            override fun onResult(t: BaseBean<SecurityPowerConfigBean>) {
                dismissLoading()
                if (t.errorCode == 200) {
                    t.data?.let {
                        _securityPowerConfigBeanLD.value = it
                    }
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

    /***
     * 守护开合闸设置查询全部参数
     */
    fun switchGateSetupQueryAll(deviceSerialNumber: String, plantId: String) {
        // Same pattern again for the gate-timing bean; a successful reload replaces any in-place
        // edits made through distributionTimeSet.
        val observable =
            model.switchGateSetupQueryAll(plantId, deviceSerialNumber)
                .compose(RxThreadHelper.rxSchedulerHelper(this))
        observable.doOnSubscribe {
            showLoading()
        }.subscribe(object : ApiSubscriberHelper<BaseBean<SecurityTimeConfigBean>>() {
            override fun onResult(t: BaseBean<SecurityTimeConfigBean>) {
                dismissLoading()
                if (t.errorCode == 200) {
                    t.data?.let {
                        _securityTimeConfigBeanLD.value = it
                    }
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
     * Merges a received DistributionSetBean into the alarm LiveData by each item's definition;
     * with isChange true, items that carry non-null data overwrite the current DataItems.
     */
    fun distributionSet(distributionSetBean: DistributionSetBean) {
        //赋给原有数据
        setValue(distributionSetBean, true)
    }


    /***
     * 功率设置连接
     */
    fun distributionSet(dataItem: DataItem, localItem: ConfigItem, definitionDesc: String) {
        // dataItem is expected to be an object inside the current power bean. Reassigning the
        // bean's own value is what makes observers fire, because LiveData dispatches on every
        // setValue even when the instance is the same. If localItem.value is a Double 1.0, data
        // becomes "1.0", which convertToSetupItems later sends as "1".
        dataItem.data = localItem.value.toString()
        dataItem.definitionDesc = definitionDesc
        dataItem.dataDesc = localItem.itemName
        _securityPowerConfigBeanLD.value = _securityPowerConfigBeanLD.value
    }

    /***
     * 开合闸设置连接
     */
    fun distributionTimeSet(dataItem: DataItem, localItem: ConfigItem, definitionDesc: String) {
        // Same in-place edit as the power version, but the gate-timing bean is reassigned so that
        // its observers refresh.
        dataItem.data = localItem.value.toString()
        dataItem.definitionDesc = definitionDesc
        dataItem.dataDesc = localItem.itemName
        _securityTimeConfigBeanLD.value = _securityTimeConfigBeanLD.value
    }

    /***
     * 功率设置 开合闸设置 一次性下发全部
     * 守护面板：告警设置 功率设置 开合闸设置 角度设置
     */
    fun distributionAllSet(deviceSerialNumber: String, plantId: String, issueSetupType: String) {
        // The setup items list starts from whatever the DistributionSetBean constructor gives it
        // and is filled according to issueSetupType; a type that matches no branch sends the bean
        // with no items added.
        val distributionSetBean = DistributionSetBean(deviceSerialNumber, plantId, issueSetupType)
        when (issueSetupType) {
            // All eighteen alarm entries are always added in this fixed order. A LiveData that is
            // still null still adds a DeviceSetDetail whose fields are all null, so the list
            // length is always eighteen.
            IssueSetTypeEnum.GUARDIAN_ALARM_SETUP.value -> {
                val arrays = distributionSetBean.setupItems
                arrays.add(convertToSetupItems(_overVoltageAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_alarmThresholdForPowerRestrictionDegreeLD.value))
                arrays.add(convertToSetupItems(_leakageSwitchLD.value))
                arrays.add(convertToSetupItems(_aTemperatureHighAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_leakageAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_phaseLossProtectionSwitchLD.value))
                arrays.add(convertToSetupItems(_undervoltageAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_overCurrentSwitchLD.value))
                arrays.add(convertToSetupItems(_overCurrentAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_cTemperatureHighAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_nTemperatureHighAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_arcLevelAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_arcLevelSwitchLD.value))
                arrays.add(convertToSetupItems(_highTemperatureAlarmSwitchLD.value))
                arrays.add(convertToSetupItems(_powerLimitSwitchLD.value))
                arrays.add(convertToSetupItems(_bTemperatureHighAlarmThresholdLD.value))
                arrays.add(convertToSetupItems(_overVoltageSwitchLD.value))
                arrays.add(convertToSetupItems(_underVoltageSwitchLD.value))
            }
            IssueSetTypeEnum.GUARDIAN_POWER_SETUP.value -> {
                val arrays = distributionSetBean.setupItems
                // If the power bean has never loaded, nothing is added and the request is still
                // sent with an empty item list.
                _securityPowerConfigBeanLD.value?.let {
                    arrays.add(convertToSetupItems(it.timingTypePower))
                    arrays.add(convertToSetupItems(it.timingTypePowerCustom))
                    arrays.add(convertToSetupItems(it.minPower1))
                    arrays.add(convertToSetupItems(it.minPower2))
                    arrays.add(convertToSetupItems(it.minPower3))
                    arrays.add(convertToSetupItems(it.minPower4))
                    arrays.add(convertToSetupItems(it.maxPower1))
                    arrays.add(convertToSetupItems(it.maxPower2))
                    arrays.add(convertToSetupItems(it.maxPower3))
                    arrays.add(convertToSetupItems(it.maxPower4))
                    arrays.add(convertToSetupItems(it.startTime1))
                    arrays.add(convertToSetupItems(it.startTime2))
                    arrays.add(convertToSetupItems(it.startTime3))
                    arrays.add(convertToSetupItems(it.startTime4))
                    arrays.add(convertToSetupItems(it.endTime1))
                    arrays.add(convertToSetupItems(it.endTime2))
                    arrays.add(convertToSetupItems(it.endTime3))
                    arrays.add(convertToSetupItems(it.endTime4))
                }
            }
            IssueSetTypeEnum.GUARDIAN_SWITCH_GATE_SETUP.value -> {
                val arrays = distributionSetBean.setupItems
                // Same rule as the power branch: without a loaded gate-timing bean, the submission
                // goes out with no items.
                _securityTimeConfigBeanLD.value?.let {
                    arrays.add(convertToSetupItems(it.timingTypeGate))
                    arrays.add(convertToSetupItems(it.timingTypeGateCustom))
                    arrays.add(convertToSetupItems(it.closingTime1))
                    arrays.add(convertToSetupItems(it.closingTime2))
                    arrays.add(convertToSetupItems(it.closingTime3))
                    arrays.add(convertToSetupItems(it.closingTime4))
                    arrays.add(convertToSetupItems(it.openingTime1))
                    arrays.add(convertToSetupItems(it.openingTime2))
                    arrays.add(convertToSetupItems(it.openingTime3))
                    arrays.add(convertToSetupItems(it.openingTime4))
                }
            }
            // The gate position type adds no items, yet the request below is still sent for it.
            IssueSetTypeEnum.GUARDIAN_GATE_POSITION_SETUP.value -> {

            }
        }

        // The submission runs for every issueSetupType, including types that matched no branch
        // above.
        val observable =
            model.distributionSet(distributionSetBean).compose(RxThreadHelper.rxSchedulerHelper(this))
        observable.doOnSubscribe {
            showLoading()
        }.subscribe(
            object : ApiSubscriberHelper<BaseBean<Any>>() {
                // The category is queried again whether the server accepted the change or not.
                // queryDataByType closes the submission's loading indicator, and the follow-up
                // query then opens its own.
                override fun onResult(t: BaseBean<Any>) {
                    queryDataByType(issueSetupType, deviceSerialNumber, plantId)
                    // The error toast is shown after the reload has already started, so the screen
                    // goes back to the server's values either way.
                    if (t.errorCode != 200) {
                        showErrorToast(t.errorMsg)
                    }

                }

                // A network or parse failure also reloads the category, which discards the local
                // edits that were sent.
                override fun onFailed(msg: Int?) {
                    showErrorToast(msg)
                    queryDataByType(issueSetupType, deviceSerialNumber, plantId)
                }
            }
        )


    }

    /***
     * 请求数据
     */
    private fun queryDataByType(issueSetupType: String, deviceSerialNumber: String, plantId: String) {
        // Loading is closed before dispatching, so the submission's indicator never stays open.
        // For gate position and unknown types this is the only effect, because no follow-up query
        // exists for them.
        dismissLoading()
        when (issueSetupType) {
            IssueSetTypeEnum.GUARDIAN_ALARM_SETUP.value -> {
                alarmSetupQueryAll(deviceSerialNumber, plantId)
            }
            IssueSetTypeEnum.GUARDIAN_POWER_SETUP.value -> {
                powerSetupQueryAll(deviceSerialNumber, plantId)
            }
            IssueSetTypeEnum.GUARDIAN_SWITCH_GATE_SETUP.value -> {
                switchGateSetupQueryAll(deviceSerialNumber, plantId)
            }
            IssueSetTypeEnum.GUARDIAN_GATE_POSITION_SETUP.value -> {

            }
        }
    }


    /**
     * Items are matched by their definition string against DefinitionEnum values; unmatched
     * definitions are skipped, and if a definition repeats, the later item's values win because
     * each one writes the same LiveData.
     */
    private fun setValue(distributionSetBean: DistributionSetBean, isChange: Boolean) {
        distributionSetBean.setupItems.forEach {
            // Each branch targets exactly one of the eighteen alarm LiveData fields, the same set
            // that distributionAllSet sends.
            when (it.definition) {
                DefinitionEnum.OVERVOLTAGEALARMTRESHOLD.value -> {//过压报警阈值
                    setChangeValue(_overVoltageAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.ALARMTHRESHOLDFORPOWERRESTRICTIONDEGREE.value -> {//功率限制阈值
                    setChangeValue(_alarmThresholdForPowerRestrictionDegreeLD, it, isChange)
                }
                DefinitionEnum.LEAKAGESWITCH.value -> {//漏电开关
                    setChangeValue(_leakageSwitchLD, it, isChange)
                }
                DefinitionEnum.ATEMPERATUREHIGHALARMTRESHOLD.value -> {//A温度过高报警阈值
                    setChangeValue(_aTemperatureHighAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.LEAKAGEALARMTRESHOLD.value -> {//漏电报警阈值
                    setChangeValue(_leakageAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.PHASELOSSPROTECTIONSWITCH.value -> {//缺相保护开关
                    setChangeValue(_phaseLossProtectionSwitchLD, it, isChange)
                }
                DefinitionEnum.UNDERVOLTAGEALARMTRESHOLD.value -> {//欠压告警阈值
                    setChangeValue(_undervoltageAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.OVERCURRENTSWITCH.value -> {//过流开关
                    setChangeValue(_overCurrentSwitchLD, it, isChange)
                }
                DefinitionEnum.OVERCURRENTALARMTRESHOLD.value -> {//过流报警阈值
                    setChangeValue(_overCurrentAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.CTEMPERATUREHIGHALARMTRESHOLD.value -> {//C温度过高报警阈值
                    setChangeValue(_cTemperatureHighAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.NTEMPERATUREHIGHALARMTRESHOLD.value -> {//N温度过高报警阈值
                    setChangeValue(_nTemperatureHighAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.ARCLEVELALARMTRESHOLD.value -> {//电弧等级告警阈值
                    setChangeValue(_arcLevelAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.ARCLEVELSWITCH.value -> {//电弧等级开关
                    setChangeValue(_arcLevelSwitchLD, it, isChange)
                }
                DefinitionEnum.HIGHTEMPERATUREALARMSWITCH.value -> {//高温告警开关
                    setChangeValue(_highTemperatureAlarmSwitchLD, it, isChange)
                }
                DefinitionEnum.POWELLIMITSWITCH.value -> {//功率限制开关
                    setChangeValue(_powerLimitSwitchLD, it, isChange)
                }
                DefinitionEnum.BTEMPERATUREHIGHALARMTRESHOLD.value -> {//B温度过高报警阈值
                    setChangeValue(_bTemperatureHighAlarmThresholdLD, it, isChange)
                }
                DefinitionEnum.OVERVOLTAGESWITCH.value -> {//过压开关
                    setChangeValue(_overVoltageSwitchLD, it, isChange)
                }
                DefinitionEnum.UNDERVOLTAGESWITCH.value -> {//欠压开关
                    setChangeValue(_underVoltageSwitchLD, it, isChange)
                }
            }
        }
    }

    /***
     * 给原始数据的值赋值新的值 为了触发原始数据的 数据变化的监听
     */
    private fun setChangeValue(originData: MutableLiveData<DataItem?>, newValue: DeviceSetDetail?, isChange: Boolean) {
        // Copies only when isChange is true and the incoming data is non-null: data is stored as a
        // string, and dataDesc and definitionDesc are copied as they are. If the LiveData
        // currently holds null, the safe calls skip the copy but the null is still assigned again.
        // For example, incoming data 230 becomes "230".
        if (newValue?.data != null && isChange) {
            originData.value?.data = newValue.data.toString()
            originData.value?.dataDesc = newValue.dataDesc
            originData.value?.definitionDesc = newValue.definitionDesc
            originData.value = originData.value
        } else {
            // Even without a copy, the current value is assigned again so that observers still
            // fire for every item processed.
            originData.value = originData.value
        }
    }

    /***
     * dataItem 转换成 DeviceSetDetail
     * 主要转换data
     */
    private fun convertToSetupItems(dataItem: DataItem?): DeviceSetDetail {
        // Turns a DataItem into the request item while keeping definition, dataDesc and
        // definitionDesc. Data that is exactly "1.0" or "0.0" is sent as "1" or "0"; any other
        // string, such as "220.0", is sent unchanged. A null dataItem gives a DeviceSetDetail
        // whose arguments are all null.
        return DeviceSetDetail(
            when {
                (dataItem?.data == "1.0") -> {
                    "1"
                }
                (dataItem?.data == "0.0") -> {
                    "0"
                }
                else -> dataItem?.data
            }, dataItem?.definition, dataItem?.dataDesc, dataItem?.definitionDesc
        )
    }

}
