/*
 * Response wrapper holding code, msg and a success flag, plus a data list that may be null and
 * whose entries may each be null.
 */
package com.obbetia.lib_base.data.bean

data class RegionBean(
    val code: Int,
    val `data`: List<Data?>?,
    val msg: String,
    val success: Boolean
) {
    data class Data(
        val hasChildren: Boolean,
        val id: String,
        val idStr: String,
        val key: String,
        val parentId: String,
        val title: String,
        val value: String
    )
}
