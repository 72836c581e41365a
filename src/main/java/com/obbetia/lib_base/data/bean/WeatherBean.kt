/*
 * Holds a weather response: code, daily entries, link, update time and current conditions.
 */
package com.obbetia.lib_base.data.bean

data class WeatherBean(
    val code: String,
    val daily: List<Daily>,
    val fxLink: String,
    val updateTime: String,
    val now: Now
)
