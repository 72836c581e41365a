/*
 * Device types whose integer code equals each constant's ordinal, 0 to 7.
 */
package com.obbetia.lib_base.data.enums

enum class DeviceTypeEnum(val value: Int) {
    PHOTO_VOLTAIC(0),
    POWER_GRID(1),
    ENERGY_STORAGE(2),
    GENERATOR(3),
    CRITICAL_LOAD(4),
    GENERAL_LOAD(5),
    SMART_LOAD(6),
    INVERTER(7),
}
