/*
 * Immutable value object wrapping a single boolean result, compared by value.
 */
package com.obbetia.lib_base.data.bean

data class BatteryMatch(
    val matchOrNot: Boolean // 电池是否匹配
)
