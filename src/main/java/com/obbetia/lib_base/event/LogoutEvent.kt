/*
 * Logout signal; LiveBusCenter's postLogoutEvent always sends it with code 0.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class LogoutEvent(val code: Int) : LiveEvent
