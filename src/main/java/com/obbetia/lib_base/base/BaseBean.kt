package com.obbetia.lib_base.base

import com.google.gson.annotations.SerializedName

/**
 * des: 接口返回的统一外壳 {code, success, msg, data}，code 为 200 时成功
 */
data class BaseBean<out T>(
    @SerializedName("code") val errorCode: Int,
    @SerializedName("msg") val errorMsg: String?,
    val data: T?,
)
