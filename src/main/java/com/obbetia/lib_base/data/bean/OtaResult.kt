package com.obbetia.lib_base.data.bean

/** 升级结果 */
data class OtaResult(
    val code: String,
    val message: String?
)
