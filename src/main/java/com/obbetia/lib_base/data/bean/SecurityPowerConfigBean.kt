package com.obbetia.lib_base.data.bean

/**
 * Every field is nullable, so any setting may be missing. The four slots go by index: minPowerN
 * with maxPowerN, and startTimeN with endTimeN.
 */
data class SecurityPowerConfigBean(
//安防屏电量策略-
val timingTypePower: DataItem?,

//安防屏电量策略 -自定义超时时间
val timingTypePowerCustom: DataItem?,

//安防电量策略-数字时间范围1左值
val minPower1: DataItem?,

//安防电量策略-数字时间范围2左值
val minPower2: DataItem?,

//安防电量策略-数字时间范围3左值
val minPower3: DataItem?,

//安防电量策略-数字时间范围4左值
val minPower4: DataItem?,

//安防电量策略-数字时间范围1右值
val maxPower1: DataItem?,

//安防电量策略-数字时间范围2右值
val maxPower2: DataItem?,

//安防电量策略-数字时间范围3右值
val maxPower3: DataItem?,

//安防电量策略-数字时间范围4右值
val maxPower4: DataItem?,

//安防电量策略-重复时间1开始
val startTime1: DataItem?,

//安防电量策略-重复时间2开始
val startTime2: DataItem?,

//安防电量策略-重复时间3开始
val startTime3: DataItem?,

//安防电量策略-重复时间4开始
val startTime4: DataItem?,

//安防电量策略-重复时间1结束
val endTime1: DataItem?,

//安防电量策略-重复时间2结束
val endTime2: DataItem?,

//安防电量策略-重复时间3结束
val endTime3: DataItem?,

//安防电量策略-重复时间4结束
val endTime4: DataItem?,
)
