/*
 * Company record implementing Serializable, so it can travel where Java serialization is required.
 */
package com.obbetia.lib_base.data.bean

import java.io.Serializable

data class CompanyBean(
    val agentNumber: String,
    val companyName: String,
    val deptId: String,
    val id: String
): Serializable
