/*
 * Gson maps JSON keys zh, code, en and isSelect; only isSelect is mutable.
 */
package com.obbetia.lib_base.data.bean

import com.google.gson.annotations.SerializedName

data class LanguageBean(
    @SerializedName("zh")
    val zh: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("en")
    val en: String,
    @SerializedName("isSelect")
    var isSelect: Boolean
)
