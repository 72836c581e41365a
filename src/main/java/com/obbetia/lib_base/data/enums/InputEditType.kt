/*
 * Input field kinds, each with an integer code matching its ordinal.
 */
package com.obbetia.lib_base.data.enums

enum class InputEditType(val value: Int) {
    TEXT(0),
    EMAIL(1),
    PASSWORD(2),
    NUMBER(3),
    PHONE(4),
}
