/*
 * A RelativeLayout row that inflates its binding layout into itself and then sets it up once, in
 * the constructor, from the CommonItemText attributes: a top title, a title with an optional start
 * drawable, an end text with an optional end drawable or arrow, a bottom line, margins and a
 * background. Only attributes present in the XML are applied. When two of them touch the same
 * slot, whichever is applied later wins; for example, drawableEnd and end_view_arrow_is_show both
 * replace tvEnd's end drawable. After construction, the public setters, properties and click
 * methods read and change the same bound child views directly.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutItemScrollTextBinding

/**
 * 通用条目View
 */
class CommonItemScrollText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Created with attachToParent true, so the layout's views become children of this row. It must
     * be declared before init, because Kotlin runs property initializers and init blocks in
     * declaration order, and init uses it.
     */
    private val bing: CommonLayoutItemScrollTextBinding =
        CommonLayoutItemScrollTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.let {
            // The array is read with defStyleAttr and no default style resource. Iterating
            // indexCount/getIndex visits only attributes actually set, so unset ones leave the
            // layout's own values alone.
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CommonItemText, defStyleAttr, 0
            )
            (0 until ta.indexCount).forEach { i ->
                when (val index = ta.getIndex(i)) {
                    // The top title keeps its layout visibility unless this attribute is given;
                    // setting it also makes titleTextView visible.
                    R.styleable.CommonItemText_top_title_name -> {
                        bing.titleTextView.text = ta.getText(index)
                        bing.titleTextView.visibility = View.VISIBLE
                    }
                    R.styleable.CommonItemText_title_name -> {
                        bing.tvTitle.text =
                            ta.getText(index)
                    }
                    R.styleable.CommonItemText_title_text_color -> {
                        bing.tvTitle.setTextColor(
                            ta.getColor(
                                index,
                                context.getColor(R.color.common_title_default_313740)
                            )
                        )
                    }
                    // Giving end text forces tvEnd visible, just as updateRightText does.
                    R.styleable.CommonItemText_end_view_text -> {
                        bing.tvEnd.text =
                            ta.getText(index)
                        bing.tvEnd.visibility = View.VISIBLE
                    }
                    R.styleable.CommonItemText_end_view_text_color -> bing.tvEnd.setTextColor(
                        ta.getColor(
                            index,
                            context.getColor(R.color.common_title_default_313740)
                        )
                    )
                    // This replaces all four relative drawables of tvTitle with only the start
                    // one, sized to its intrinsic bounds.
                    R.styleable.CommonItemText_drawableStart -> {
                        bing.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ta.getDrawable(index), null, null, null
                        )
                        bing.tvTitle.visibility = View.VISIBLE
                    }

                    R.styleable.CommonItemText_drawableEnd -> {
                        bing.tvEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, ta.getDrawable(index), null
                        )
                        bing.tvEnd.visibility = View.VISIBLE
                    }

                    // 0 shows the built-in right arrow and 1 clears tvEnd's drawables. Any other
                    // value does nothing, because setDrawableEnd has no branch for it.
                    R.styleable.CommonItemText_end_view_arrow_is_show -> {
                        val isShow = ta.getInt(index, 0)
                        setDrawableEnd(isShow)
                    }

                    R.styleable.CommonItemText_drawableStartPadding -> {
                        val padding: Int = ta.getDimensionPixelSize(index, -1)
                        bing.tvTitle.compoundDrawablePadding = padding
                    }

                    R.styleable.CommonItemText_drawableEndPadding -> {
                        val padding: Int = ta.getDimensionPixelSize(index, -1)
                        bing.tvEnd.compoundDrawablePadding = padding
                    }

                    // 0 shows the line. Any other value, for example 1, makes it INVISIBLE so it
                    // still takes up space, whereas setBottomLineVisible(false) makes it GONE.
                    R.styleable.CommonItemText_bottom_line_visibility -> {
                        val visibility = ta.getInt(index, 0)
                        bing.line.visibility = convertVisibility(visibility)
                    }

                    R.styleable.CommonItemText_bottom_line_color -> {
                        val color = ta.getColor(index, context.getColor(R.color.common_title_default_313740))
                        bing.line.setBackgroundColor(color)
                    }

                    // Only the absolute left margin changes, not the start margin.
                    // updateLayoutParams casts to RelativeLayout.LayoutParams, so tvTitle's params
                    // must be of that type.
                    R.styleable.CommonItemText_start_margin -> {
                        val margin = ta.getDimensionPixelSize(index, -1)
                        bing.tvTitle.updateLayoutParams<LayoutParams> {
                            leftMargin = margin
                        }
                    }

                    // This mirrors start_margin on tvEnd's right margin, under the same
                    // LayoutParams requirement.
                    R.styleable.CommonItemText_end_margin -> {
                        val margin = ta.getDimensionPixelSize(index, -1)
                        bing.tvEnd.updateLayoutParams<LayoutParams> {
                            rightMargin = margin
                        }
                    }

                    // Value 1 picks one rounded shape, and 2, 3 and 4 share another. Any other
                    // value leaves rlItem's background as laid out.
                    R.styleable.CommonItemText_cit_item_bg -> {
                        when (ta.getInt(index, 0)) {
                            1 -> {
                                bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_1ff53f3f_radius_6)
                            }
                            2,3,4 -> {
                                bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
                            }
                        }
                    }
                }
            }

            // The array is returned to the pool here, so it must not be read after this line.
            ta.recycle()
        }
    }

    /**
     * This uses the absolute right slot and clears the left, top and bottom drawables too. Because
     * setCompoundDrawables needs explicit bounds, the arrow is sized to its minimum width and
     * height.
     */
    private fun setDrawableEnd(isShow: Int) {
        when (isShow) {
            0 -> {
                val drawable = resources.getDrawable(R.drawable.ic_navigate_right_black_20dp)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                bing.tvEnd.setCompoundDrawables(null, null, drawable, null)
            }

            1 -> {
                // 不显示
                bing.tvEnd.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * 更新右边文字（根据需求来调整）
     */
    fun updateRightText(text: String) {
        bing.tvEnd.text = text
        bing.tvEnd.visibility = View.VISIBLE
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat resolves it against this view's
     * context.
     */
    fun setRightTextColor(@ColorRes color: Int) {
        bing.tvEnd.setTextColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }

    /*
    * 是否显示小红点
    * */
    fun setRedDotShow(isVisible: Boolean) {
        // GONE removes the dot from layout entirely instead of leaving an empty gap.
        bing.tvPoint.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setBottomLineVisible(visible: Boolean) {
        bing.line.isVisible = visible
    }

    /**
     * Reading converts the CharSequence to String, so any spans on the title are dropped.
     */
    var title: String
        get() = bing.tvTitle.text.toString()
        set(title) {
            bing.tvTitle.text = title
        }

    /**
     * The setter only changes text and leaves tvEnd's visibility as it is.
     */
    var endText: String
        get() = bing.tvEnd.text.toString()
        set(title) {
            bing.tvEnd.text = title
        }

    val topTitle: String
        get() = bing.titleTextView.text.toString()

    /**
     * Same effect as the endText setter; text set while tvEnd is hidden stays unseen.
     */
    fun setRightText(title: String) {
        bing.tvEnd.text = title
    }

    /**
     * Description : CommonItem click
     */
    fun setOnRightViewListener(clickListener: () -> Unit) {
        // Each call replaces the previous listener on tvEnd.
        bing.tvEnd.setOnClickListener {
            clickListener.invoke()
        }
    }

    /**
     * The listener receives tvTitle itself as its View argument, not this row.
     */
    fun setOnMarkClickListener(clickListener: (View) -> Unit) {
        bing.tvTitle.setOnClickListener {
            clickListener.invoke(bing.tvTitle)
        }
    }

    /**
     * The listener is set on rlItem, the bound container, not on this RelativeLayout.
     */
    fun setOnItemClickListener(clickListener: () -> Unit) {
        bing.rlItem.setOnClickListener {
            clickListener.invoke()
        }
    }

    /**
     * 转换visibility：0 为可见，其余为不可见
     */
    private fun convertVisibility(visibility: Int): Int {
        return if (visibility == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
