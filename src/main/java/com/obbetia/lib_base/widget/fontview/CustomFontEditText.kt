/*
 * Edit text that applies SKSans Regular from assets when constructed. setCustomFont replaces it
 * with another asset font path.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Without a defStyleAttr parameter, the two-argument super constructor supplies the default edit
 * text style.
 */
class CustomFontEditText @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null
) : AppCompatEditText(mContext, attrs) {
    private var customTypeface: Typeface

    init {
        customTypeface = Typeface.createFromAsset(context.assets, "fonts/SKSans-Regular.otf")
        //默认设置Regular字体
        typeface = customTypeface
    }

    fun setCustomFont(fontPath: String) {
        customTypeface = Typeface.createFromAsset(context.assets, fontPath)
        typeface = customTypeface
    }
}
