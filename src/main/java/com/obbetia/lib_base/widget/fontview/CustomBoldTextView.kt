/*
 * Changes only the fallback font, so a fontName attribute in XML still overrides SKSans-Bold.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.util.AttributeSet

/**
 * des: 默认 Bold 字体的 TextView
 */
class CustomBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomTextView(context, attrs) {

    override fun defaultFont() = "SKSans-Bold"
}
