package com.obbetia.lib_base.data.bean

/**
 * 告警信息
 * @param code [code] 告警码+告警设备名称
 * @param agent [agent] 设备故障。离线-实效
 * @param user [user] 故障等级。一级-紧急
 * @param admin [admin] 故障信息。xxxx事故详情
 * @param abnormalDesc [abnormalDesc] 故障时间。20xx/xx/xx xx:xx:xx
 */
data class AlarmInfo(
                     val abnormalDesc: String,
                     val admin:String,
                     val agent:String,
                     val code: String,
                     val user:String)
