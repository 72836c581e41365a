package com.obbetia.lib_base.data.bean

/**
 * 图表的一个点：key 为时间标签，value 为数值文本
 */
data class LogData(val key: String, val value: String)
