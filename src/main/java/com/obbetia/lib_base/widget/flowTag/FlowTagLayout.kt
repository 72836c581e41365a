package com.obbetia.lib_base.widget.flowTag

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * des: 流式标签布局：标签从左到右排列，一行放不下时换行
 */
open class FlowTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }
}
