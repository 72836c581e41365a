package com.obbetia.lib_base.data.enums

/**
 * 电站状态
 * 0离线 1正常 2告警
 */
enum class PlantStatusEnum(val value: String) {
    PLANT_OUTLINE("0"),
    PLANT_MORMAL("1"),
    PLANT_ERROR("2")
}
