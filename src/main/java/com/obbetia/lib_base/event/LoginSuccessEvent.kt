package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * @description : 登录成功后发送通知
 */
data class LoginSuccessEvent(val code: Int) : LiveEvent
