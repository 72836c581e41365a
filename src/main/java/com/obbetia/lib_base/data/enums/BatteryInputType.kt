/*
 * Battery input states, each tagged with a distinct two-character code string.
 */
package com.obbetia.lib_base.data.enums

enum class BatteryInputType(val value: String) {
    BATTERY_OUTLINE("00"),
    BATTERY_INPUT("01"),
    BATTERY_OUTPUT("10"),
    BATTERY_FULL("11"),
}
