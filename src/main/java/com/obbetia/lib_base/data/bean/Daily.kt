package com.obbetia.lib_base.data.bean

/**
 * 天气预报的一天
 */
data class Daily(
    val fxDate: String?,
    val tempMax: String?,
    val tempMin: String?,
    val iconDay: String?,
    val textDay: String?
)
