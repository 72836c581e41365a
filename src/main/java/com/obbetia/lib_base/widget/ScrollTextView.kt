/*
 * A TextView that loads a bundled font and always reports itself focused. This lets marquee
 * scrolling run without the view actually holding focus.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯TextView
 */
class ScrollTextView : AppCompatTextView {
    /**
     * Loaded from the app's assets for each instance before any constructor body runs; loading
     * fails if the asset is missing.
     */
    private var customTypeface = Typeface.createFromAsset(context.assets, "fonts/SKSans-Regular.otf")

    constructor(context: Context) : super(context) {
        setTypeface(customTypeface)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(customTypeface) // 初始化时设置自定义字体
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTypeface(customTypeface)
    }

    /**
     * TextView runs its marquee only while focused, so forcing true keeps the text scrolling.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
