/*
 * Builds a settings-style row with a title, an optional top heading, an end area and a bottom
 * divider, all inflated from a binding attached to this RelativeLayout. The init block reads the
 * CommonItemText XML attributes once and applies each to the bound views, and the public setters
 * change the same views at runtime. The isEditView flag decides whether the end area is the
 * editable field etEnd or the text view tvEnd. End text, end colour and reading the end value all
 * go through whichever of the two it selects.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutItemSmallTextBinding

class CommonItemSmallText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * before init runs; every method reads and writes through this binding.
     */
    private val bing = CommonLayoutItemSmallTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only from the isEditView XML attribute and never changed afterwards; it picks etEnd or
     * tvEnd in the end-text branches, setRightTextColor, getEndText and setRightText.
     */
    private var isEditView = false

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.CommonItemText, defStyleAttr, 0)
        val count = ta.indexCount
        (0 until count).map {
            val index = ta.getIndex(it)
            when (index) {
                R.styleable.CommonItemText_isEditView -> {
                    isEditView = ta.getBoolean(index, false)
                    // Requesting focus here makes the edit field the initial focus candidate, and
                    // focusable-in-touch-mode lets a touch give it focus.
                    if (isEditView) {
                        bing.etEnd.requestFocus()
                        bing.etEnd.isFocusableInTouchMode = true
                    }
                    bing.etEnd.visibility = if (isEditView) View.VISIBLE else View.GONE
                    bing.tvEnd.visibility = if (isEditView) View.GONE else View.VISIBLE
                }
                R.styleable.CommonItemText_top_title_name -> {
                    val topTitle = ta.getText(index)
                    // Makes the top heading visible whenever this attribute is supplied.
                    bing.titleTextView.text = topTitle
                    bing.titleTextView.visibility = VISIBLE
                }

                R.styleable.CommonItemText_title_name -> {
                    val topTitle = ta.getText(index)
                    bing.tvTitle.text = topTitle
                }

                R.styleable.CommonItemText_title_text_color -> {
                    val color = ta.getColor(index, context.getColor(R.color.common_title_default_313740))
                    bing.tvTitle.setTextColor(color)
                }

                R.styleable.CommonItemText_end_view_text -> {
                    val endText = ta.getText(index)
                    // In edit mode the supplied text becomes only a hint, so getEndText still
                    // returns what the user types rather than this text.
                    if (isEditView) {
                        bing.etEnd.visibility = View.VISIBLE
                        bing.etEnd.hint = endText
                    } else {
                        bing.tvEnd.visibility = View.VISIBLE
                        bing.tvEnd.text = endText
                    }
                }

                R.styleable.CommonItemText_end_text_hint -> {
                    val endHintText = ta.getText(index)
                    // Always targets etEnd, even when the row is not in edit mode and etEnd is
                    // hidden.
                    bing.etEnd.hint = endHintText
                }

                R.styleable.CommonItemText_end_view_text_color -> {
                    val endTextColor = ta.getColor(index, context.getColor(R.color.common_title_default_313740))
                    if (isEditView) {
                        bing.etEnd.setTextColor(endTextColor)
                    } else {
                        bing.tvEnd.setTextColor(endTextColor)
                    }
                }
                R.styleable.CommonItemText_drawableStart -> {
                    val drawable = ta.getDrawable(index)
                    // Bounds come from the drawable's intrinsic size, and any top, end or bottom
                    // drawable on tvTitle is cleared.
                    bing.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    bing.tvTitle.visibility = View.VISIBLE
                }
                R.styleable.CommonItemText_drawableEnd -> {
                    val drawable = ta.getDrawable(index)
                    bing.tvEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    bing.tvEnd.visibility = View.VISIBLE
                }
                R.styleable.CommonItemText_end_view_arrow_is_show -> {
                    // Passes the raw integer to setDrawableEnd. A value of 0 puts the arrow on
                    // tvEnd and any other value removes all of tvEnd's compound drawables, so this
                    // can override drawableEnd, depending on which index is read last.
                    setDrawableEnd(ta.getInt(index, 0))
                }
                R.styleable.CommonItemText_drawableStartPadding -> {
                    val startDrawablePadding = ta.getDimensionPixelSize(index, -1)
                    bing.tvTitle.compoundDrawablePadding = startDrawablePadding
                }
                R.styleable.CommonItemText_drawableEndPadding -> {
                    val endDrawablePadding = ta.getDimensionPixelSize(index, -1)
                    bing.tvEnd.compoundDrawablePadding = endDrawablePadding
                }
                R.styleable.CommonItemText_bottom_line_visibility -> {
                    // A value of 0 keeps the line visible, and any other value hides it while
                    // keeping its space.
                    val visibility = ta.getInt(index, 0)
                    bing.line.visibility = convertVisibility(visibility)
                }
                R.styleable.CommonItemText_bottom_line_color -> {
                    val lineColor = ta.getColor(index, context.getColor(R.color.common_title_default_313740))
                    bing.line.setBackgroundColor(lineColor)
                }
                R.styleable.CommonItemText_start_margin -> {
                    val startMargin = ta.getDimensionPixelSize(index, -1)
                    // Only the left margin changes; the cast requires tvTitle's layout params to
                    // be RelativeLayout ones, or it throws ClassCastException.
                    val layoutParams: RelativeLayout.LayoutParams =
                        bing.tvTitle.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.leftMargin = startMargin
                    bing.tvTitle.layoutParams = layoutParams
                }

                R.styleable.CommonItemText_end_margin -> {
                    val endMargin = ta.getDimensionPixelSize(index, -1)
                    val layoutParams: RelativeLayout.LayoutParams =
                        bing.tvEnd.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.rightMargin = endMargin
                    bing.tvEnd.layoutParams = layoutParams

                }
                R.styleable.CommonItemText_cit_item_bg -> {
                    // Values 1 to 4 choose a background drawable, and any other value leaves the
                    // layout's own background in place.
                    when (ta.getInt(index, 0)) {
                        1 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_color_ff_radius_6)
                        2 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
                        3 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
                        4 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
                    }
                }
            }
        }
        // Returns the TypedArray to the system pool; ta must not be read after this.
        ta.recycle()
    }


    fun setDrawableEnd(endDrawableVisibility: Int) {

        // Each branch replaces all four compound drawables of tvEnd. setCompoundDrawables uses the
        // bounds already on the drawable, so case 0 first sizes it to its minimum width and
        // height; with empty bounds it would draw nothing.
        when (endDrawableVisibility) {
            0 -> {
                val drawable = resources.getDrawable(R.drawable.ic_navigate_right_black_20dp)
                drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable.getMinimumHeight())
                bing.tvEnd.setCompoundDrawables(null, null, drawable, null)
            }
            1 -> {
                bing.tvEnd.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                bing.tvEnd.setCompoundDrawables(null, null, null, null)
            }
        }

    }

    fun setEndDrawable(resId: Int) {
        // Works like case 0 of setDrawableEnd but takes the drawable resource from the caller; an
        // unknown resId throws Resources.NotFoundException.
        val drawable = resources.getDrawable(resId)
        drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
        bing.tvEnd.setCompoundDrawables(null, null, drawable, null)
    }

    fun setRightTextColor(rightTextColorId: Int) {
        // Expects a colour resource id, not a colour value, and resolves it with ContextCompat
        // against the current context.
        if (isEditView) {
            bing.etEnd.setTextColor(ContextCompat.getColor(context, rightTextColorId))
        } else {
            bing.tvEnd.setTextColor(ContextCompat.getColor(context, rightTextColorId))
        }
    }


    /**
     * 设置是否显示红点
     *
     * @param isRedPointShow true:显示  false:不显示
     */
    fun setRedDotShow(isRedPointShow: Boolean) {
        bing.tvPoint.visibility = if (isRedPointShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置底部线是否可见
     */
    fun setBottomLineVisible(visible: Boolean) {
        bing.line.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        bing.tvTitle.text = title
    }

    fun getTitle(): String {
        return bing.tvTitle.text.toString()
    }

    fun getTopTitle(): String {
        return bing.titleTextView.text.toString()
    }


    fun getEndText(): String {
        // Reads the same view that setRightText writes, so in edit mode it returns user input
        // rather than the end_view_text hint.
        return if (isEditView) {
            bing.etEnd.text.toString()
        } else {
            bing.tvEnd.text.toString()
        }
    }

    fun setEndTextLines(lines: Int) {
        // Affects only tvEnd; the edit field keeps its own line settings.
        bing.tvEnd.maxLines = lines
    }

    fun setEndTextGravityLeft() {
        bing.tvEnd.gravity = Gravity.START
    }

    /**
     * 设置背景图
     */
    fun setBackground(type: Int) {
        // Uses the same type codes as the cit_item_bg attribute, and other values leave the
        // background unchanged.
        when (type) {
            1 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_color_ff_radius_6)
            2 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
            3 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
            4 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33)
        }
    }

    fun setRightText(rightText: String) {
        if (isEditView) {
            bing.etEnd.setText(rightText)
        } else {
            bing.tvEnd.text = rightText
        }
    }

    /**
     * 设置右侧监听
     */
    fun setOnRightViewListener(onRightViewClick: () -> Unit) {
        // Only tvEnd receives this click, so in edit mode, where tvEnd is GONE, the callback does
        // not fire.
        bing.tvEnd.setOnClickListener { onRightViewClick() }
    }

    fun setOnMarkClickListener(onMarkViewClick: (v: View) -> Unit) {
        // The callback receives the title view itself rather than the whole row.
        bing.tvTitle.setOnClickListener { onMarkViewClick(bing.tvTitle) }
    }

    fun setOnItemClickListener(onItemViewClick: () -> Unit) {
        // Taps on child views that have their own click listeners, such as tvEnd or tvTitle, are
        // handled by those listeners, not by this one.
        bing.rlItem.setOnClickListener { onItemViewClick() }
    }

    private fun convertVisibility(visibility: Int): Int {
        // Maps the bottom_line_visibility attribute: 0 gives VISIBLE, and any other value, for
        // example 1, gives INVISIBLE, which still reserves the line's height, unlike
        // setBottomLineVisible, which uses GONE.
        return when (visibility) {
            0 -> {
                View.VISIBLE
            }
            else -> {
                View.INVISIBLE
            }
        }
    }


}
