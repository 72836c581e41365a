/*
 * Holds one mode entry; only isSelected is mutable, so selection can change in place.
 */
package com.obbetia.lib_base.data.bean

data class ModeBean(
        val dictKey: String,
        val dictValue: String,
        val attribute1: String,
        val attribute3: String,
        val currentDeviceMode: String,
        var isSelected: Boolean
)
