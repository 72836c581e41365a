package com.obbetia.lib_base.data.bean

/**
 * 用电安全卫士
 */
data class SecurityGuardInfoBean(
    val activePower: String? = null,//有功功率（kW）
    val activePowerConsumption: String? = null,//有功耗电度（kWh）
    val alarmStatus: String? = null,//告警状态（1表示有告警，0表示无告警）
    val aphaseCurrent: String? = null,//A相电流（A）
    val aphaseTemperature: String? = null,//A相温度（℃）
    val aphaseVoltage: String? = null,//A相电压（V）
    val bphaseCurrent: String? = null,//B相电流（A）
    val bphaseTemperature: String? = null,//B相温度（℃）
    val bphaseVoltage: String? = null,//B相电压（v）
    val cphaseCurrent: String? = null,//C相电流（A）
    val cphaseTemperature: String? = null,//C相温度（℃）
    val cphaseVoltage: String? = null,//C相电压（V）
    val createDept: String? = null,//创建部门
    val createTime: String? = null,//创建时间
    val createUser: String? = null,//创建人
    val createUserAccount: String? = null,//创建人的用户名
    val deviceDateTime: String? = null,//设备时间
    val deviceType: String? = null,//设备类型
    val gatePositionStatus: String? = null,//合闸状态（1-合闸，0 -分闸）
    val gridFrequency: String? = null,//电网频率（Hz）
    val id: String? = null,// 主键
    val isDeleted: String? = null,//是否已删除（0-否，1-是）
    val leakageCurrent: String? = null,//泄露电流（mA）
    val nneutralLineTemperature: String? = null,//零线温度（℃）
    val plantId: String,//关联电站主键
    val powerFactor: String? = null,//功率因数
    val reactivePower: String? = null,//无功功率（kVar）
    val reactivePowerConsumption: String? = null,//无功耗电度（kVarh）
    val securityGuardSerialNumber: String? = null,//用电安全卫士编号
    val securityGuardStatus: String? = null,// 设备状态（1-在线 ，0-离线）
    val simCardNumber: String? = null,//通讯模块SIM卡号
    val status: String? = null,//状态（0-无效 ，1-有效）
    val tenantId: String? = null,// 租户编码
    val updateTime: String? = null,//更新时间
    val updateUser: String? = null,//更新人
    val updateUserAccount: String? = null,// 更新人的用户名
    val circuitBreakerAddress: String? = null,//断路器接点位置
    val deviceSubType: String? = null,//子设备类型
    val gatewayUniqueNumber: String? = null,//网关唯一编号
    val phaseACurrent: String? = null,//a相电流
    val phaseAPower: String? = null,//a相功率
    val phaseAVoltage: String? = null,//a相电压
    val phaseBCurrent: String? = null,//b相电流
    val phaseBPower: String? = null,//b相功率
    val phaseBVoltage: String? = null,//b相电压
    val phaseCCurrent: String? = null,//c相电流
    val phaseCPower: String? = null,//c相功率
    val phaseCVoltage: String? = null,//c相电压
    val productDate: String? = null,//出厂日期
    val productSn: String? = null,//产品唯一编号（sn）
    val productStandard: String? = null,//生产标准
    val productStatus: String? = null,//产品状态（0-正常，1-告警）
    val reactiveEnergy: String? = null,//无功电能
    val temperature: String? = null,//电线/箱体温度（℃）
    val totalActiveElectricalEnergy: String? = null,//有功总电能
    val totalActivePower: String? = null,//有功总功率
    val totalPowerFactor: String? = null,//总功率因数
    val workFrequency: String? = null,//工作频率 （Hz）

)
