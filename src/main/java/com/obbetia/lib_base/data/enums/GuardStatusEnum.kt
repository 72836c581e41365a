package com.obbetia.lib_base.data.enums

/**
 * 守护者连接状态
 */
enum class GuardStatusEnum(val value: String) {
    /**
     * String codes; FAULT is "3" here but "2" in InverterStatusEnum.
     */
    DISCONNECTED("0"),
    CONNECTED("1"),
    ALARM("2"),  //告警
    FAULT("3"),  //故障
    ADD("4") //添加设备
}
