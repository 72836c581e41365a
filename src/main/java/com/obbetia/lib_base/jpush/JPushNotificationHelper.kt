/*
 * Builds a system notification from the JSON text of a pushed message and picks the activity its
 * tap opens. The two target classes live in this object's shared state, set by setIntentActivity,
 * which must run before showCustomNotification. Each call makes sure the channel exists on Android
 * 8.0+, parses the JSON, fills intent extras when the plant id and device serial are both present,
 * then posts the notification.
 */
package com.obbetia.lib_base.jpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.PushMessageBean
import com.obbetia.lib_base.log.xlog.XLogHelper

object JPushNotificationHelper {
    private const val CHANNEL_ID = "MyChannel"
    private const val CHANNEL_NAME = "My Channel"

    private var intentActivity: Class<*>? = null
    /**
     * Replaces intentActivity only when plantId or deviceSn is missing; if this is null,
     * intentActivity stays the target.
     */
    private var defaultActivity: Class<*>? = null

    fun showCustomNotification(context: Context, message: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 安卓8.0设置渠道ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "My notification channel"
                enableLights(true)
            }
            // An existing channel id is not created twice, so repeating this on every call keeps a
            // single channel.
            notificationManager.createNotificationChannel(channel)
        }

        // Gson returns null for empty input and throws on malformed JSON; the safe calls below
        // handle only the null case.
        val pushMessageBean = Gson().fromJson(message, PushMessageBean::class.java)
        val content = when (pushMessageBean?.pushEventId) {
            4000 -> {
            }
            else -> {
            }
        }

        // 创建通知意图
        val intent = Intent(context, intentActivity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Only these two fields are checked; plantName and deviceModel may still go into the
            // bundle as null.
            if (pushMessageBean?.plantId != null && pushMessageBean.deviceSn != null) {
                val bundle = Bundle().apply {
                    putString("plant_id", pushMessageBean.plantId)
                    putString("plant_name", pushMessageBean.plantName)
                    putString("deviceSerialNumber", pushMessageBean.deviceSn)
                    putString("device_model", pushMessageBean.deviceModel)
                }
                XLogHelper.e("JPushNotificationHelper","bundle =  $bundle")
                putExtras(bundle)
            } else {
                putExtras(Bundle())
                // 设置目标Activity（如果有不同的目标，可以根据需要设置）
                defaultActivity?.let { setClass(context, it) }
            }
        }

        // The request code and the notification id both come from message.hashCode(), so an
        // identical message replaces the earlier notification, and FLAG_UPDATE_CURRENT refreshes
        // its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            message.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(content.toString())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationId = message.hashCode()
        notificationManager.notify(notificationId, builder.build())
    }

    fun setIntentActivity(cls: Class<*>, def: Class<*>) {
        this.intentActivity = cls
        this.defaultActivity = def
    }

}
