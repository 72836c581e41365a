/*
 * Device category options, each tagged with a key string; CIRCUIT_BREAKER's key is backupBox.
 */
package com.obbetia.lib_base.data.enums

enum class DeviceCategoryEnum(val value: String) {
    ALL(""),
    DEVICE("device"),
    BATTERY_PACK("battery"),
    GUARDIAN("guardian"),
    CIRCUIT_BREAKER("backupBox"),
    DTU("dtu"),
    ;
}
