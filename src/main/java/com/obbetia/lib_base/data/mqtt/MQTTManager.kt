/*
 * Wraps one Paho MqttAndroidClient whose broker address comes from stored preferences and whose
 * client id is a fixed prefix plus the device's ANDROID_ID. The client is built in init. Callers
 * attach a callback with setCallback, then call connect, after which subscribe, publish,
 * unsubscribe and disconnect all act on that client. reconnectMqtt discards the client and builds
 * a new one against the currently resolved address, reattaching the saved callback. Results arrive
 * asynchronously through listeners and are logged via XLogHelper; MqttException is caught and
 * printed everywhere except reconnectMqtt, which declares it.
 */
package com.obbetia.lib_base.data.mqtt

import android.content.Context
import android.provider.Settings

import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.SpHelper

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * @Description MQTT工具类
 */
class MQTTManager(context: Context) {

    private val TAG = "MQTTManagerTAG"

    /**
     * Kept so that reconnectMqtt can construct replacement clients.
     */
    private var mContext: Context = context

    /**
     * Replaced wholesale by reconnectMqtt, so callers must not hold their own reference to it.
     */
    private var mqttClient: MqttAndroidClient? = null
    /**
     * Prefix only; the device id is appended, so each device presents a distinct MQTT client id
     * and does not evict another device's session on the broker.
     */
    private val clientId = "example_android-client"
    /**
     * Remembered so that a client rebuilt in reconnectMqtt gets the same message handler without
     * the caller setting it again.
     */
    private var mCallback: MqttCallbackExtended? = null

    /**
     * Three address sets, selected in getBaseUrl by country_code 0, 1 or 2 (unsuffixed, _DE, _ZH);
     * within each set, baseurl_type 0–4 picks PRODUCT, TEST, DEV1, DEV2 or XHJ.
     */
    companion object {
        const val MQTT_BASE_URL_TEST = "tcp://203.0.113.6:1883"
        const val MQTT_BASE_URL_XHJ = "tcp://203.0.113.8:1883"
        const val MQTT_BASE_URL_DEV1 = "tcp://203.0.113.1:1883"
        const val MQTT_BASE_URL_DEV2 = "tcp://203.0.113.2:1883"
        const val MQTT_BASE_URL_PRODUCT = "tcp://203.0.113.3:1803"


        const val MQTT_BASE_URL_TEST_DE: String = "tcp://203.0.113.7:1883"
        const val MQTT_BASE_URL_XHJ_DE: String = "tcp://203.0.113.8:1883"
        const val MQTT_BASE_URL_DEV1_DE: String = "tcp://203.0.113.1:1883"
        const val MQTT_BASE_URL_DEV2_DE: String = "tcp://203.0.113.2:1883"
        const val MQTT_BASE_URL_PRODUCT_DE: String = "tcp://203.0.113.4:1803"


        const val MQTT_BASE_URL_TEST_ZH: String = "tcp://203.0.113.6:1883"
        const val MQTT_BASE_URL_XHJ_ZH: String = "tcp://203.0.113.8:1883"
        const val MQTT_BASE_URL_DEV1_ZH: String = "tcp://203.0.113.1:1883"
        const val MQTT_BASE_URL_DEV2_ZH: String = "tcp://203.0.113.2:1883"
        const val MQTT_BASE_URL_PRODUCT_ZH: String = "tcp://203.0.113.5:1803"
    }

    /**
     * Fallback for an unknown country_code or baseurl_type.
     */
    private val defaultUrl: String = MQTT_BASE_URL_PRODUCT_ZH

    init {
        // The address is resolved once here, so later preference changes take effect only through
        // reconnectMqtt. If getDeviceId returns null, Kotlin string concatenation appends the text
        // "null".
        mqttClient = MqttAndroidClient(mContext, getBaseUrl(), clientId + getDeviceId(mContext))
    }

    /**
     * Does nothing when no client exists. Otherwise it disconnects first if connected, then closes
     * and unregisters the old client before building the new one.
     */
    @Throws(MqttException::class)
    fun reconnectMqtt() {
        if (mqttClient != null) {
            if (mqttClientIsConnected()) {
                val token = mqttClient?.disconnect()
                XLogHelper.i(TAG, "reconnectMqtt  disconnect---onSuccess token = $token")
            }
            XLogHelper.i(TAG, "reconnectMqtt  connect---onSuccess ${getBaseUrl()}")

            mqttClient?.close()
            mqttClient?.unregisterResources()
            // getBaseUrl runs again here, so the new client picks up the current preferences. For
            // example, after country_code is set to 1 and baseurl_type to 1, it targets
            // MQTT_BASE_URL_TEST_DE. The new client starts disconnected, so connect must be called
            // afterwards.
            mqttClient = MqttAndroidClient(mContext, getBaseUrl(), clientId + getDeviceId(mContext))
            mCallback?.let { mqttClient?.setCallback(it) }
        }
    }

    /**
     * 根据国家和环境动态切换 MQTT 地址
     */
    private fun getBaseUrl(): String {
        // A non-blank stored mqtt_url overrides every country and environment choice.
        SpHelper.decodeString("mqtt_url").let { if (it.isNotBlank()) return it }
        // When no country_code is stored, the default is 2, which selects the _ZH set.
        return when (SpHelper.decodeInt("country_code", 2)) {
            0 -> {
                when (SpHelper.decodeInt("baseurl_type")) {
                    0 -> MQTT_BASE_URL_PRODUCT
                    1 -> MQTT_BASE_URL_TEST
                    2 -> MQTT_BASE_URL_DEV1
                    3 -> MQTT_BASE_URL_DEV2
                    4 -> MQTT_BASE_URL_XHJ
                    else -> defaultUrl
                }
            }

            1 -> {
                when (SpHelper.decodeInt("baseurl_type")) {
                    0 -> MQTT_BASE_URL_PRODUCT_DE
                    1 -> MQTT_BASE_URL_TEST_DE
                    2 -> MQTT_BASE_URL_DEV1_DE
                    3 -> MQTT_BASE_URL_DEV2_DE
                    4 -> MQTT_BASE_URL_XHJ_DE
                    else -> defaultUrl
                }
            }

            2 -> {
                when (SpHelper.decodeInt("baseurl_type")) {
                    0 -> MQTT_BASE_URL_PRODUCT_ZH
                    1 -> MQTT_BASE_URL_TEST_ZH
                    2 -> MQTT_BASE_URL_DEV1_ZH
                    3 -> MQTT_BASE_URL_DEV2_ZH
                    4 -> MQTT_BASE_URL_XHJ_ZH
                    else -> defaultUrl
                }
            }

            else -> defaultUrl
        }
    }

    /**
     * Skips connecting when the client is already connected. The connect call is asynchronous: it
     * returns before the outcome, which is only logged.
     */
    fun connect() {
        try {
            if (mqttClient == null) reconnectMqtt()
            if (mqttClient != null && !mqttClientIsConnected()) {
                val options = MqttConnectOptions()
                // A clean session means the broker keeps no subscriptions across connections, so
                // topics must be subscribed again after each connect.
                options.isCleanSession = true
                options.isAutomaticReconnect = true
                options.password = "YOUR_MQTT_PASSWORD".toCharArray()
                options.userName = "admin"
                mqttClient?.connect(options, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // This logs the address re-resolved from preferences at callback time,
                        // which may differ from the client's if the settings changed since the
                        // client was built.
                        XLogHelper.i(TAG, "connect---onSuccess ${getBaseUrl()}")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        XLogHelper.i(TAG, "connect---onFailure$exception")
                    }
                })
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }


    /**
     * 获取mqtt连接状态
     *
     * @return true：已连接，false：未连接
     */
    fun mqttClientIsConnected(): Boolean {
        // Returns false when no client exists.
        return if (mqttClient != null) mqttClient!!.isConnected else false
    }

    fun disconnect() {
        try {
            if (mqttClient != null && mqttClient!!.isConnected) {
                mqttClient?.disconnect()
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun setCallback(callback: MqttCallbackExtended) {
        // Applied immediately if a client exists, and also stored for clients built later.
        mCallback = callback
        if (mqttClient != null) mqttClient!!.setCallback(callback)
    }

    fun subscribe(topic: String, qos: Int) {
        try {
            // Asynchronous; with a null client nothing is sent. Only a successful subscription is
            // logged.
            mqttClient?.subscribe(topic, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    XLogHelper.i(TAG, "subscribe---onSuccess $topic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {}
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun unsubscribe(topic: String) {
        try {
            mqttClient?.unsubscribe(topic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {

                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {

                }

            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * The qos and retained flags are set on the message before it is handed to the client. A
     * retained message is kept by the broker and delivered to later subscribers of the topic.
     */
    fun publish(topic: String, payload: ByteArray, qos: Int, retained: Boolean) {
        try {
            val message = MqttMessage(payload)
            message.qos = qos
            message.isRetained = retained
            mqttClient?.publish(topic, message, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    XLogHelper.i(TAG, "publish---onSuccess")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    XLogHelper.i(TAG, "onFailure$exception")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    private fun getDeviceId(context: Context): String? {
        // Settings.Secure.ANDROID_ID, a per-device identifier string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
