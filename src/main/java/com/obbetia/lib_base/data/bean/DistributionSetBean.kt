package com.obbetia.lib_base.data.bean

//操作设参
data class DistributionSetBean (
    val deviceSerialNumber: String,
    val plantId: String,
    val issueSetupType: String,
    var setupItems: MutableList<DeviceSetDetail> = arrayListOf(),
    val timeZoneName: String? = null,
)
