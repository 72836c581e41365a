/*
 * Inverter grid mode as two states whose integer codes match their ordinals.
 */
package com.obbetia.lib_base.data.enums

enum class InverterModeEnum(val value: Int) {
    ON_GRID(0),
    OFF_GRID(1),
}
