package com.obbetia.lib_base.data.bean

/**
 * @description 安保配置信息
 */
data class SecurityConfigBean(
    val overvoltageAlarmThreshold: DataItem?,
    val alarmThresholdForPowerRestrictionDegree: DataItem?,
    val leakageSwitch: DataItem?,
    val aTemperatureHighAlarmThreshold: DataItem?,
    val leakageAlarmThreshold: DataItem?,
    val phaseLossProtectionSwitch: DataItem?,
    val gatePositionStatus: DataItem?,
    val undervoltageAlarmThreshold: DataItem?,
    val overcurrentSwitch: DataItem?,
    val overcurrentAlarmThreshold: DataItem?,
    val cTemperatureHighAlarmThreshold: DataItem?,
    val nTemperatureHighAlarmThreshold: DataItem?,
    val arcLevelAlarmThreshold: DataItem?,
    val arcLevelSwitch: DataItem?,
    val highTemperatureAlarmSwitch: DataItem?,
    val powerLimitSwitch: DataItem?,
    val bTemperatureHighAlarmThreshold: DataItem?,
    val overvoltageSwitch: DataItem?,
    val undervoltageSwitch: DataItem?,
)
