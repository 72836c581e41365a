/*
 * Event holding one integer code, usable as a LiveEventBus channel key.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RefreshUserFmEvent(val code: Int) : LiveEvent
