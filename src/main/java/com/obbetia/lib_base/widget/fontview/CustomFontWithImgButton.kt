/*
 * Button that uses SKSans Regular and can take a left icon from the customIcon XML attribute. The
 * constructor applies the font and icon. Every measure pass then sets the vertical padding so the
 * font's line height is centred in the measured height, and sets the horizontal padding to 300.
 */
package com.obbetia.lib_base.widget.fontview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obbetia.lib_base.R

//设置字体与图标同在一行居左，并在按钮中居中
open class CustomFontWithImgButton @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(mContext, attrs, defStyleAttr) {
    private var customTypeface: Typeface

    init {
        customTypeface = Typeface.createFromAsset(context.assets, "fonts/SKSans-Regular.otf")
        //默认设置Regular字体
        typeface = customTypeface

        // 获取自定义 drawable
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontWithImg)
            // The icon keeps its intrinsic size and sits at the left, 8 pixels from the text.
            typedArray.getDrawable(R.styleable.CustomFontWithImg_customIcon)?.apply {
                setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                compoundDrawablePadding = 8
                requestLayout()  // 确保布局更新
            }
            typedArray.recycle()
        }
    }

    fun setCustomFont(fontPath: String) {
        customTypeface = Typeface.createFromAsset(context.assets, fontPath)
        typeface = customTypeface
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取文本的高度
        val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        // E.g. measuredHeight 120 and font height 40 give (120-40)/2 = 40 above and below.
        val verticalPadding = (measuredHeight.minus(textHeight) / 2).toInt()
        // 设置上下 padding
        setPadding(300, verticalPadding, 300, verticalPadding)
        compoundDrawablePadding = 8
        requestLayout()  // 确保布局更新
    }
}
