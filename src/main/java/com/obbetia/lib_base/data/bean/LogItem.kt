/*
 * Holds one log or alarm record as a flat set of nullable values, with no logic of its own. Each
 * field defaults to null, so a record can be built from any subset of values and absent ones stay
 * null. Times are kept as raw strings and are never parsed here.
 */
package com.obbetia.lib_base.data.bean

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor field. Only
 * status is a var, so it can be changed on an existing instance; because it takes part in
 * hashCode, changing it on a record already stored in a hash-based set or map key breaks lookups
 * there.
 */
data class LogItem (

                    val addressCode: String?=null,
                    val createDept: String?=null,
                    val createTime: String?=null,
                    val createUser: String?=null,
                    val createUserAccount: String?=null,
                    val deviceDateTime: String?=null,
                    val exceptionMessage: String?=null,
                    val exceptionType: String?=null,
                    val id: String?=null,
                    val isDeleted: Int?=null,
                    val plantId: String?=null,
                    val serialNumber: String?=null,
                    var status: Int?=null,
                    val tenantId: String?=null,
                    val updateTime: String?=null,
                    val updateUser: String?=null,
                    val updateUserAccount: String?=null,
                    val requestBody: String?=null,
                    val responseBody: String?=null,
                    val alarmHandler: String?=null,
                    val alarmNumber: Int?=null,
                    val deviceType: String?=null,
                    val exceptionTypeName: String?=null,
                    val operationSuggestion: String?=null,
                    val plantName: String?=null,
                    val recoveryTime: String?=null,
                    val zoneName: String?=null,
                    val alarmLevel: String?=null,
                    val departmentId: Int?=null,
                    val userId: Int?=null,
                    val alarmLogId: String?=null,
                    val remark: String?=null,

)
