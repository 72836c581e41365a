/*
 * Each state carries a single-digit String code, 0 to 3 in declaration order.
 */
package com.obbetia.lib_base.data.enums

/**
 * 逆变器工作状态
 */
enum class InverterWorkModeEnum(val value: String) {
    POWERON("0"),
    POWEROFF("1"),
    STANDBY("2"),
    OTHERSTATUS("3"),
}
