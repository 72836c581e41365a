/*
 * Maps signal strength levels to the integers 0 through 5; each value equals its ordinal.
 */
package com.obbetia.lib_base.data.enums

/**
 * @Description: 信号强度对应的值
 */
enum class SignalStrengthEnum(val value: Int) {
    LEVER_0(0), LEVER_1(1), LEVER_2(2), LEVER_3(3), LEVER_4(4), LEVER_5(5),
}
