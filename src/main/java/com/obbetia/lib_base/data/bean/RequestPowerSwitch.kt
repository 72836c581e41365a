package com.obbetia.lib_base.data.bean

/**
 * 逆变器开关机请求。stationId 是第三个编号，调用方传入的也是电站 id；status 为
 * InverterWorkModeEnum.POWERON / POWEROFF 的值
 */
data class RequestPowerSwitch(
    val deviceSerialNumber: String,
    val plantId: String,
    val stationId: String,
    val status: String
)
