/*
 * Carries a push event's device, plant and event id; only deviceModel may be null.
 */
package com.obbetia.lib_base.data.bean

data class PushMessageBean(
    val deviceSn: String,
    val deviceModel: String?,
    val plantId: String,
    val plantName: String,
    val pushEventId: Int
)
