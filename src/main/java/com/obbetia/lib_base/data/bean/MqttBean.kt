/*
 * Holds one snapshot of inverter readings as an immutable data class, plus a nested data class for
 * a device's connection status. Neither type has methods of its own, and they share no state.
 * Kotlin generates equality, hashing, copy and component functions from the constructor
 * properties.
 */
package com.obbetia.lib_base.data.bean

/**
 * Every property is nullable except error_code_table1 through error_code_table3, so anyone
 * building a snapshot must supply those three as Int. The two remaining-time fields are Long
 * rather than Int.
 */
data class MqttBean(
    val pv_power: Int?,
    val SOC: Int?,
    val grid_power: Int?,
    val battery_current: Int?,
    val load_power: Int?,
    val Inverter_mode_table: Int?,
    val error_code_table1: Int,
    val error_code_table2: Int,
    val error_code_table3: Int,
    val error_code_table4: Int?,
    val system_Work_table: Int?,
    val deviceSn: String?,
    val cont: String?,
    val Battery_remaining_time: Long?,
    val Inverter_type: Int?,
    val L1_phase_power_genarator: Int?,
    val L1_watt_load: Int?,
    val L1_watte_backup: Int?,
    val RSSI: Int?,
    val grid_power_total: Int?,
    val signal_strength: Int?,
    val battery_power: Int?,
    val inverter_control: Int?,

    val Grid_Voltage: Int?,
    val L2_Voltage_grid: Int?,
    val L3_Voltage_grid: Int?,
    val L1_current_grid: Int?,
    val L2_current_grid: Int?,
    val L3_current_grid: Int?,
    val Frequency_grid: Int?,
    val L1_voltage_Backup: Int?,
    val L2_voltage_Backup: Int?,
    val L3_voltage_Backup: Int?,
    val L1_Current_Backup: Int?,
    val L2_Current_Backup: Int?,
    val L3_Current_Backup: Int?,
    val Frequency_Backup: Int?,
    val MPPT1_Voltage: Int?,
    val MPPT1_Current: Int?,
    val MPPT2_Voltage: Int?,
    val MPPT2_Current: Int?,
    val MPPT3_Voltage: Int?,
    val MPPT3_Current: Int?,
    val Inner_Temperature: Int?,
    val Battery_SOH: Int?,
    val Battery_maximum_cycles_times: Int?,
    val Battery_voltage: Int?,
    val Battery_maximum_cell_temperature: Int?,
    val Battery_minimum_cell_temperature: Int?,
    val number_battery: Int?,
    val SOC2: Int?,
    val Battery2_voltage: Int?,
    val battery2_current: Int?,
    val battery2_power: Int?,
    val error_code_table5: Int?,
    val Battery2_remaining_time: Long?,
    val number_battery2: Int?,
    val Battery2_maximum_cycles_times: Int?,
    val Battery2_SOH: Int?,
    val Battery2_maximum_cell_temperature: Int?,
    val Battery2_minimum_cell_temperature: Int?
) {
    // Nested rather than inner, so it holds no reference to an enclosing snapshot; only deviceSn
    // must be non-null.
    data class WifiConnectStatus(
        val deviceSn: String,
        val default_param_setting: Int?,
        val inverterKind: String?,
        val inverterDeviceType: String?
    )
}
