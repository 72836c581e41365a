/*
 * Applies an asset font to a TextView, loading each font name only once and reusing the resulting
 * Typeface after that.
 */
package com.obbetia.lib_base.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * des: 字体：assets/fonts/<fontName>.otf，加载过的字体缓存起来
 */
object FontUtils {
    private val typefaces = HashMap<String, Typeface?>()

    fun setTypeface(context: Context, view: TextView, fontName: String) {
        val typeface = typefaces.getOrPut(fontName) {
            try {
                Typeface.createFromAsset(context.assets, "fonts/$fontName.otf")
            } catch (e: RuntimeException) {
                null
            }
        }
        typeface?.let { view.typeface = it }
    }
}
