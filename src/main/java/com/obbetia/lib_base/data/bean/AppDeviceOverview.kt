/*
 * Describes one plant device, mostly as nullable strings; the var fields may be reassigned after
 * construction.
 */
package com.obbetia.lib_base.data.bean

data class AppDeviceOverview(
    val plantId : String? = null,
    var deviceCategory:String? = null,
    var deviceStatus : String? = null,
    val deviceType : String? = null,
    var serialNumber :String? = null,
    var number : String? = null,//电箱EBOX-001
    var capacity:String? = null,
    var batteryEnergyStorageName: String? = null,
    var batterySerialNumber : String? = null,
    var deviceSerialNumber : String? = null,
    var totalRatedCapacity : String? = null,
    var batteryEnergyStorageNumber : Int? = 1,
)
