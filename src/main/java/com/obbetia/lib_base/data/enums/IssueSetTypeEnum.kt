package com.obbetia.lib_base.data.enums

/**
 * @Description: 问题设置类型，vm->fragment->adapterItemModel
 */
enum class IssueSetTypeEnum(val value: String) {
    // 快速设置
    QUICK_SETUP("quickSetup"),

    // 高级设置
    ADVANCED_SETUP("advancedSetup"),

    // 逆变器模式设置
    DEVICE_MODE_SETUP("inverterModeSetup"),

    // 逆变器控制设置
    INVERTER_CONTROL_SETUP("inverterControlSetup"),

    // 卫士报警设置
    GUARDIAN_ALARM_SETUP("guardianAlarmSetup"),

    // 卫士功率设置
    GUARDIAN_POWER_SETUP("guardianPowerSetup"),

    // 卫士开关门设置
    GUARDIAN_SWITCH_GATE_SETUP("guardianSwitchGateSetup"),

    // 卫士门位设置
    GUARDIAN_GATE_POSITION_SETUP("lzGuardianGatePositionSetup");
}
