/*
 * Response envelope holding a code, a message, a success flag and a list of nested battery
 * records.
 */
package com.obbetia.lib_base.data.bean

data class BatteryPackBean(
    val code: Int,
    val data: List<Data>,
    val msg: String,
    val success: Boolean
) {
    /**
     * Every field is nullable, so readers must handle absent values.
     */
    data class Data(
        val batteryMapDeviceId: String?,
        val batterySerialNumber: String?,
        val batteryStatus: String?,
        val newQualityQuaranteeYear: String?,
        val ratedBatteryEnergy: String?,
        val exitFactoryDate: String?,
        val qualityQuaranteeDate: String?,
    )
}
