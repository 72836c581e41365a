/*
 * Pairs a list of AlarmInfo entries with a roleType string; data-class equality compares both
 * fields.
 */
package com.obbetia.lib_base.data.bean

data class AlarmConfigList(
    val data: List<AlarmInfo>,
    val roleType: String
)
