/*
 * Puts the plant screen into its offline look by greying the state display and pushing offline
 * statuses for both batteries and power-off for the inverter into the shared view model.
 */
package com.obbetia.module_main.ui.fragment

import com.obbetia.lib_base.data.enums.BatteryStatusEnum
import com.obbetia.lib_base.data.enums.InverterWorkModeEnum

fun PlantFragment.setPlantOffline() {
    setPlantStateGrey()
    mainViewModel.setBatteryStatus(BatteryStatusEnum.OFFLINE)
    mainViewModel.setBattery2Status(BatteryStatusEnum.OFFLINE)
    mainViewModel.setInverterStatus(InverterWorkModeEnum.POWEROFF)
}
