/*
 * Reads fontName from XML during construction and applies it through FontUtils, falling back to
 * defaultFont(). Subclasses change only that fallback.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obbetia.lib_base.R
import com.obbetia.lib_base.util.FontUtils

/**
 * des: 默认 Regular 字体的 TextView，fontName 属性可指定其他字体
 */
open class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val fontName = attributeArray.getString(R.styleable.CustomTextView_fontName)
        attributeArray.recycle()
        FontUtils.setTypeface(context, this, fontName ?: defaultFont())
    }

    /**
     * Called from init, which runs inside the superclass constructor chain before any subclass
     * fields are set, so overrides should return a constant, as CustomBoldTextView does.
     */
    protected open fun defaultFont() = "SKSans-Regular"
}
