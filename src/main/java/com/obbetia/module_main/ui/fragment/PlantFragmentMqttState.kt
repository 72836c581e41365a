/*
 * Applies an MQTT message to the plant screen: the run state is updated first, then a
 * battery-status refresh event carrying the same message is posted.
 */
package com.obbetia.module_main.ui.fragment

import com.obbetia.lib_base.data.bean.MqttBean
import com.obbetia.lib_base.event.LiveBusCenter

/**
 * 根据mqtt消息更新电站运行状态并通知刷新电池状态
 */
fun PlantFragment.applyMqttState(mqttBean: MqttBean) {
    setPlantRunState(mqttBean)
    LiveBusCenter.postRefreshBatteryStatusEvent(mqttBean)
}
