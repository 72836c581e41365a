package com.obbetia.lib_base.data.bean

/**
 * 密码
 * */
data class PwdBean(
    val password: String
)
