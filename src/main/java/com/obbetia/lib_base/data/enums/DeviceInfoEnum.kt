/*
 * Telemetry field names for a device, with each value spelled exactly as given, mixed case and
 * underscores included.
 */
package com.obbetia.lib_base.data.enums

enum class DeviceInfoEnum(val value: String) {
    GRID_VOLTAGE("Grid_Voltage"),
    L1_CURRENT_GRID("L1_current_grid"),
    FREQUENCY_GRID("Frequency_grid"),
    L1_VOLTAGE_BACKUP("L1_voltage_Backup"),
    L1_CURRENT_BACKUP("L1_Current_Backup"),
    FREQUENCY_BACKUP("Frequency_Backup"),
    /**
     * Voltage and current keys come in pairs for each of MPPT1, MPPT2 and MPPT3.
     */
    MPPT1_VOLTAGE("MPPT1_Voltage"),
    MPPT1_CURRENT("MPPT1_Current"),
    MPPT2_VOLTAGE("MPPT2_Voltage"),
    MPPT2_CURRENT("MPPT2_Current"),
    MPPT3_VOLTAGE("MPPT3_Voltage"),
    MPPT3_CURRENT("MPPT3_Current"),
    INNER_TEMPERATURE("Inner_temperature"),
    BATTERY_VOLTAGE("Battery_voltage"),
    BATTERY_MAXIMUM_CELL_TEMPERATURE("Battery_maximum_cell_temperature"),
    BATTERY_MINIMUM_CELL_TEMPERATURE("Battery_minimum_cell_temperature"),
    /**
     * number_battery and soc are fully lowercase, unlike their neighbours, and SOH maps to
     * Battery_SOH.
     */
    NUMBER_BATTERY("number_battery"),
    SOC("soc"),
    SOH("Battery_SOH"),
    BATTERY_MAXIMUM_CYCLES_TIMES("Battery_maximum_cycles_times"),
    OVERALLCURRENT("Overall_Current"),
    OVERALLPOWER("Overall_Power"),
    ;
}
