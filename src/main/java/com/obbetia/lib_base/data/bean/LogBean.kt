package com.obbetia.lib_base.data.bean

/**
 * 日志分页：第 current 页（共 pages 页）的记录
 */
data class LogBean(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<LogItem>
)
