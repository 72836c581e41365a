/*
 * Text view that picks its font through FontUtils by name rather than by asset path. Each of the
 * three constructors applies SKSans Bold first. The view then overrides it with the fontName XML
 * attribute when a layout sets one.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obbetia.lib_base.R
import com.obbetia.lib_base.util.FontUtils

class CustomFontTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        applyCustomFont(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyCustomFont(context, attrs)
    }

    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        // With null attrs, as from the one-argument constructor, no layout value is read and only
        // the bold default applies.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val fontName = attributeArray.getString(R.styleable.CustomTextView_fontName)
        // The string is already read, so recycling before the FontUtils calls is fine.
        attributeArray.recycle()
        // Applied unconditionally so the view has a font even when fontName is absent.
        FontUtils.setTypeface(context, this, "SKSans-Bold")
        if (fontName != null) {
            FontUtils.setTypeface(context, this, fontName)
        }
    }
}
