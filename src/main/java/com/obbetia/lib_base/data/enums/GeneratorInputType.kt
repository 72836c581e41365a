/*
 * Generator port input modes, each tagged with a distinct two-character code string.
 */
package com.obbetia.lib_base.data.enums

enum class GeneratorInputType(val value:String) {
    OFF("00"),
    GENERATOR("01"),
    SMART_LOAD("10"),
    INVERTER("11"),
}
