/*
 * Every property is nullable with a null default, so any subset may be omitted at construction.
 */
package com.obbetia.lib_base.data.bean

data class ConfigItem(
    val value: String? = null,
    val idx: Int? = null,
    val itemName: String? = null
)
