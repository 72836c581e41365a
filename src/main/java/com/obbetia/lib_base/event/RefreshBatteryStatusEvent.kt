package com.obbetia.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.obbetia.lib_base.data.bean.MqttBean

/**
 * @Description: 电池状态刷新
 */
data class RefreshBatteryStatusEvent(val status: MqttBean) : LiveEvent
