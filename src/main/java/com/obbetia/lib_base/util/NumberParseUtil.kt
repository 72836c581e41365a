/*
 * Surrounding whitespace is ignored, and null, blank or non-numeric text gives default.
 */
package com.obbetia.lib_base.util

/**
 * des: 文本转数字，不是数字时取默认值
 */
object NumberParseUtil {
    fun valueToFloat(value: String?, default: Float): Float = value?.trim()?.toFloatOrNull() ?: default
}
