/*
 * Button base class that applies SKSans Bold from assets when constructed. setCustomFont replaces
 * it with any other asset path.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A defStyleAttr of 0 means no theme button style attribute is applied by default.
 */
open class CustomFontButton @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(mContext, attrs, defStyleAttr) {
    private var customTypeface: Typeface

    init {
        customTypeface = Typeface.createFromAsset(context.assets, "fonts/SKSans-Bold.otf")
        //默认设置Bold字体
        typeface = customTypeface
    }

    /**
     * Paths are relative to assets, as in "fonts/SKSans-Bold.otf".
     */
    fun setCustomFont(fontPath: String) {
        customTypeface = Typeface.createFromAsset(context.assets, fontPath)
        typeface = customTypeface
    }
}
