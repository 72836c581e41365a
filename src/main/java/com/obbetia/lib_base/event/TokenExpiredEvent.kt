/*
 * Event object for the LiveEventBus; it carries one string that may be null.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class TokenExpiredEvent(val value: String?) : LiveEvent
