/*
 * Holds one nullable DataItem per setting for a time-based charge and discharge schedule with
 * three numbered slots, as a Kotlin data class with generated equality, copy and toString.
 */
package com.obbetia.lib_base.data.bean

/**
 * Besides timeBasedControlEnable, the properties form three parallel groups of nine, one per
 * suffix 1 to 3, though slot 1 uses onceEveryday with no suffix; every property is nullable, so
 * readers must handle absent items.
 */
data class ModeConfigBean (
    val timeBasedControlEnable: DataItem?,
    val onceEveryday: DataItem?,
    val chargeEndTime1: DataItem?,
    val chargeStartTime1: DataItem?,
    val dischargeEndTime1: DataItem?,
    val dischargeStartTime1: DataItem?,
    val chargePowerInTime1HighWord: DataItem?,
    val dischargePowerInTime1HighWord: DataItem?,
    val chargeEndSocInTime1: DataItem?,
    val dischargeEndSocInTime1: DataItem?,
    val onceEveryday2: DataItem?,
    val chargeEndTime2: DataItem?,
    val chargeStartTime2: DataItem?,
    val dischargeEndTime2: DataItem?,
    val dischargeStartTime2: DataItem?,
    val chargePowerInTime2HighWord: DataItem?,
    val dischargePowerInTime2HighWord: DataItem?,
    val chargeEndSocInTime2: DataItem?,
    val dischargeEndSocInTime2: DataItem?,
    val onceEveryday3: DataItem?,
    val chargeEndTime3: DataItem?,
    val chargeStartTime3: DataItem?,
    val dischargeEndTime3: DataItem?,
    val dischargeStartTime3: DataItem?,
    val chargePowerInTime3HighWord: DataItem?,
    val dischargePowerInTime3HighWord: DataItem?,
    val chargeEndSocInTime3: DataItem?,
    val dischargeEndSocInTime3: DataItem?
)
