/*
 * Wraps a list of AppDeviceOverview entries; the default is empty.
 */
package com.obbetia.lib_base.data.bean

data class DeviceOverviewListBean(
    val appDeviceOverviewList:List<AppDeviceOverview> = emptyList()
)
