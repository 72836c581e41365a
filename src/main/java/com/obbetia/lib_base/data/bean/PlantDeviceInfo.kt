/*
 * Groups a plant's inverter and battery details; either part may be null, so callers must handle
 * absent data.
 */
package com.obbetia.lib_base.data.bean

data class PlantDeviceInfo(
        val inverterInfo: InverterInfo?,
        val batteryInfo: BatteryInfo?
) {
    /**
     * Every field is a nullable String, including the date and status.
     */
    data class InverterInfo(
            val plantName: String?,
            val deviceSerialNumber: String?,
            val deviceModel: String?,
            val newQualityGuaranteeYearDate: String?,
            val onLineStatus: String?,
            val inverterControl: String?
    )

    /**
     * Capacity, count and power readings are kept as nullable Strings, not numbers.
     */
    data class BatteryInfo(
            val batteryStatus: String?,
            val totalRatedCapacity: String?,
            val numberOfBattery: String?,
            val batterySoc: String?,
            val batteryCurrent: String?,
            val batteryPower: String?
    )
}
