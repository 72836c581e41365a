/*
 * Declares the remote calls the app's data layer exposes: user accounts and login, plants, devices
 * and batteries, OTA and app versions, alarms and logs, security and setup queries, distribution
 * settings and weather. Every method returns an RxJava 2 Observable, so results reach callers only
 * through subscription. Most responses come wrapped in BaseBean with the payload type as its
 * argument, and BaseBean<Any> is used where no typed payload is declared. The interface holds no
 * state and imposes no call order of its own; an implementation supplies the transport, and
 * callers depend only on these signatures.
 */
package com.obbetia.lib_base.data.source

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.data.bean.AdvanceConfigBean
import com.obbetia.lib_base.data.bean.AgentUserBean
import com.obbetia.lib_base.data.bean.AlarmConfigList
import com.obbetia.lib_base.data.bean.AlarmDetailBean
import com.obbetia.lib_base.data.bean.AlarmOperationBean
import com.obbetia.lib_base.data.bean.AppLatestVersionBean
import com.obbetia.lib_base.data.bean.BatteryMatch
import com.obbetia.lib_base.data.bean.BatteryPackBean
import com.obbetia.lib_base.data.bean.CompanyBean
import com.obbetia.lib_base.data.bean.DeviceOverviewListBean
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.LogBean
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.data.bean.ModeConfigBean
import com.obbetia.lib_base.data.bean.OtaInfoBean
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.data.bean.PlantDeviceInfo
import com.obbetia.lib_base.data.bean.PlantRunningBean
import com.obbetia.lib_base.data.bean.PwdBean
import com.obbetia.lib_base.data.bean.RegionBean
import com.obbetia.lib_base.data.bean.SecurityConfigBean
import com.obbetia.lib_base.data.bean.SecurityGuardInfoBean
import com.obbetia.lib_base.data.bean.SecurityPowerConfigBean
import com.obbetia.lib_base.data.bean.SecurityTimeConfigBean
import com.obbetia.lib_base.data.bean.UseInfoBean
import com.obbetia.lib_base.data.bean.UserBean
import com.obbetia.lib_base.data.bean.WeatherBean
import io.reactivex.Observable

/**
 * Two methods break the BaseBean pattern: getRegion yields RegionBean and queryBatteryList yields
 * BatteryPackBean directly, so code written for a wrapped response cannot handle them unchanged.
 * Defaults such as batteryEnergyStorageNumber = null and the optional getAlarmLog filters are
 * declared here, and Kotlin does not let an overriding implementation declare its own defaults, so
 * changing one means changing it in this interface. Most parameters are plain Strings, so the
 * compiler cannot catch swapped arguments. plantAdd and plantEdit also differ in two ways:
 * countyCode is nullable only for editing, and plantAdd declares a String payload while plantEdit
 * declares Any.
 */
interface HttpDataSource {
    /* 个人相关 */

    /* 删除用户 */
    fun deleteUser(phone: String, verificationCode: String, phoneDiallingCode: String, email: String?, verificationType: String): Observable<BaseBean<Any>>

    /* 增加用户 */
    fun addUser(id: String, phone: String?, verificationCode: String, phoneDiallingCode: String?, email: String?, password: String, updateType: String): Observable<BaseBean<Any>>

    /* 切换语言 */
    fun changeLanguage(userId: String, language: String): Observable<BaseBean<Any>>

    /* 绑定电站和电箱 */
    fun bindPlantAndInverter(plantId: String, sn: String): Observable<BaseBean<Any>>

    /* 重置密码 */
    fun forgetPassword(userAccount: String, phone: String, newPassword: String, type: String, verificationCode: String, phoneDiallingCode: String, tenantId: String?): Observable<BaseBean<Any>>

    /* 验证旧密码并设置新密码 */
    fun resetPassword(oldPassword: String, newPassword: String, confirmPassword: String): Observable<BaseBean<Any>>

    /* 查询手机验证信息 */
    fun getPhoneVerificationInfo(): Observable<BaseBean<Any>>

    /* 获取短信验证码 */
    fun getPhoneVerificationCode(phone: String, smsType: String, phoneDiallingCode: String, signValue: String): Observable<BaseBean<Any>>

    /* 获取邮箱验证码 */
    fun getVerificationCode(email: String, type: String): Observable<BaseBean<Any>>

    /* 登录页,注册页 查询当前密码加密算法 */
    fun queryPwd(): Observable<BaseBean<PwdBean>>

    /* 更新手机号 */
    fun updatePhone(
        id: String,
        registerType: String,
        phone: String,
        verificationCode: String,
        phoneDiallingCode: String
    ): Observable<BaseBean<Any>>

    /* 更新邮箱 */
    fun updateEmail(
        id: String,
        registerType: String,
        email: String,
        verificationCode: String,
        password: String
    ): Observable<BaseBean<Any>>

    /* 修改昵称 */
    fun updateUser(id: String?, nickName: String): Observable<BaseBean<Any>>

    /* 查询当前用户信息 */
    fun queryUser(id: String): Observable<BaseBean<UseInfoBean>>

    /* 登录 */
    fun userLogin(account: String, pwd: String, phoneDiallingCode: String, type: String): Observable<BaseBean<UserBean>>

    /* 手机验证码登录 */
    fun userLoginByCode(loginName: String, verificationCode: String, phoneDiallingCode: String): Observable<BaseBean<UserBean>>

    /* 邮箱验证码登录 */
    fun userLoginByEmailCode(loginName: String, verificationCode: String): Observable<BaseBean<UserBean>>

    /* 注册 */
    fun register(phone: String, password: String, verificationCode: String, phoneDiallingCode: String, name: String): Observable<BaseBean<Any>>

    /* 注销 */
    fun logout(): Observable<BaseBean<Any>>

    /* 区域 */
    fun getRegion(parentCode: String): Observable<RegionBean>

    /* 电站相关 */

    /* 查询当前电站信息 */
    fun queryPlant(plantId: String): Observable<BaseBean<PlantBean.Record>>

    /* 查询电站列表 */
    fun queryPlantList(currencyUser: String): Observable<BaseBean<PlantBean>>

    /* 添加电站 */
    fun plantAdd(
        plantName: String, countryCode: String, provinceCode: String, cityCode: String,
        countyCode: String, detailAddress: String, timeZone: String,
        installCapacity: String, operationCompanyId: String, operationUserId: String
    ): Observable<BaseBean<String>>

    /* 电站编辑 */
    fun plantEdit(
        plantName: String, countryCode: String, provinceCode: String, cityCode: String,
        countyCode: String?, detailAddress: String, timeZone: String,
        plantId: String, operationCompanyId: String, operationUserId: String
    ): Observable<BaseBean<Any>>

    /* 删除电站 */
    fun deletePlant(plantId: String): Observable<BaseBean<Any>>

    /* 电箱相关 */

    /* 查询电站下设备列表 */
    fun deviceOverview(plantId: String): Observable<BaseBean<DeviceOverviewListBean>>

    /* 查询电箱详情 */
    fun queryDeviceDetail(plantId: String, deviceSerialNumber: String, batteryEnergyStorageNumber: String? = null): Observable<BaseBean<PlantDeviceInfo>>

    /* 添加电柜 */
    fun batteryAdd(
        plantId: String,
        batterySn: String,
        deviceSn: String,
        matchOrNot: Boolean,
        batteryEnergyStorageNumber: String? = null
    ): Observable<BaseBean<Any>>

    /* 删除电柜 */
    fun batteryDelete(
        batteryMapDeviceId: String
    ): Observable<BaseBean<Any>>

    /* 查询连接电柜 */
    fun batteryMatch(
        plantId: String,
        batterySn: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<BatteryMatch>>

    /* 查询电柜列表 */
    fun queryBatteryList(
        plantId: String,
        batteryEnergyStorageNumber: String? = null
    ): Observable<BatteryPackBean>

    /* ota任务*/
    fun queryOtaStatus(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<OtaInfoBean>>

    /* ota更新 */
    fun issueUpgrade(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<Any>>

    /* App升级 */
    fun otaUpgrading(currentVersion: String): Observable<BaseBean<Any>>

    /* App升级最新版本*/
    fun getAppLatestVersion(): Observable<BaseBean<AppLatestVersionBean>>

    /* 公司数据 */
    fun queryCompany(): Observable<BaseBean<List<CompanyBean>>>

    /* 查询代理商/用户数据 */
    fun queryAgentUser(agentId:String,deptId: String): Observable<BaseBean<List<AgentUserBean>>>

    /* 查询当前电箱配置模式*/
    fun queryCurrentMode(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<ModeConfigBean>>

    /* 查询电站能流图*/
    fun queryRunningState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>>

    /**
     * Takes exactly the parameters of queryRunningState and declares the same PlantRunningBean
     * payload, so the signature alone does not tell it apart from that call or from
     * queryRunningChartState. Which request is made depends only on the method name chosen, and
     * swapping any of the three compiles without warning. type and dataScope are plain Strings, so
     * the values accepted are decided by the implementation and not enforced here. Each of the
     * three returns its own Observable, and nothing in this interface shares or caches a result
     * between them, so a screen using two of them subscribes to each separately.
     */
    fun queryRunningHeaderState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>>

    /**
     * Has the same four String parameters and PlantRunningBean payload as queryRunningHeaderState
     * just above, so a chart caller receives the same bean type as the header and running-state
     * calls. Keep plantId, deviceSerialNumber, type and dataScope in this order if a variant is
     * added or edited. All four share the String type, so reordering them would silently misroute
     * positional arguments at every call site with no compile error.
     */
    fun queryRunningChartState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>>

    /* 查询用户下电站的运行模式列表 */
    fun queryPlantModeList(
        plantId: String,
        deviceSerialNumber: String,
        language: String
    ): Observable<BaseBean<List<ModeBean>>>

    /* 安防相关 */

    /* 查询报警日志 */
    fun getAlarmLog(
        plantId: String,
        current: Int,
        size: Int,
        exceptionType: String? = null,
        status: Int? = null,
        dateRangeType: String? = null
    ): Observable<BaseBean<LogBean>>

    /* 查询报警日志详情 */
    fun alarmLogDetail(id: String): Observable<BaseBean<AlarmDetailBean>>

    /* 查询报警日志操作记录 */
    fun alarmLogOperationRecord(alarmLogId: String): Observable<BaseBean<List<AlarmOperationBean>>>

    /* 查询异常日志 */
    fun getExceptionLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int
    ): Observable<BaseBean<LogBean>>

    /* 查询操作日志 */
    fun getOperationLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int
    ): Observable<BaseBean<LogBean>>

    /* 合闸配置 */
    fun switchGateSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityTimeConfigBean>>

    /* 开门配置 */
    fun gatePositionSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityTimeConfigBean>>

    /* 查询开关门状态、报警状态 */
    fun statusAndDeviceInfo(
        plantId: String,
        securityGuardSerialNumber: String
    ): Observable<BaseBean<SecurityGuardInfoBean>>

    /* 报警配置 */
    fun alarmSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityConfigBean>>

    /* 报警配置 */
    fun alarmConfigList(): Observable<BaseBean<AlarmConfigList>>

    /* 市电配置 */
    fun powerSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityPowerConfigBean>>

    /* 报警推送配置添加/更新*/
    fun guardianAdd(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String
    ): Observable<BaseBean<Any>>

    /* 报警推送配置删除*/
    fun guardianUnbind(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String
    ): Observable<BaseBean<Any>>

    /* 快速设置查询 */
    fun queryQuickSetup(
        deviceSerialNumber: String,
        plantId: String
    ): Observable<BaseBean<AdvanceConfigBean>>

    /**
     * Takes deviceSerialNumber before plantId, as queryQuickSetup does, which reverses the order
     * used by the other methods here that take both ids. It also matches queryQuickSetup in the
     * AdvanceConfigBean payload, so only the method name separates the two requests. Both
     * arguments are Strings, so passing plantId first compiles and sends the two ids swapped.
     * Named arguments at call sites keep the order explicit.
     */
    fun queryCommonSetup(
        deviceSerialNumber: String,
        plantId: String
    ): Observable<BaseBean<AdvanceConfigBean>>

    /* 配网设置 */
    fun distributionSet(distributionSetBean: DistributionSetBean): Observable<BaseBean<Any>>

    /* 查询电站天气 */
    fun queryWeather(
        plantId: String
    ): Observable<BaseBean<WeatherBean>>
}
