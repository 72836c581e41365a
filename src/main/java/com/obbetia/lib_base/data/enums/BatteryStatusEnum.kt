/*
 * Battery statuses, each carrying a distinct single-digit code held as a String.
 */
package com.obbetia.lib_base.data.enums

enum class BatteryStatusEnum(val value: String) {
    CHARGING("1"),
    DISCHARGE("2"),
    SLEEP("3"),
    FAULT("4"),
    OFFLINE("5"),
    NORMAL("6"),
}
