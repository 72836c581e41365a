/*
 * Acts as a single access point that other code can hold instead of two separate sources, by
 * implementing both the network interface and the local-storage interface itself. Each network
 * method passes its arguments unchanged, in the same order, to mHttpDataSource and returns that
 * Observable without subscribing to it or transforming it. Each local method forwards
 * synchronously to mLocalDataSource. The two constructor sources are the only state, and no method
 * here combines them. A login result is not saved locally, and logout does not clear local state,
 * unless the caller also makes the matching local call.
 */
package com.obbetia.lib_base.data

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseModel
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
import com.obbetia.lib_base.data.source.HttpDataSource
import com.obbetia.lib_base.data.source.LocalDataSource

import io.reactivex.Observable

import java.io.Serializable

/**
 * Both sources are fixed when the object is built and are never replaced, so every call for a
 * given instance reaches the same pair of implementations.
 */
class DataRepository(private val mLocalDataSource: LocalDataSource, private val mHttpDataSource: HttpDataSource) :
    BaseModel(), LocalDataSource, HttpDataSource {


    /**
     * Only forwards the credentials. Persisting the returned UserBean is the caller's job, through
     * saveUserData, because nothing here writes the login response to mLocalDataSource.
     */
    override fun userLogin(
        account: String,
        pwd: String,
        phoneDiallingCode: String,
        type: String,
    ): Observable<BaseBean<UserBean>> {
        return mHttpDataSource.userLogin(account, pwd, phoneDiallingCode, type)
    }

    /**
     * An SMS-code variant of login. It also carries phoneDiallingCode, unlike the email-code
     * variant below, which takes only the name and code.
     */
    override fun userLoginByCode(
        loginName: String, verificationCode: String, phoneDiallingCode: String,
    ): Observable<BaseBean<UserBean>> {
        return mHttpDataSource.userLoginByCode(loginName, verificationCode, phoneDiallingCode)
    }

    override fun userLoginByEmailCode(
        loginName: String, verificationCode: String,
    ): Observable<BaseBean<UserBean>> {
        return mHttpDataSource.userLoginByEmailCode(loginName, verificationCode)
    }

    /**
     * Network only: stored user data stays in place until clearLoginState is called separately.
     */
    override fun logout(): Observable<BaseBean<Any>> {
        return mHttpDataSource.logout()
    }

    /**
     * The first argument is named email here, but it is forwarded positionally as the
     * HttpDataSource method's first parameter.
     */
    override fun getVerificationCode(email: String, type: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.getVerificationCode(email, type)
    }

    override fun getPhoneVerificationInfo(): Observable<BaseBean<Any>> {
        return mHttpDataSource.getPhoneVerificationInfo()
    }

    /**
     * signValue is forwarded exactly as given. This class neither computes it nor checks it
     * against getPhoneVerificationInfo.
     */
    override fun getPhoneVerificationCode(
        phone: String, smsType: String, phoneDiallingCode: String, signValue: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.getPhoneVerificationCode(phone, smsType, phoneDiallingCode, signValue)
    }

    override fun register(
        phone: String,
        password: String,
        verificationCode: String,
        phoneDiallingCode: String,
        name: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.register(phone, password, verificationCode, phoneDiallingCode, name)
    }

    /**
     * tenantId is nullable and is handed on as null when absent. All other arguments must be
     * non-null strings.
     */
    override fun forgetPassword(
        userAccount: String,
        phone: String,
        newPassword: String,
        type: String,
        verificationCode: String,
        phoneDiallingCode: String,
        tenantId: String?,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.forgetPassword(userAccount, phone, newPassword, type, verificationCode, phoneDiallingCode, tenantId)
    }

    override fun resetPassword(
        oldPassword: String, newPassword: String, confirmPassword: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.resetPassword(oldPassword, newPassword, confirmPassword)
    }

    /**
     * updatePhone and updateEmail share the id/registerType prefix but differ in the tail: the
     * phone variant sends a dialling code, while the email variant sends a password.
     */
    override fun updatePhone(
        id: String,
        registerType: String,
        phone: String,
        verificationCode: String,
        phoneDiallingCode: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.updatePhone(id, registerType, phone, verificationCode, phoneDiallingCode)
    }

    override fun updateEmail(
        id: String,
        registerType: String,
        email: String,
        verificationCode: String,
        password: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.updateEmail(id, registerType, email, verificationCode, password)
    }

    /**
     * phone, phoneDiallingCode and email may each be null and are passed through as null. This
     * class does not check that updateType matches which of them are filled.
     */
    override fun addUser(
        id: String,
        phone: String?,
        verificationCode: String,
        phoneDiallingCode: String?,
        email: String?,
        password: String,
        updateType: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.addUser(id, phone, verificationCode, phoneDiallingCode, email, password, updateType)
    }

    /**
     * id is nullable here, unlike queryUser, where it is required.
     */
    override fun updateUser(id: String?, nickName: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.updateUser(id, nickName)
    }

    override fun queryUser(id: String): Observable<BaseBean<UseInfoBean>> {
        return mHttpDataSource.queryUser(id)
    }

    /**
     * email is optional while phone and dialling code are required. verificationType is not
     * checked against which of them are given.
     */
    override fun deleteUser(
        phone: String,
        verificationCode: String,
        phoneDiallingCode: String,
        email: String?,
        verificationType: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.deleteUser(phone, verificationCode, phoneDiallingCode, email, verificationType)
    }

    /**
     * Unlike most calls, the result is not wrapped in BaseBean, so callers read RegionBean
     * directly.
     */
    override fun getRegion(parentCode: String): Observable<RegionBean>{
        return mHttpDataSource.getRegion(parentCode)
    }


    /**
     * The response payload is a String rather than Any. The ten arguments are forwarded strictly
     * by position, so reordering the parameters here would silently shift values between fields.
     */
    override fun plantAdd(
        plantName: String, countryCode: String, provinceCode: String, cityCode: String, countyCode: String,
        detailAddress: String, timeZone: String, installCapacity: String, operationCompanyId: String,
        operationUserId: String,
    ): Observable<BaseBean<String>> {
        return mHttpDataSource.plantAdd(
            plantName,
            countryCode,
            provinceCode,
            cityCode,
            countyCode,
            detailAddress,
            timeZone,
            installCapacity,
            operationCompanyId,
            operationUserId
        )
    }

    /**
     * Same shape as plantAdd, except that plantId takes the slot where plantAdd has
     * installCapacity, and countyCode may be null.
     */
    override fun plantEdit(
        plantName: String, countryCode: String, provinceCode: String, cityCode: String, countyCode: String?,
        detailAddress: String, timeZone: String, plantId: String, operationCompanyId: String,
        operationUserId: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.plantEdit(
            plantName,
            countryCode,
            provinceCode,
            cityCode,
            countyCode,
            detailAddress,
            timeZone,
            plantId,
            operationCompanyId,
            operationUserId
        )
    }

    /**
     * Links the inverter serial sn to plantId. No local record of the link is kept here.
     */
    override fun bindPlantAndInverter(
        plantId: String, sn: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.bindPlantAndInverter(plantId, sn)
    }

    /**
     * Returns the list wrapper PlantBean, while queryPlant returns one PlantBean.Record for a
     * single id.
     */
    override fun queryPlantList(currencyUser: String): Observable<BaseBean<PlantBean>> {
        return mHttpDataSource.queryPlantList(currencyUser)
    }

    override fun queryPlant(plantId: String): Observable<BaseBean<PlantBean.Record>> {
        return mHttpDataSource.queryPlant(plantId)
    }

    override fun queryPlantModeList(
        plantId: String, deviceSerialNumber: String, language: String,
    ): Observable<BaseBean<List<ModeBean>>> {
        return mHttpDataSource.queryPlantModeList(plantId, deviceSerialNumber, language)
    }

    override fun queryCurrentMode(
        plantId: String, deviceSerialNumber: String,
    ): Observable<BaseBean<ModeConfigBean>> {
        return mHttpDataSource.queryCurrentMode(plantId, deviceSerialNumber)
    }

    /**
     * The three running-state queries below share an identical signature and result type. Each
     * forwards to its own HttpDataSource method, so swapping one for another changes the request
     * while still compiling.
     */
    override fun queryRunningState(plantId: String, deviceSerialNumber: String, type: String, dataScope: String): Observable<BaseBean<PlantRunningBean>> {
         return mHttpDataSource.queryRunningState(plantId, deviceSerialNumber, type, dataScope)
    }

    override fun queryRunningChartState(plantId: String, deviceSerialNumber: String, type: String, dataScope: String): Observable<BaseBean<PlantRunningBean>> {
        return mHttpDataSource.queryRunningChartState(plantId, deviceSerialNumber, type, dataScope)
    }

    override fun queryRunningHeaderState(plantId: String, deviceSerialNumber: String, type: String, dataScope: String): Observable<BaseBean<PlantRunningBean>> {
        return mHttpDataSource.queryRunningHeaderState(plantId, deviceSerialNumber, type, dataScope)
    }


    /**
     * 查询ota状态
     */
    override fun queryOtaStatus(plantId: String, deviceSerialNumber: String):Observable<BaseBean<OtaInfoBean>> {
        // Forwards plantId first, then deviceSerialNumber, matching the parameter order.
        return mHttpDataSource.queryOtaStatus(plantId ,deviceSerialNumber)
    }

    /**
     * 下发ota升级
     */
    override fun issueUpgrade( plantId: String,deviceSerialNumber: String): Observable<BaseBean<Any>> {
        // The same argument order as queryOtaStatus. The returned Observable carries no payload
        // type beyond Any.
        return mHttpDataSource.issueUpgrade(plantId ,deviceSerialNumber)
    }

    override fun deletePlant(plantId: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.deletePlant(plantId)
    }

    /**
     * batteryEnergyStorageNumber may be null and is forwarded as null.
     */
    override fun queryDeviceDetail(
        plantId: String, deviceSerialNumber: String, batteryEnergyStorageNumber: String?,
    ): Observable<BaseBean<PlantDeviceInfo>> {
        return mHttpDataSource.queryDeviceDetail(plantId, deviceSerialNumber, batteryEnergyStorageNumber)
    }

    /**
     * Like getRegion, this returns the bean without a BaseBean wrapper.
     */
    override fun queryBatteryList(
        plantId: String, batteryEnergyStorageNumber: String?,
    ): Observable<BatteryPackBean> {
        return mHttpDataSource.queryBatteryList(plantId, batteryEnergyStorageNumber)
    }

    override fun batteryDelete(batteryMapDeviceId: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.batteryDelete(batteryMapDeviceId)
    }

    /**
     * batteryMatch and batteryAdd are independent here. The matchOrNot flag given to batteryAdd is
     * not taken from any batteryMatch result by this class.
     */
    override fun batteryMatch(
        plantId: String, batterySn: String, deviceSerialNumber: String,
    ): Observable<BaseBean<BatteryMatch>> {
        return mHttpDataSource.batteryMatch(plantId, batterySn, deviceSerialNumber)
    }

    override fun batteryAdd(
        plantId: String,
        batterySn: String,
        deviceSn: String,
        matchOrNot: Boolean,
        batteryEnergyStorageNumber: String?,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.batteryAdd(plantId, batterySn, deviceSn, matchOrNot, batteryEnergyStorageNumber)
    }

    /**
     * Sends only currentVersion. The plant and device are not part of this call, unlike
     * queryOtaStatus.
     */
    override fun otaUpgrading(currentVersion: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.otaUpgrading(currentVersion)
    }

    /**
     * These two setup queries take deviceSerialNumber before plantId, the reverse of most calls in
     * this class, so positional callers must follow this order.
     */
    override fun queryCommonSetup(
        deviceSerialNumber: String, plantId: String,
    ): Observable<BaseBean<AdvanceConfigBean>> {
        return mHttpDataSource.queryCommonSetup(deviceSerialNumber, plantId)
    }

    override fun queryQuickSetup(
        deviceSerialNumber: String, plantId: String,
    ): Observable<BaseBean<AdvanceConfigBean>> {
        return mHttpDataSource.queryQuickSetup(deviceSerialNumber, plantId)
    }

    /**
     * The whole DistributionSetBean is handed over as one object. No fields are read or validated
     * here.
     */
    override fun distributionSet(distributionSetBean: DistributionSetBean): Observable<BaseBean<Any>> {
        return mHttpDataSource.distributionSet(distributionSetBean)
    }

    /**
     * current and size are forwarded without range checks, so zero or negative values reach the
     * data source unchanged.
     */
    override fun getExceptionLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int,
    ): Observable<BaseBean<LogBean>> {
        return mHttpDataSource.getExceptionLog(plantId, serialNumber, current, size)
    }

    /**
     * Scoped by plant only, with no serial number. exceptionType, status and dateRangeType are
     * optional filters passed through as null when unset.
     */
    override fun getAlarmLog(
        plantId: String, current: Int, size: Int, exceptionType: String?, status: Int?,
        dateRangeType: String?,
    ): Observable<BaseBean<LogBean>> {
        return mHttpDataSource.getAlarmLog(plantId, current, size, exceptionType, status, dateRangeType)
    }

    override fun getOperationLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int,
    ): Observable<BaseBean<LogBean>> {
        return mHttpDataSource.getOperationLog(plantId, serialNumber, current, size)
    }

    override fun queryPwd(): Observable<BaseBean<PwdBean>> {
        return mHttpDataSource.queryPwd()
    }

    override fun queryCompany(): Observable<BaseBean<List<CompanyBean>>> {
        return mHttpDataSource.queryCompany()
    }

    /**
     * agentId and deptId are both required. The result is a list of AgentUserBean inside BaseBean.
     */
    override fun queryAgentUser(
        agentId: String, deptId: String,
    ): Observable<BaseBean<List<AgentUserBean>>> {
        return mHttpDataSource.queryAgentUser(agentId, deptId)
    }

    override fun changeLanguage(userId: String, language: String): Observable<BaseBean<Any>> {
        return mHttpDataSource.changeLanguage(userId, language)
    }

    override fun getAppLatestVersion(): Observable<BaseBean<AppLatestVersionBean>> {
        return mHttpDataSource.getAppLatestVersion()
    }

    /**
     * guardianAdd and guardianUnbind take the same three values. Only the target method differs.
     */
    override fun guardianAdd(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.guardianAdd(plantId, gatewayUniqueNumber, deviceType)
    }

    override fun guardianUnbind(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String,
    ): Observable<BaseBean<Any>> {
        return mHttpDataSource.guardianUnbind(plantId, gatewayUniqueNumber, deviceType)
    }

    /**
     * Requires both the plant and the securityGuardSerialNumber, forwarded in that order.
     */
    override fun statusAndDeviceInfo(plantId: String,securityGuardSerialNumber:String): Observable<BaseBean<SecurityGuardInfoBean>> {
        return mHttpDataSource.statusAndDeviceInfo(plantId,securityGuardSerialNumber)
    }

    override fun deviceOverview(plantId: String): Observable<BaseBean<DeviceOverviewListBean>> {
        return mHttpDataSource.deviceOverview(plantId)
    }

    override fun alarmSetupQueryAll(plantId: String, deviceSerialNumber: String): Observable<BaseBean<SecurityConfigBean>> {
        return mHttpDataSource.alarmSetupQueryAll(plantId, deviceSerialNumber)
    }

    /**
     * The gate-position and switch-gate queries both yield SecurityTimeConfigBean, so callers
     * cannot tell the two results apart by type.
     */
    override fun gatePositionSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityTimeConfigBean>> {
        return mHttpDataSource.gatePositionSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun powerSetupQueryAll(plantId: String, deviceSerialNumber: String): Observable<BaseBean<SecurityPowerConfigBean>> {
        return mHttpDataSource.powerSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun switchGateSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String,
    ): Observable<BaseBean<SecurityTimeConfigBean>> {
        return mHttpDataSource.switchGateSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun alarmLogDetail(id: String): Observable<BaseBean<AlarmDetailBean>> {
        return mHttpDataSource.alarmLogDetail(id)
    }

    /**
     * Keyed by alarmLogId, while alarmLogDetail takes a plain id. Both forward their single string
     * unchanged.
     */
    override fun alarmLogOperationRecord(alarmLogId: String): Observable<BaseBean<List<AlarmOperationBean>>> {
        return mHttpDataSource.alarmLogOperationRecord(alarmLogId)
    }

    override fun alarmConfigList(): Observable<BaseBean<AlarmConfigList>> {
        return mHttpDataSource.alarmConfigList()
    }

    override fun queryWeather(plantId: String): Observable<BaseBean<WeatherBean>> {
        return mHttpDataSource.queryWeather(plantId)
    }

    /**
     * From here on, calls are synchronous and return values directly rather than Observables, so
     * they run on the caller's thread.
     */
    override fun getLocalData(): String {
        return mLocalDataSource.getLocalData()
    }

    override fun getLoginName(): String {
        return mLocalDataSource.getLoginName()
    }

    /**
     * This is the only write of the user record reachable through this class. getUserData and
     * getUserId read back whatever the local source stored here.
     */
    override fun saveUserData(userBean: UserBean) {
        mLocalDataSource.saveUserData(userBean)
    }

    /**
     * Null when no user is stored (nobody has logged in).
     */
    override fun getUserData(): UserBean? {
        return mLocalDataSource.getUserData()
    }

    /**
     * Returns a non-null Int, so the local source decides what value stands for the no-user case.
     */
    override fun getUserId(): Int {
        return mLocalDataSource.getUserId()
    }

    /**
     * Clears only local state. Pair it with logout when the server session should end too.
     */
    override fun clearLoginState() {
        mLocalDataSource.clearLoginState()
    }

    /**
     * Pairs with getFollowSysUiModeFlag below despite the differing names. Both reach
     * mLocalDataSource.
     */
    override fun saveFollowSysModeFlag(isFollow: Boolean) {
        mLocalDataSource.saveFollowSysModeFlag(isFollow)
    }

    override fun getFollowSysUiModeFlag(): Boolean {
        return mLocalDataSource.getFollowSysUiModeFlag()
    }

    /**
     * The flag is forwarded unchanged. getUiMode returns whatever the local source keeps for it.
     */
    override fun saveUiMode(nightModeFlag: Boolean) {
        mLocalDataSource.saveUiMode(nightModeFlag)
    }

    override fun getUiMode(): Boolean {
        return mLocalDataSource.getUiMode()
    }

    /**
     * Saving takes no key, while reading takes one. How a stored list maps to a key is decided
     * entirely inside mLocalDataSource.
     */
    override fun <T : Serializable?> saveCacheListData(list: List<T>) {
        mLocalDataSource.saveCacheListData(list)
    }

    /**
     * T is supplied by the caller and passed on explicitly. No check here ensures it matches the
     * element type of the list that was saved.
     */
    override fun <T : Serializable?> getCacheListData(key: String): List<T> {
        return mLocalDataSource.getCacheListData<T>(key)
    }

}
