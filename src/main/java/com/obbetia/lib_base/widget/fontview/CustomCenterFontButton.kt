/*
 * Repositions a button's compound drawables after the normal draw, but only when its gravity is
 * exactly CENTER. Each draw measures the text with the inherited paint into one reused Rect. It
 * splits the space left over beside the drawables, padding and text into horizontal and vertical
 * offsets. It then rewrites the bounds of all four compound drawables, read in left, top, right,
 * bottom index order.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

//居中显示文字 并水平靠left流式排布与按钮居中对齐
class CustomCenterFontButton @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomFontButton(mContext, attrs, defStyleAttr) {

    //获取字符串的显示宽度
    private val rect: Rect by lazy {
        Rect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only exact CENTER qualifies; combinations such as CENTER_VERTICAL|START keep the default
        // drawable bounds.
        if (gravity != Gravity.CENTER) return
        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        //字符宽度
        val textWidth = rect.width()
        //字符高度
        val textHeight = rect.height()
        val drawableCompoundRight = compoundDrawables[2]
        val drawableLeft = compoundDrawables[0]
        val drawableTop = compoundDrawables[1]
        val drawableBottom = compoundDrawables[3]

        // Integer division, e.g. width 300, left icon 24, no right icon, padding 16+16, text 100,
        // drawable padding 8: (300-24-0-32-100)/2-8 = 64.
        val scrollNumx =
            (width - (drawableLeft?.intrinsicWidth ?: 0) - (drawableCompoundRight?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textWidth) / 2 - compoundDrawablePadding
        val scrollNumy =
            (height - (drawableTop?.intrinsicHeight ?: 0) - (drawableBottom?.intrinsicHeight
                ?: 0) - paddingTop - paddingBottom - textHeight) / 2 - compoundDrawablePadding
        // Bounds set here only take effect on a later draw, since super.onDraw has already run.
        drawableLeft?.setBounds(scrollNumx, 0, scrollNumx + drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
        // The right drawable moves by the same offset in the opposite direction, and so does the
        // bottom one vertically.
        drawableCompoundRight?.setBounds(-scrollNumx, 0, -scrollNumx + (drawableCompoundRight?.intrinsicWidth ?: 0), drawableCompoundRight.intrinsicHeight)
        drawableTop?.setBounds(0, scrollNumy, drawableTop.intrinsicWidth, scrollNumy + drawableTop.intrinsicHeight)
        drawableBottom?.setBounds(0, -scrollNumy, drawableBottom.intrinsicWidth, -scrollNumy + drawableBottom.intrinsicHeight)
    }
}
