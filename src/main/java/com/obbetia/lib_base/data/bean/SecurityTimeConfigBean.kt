package com.obbetia.lib_base.data.bean

/**
 * Every field is nullable, so readers must handle missing items. closingTimeN and openingTimeN
 * share slot indexes 1 to 4.
 */
data class SecurityTimeConfigBean(
//安防屏关门策略
val timingTypeGate: DataItem?,

//安防屏关门策略 -自定义超时时间
val timingTypeGateCustom: DataItem?,

//安防控制超时时间1
val closingTime1: DataItem?,

//安防控制超时时间2
val closingTime2: DataItem?,

//安防控制超时时间3
val closingTime3: DataItem?,

//安防控制超时时间4
val closingTime4: DataItem?,

//安防控制超时时间1
val openingTime1: DataItem?,

//安防控制超时时间2
val openingTime2: DataItem?,

//安防控制超时时间3
val openingTime3: DataItem?,

//安防控制超时时间4
val openingTime4: DataItem?,

        //当前门位置状态
        val gatePositionStatus: DataItem?,

        val turnOnOff: DataItem?,

)
