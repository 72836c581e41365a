/*
 * Labels a list of cid-and-title items with an optional group name; both levels implement
 * Serializable.
 */
package com.obbetia.lib_base.data.pojo

data class GroupItem(
    val group: String?,
    val list: List<ItemInfo>
):java.io.Serializable{
    data class ItemInfo(
        val cid: Int,
        val title: String
    ):java.io.Serializable
}
