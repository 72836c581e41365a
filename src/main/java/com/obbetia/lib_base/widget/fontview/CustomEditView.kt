/*
 * Edit text that loads SKSans Regular from the app's assets when it is built and applies it.
 * setCustomFont can swap in another asset font later.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editTextStyle default keeps standard edit text styling for code-created instances.
 */
open class CustomEditView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(mContext, attrs, defStyleAttr) {
    private var customTypeface: Typeface

    init {
        customTypeface = Typeface.createFromAsset(context.assets, "fonts/SKSans-Regular.otf")
        //默认设置Regular字体
        typeface = customTypeface
    }

    /**
     * fontPath is relative to the assets root; createFromAsset throws if the asset cannot be
     * loaded, so the field is not changed.
     */
    fun setCustomFont(fontPath: String) {
        customTypeface = Typeface.createFromAsset(context.assets, fontPath)
        typeface = customTypeface
    }
}
