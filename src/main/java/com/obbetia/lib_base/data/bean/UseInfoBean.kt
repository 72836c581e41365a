/*
 * Immutable record of an account, name and phone, all non-null strings.
 */
package com.obbetia.lib_base.data.bean

data class UseInfoBean (
    val account: String,
    val name: String,
    val phone: String
)
