/*
 * Carries sn and its position; the position field is spelled positon.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RefreshSnEvent(val sn: String, val positon: Int) : LiveEvent
