/*
 * Receives JPush callbacks and logs them. For custom messages, it hands the raw message text to
 * JPushNotificationHelper so the app shows a notification itself.
 */
package com.obbetia.lib_base.jpush

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.obbetia.lib_base.log.xlog.XLogHelper

open class MyJPushMessageService : JPushMessageService() {
    companion object {
        const val TAG = "MyJPushMessageService"
    }

    /**
     * Custom messages arrive without a system notification. If the context or the message is null,
     * nothing is posted, and the superclass is still called afterward.
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        XLogHelper.e(TAG, "onMessage $customMessage")
        context?.let {
            // 手动显示通知栏
            customMessage?.let { message ->
                JPushNotificationHelper.showCustomNotification(it, message.message)
            }
        }
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        notificationMessage: NotificationMessage?,
    ) {
        XLogHelper.e(TAG, "onNotifyMessageOpened $notificationMessage")
        super.onNotifyMessageOpened(context, notificationMessage)
    }
}
