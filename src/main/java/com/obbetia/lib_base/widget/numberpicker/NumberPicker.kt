package com.obbetia.lib_base.widget.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * des: 数字滚轮选择器
 */
class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs)
