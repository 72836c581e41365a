/*
 * Funnels app-wide notifications through LiveEventBus with a typed post/observe pair for each
 * event. The event's Class picks the channel, so a post reaches every observer of that same class.
 * Post methods only build the event from their arguments. Observe methods tie a plain Kotlin
 * lambda to the given LifecycleOwner, so delivery follows that owner's lifecycle.
 */
package com.obbetia.lib_base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbetia.lib_base.data.bean.MqttBean

/**
 * Holds no state of its own; all channels live inside LiveEventBus, keyed by event class.
 */
object LiveBusCenter {
    fun postTokenExpiredEvent(value: String?) =
        LiveEventBus.get(TokenExpiredEvent::class.java).post(TokenExpiredEvent(value))

    fun observeTokenExpiredEvent(owner: LifecycleOwner, func: (TokenExpiredEvent) -> Unit) =
        LiveEventBus.get(TokenExpiredEvent::class.java).observe(owner) { func(it) }

    fun postRegisterSuccessEvent(account: String?, phoneDiallingCode: String?) =
        LiveEventBus.get(RegisterSuccessEvent::class.java)
            .post(RegisterSuccessEvent(account, phoneDiallingCode))

    fun observeRegisterSuccessEvent(owner: LifecycleOwner, func: (RegisterSuccessEvent) -> Unit) =
        LiveEventBus.get(RegisterSuccessEvent::class.java).observe(owner) { func(it) }

    /**
     * The code 0 is fixed here, so observers cannot tell one logout post from another by its code.
     */
    fun postLogoutEvent() =
        LiveEventBus.get(LogoutEvent::class.java).post(LogoutEvent(0))

    fun observeLogoutEvent(owner: LifecycleOwner, func: (LogoutEvent) -> Unit) =
        LiveEventBus.get(LogoutEvent::class.java).observe(owner) { func(it) }

    fun postRefreshPlantListEvent() =
        LiveEventBus.get(RefreshPlantListEvent::class.java).post(RefreshPlantListEvent(0))

    fun observeRefreshPlantListEvent(owner: LifecycleOwner, func: (RefreshPlantListEvent) -> Unit) =
        LiveEventBus.get(RefreshPlantListEvent::class.java).observe(owner) { func(it) }

    fun postRefreshBatteryStatusEvent(value: MqttBean) =
        LiveEventBus.get(RefreshBatteryStatusEvent::class.java)
            .post(RefreshBatteryStatusEvent(value))

    fun observeRefreshBatteryStatusEvent(
        owner: LifecycleOwner,
        func: (RefreshBatteryStatusEvent) -> Unit
    ) = LiveEventBus.get(RefreshBatteryStatusEvent::class.java).observe(owner) { func(it) }

    /**
     * Uses the MainEvent channel; the string becomes its msg, which observers read as nullable.
     */
    fun postRefreshMainEvent(value: String) =
        LiveEventBus.get(MainEvent::class.java).post(MainEvent(value))

    fun observeRefreshMainEvent(owner: LifecycleOwner, func: (MainEvent) -> Unit) =
        LiveEventBus.get(MainEvent::class.java).observe(owner) { func(it) }

    /**
     * position is stored in RefreshSnEvent's field named positon, which is the name observers must
     * read.
     */
    fun postSnInfoEvent(sn: String, position: Int) =
        LiveEventBus.get(RefreshSnEvent::class.java).post(RefreshSnEvent(sn, position))

    fun observeSnInfoEvent(owner: LifecycleOwner, func: (RefreshSnEvent) -> Unit) =
        LiveEventBus.get(RefreshSnEvent::class.java).observe(owner) { func(it) }

}
