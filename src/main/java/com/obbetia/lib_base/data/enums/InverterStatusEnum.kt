/*
 * Inverter connection states, each with a single-digit code held as a String.
 */
package com.obbetia.lib_base.data.enums

enum class InverterStatusEnum(val value: String) {
    DISCONNECTED("0"),
    CONNECTED("1"),
    FAULT("2"),
}
