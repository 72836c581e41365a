/*
 * Event holding one integer code, marked LiveEvent for LiveEventBus delivery.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class SearchHistoryEvent(val code: Int) : LiveEvent
