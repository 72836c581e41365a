/*
 * Declares the Retrofit contract the app uses to reach its backend: account registration, login
 * and password flows, plant and device queries, guardian and inverter settings, OTA checks, logs
 * and alarm records. Each method maps to one HTTP call. Its path and any fixed query values sit in
 * the annotation, @Query arguments are appended to the URL, and @Body arguments are serialized
 * from a Gson JsonObject that the caller builds. Every call returns an RxJava Observable, so
 * nothing is sent until a caller subscribes. Most responses are wrapped in BaseBean with the
 * payload type as its parameter, but getRegion and queryBatteryList decode straight into their own
 * bean, so callers must read those two differently.
 */
package com.obbetia.lib_base.data.api

import com.google.gson.JsonObject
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * 注册
     */
    @POST("blade-system/user/submit")
    fun register(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 重置密码
     */
    @POST("blade-system/user/app/update-password")
    fun resetPassword(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 修改邮箱
     */
    @POST("blade-system/user/app/update-email")
    fun updateEmail(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 修改手机号
     */
    @POST("blade-system/user/app/update-phone")
    fun updatePhone(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 获取地区
     */
    @GET("blade-system/region/lazy-tree")
    fun getRegion(
        @Query("parentCode") parentCode: String,
    ): Observable<RegionBean>

    /**
     * 获取短信验证加密信息
     */
    @GET("blade-resource/phone/sms/encryptedValue")
    fun getPhoneVerificationInfo(): Observable<BaseBean<Any>>

    /**
     * 获取验证码
     */
    @GET("obbetia-client/app/login/getVerificationCode")
    fun getVerificationCode(
        @Query("email") email: String,
        @Query("type") type: String
    ): Observable<BaseBean<Any>>

    /**
     * 获取手机验证码
     */
    @POST("blade-resource/phone/sms/verificationCode")
    fun getPhoneVerificationCode(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 忘记密码
     */
    @POST("blade-system/user/forgetPassword")
    fun forgetPassword(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 用户登录
     */
    @POST("blade-auth/oauth/token?tenant_id=111111&grant_type=password&scope=all&type=account")
    fun pwdLogin(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("login_type") type: String
    ): Observable<BaseBean<UserBean>>

    /**
     * Overload of the password login that also sends phoneDiallingCode. It hits the same token
     * endpoint with the same fixed query pairs, and Kotlin picks it over the three-argument form
     * only by argument count. All four parameters are Strings, so passing them in the wrong order
     * still compiles; the call site must follow username, password, phoneDiallingCode, login_type
     * exactly.
     */
    @POST("blade-auth/oauth/token?tenant_id=111111&grant_type=password&scope=all&type=account")
    fun pwdLogin(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("phoneDiallingCode") phoneDiallingCode: String,
        @Query("login_type") type: String
    ): Observable<BaseBean<UserBean>>

    /**
     * 短信验证码登录
     */
    @POST("blade-auth/oauth/token?tenant_id=111111&grant_type=sms&scope=all&login_type=telephone&type=account")
    fun verificationLogin(
        @Query("login_name") loginName: String,
        @Query("verificationCode") verificationCode: String,
        @Query("phoneDiallingCode") phoneDiallingCode: String,
    ): Observable<BaseBean<UserBean>>

    /**
     * 邮箱验证码登录
     */
    @POST("blade-auth/oauth/token?tenant_id=111111&grant_type=email&scope=all&login_type=email&type=account")
    fun emailVerificationLogin(
        @Query("login_name") loginName: String,
        @Query("verificationCode") verificationCode: String
    ): Observable<BaseBean<UserBean>>

    /**
     *退出登录
     */
    @GET("blade-auth/app/oauth/logout")
    fun logout(): Observable<BaseBean<Any>>

    /**
     * 查询用户信息
     */
    @GET("blade-system/user/detail")
    fun queryUser(@Query("id") id: String): Observable<BaseBean<UseInfoBean>>

    /**
     * 修改用户信息
     */
    @POST("blade-system/user/app/update-user")
    fun updateUser(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 电站
     */
    @POST("obbetia-client/app/plant/queryBySelf/v2/1000/1")
    fun queryPlantList(@Body json: JsonObject): Observable<BaseBean<PlantBean>>

    /**
     * 删除站内用户
     */
    @POST("obbetia-client/app/user/delete")
    fun deleteUser(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 添加安全卫士
     */
    @POST("obbetia-client/app/guardian/lz/add")
    fun guardianAdd(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 解绑安全卫士
     */
    @POST("obbetia-client/app/guardian/lz/unbind")
    fun guardianUnbind(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 绑定电站和逆变器
     */
    @POST("obbetia-client/app/wifidongle/add")
    fun bindPlantAndInverter(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 检测wifi版本更新
     */
    @GET("obbetia-client/app/ota/queryUpgradeEnable?bigType=wifibom&smallType=wifibom-smalltype")
    fun queryOtaStatus(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String
    ): Observable<BaseBean<OtaInfoBean>>

    /**
     * 去更新
     */
    @POST("obbetia-client/app/ota/issueUpgrade")
    fun issueUpgrade(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 查询更新中
     */
    @GET("obbetia-client/app/ota/upgrading?bigType=app&smallType=user_app")
    fun otaUpgrading(
        @Query("currentVersion") currentVersion: String
    ): Observable<BaseBean<Any>>

    /**
     * 获取绑定的站点详情
     */
    @POST("obbetia-client/app/plant/detail")
    fun queryPlant(@Body json: JsonObject): Observable<BaseBean<PlantBean.Record>>

    /**
     * 新增电站
     */
    @POST("obbetia-client/app/plant/add")
    fun plantAdd(@Body json: JsonObject): Observable<BaseBean<String>>

    /**
     * 编辑电站
     */
    @POST("obbetia-client/app/plant/edit")
    fun plantEdit(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * 删除电站
     */
    @POST("obbetia-client/app/plant/delete")
    fun deletePlant(@Query("ids") plantId: String): Observable<BaseBean<Any>>

    /**
     * 站下设备
     */
    @POST("obbetia-client/app/device/overview/v1")
    fun deviceOverview(@Body json: JsonObject): Observable<BaseBean<DeviceOverviewListBean>>

    /**
     * 设备详情
     */
    @POST("obbetia-client/app/device/detail/v2")
    fun queryDeviceDetail(@Body json: JsonObject): Observable<BaseBean<PlantDeviceInfo>>

    /**
     *  获取站状态
     */
    @POST("obbetia-client/app/plant/queryRunningState/v2")
    fun queryRunningState(@Body json: JsonObject): Observable<BaseBean<PlantRunningBean>>

    /**
     *  获取站实时数据
     */
    @POST("obbetia-client/app/plant/queryRunningStateHeader/v2")
    fun queryRunningHeaderState(@Body json: JsonObject): Observable<BaseBean<PlantRunningBean>>

    /**
     *  获取站状态图表
     */
    @POST("obbetia-client/app/plant/queryRunningStateChart/v2")
    fun queryRunningChartState(@Body json: JsonObject): Observable<BaseBean<PlantRunningBean>>

    /**
     * 电站点天气
     */
    @GET("obbetia-client/app/weather/detail")
    fun queryWeather(@Query("plantId") plantId: String): Observable<BaseBean<WeatherBean>>

    /**
     * 安规
     */

    @GET("obbetia-client/app/guardian/lz/GatePositionSetup/queryAll")
    fun gatePositionSetupQueryAll(
        @Query("plantId") plantId: String,
        @Query("gatewayUniqueNumber") deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityTimeConfigBean>>

    /**
     * Returns the same response type as gatePositionSetupQueryAll, but it sends the serial under
     * the deviceSerialNumber key and its path has no lz segment. The two are not interchangeable
     * even though both decode into SecurityTimeConfigBean.
     */
    @GET("obbetia-client/app/guardian/switchGateSetup/queryAll")
    fun switchGateSetupQueryAll(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityTimeConfigBean>>

    /**
     * Reads the alarm settings for one device of a plant; both values go out as query parameters
     * and the result decodes into SecurityConfigBean.
     */
    @GET("obbetia-client/app/guardian/alarmSetup/queryAll")
    fun alarmSetupQueryAll(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityConfigBean>>

    /**
     * Uses the same plantId plus deviceSerialNumber query shape as the alarm and switch-gate
     * reads, decoding into SecurityPowerConfigBean.
     */
    @GET("obbetia-client/app/guardian/powerSetup/queryAll")
    fun powerSetupQueryAll(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityPowerConfigBean>>

    /**
     * The Kotlin parameter is named securityGuardSerialNumber, but it is sent under the
     * gatewayUniqueNumber key. This matches gatePositionSetupQueryAll rather than the
     * deviceSerialNumber-based guardian reads above.
     */
    @GET("obbetia-client/app/guardian/lz/statusAndDeviceInfo")
    fun statusAndDeviceInfo(
        @Query("plantId") plantId: String,
        @Query("gatewayUniqueNumber") securityGuardSerialNumber: String,
    ): Observable<BaseBean<SecurityGuardInfoBean>>


    /**
     * 高级设置
     */
    @POST("obbetia-client/app/batteryDevice/add")
    fun batteryAdd(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * Posts the caller's JSON to the inverter match endpoint and decodes the wrapped payload as
     * BatteryMatch.
     */
    @POST("obbetia-client/app/inverter/match")
    fun batteryMatch(@Body json: JsonObject): Observable<BaseBean<BatteryMatch>>

    /**
     * Unlike its neighbours, this returns BatteryPackBean directly instead of BaseBean. The
     * response envelope is whatever BatteryPackBean models, and the usual BaseBean result handling
     * does not apply to it.
     */
    @POST("obbetia-client/app/battery/list")
    fun queryBatteryList(@Body json: JsonObject): Observable<BatteryPackBean>

    /**
     * Deletes the batteries described by the posted JSON. The payload type is Any, so callers can
     * only rely on the BaseBean envelope.
     */
    @POST("obbetia-client/app/battery/delete")
    fun batteryDelete(@Body json: JsonObject): Observable<BaseBean<Any>>

    /**
     * The path fixes deviceType=0, and Retrofit appends plantId and deviceSerialNumber after it,
     * giving a URL of the form inverter/mode?deviceType=0&plantId=...&deviceSerialNumber=....
     */
    @GET("obbetia-client/app/inverter/mode?deviceType=0")
    fun queryCurrentMode(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
    ): Observable<BaseBean<ModeConfigBean>>

    /**
     * Returns a list of ModeBean inside BaseBean; the filter criteria live entirely in the posted
     * JSON.
     */
    @POST("obbetia-client/app/inverter/list")
    fun queryPlantModeList(@Body json: JsonObject): Observable<BaseBean<List<ModeBean>>>

    /**
     * Takes no arguments and decodes its reply into PwdBean inside BaseBean.
     */
    @GET("obbetia-client/app/advancedSetup/queryPwd")
    fun queryPwd(): Observable<BaseBean<PwdBean>>

    /**
     * Parameters here take deviceSerialNumber first and plantId second, the reverse of most other
     * device calls in this interface. Both are Strings, so swapping them at a call site compiles
     * and silently sends each value under the other key.
     */
    @GET("obbetia-client/app/advancedSetup/queryAll?deviceType=0")
    fun queryCommonSetup(
        @Query("deviceSerialNumber") deviceSerialNumber: String,
        @Query("plantId") plantId: String,
    ): Observable<BaseBean<AdvanceConfigBean>>

    /**
     * Shares the argument order and AdvanceConfigBean result of queryCommonSetup and differs only
     * in the quickSetup path, so one bean type serves both reads.
     */
    @GET("obbetia-client/app/quickSetup/queryAll?deviceType=0")
    fun queryQuickSetup(
        @Query("deviceSerialNumber") deviceSerialNumber: String,
        @Query("plantId") plantId: String,
    ): Observable<BaseBean<AdvanceConfigBean>>

    /**
     * Sends a settings change, described in the JSON body, to the commonSetup issue endpoint; the
     * reply carries no typed payload.
     */
    @POST("obbetia-client/app/commonSetup/issue")
    fun distributionSet(@Body json: JsonObject): Observable<BaseBean<Any>>


    /**
     * 高级设置日志
     */
    @GET("obbetia-client/advancedSettingsOperationLog/list")
    fun getOperationLog(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): Observable<BaseBean<LogBean>>


    /**
     * 异常日志
     */
    @GET("obbetia-client/exceptionLog/page")
    fun getExceptionLog(
        @Query("plantId") plantId: String,
        @Query("deviceSerialNumber") deviceSerialNumber: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): Observable<BaseBean<LogBean>>


    /**
     * 报警日志
     */

    @GET("obbetia-client/app/alarmLog/list")
    fun getAlarmLog(
        @Query("plantId") plantId: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("exceptionType") exceptionType: String? = null,
        @Query("status") status: Int? = null,
        @Query("dateRangeType") dateRangeType: String? = null,
    ): Observable<BaseBean<LogBean>>

    /**
     * 报警日志详情
     */
    @GET("obbetia-client/app/alarmLog/detail")
    fun alarmLogDetail(
        @Query("id") id: String
    ): Observable<BaseBean<AlarmDetailBean>>

    /**
     * 报警日志操作记录
     */
    @GET("obbetia-client/app/alarmLogOperationRecord/list")
    fun alarmLogOperationRecord(
        @Query("alarmLogId") alarmLogId: String
    ): Observable<BaseBean<List<AlarmOperationBean>>>

    /**
     * 获取报警配置列表
     */
    @GET("obbetia-client/app/dict/alarmConfigList")
    fun alarmConfigList(
    ): Observable<BaseBean<AlarmConfigList>>

    /**
     * Lists companies as CompanyBean entries; no filter is sent.
     */
    @GET("obbetia-client/app/operation/company")
    fun queryCompany(): Observable<BaseBean<List<CompanyBean>>>

    /**
     * Both ids are non-null Strings, so Retrofit always sends agentId and deptId; an empty string
     * still goes out as an empty parameter.
     */
    @GET("obbetia-client/app/operation/agentUser")
    fun queryAgentUser(
        @Query("agentId") agentId: String,
        @Query("deptId") deptId: String,
    ): Observable<BaseBean<List<AgentUserBean>>>

    /**
     * The fixed type=1 and phoneType=2 in the path are the only query values, and there are no
     * arguments to vary the request.
     */
    @GET("obbetia-client/app/ota/currentVersion?type=1&phoneType=2")
    fun getAppLatestVersion(): Observable<BaseBean<AppLatestVersionBean>>

    /**
     * Although declared as POST, this sends userId and language as query parameters and carries no
     * body.
     */
    @POST("obbetia-client/app/language/change")
    fun changeLanguage(
        @Query("userId") userId: String,
        @Query("language") language: String,
    ): Observable<BaseBean<Any>>
}
