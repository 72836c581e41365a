package com.obbetia.lib_base.data.enums

/**
 * MPPT状态  0：正常  1：故障
 */
enum class PvStatusEnum(val value: Int) {
    NORMAL(0),
    FAILURE(1),
}
