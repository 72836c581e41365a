/*
 * Holds an agent user's six string fields; implementing Serializable lets instances go through
 * Java object serialization.
 */
package com.obbetia.lib_base.data.bean

import java.io.Serializable

data class AgentUserBean(
    val account: String,
    val id: String,
    val name: String,
    val phone: String,
    val phoneDiallingCode: String,
    val realName: String
): Serializable
