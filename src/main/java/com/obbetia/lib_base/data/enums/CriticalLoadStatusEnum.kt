/*
 * Two-state critical load status, each state carrying a distinct integer code.
 */
package com.obbetia.lib_base.data.enums

enum class CriticalLoadStatusEnum(val value: Int) {
    CLOSE(0),
    OPEN(1),
}
