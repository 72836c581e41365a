/*
 * Carries nullable account and dialling code from postRegisterSuccessEvent to its observers.
 */
package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RegisterSuccessEvent(val account: String?, val phoneDiallingCode: String?) : LiveEvent
