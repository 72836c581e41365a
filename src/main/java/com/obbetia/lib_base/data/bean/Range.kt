package com.obbetia.lib_base.data.bean

/**
 * 设置项允许的取值范围
 */
data class Range(val min: String?, val max: String?)
