/*
 * Wraps each call of the HttpDataSource interface in a matching ApiService request and returns
 * that call's Observable unchanged, without subscribing to it or mapping its result. Simple
 * methods pass their arguments straight through as parameters. Others first build a Gson
 * JsonObject body: they add fixed fields, pick phone or email fields from a type flag, skip blank
 * optional ids, or pass password fields through MD5Utils.encrypt. The class keeps no state of its
 * own apart from the ApiService it is given. resetPassword also reads a user id from SpHelper, so
 * that value must be stored before it is called.
 */
package com.obbetia.lib_base.data.source.impl

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.data.api.ApiService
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
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.AESUtilsJava
import com.obbetia.lib_base.util.MD5Utils
import com.obbetia.lib_base.util.SpHelper
import io.reactivex.Observable
import java.net.URLEncoder

/**
 * Every override hands its work to the one ApiService passed in, so replacing that instance
 * changes where all requests go.
 */
class HttpDataImpl(private val apiService: ApiService) : HttpDataSource {

    /**
     * Only the password is changed before sending, by MD5Utils.encrypt; the account, dialling code
     * and type go to pwdLogin exactly as given.
     */
    override fun userLogin(account: String, pwd: String, phoneDiallingCode: String, type: String): Observable<BaseBean<UserBean>> {
        return apiService.pwdLogin(account, MD5Utils.encrypt(pwd), phoneDiallingCode, type)
    }

    override fun userLoginByCode(
        loginName: String,
        verificationCode: String,
        phoneDiallingCode: String
    ): Observable<BaseBean<UserBean>> {
        return apiService.verificationLogin(loginName, verificationCode, phoneDiallingCode)
    }

    /**
     * Unlike the phone-code login above, this email variant sends no dialling code, only the login
     * name and the code.
     */
    override fun userLoginByEmailCode(
        loginName: String,
        verificationCode: String
    ): Observable<BaseBean<UserBean>> {
        return apiService.emailVerificationLogin(loginName, verificationCode)
    }

    override fun logout(): Observable<BaseBean<Any>> {
        return apiService.logout()
    }

    /**
     * The first argument is named email but is passed on unchanged together with type, so the same
     * call serves any target the server accepts for that type.
     */
    override fun getVerificationCode(email: String, type: String): Observable<BaseBean<Any>> {
        return apiService.getVerificationCode(email ,type)
    }

    override fun getPhoneVerificationInfo(): Observable<BaseBean<Any>> {
        return apiService.getPhoneVerificationInfo()
    }

    /**
     * Builds the SMS request body from three caller values, one fixed tenantId and a signValue
     * that is transformed before being added; the finished body is logged and then sent.
     */
    override fun getPhoneVerificationCode(
        phone: String,
        smsType: String,
        phoneDiallingCode: String,
        signValue: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("phone", phone)
            addProperty("smsType", smsType)
            addProperty("phoneDiallingCode", phoneDiallingCode)
            // The same fixed tenantId literal is also written by register; forgetPassword instead
            // takes its tenantId from the caller.
            addProperty("tenantId", "111111")
            // The sign value arrives Base64-encoded; it is decoded, AES-encrypted and URL-encoded
            val entryData = Base64.decode(signValue, Base64.DEFAULT)
            val aseKey = "YOUR_AES_KEY"
            // URL-encoding with UTF-8 is the last step, so any '+', '/' or '=' in the encrypted
            // text is sent as %2B, %2F or %3D inside the JSON string.
            val encryptData = URLEncoder.encode(AESUtilsJava.encrypt(String(entryData, Charsets.UTF_8), aseKey), "UTF-8")
            addProperty("signValue", encryptData)
        }
        // The log line holds the whole body, including phone number and encrypted sign value, and
        // is written before the request Observable is created.
        XLogHelper.e("getPhoneVerificationCode $jsonObj")
        return apiService.getPhoneVerificationCode(jsonObj)
    }

    /**
     * Registration always sends the same fixed userType, appType, userFrom, registerType and
     * tenantId values, so this method only registers by phone; the password is passed through
     * MD5Utils.encrypt before it goes in the body.
     */
    override fun register(
        phone: String,
        password: String,
        verificationCode: String,
        phoneDiallingCode: String,
        name: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("userType", "2")
            addProperty("appType", "client")
            addProperty("userFrom", "register")
            addProperty("tenantId", "111111")
            addProperty("phone", phone)
            addProperty("phoneDiallingCode", phoneDiallingCode)
            addProperty("registerType", "1")
            addProperty("verificationCode", verificationCode)
            addProperty("name", name)
            addProperty("password", MD5Utils.encrypt(password))
        }


        return apiService.register(jsonObj)
    }

    override fun forgetPassword(
        userAccount: String,
        phone: String,
        newPassword: String,
        type: String,
        verificationCode: String,
        phoneDiallingCode: String,
        tenantId: String?
    ): Observable<BaseBean<Any>> {
        // The new password is passed through MD5Utils.encrypt; a null tenantId is added by Gson as
        // a JSON null member, not left out.
        val jsonObj = JsonObject().apply {
            addProperty("newPassword", MD5Utils.encrypt(newPassword))
            addProperty("type", type)
            addProperty("verificationCode", verificationCode)
            addProperty("tenantId", tenantId)
            addProperty("appType", "client")
            // Only type "1" picks the phone path. For example, type "1" gives a body with phone
            // and phoneDiallingCode and no userAccount, while type "2" or any other value gives
            // userAccount only; the unused arguments are dropped.
            if (type == "1") {
                addProperty("phone", phone)
                addProperty("phoneDiallingCode", phoneDiallingCode)
            } else {
                addProperty("userAccount", userAccount)
            }
        }

        return apiService.forgetPassword(jsonObj)
    }

    override fun resetPassword(oldPassword: String, newPassword: String, confirmPassword: String,
    ): Observable<BaseBean<Any>> {
        // All three passwords are passed through MD5Utils.encrypt, so whether newPassword equals
        // confirmPassword is not checked here and is left to the server to compare.
        val jsonObj = JsonObject().apply {
            addProperty("oldPassword", MD5Utils.encrypt(oldPassword))
            addProperty("newPassword", MD5Utils.encrypt(newPassword))
            addProperty("confirmPassword", MD5Utils.encrypt(confirmPassword))
            // The user id comes from the value SpHelper stores under "user_id"; this method does
            // not check that one was saved, so it depends on that key being written earlier.
            addProperty("userId", SpHelper.decodeString("user_id"))
        }


        return apiService.resetPassword(jsonObj)
    }

    override fun updatePhone(
        id: String,
        registerType: String,
        phone: String,
        verificationCode: String,
        phoneDiallingCode: String,
    ): Observable<BaseBean<Any>> {
        // All phone-change fields are sent as given; unlike updateEmail, no password field is
        // included.
        val jsonObj = JsonObject().apply {
            addProperty("id", id)
            addProperty("registerType", registerType)
            addProperty("phone", phone)
            addProperty("verificationCode", verificationCode)
            addProperty("phoneDiallingCode", phoneDiallingCode)
        }
        return apiService.updatePhone(jsonObj)
    }

    override fun updateEmail(
        id: String,
        registerType: String,
        email: String,
        verificationCode: String,
        password: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("id", id)
            addProperty("registerType", registerType)
            addProperty("email", email)
            addProperty("verificationCode", verificationCode)
            // The email change sends the password through MD5Utils.encrypt, as the login and
            // registration paths do.
            addProperty("password", MD5Utils.encrypt(password))
        }
        return apiService.updateEmail(jsonObj)
    }

    /**
     * Despite its name, this posts to the same updateUser endpoint as updateUser below, with
     * updateType telling the server which contact is being added.
     */
    override fun addUser(
        id: String,
        phone: String?,
        verificationCode: String,
        phoneDiallingCode: String?,
        email: String?,
        password: String,
        updateType: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("id", id)
            addProperty("verificationCode", verificationCode)
            addProperty("password", MD5Utils.encrypt(password))
            // updateType "1" adds phone and dialling code, and any other value adds email. A null
            // phone, dialling code or email becomes a JSON null member, not a missing key.
            if (updateType == "1") {
                addProperty("phone", phone)
                addProperty("phoneDiallingCode", phoneDiallingCode)
            } else {
                addProperty("email", email)
            }
            addProperty("updateType", updateType)
        }
        return apiService.updateUser(jsonObj)
    }

    override fun updateUser(id: String?, nickName: String): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            // A null id is left out of the body entirely, unlike the nullable fields elsewhere in
            // this class that are written as JSON null.
            if (id != null) {
                addProperty("id", id)
            }
            addProperty("name", nickName)
        }
        return apiService.updateUser(jsonObj)
    }

    override fun queryUser(id: String): Observable<BaseBean<UseInfoBean>> {
        return apiService.queryUser(id)
    }

    override fun deleteUser(
        phone: String,
        verificationCode: String,
        phoneDiallingCode: String,
        email: String?,
        verificationType: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            // verificationType "1" sends the phone fields and any other value sends email. The
            // verification code and type are always included.
            if (verificationType == "1") {
                addProperty("phone", phone)
                addProperty("phoneDiallingCode", phoneDiallingCode)
            } else {
                addProperty("email", email)
            }
            addProperty("verificationCode", verificationCode)
            addProperty("verificationType", verificationType)
        }

        return apiService.deleteUser(jsonObj)
    }

    /**
     * This endpoint returns RegionBean itself rather than a BaseBean wrapper, so callers read its
     * result shape directly.
     */
    override fun getRegion(parentCode: String): Observable<RegionBean> {
        return apiService.getRegion(parentCode)
    }

    override fun plantAdd(
        plantName: String,
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        countyCode: String,
        detailAddress: String,
        timeZone: String,
        installCapacity: String,
        operationCompanyId: String,
        operationUserId: String
    ): Observable<BaseBean<String>> {
        // installCapacity is sent as a string, exactly as the caller formatted it.
        val jsonObj = JsonObject().apply {
            addProperty("plantName", plantName)
            addProperty("countryCode", countryCode)
            addProperty("provinceCode", provinceCode)
            addProperty("cityCode", cityCode)
            addProperty("countyCode", countyCode)
            addProperty("detailAddress", detailAddress)
            addProperty("timeZone", timeZone)
            addProperty("installCapacity", installCapacity)
            // Empty operator company or user ids are left out of the body rather than sent as "".
            // For example, operationCompanyId "" with operationUserId "42" sends only
            // operationUserId.
            if (operationCompanyId.length > 0) {
                addProperty("operationCompanyId", operationCompanyId)
            }
            if (operationUserId.length > 0) {
                addProperty("operationUserId", operationUserId)
            }
        }

        return apiService.plantAdd(jsonObj)
    }

    override fun plantEdit(
        plantName: String,
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        countyCode: String?,
        detailAddress: String,
        timeZone: String,
        plantId: String,
        operationCompanyId: String,
        operationUserId: String
    ): Observable<BaseBean<Any>> {
        // Edit sends the same address fields as plantAdd but no installCapacity. A null countyCode
        // becomes a JSON null member.
        val jsonObj = JsonObject().apply {
            addProperty("plantName", plantName)
            addProperty("countryCode", countryCode)
            addProperty("provinceCode", provinceCode)
            addProperty("cityCode", cityCode)
            addProperty("countyCode", countyCode)
            addProperty("detailAddress", detailAddress)
            addProperty("timeZone", timeZone)
            // The plant is identified by the key "id" here, while most other plant calls use
            // "plantId".
            addProperty("id", plantId)

            if (operationCompanyId.length > 0) {
                addProperty("operationCompanyId", operationCompanyId)
            }
            if (operationUserId.length > 0) {
                addProperty("operationUserId", operationUserId)
            }
        }

        return apiService.plantEdit(jsonObj)
    }

    override fun bindPlantAndInverter(plantId: String, sn: String): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            // The sn argument is sent under the key deviceSerialNumber.
            addProperty("deviceSerialNumber", sn)
        }

        return apiService.bindPlantAndInverter(jsonObj)
    }

    override fun queryPlantList(currencyUser: String): Observable<BaseBean<PlantBean>> {
        val jsonObj = JsonObject().apply {
            addProperty("currencyUser", currencyUser)
        }
        return apiService.queryPlantList(jsonObj)
    }

    override fun queryPlant(plantId: String): Observable<BaseBean<PlantBean.Record>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
        }
        return apiService.queryPlant(jsonObj)
    }

    override fun queryPlantModeList(
        plantId: String,
        deviceSerialNumber: String,
        language: String
    ): Observable<BaseBean<List<ModeBean>>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("language", language)
        }
        return apiService.queryPlantModeList(jsonObj)
    }

    override fun queryCurrentMode(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<ModeConfigBean>> {
        return apiService.queryCurrentMode(plantId, deviceSerialNumber)
    }

    override fun queryRunningState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>> {
        // queryRunningState, queryRunningChartState and queryRunningHeaderState build identical
        // bodies and differ only in which ApiService endpoint receives them.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("type", type)
            addProperty("dataScope", dataScope)
        }
        return apiService.queryRunningState(jsonObj)
    }

    override fun queryRunningChartState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("type", type)
            addProperty("dataScope", dataScope)
        }
        return apiService.queryRunningChartState(jsonObj)
    }

    override fun queryRunningHeaderState(
        plantId: String,
        deviceSerialNumber: String,
        type: String,
        dataScope: String
    ): Observable<BaseBean<PlantRunningBean>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("type", type)
            addProperty("dataScope", dataScope)
        }
        return apiService.queryRunningHeaderState(jsonObj)
    }

    override fun queryOtaStatus(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<OtaInfoBean>> {
        return apiService.queryOtaStatus(plantId, deviceSerialNumber)
    }

    override fun issueUpgrade(plantId: String, deviceSerialNumber: String): Observable<BaseBean<Any>> {
        // Only plant and device come from the caller; bigType and smallType are fixed strings, so
        // every upgrade issued here names the same upgrade type.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("bigType","wifibom")
            addProperty("smallType","wifibom-smalltype")
        }
        return apiService.issueUpgrade(jsonObj)
    }

    override fun deletePlant(plantId: String): Observable<BaseBean<Any>> {
        return apiService.deletePlant(plantId)
    }

    override fun queryDeviceDetail(
        plantId: String,
        deviceSerialNumber: String,
        batteryEnergyStorageNumber: String?
    ): Observable<BaseBean<PlantDeviceInfo>> {
        // A null batteryEnergyStorageNumber is added as a JSON null member, not left out.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("deviceSerialNumber", deviceSerialNumber)
            addProperty("batteryEnergyStorageNumber", batteryEnergyStorageNumber)
        }
        return apiService.queryDeviceDetail(jsonObj)
    }

    override fun queryBatteryList(
        plantId: String,
        batteryEnergyStorageNumber: String?
    ): Observable<BatteryPackBean> {
        // As with getRegion, the result is BatteryPackBean itself rather than a BaseBean wrapper.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("batteryEnergyStorageNumber", batteryEnergyStorageNumber)
        }
        return apiService.queryBatteryList(jsonObj)
    }

    override fun batteryDelete(batteryMapDeviceId: String): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("batteryMapDeviceId", batteryMapDeviceId)
        }
        return apiService.batteryDelete(jsonObj)
    }

    override fun batteryMatch(
        plantId: String,
        batterySn: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<BatteryMatch>> {
        // batterySn is sent as batterySerialNumber, and the inverter is sent as
        // deviceSerialNumber.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("batterySerialNumber", batterySn)
            addProperty("deviceSerialNumber", deviceSerialNumber)
        }
        return apiService.batteryMatch(jsonObj)
    }

    override fun batteryAdd(
        plantId: String,
        batterySn: String,
        deviceSn: String,
        matchOrNot: Boolean,
        batteryEnergyStorageNumber: String?
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("batterySerialNumber", batterySn)
            addProperty("deviceSerialNumber", deviceSn)
            // matchOrNot goes through Gson's Boolean overload of addProperty, so it is sent as a
            // JSON true or false, not a string.
            addProperty("matchOrNot", matchOrNot)
            addProperty("batteryEnergyStorageNumber", batteryEnergyStorageNumber)
        }
        return apiService.batteryAdd(jsonObj)
    }

    override fun otaUpgrading(currentVersion: String): Observable<BaseBean<Any>> {
        return apiService.otaUpgrading(currentVersion)
    }

    override fun queryCommonSetup(
        deviceSerialNumber: String,
        plantId: String
    ): Observable<BaseBean<AdvanceConfigBean>> {
        return apiService.queryCommonSetup(deviceSerialNumber, plantId)
    }

    override fun queryQuickSetup(
        deviceSerialNumber: String,
        plantId: String
    ): Observable<BaseBean<AdvanceConfigBean>> {
        return apiService.queryQuickSetup(deviceSerialNumber, plantId)
    }

    override fun distributionSet(distributionSetBean: DistributionSetBean): Observable<BaseBean<Any>> {
        // A new default Gson turns the bean into a JSON tree, so the body keys follow the bean's
        // field names. Default Gson leaves out fields whose value is null.
        val jsObj = Gson().toJsonTree(distributionSetBean).asJsonObject
        return apiService.distributionSet(jsObj)
    }

    override fun getExceptionLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int
    ): Observable<BaseBean<LogBean>> {
        // current and size are passed unchanged as paging values, with no checks on their range.
        return apiService.getExceptionLog(plantId, serialNumber, current, size)
    }

    override fun getAlarmLog(
        plantId: String,
        current: Int,
        size: Int,
        exceptionType: String?,
        status: Int?,
        dateRangeType: String?
    ): Observable<BaseBean<LogBean>> {
        // The nullable filters exceptionType, status and dateRangeType go to ApiService as they
        // are; how a null filter is sent depends on that interface.
        return apiService.getAlarmLog(plantId, current, size, exceptionType, status, dateRangeType)
    }

    override fun getOperationLog(
        plantId: String,
        serialNumber: String,
        current: Int,
        size: Int
    ): Observable<BaseBean<LogBean>> {
        return apiService.getOperationLog(plantId, serialNumber, current, size)
    }

    override fun queryPwd(): Observable<BaseBean<PwdBean>> {
        return apiService.queryPwd()
    }

    override fun queryCompany(): Observable<BaseBean<List<CompanyBean>>> {
        return apiService.queryCompany()
    }

    override fun queryAgentUser(
        agentId: String,
        deptId: String
    ): Observable<BaseBean<List<AgentUserBean>>> {
        return apiService.queryAgentUser(agentId, deptId)
    }

    override fun changeLanguage(userId: String, language: String): Observable<BaseBean<Any>> {
        return apiService.changeLanguage(userId, language)
    }

    override fun getAppLatestVersion(): Observable<BaseBean<AppLatestVersionBean>> {
        return apiService.getAppLatestVersion()
    }

    override fun guardianAdd(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String
    ): Observable<BaseBean<Any>> {
        // guardianAdd and guardianUnbind send the same three fields and differ only in the
        // endpoint.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("gatewayUniqueNumber", gatewayUniqueNumber)
            addProperty("deviceType", deviceType)
        }
        return apiService.guardianAdd(jsonObj)
    }

    override fun guardianUnbind(
        plantId: String,
        gatewayUniqueNumber: String,
        deviceType: String
    ): Observable<BaseBean<Any>> {
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
            addProperty("gatewayUniqueNumber", gatewayUniqueNumber)
            addProperty("deviceType", deviceType)
        }
        return apiService.guardianUnbind(jsonObj)
    }

    override fun statusAndDeviceInfo(
        plantId: String,
        securityGuardSerialNumber: String
    ): Observable<BaseBean<SecurityGuardInfoBean>> {
        return apiService.statusAndDeviceInfo(plantId, securityGuardSerialNumber)
    }

    override fun deviceOverview(plantId: String): Observable<BaseBean<DeviceOverviewListBean>> {
        // The overview body holds only plantId, so it returns results for the whole plant rather
        // than one device.
        val jsonObj = JsonObject().apply {
            addProperty("plantId", plantId)
        }
        return apiService.deviceOverview(jsonObj)
    }

    override fun alarmSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityConfigBean>> {
        // The four security setup queries (alarm, gate position, power, switch gate) all take
        // plant and device as plain parameters and differ only in endpoint and result type.
        return apiService.alarmSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun gatePositionSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityTimeConfigBean>> {
        return apiService.gatePositionSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun powerSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityPowerConfigBean>> {
        return apiService.powerSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun switchGateSetupQueryAll(
        plantId: String,
        deviceSerialNumber: String
    ): Observable<BaseBean<SecurityTimeConfigBean>> {
        return apiService.switchGateSetupQueryAll(plantId, deviceSerialNumber)
    }

    override fun alarmLogDetail(id: String): Observable<BaseBean<AlarmDetailBean>> {
        // Detail and operation record take different ids: the first takes the alarm's own id, the
        // second an alarmLogId, both passed through unchanged.
        return apiService.alarmLogDetail(id)
    }

    override fun alarmLogOperationRecord(alarmLogId: String): Observable<BaseBean<List<AlarmOperationBean>>> {
        return apiService.alarmLogOperationRecord(alarmLogId)
    }

    override fun alarmConfigList(): Observable<BaseBean<AlarmConfigList>> {
        return apiService.alarmConfigList()
    }

    /**
     * The weather query takes only the plant id and hands it to ApiService unchanged.
     */
    override fun queryWeather(plantId: String): Observable<BaseBean<WeatherBean>> {
        return apiService.queryWeather(plantId)
    }
}
