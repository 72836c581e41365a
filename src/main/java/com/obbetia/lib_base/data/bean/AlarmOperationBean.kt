/*
 * Immutable record of one operation on an alarm log entry, with creator and updater audit fields;
 * the nullable fields default to null when omitted.
 */
package com.obbetia.lib_base.data.bean

data class AlarmOperationBean(
    val alarmLogId: String,
    val createDept: String,
    val createTime: String? = null,
    val createUser: String,
    val createUserAccount: String? = null,
    val id: String,
    val isDeleted: Int,
    val remark: String? = null,
    val status: Int? = null,//1:转单，2：忽略，3：已排除，4：未告警
    val tenantId: String,
    val updateTime: String,
    val updateUser: String,
    val updateUserAccount: String
)
