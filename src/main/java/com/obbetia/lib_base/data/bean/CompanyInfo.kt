/*
 * Same four string fields as CompanyBean but not Serializable, so the two types are not
 * interchangeable.
 */
package com.obbetia.lib_base.data.bean

data class CompanyInfo(
    val agentNumber: String,
    val companyName: String,
    val deptId: String,
    val id: String
)
