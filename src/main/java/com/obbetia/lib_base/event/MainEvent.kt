/*
 * Carries a nullable message for LiveBusCenter's refresh-main post and observe pair.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class MainEvent(val msg: String?) : LiveEvent
