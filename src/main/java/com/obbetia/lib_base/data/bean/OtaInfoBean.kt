package com.obbetia.lib_base.data.bean

/** 升级信息 */
data class OtaInfoBean(
    val currentVersionNumber: String,
    val deviceSerialNumber: String,
    val latestVersionNumber: String,
    val otaPackDesc: String,
    val upgradeEnable: Boolean,
    val currentStatus: Int
)
