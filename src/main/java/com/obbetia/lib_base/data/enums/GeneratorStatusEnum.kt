/*
 * Two generator states, each with an integer code matching its ordinal.
 */
package com.obbetia.lib_base.data.enums

enum class GeneratorStatusEnum(val value: Int) {
    OPEN(0),
    DISCONNECTED(1),
}
