package com.obbetia.lib_base.data.bean

/**
 * 预警详情信息
 */
data class AlarmDetailBean(
    val addressCode: String,    //	地址码(字典值)
    val alarmLevel: String,    //	预警等级
    val alarmNumber: String,    //	预警次数
    val createDept: String,    //	创建部门/持有人
    val createTime: String,    //	创建时间
    val createUser: String,    //	创建用户/持有人
    val createUserAccount: String,    //	创建用户账号/持有人
    val departmentId: String,    //	所属部门
    val deviceDateTime: String? = null,    //	设备时间
    val exceptionMessage: String? = null,    //	异常信息,多个异常逗号分割
    val exceptionType: String,    //	异常编码
    val id: String,    //	主键ID
    val isDeleted: Int,    //	是否已删除(正常、已删除)
    val operationSuggestion: String? = null,    //	整改建议
    val plantId: String,    //	本地厂区
    val serialNumber: String? = null,    //	异常设备/产生预警的设备
    val exceptionTypeName: String? = null,    //	异常名称
    val deviceType: String? = null,    //	设备类型/产生预警设备的类型
    val status: Int? = 0,    //	异常告警状态(字典值)
    val tenantId: String,    //	所属租户
    val updateTime: String? = null,    //	更新时间
    val recoveryTime: String? = null,    //	处理时间
    val updateUser: String,    //	更新用户/处理人
    val updateUserAccount: String,    //	更新用户账号/处理人
    val userId: String,    //	所属用户
    val zoneName: String,    //	时区名称
    val alarmLogId: String,
    val remark: String,
    val alarmHandler: String? = null,
    val plantName: String? = null,

)
