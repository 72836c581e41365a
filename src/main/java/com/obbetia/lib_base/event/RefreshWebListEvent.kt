/*
 * Event holding an integer code, marked LiveEvent for LiveEventBus delivery.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RefreshWebListEvent(val code: Int) : LiveEvent
