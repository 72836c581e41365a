/*
 * Pairs a data string with its definition, optional range and sub-items.
 */
package com.obbetia.lib_base.data.bean

data class DataItem(
    var data: String,
    var definition: String,
    val range: Range?,
    val items:List<ConfigItem> = emptyList(),
    var dataDesc:String? = null,
    var definitionDesc: String? = null
)
