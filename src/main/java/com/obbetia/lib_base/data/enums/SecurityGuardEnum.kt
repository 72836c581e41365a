package com.obbetia.lib_base.data.enums

/**
 * 卫士状态 0：开启   1：关闭   2：待机   3：其他状态
 */
enum class SecurityGuardEnum(val value: String) {
    OPEN_SWITCH("0"), CLOSE_SWITCH("1"), STANDBY("2"), OTHERSTATUS("3"),
}
