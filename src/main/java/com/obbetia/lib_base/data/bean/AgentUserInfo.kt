/*
 * Carries the same six string fields as AgentUserBean but does not implement Serializable.
 */
package com.obbetia.lib_base.data.bean

data class AgentUserInfo(
    val account: String,
    val id: String,
    val name: String,
    val phone: String,
    val phoneDiallingCode: String,
    val realName: String
)
