/*
 * Application that stores itself in instance and initialises SpHelper and the language before
 * anything reads them. It creates the MQTT manager only when the stored privacy_agree flag is true
 * or initSDK is called. It also owns the single DataRepository that ViewModelFactory passes to
 * every view model.
 */
package com.obbetia.lib_base.base

import android.app.Application
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.api.ApiService
import com.obbetia.lib_base.data.mqtt.MQTTManager
import com.obbetia.lib_base.data.net.RetrofitClient
import com.obbetia.lib_base.data.source.impl.HttpDataImpl
import com.obbetia.lib_base.data.source.impl.LocalDataImpl
import com.obbetia.lib_base.util.LanguageHelper
import com.obbetia.lib_base.util.SpHelper

/**
 * des: Application：初始化本地存储；用户同意隐私政策后再初始化各 SDK
 */
open class MyApplication : Application() {

    /**
     * The renamed JVM accessors keep the property from clashing with the explicit getMqttManager()
     * below.
     */
    @get:JvmName("mqttManagerValue")
    @set:JvmName("assignMqttManager")
    var mqttManager: MQTTManager? = null

    /** 全局唯一的数据仓库 */
    val repository: DataRepository by lazy {
        // Built on first access, so the ApiService comes from the Retrofit instance current at
        // that moment.
        DataRepository(LocalDataImpl(), HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java)))
    }

    companion object {
        lateinit var instance: MyApplication
            private set
    }

    fun getMqttManager(): MQTTManager? = mqttManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        SpHelper.init(this)
        LanguageHelper.checkLanguage(this)
        if (SpHelper.decodeBoolean("privacy_agree")) {
            initSDK()
        }
    }

    /**
     * 同意隐私政策后调用
     */
    fun initSDK() {
        // Repeated calls keep the first manager.
        if (mqttManager == null) {
            mqttManager = MQTTManager(this)
        }
    }
}
