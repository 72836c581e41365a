/*
 * A settings-style row built from an inflated binding: a title with an optional line above it, and
 * an end value shown either as plain text (tvEnd) or as an editable field (etEnd), plus a divider,
 * a tip icon and a red dot. The constructor reads the XML attributes once and sets up the row. The
 * isEditView flag chosen there then decides which end view the getters and setters touch. Edits
 * reach the caller through a TextWatcher that forwards to the listener stored by
 * setOnEditTextChangedListener.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutItemTextBinding

/**
 * 常规写法带输入框或文字的条目
 */
class CommonItemText : RelativeLayout {
    /**
     * Binding for the inflated row; every view access goes through it.
     */
    private val bing: CommonLayoutItemTextBinding
    /**
     * Only the isEditView XML attribute sets this, so the end-view mode is fixed once construction
     * ends; setRightTextColor, getEndText and setRightText branch on it.
     */
    private var isEditView: Boolean = false
    /**
     * Read on each text change rather than captured, so it may be set at any time after
     * construction; null means edits are not reported.
     */
    private var editTextChangeListener: CommonEditChangeListener? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToParent is true, so the inflated layout becomes this RelativeLayout's child and
        // the layout params cast below are RelativeLayout.LayoutParams.
        bing = CommonLayoutItemTextBinding.inflate(LayoutInflater.from(context), this, true)
        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonItemText,
            defStyleAttr,
            0
        )
        val count = typeArray.indexCount
        // Only attributes actually set in XML are visited, so the default values passed to the
        // getters below are not used.
        for (index in 0 until count) {
            val attr = typeArray.getIndex(index)
            when (attr) {
                R.styleable.CommonItemText_top_title_name -> {
                    val name = typeArray.getText(attr)
                    bing.titleTextView.text = name
                    bing.titleTextView.visibility = View.VISIBLE
                }
                R.styleable.CommonItemText_title_name -> {
                    val name = typeArray.getText(attr)
                    bing.tvTitle.text = name
                }
                R.styleable.CommonItemText_title_text_color -> {
                    val color = typeArray.getColor(attr, context.getColor(R.color.common_title_default_313740))
                    bing.tvTitle.setTextColor(color)
                }
                // Written to both end views so the text shows whichever mode isEditView selects.
                R.styleable.CommonItemText_end_view_text -> {
                    val text = typeArray.getText(attr)
                    bing.etEnd.setText(text.toString())
                    bing.tvEnd.text = text
                }
                R.styleable.CommonItemText_end_text_hint -> {
                    val hint = typeArray.getText(attr).toString()
                    bing.etEnd.hint = hint
                    bing.tvEnd.hint = hint
                }
                // The same length filter goes on both views; it replaces any filters they already
                // had.
                R.styleable.CommonItemText_max_length -> {
                    val maxLength = typeArray.getInt(attr, 0)
                    // 应用限制最大输入长度
                    bing.etEnd.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                    bing.tvEnd.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

                }
                // The target view depends on isEditView as set so far in this loop, so the color
                // reaches etEnd only if isEditView was handled earlier.
                R.styleable.CommonItemText_end_view_text_color -> {
                    val color = typeArray.getColor(attr, context.getColor(R.color.common_title_default_313740))
                    if (isEditView) {
                        bing.etEnd.setTextColor(color)
                    } else {
                        bing.tvEnd.setTextColor(color)
                    }
                }
                // In edit mode etEnd gets focus and a watcher; either way exactly one of etEnd and
                // tvEnd ends up VISIBLE and the other GONE.
                R.styleable.CommonItemText_isEditView -> {
                    isEditView = typeArray.getBoolean(attr, false)
                    if (isEditView) {
                        bing.etEnd.requestFocus()
                        bing.etEnd.isFocusableInTouchMode = true
                        bing.etEnd.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }

                            // Forwards the full current text after every change, including changes
                            // made through setRightText.
                            override fun afterTextChanged(s: Editable?) {
                                editTextChangeListener?.onEditTextChanged(s.toString())
                            }
                        })
                    }
                    bing.etEnd.visibility = if (isEditView) View.VISIBLE else View.GONE
                    bing.tvEnd.visibility = if (!isEditView) View.VISIBLE else View.GONE
                }
                R.styleable.CommonItemText_drawableStart -> {
                    val drawable = typeArray.getDrawable((attr))
                    bing.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    bing.tvTitle.visibility = View.VISIBLE
                }
                // Forces tvEnd visible; an isEditView entry handled later in this loop can hide it
                // again.
                R.styleable.CommonItemText_drawableEnd -> {
                    val drawable = typeArray.getDrawable((attr))
                    bing.tvEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                    bing.tvEnd.visibility = View.VISIBLE
                }

                // Delegates to setDrawableEnd, so 0 shows the arrow and any other value clears
                // tvEnd's compound drawables, including one set by drawableEnd.
                R.styleable.CommonItemText_end_view_arrow_is_show -> {
                    val isShowEndArrow = typeArray.getInt(attr, 0)
                    setDrawableEnd(isShowEndArrow)
                }

                R.styleable.CommonItemText_drawableStartPadding -> {
                    val padding = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvTitle.compoundDrawablePadding = padding
                }
                R.styleable.CommonItemText_drawableEndPadding -> {
                    val padding = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvEnd.compoundDrawablePadding = padding
                }
                // Values go through convertVisibility: 0 means VISIBLE, anything else INVISIBLE,
                // so the line still takes up space.
                R.styleable.CommonItemText_bottom_line_visibility -> {
                    val visibility = typeArray.getInt(attr, 0)
                    bing.line.visibility = convertVisibility(visibility)
                }
                R.styleable.CommonItemText_bottom_line_color -> {
                    val color = typeArray.getColor(attr, context.getColor(R.color.common_title_default_313740))
                    bing.line.setBackgroundColor(color)
                }

                // The margin is set on tvTitle's RelativeLayout params, then reassigned so the
                // change is applied.
                R.styleable.CommonItemText_start_margin -> {
                    val margin = typeArray.getDimensionPixelSize(attr, -1)
                    val params = bing.tvTitle.layoutParams as LayoutParams
                    params.leftMargin = margin
                    bing.tvTitle.layoutParams = params
                }

                R.styleable.CommonItemText_end_margin -> {
                    val margin = typeArray.getDimensionPixelSize(attr, -1)
                    val params = bing.tvEnd.layoutParams as LayoutParams
                    params.rightMargin = margin
                    bing.tvEnd.layoutParams = params
                }

                // 1 picks the f7f8fa shape and 2 to 4 the ff shape; any other value leaves the
                // background unchanged. setBackground(type) uses the same mapping.
                R.styleable.CommonItemText_cit_item_bg -> {
                    val type = typeArray.getInt(attr, 0)
                    when (type) {
                        1 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_f7f8fa_radius_33) // 设置 bg_item 背景
                        2 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
                        3 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
                        4 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
                    }
                }

            }
        }
        // The TypedArray is released here and must not be read afterwards.
        typeArray.recycle()

    }

    /**
     * For example, 0 loads the arrow and 1 or 5 clear it. The call replaces all four compound
     * drawables of tvEnd, not only the end one.
     */
    fun setDrawableEnd(isShowEndArrow: Int) {
        when (isShowEndArrow) {
            0 -> {
                // 显示导航图标
                val drawable = resources.getDrawable(R.drawable.ic_navigate_right_black_20dp)
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                bing.tvEnd.setCompoundDrawables(null, null, drawable, null)

            }

            1 -> {
                // 不显示导航图标
                bing.tvEnd.setCompoundDrawables(null, null, null, null)
            }

            else -> {
                // 不显示导航图标
                bing.tvEnd.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Same as the arrow case of setDrawableEnd, but with any drawable resource; it also clears
     * tvEnd's start, top and bottom drawables.
     */
    fun setEndDrawable(@DrawableRes id: Int) {
        val drawable = resources.getDrawable(id)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        bing.tvEnd.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Resolves the color resource and applies it to whichever end view isEditView selected.
     */
    fun setRightTextColor(@ColorRes id: Int) {
        if (isEditView) {
            bing.etEnd.setTextColor(ContextCompat.getColor(context, id))
        } else {
            bing.tvEnd.setTextColor(ContextCompat.getColor(context, id))
        }
    }

    fun setRedDotShow(show: Boolean) {
        bing.tvPoint.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setBottomLineVisible(visible: Boolean) {
        bing.line.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param title 设置标题数据
     */
    fun setTitle(title: String) {
        bing.tvTitle.text = title
    }

    /**
     * @return 返回当前标题的字符串
     */
    fun getTitle(): String {
        return bing.tvTitle.text.toString()
    }

    /**
     * getTitle() is declared explicitly, so the property's getter is renamed on the JVM to avoid a
     * clashing signature.
     */
    @get:JvmName("titleValue")
    val title: String
        get() = getTitle()


    /**
     * @return 返回顶部标题
     */
    fun getTopTitle(): String {
        return bing.titleTextView.text.toString()
    }

    @get:JvmName("topTitleValue")
    val topTitle: String
        get() = getTopTitle()

    /**
     * @return 返回当前右侧文本数据
     */
    fun getEndText(): String {
        // Reads from the view that is visible for the current mode.
        return if (isEditView) {
            bing.etEnd.text.toString()
        } else {
            bing.tvEnd.text.toString()
        }
    }

    /**
     * 设置 item 的背景颜色
     */
    fun setBackground(type: Int) {
        when (type) {
            1 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_f7f8fa_radius_33) // 设置 bg_item 背景
            2 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
            3 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
            4 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_33) // 设置 white 背景
        }
    }

    /**
     * @param text 设置右侧文本
     */
    fun setRightText(text: String) {
        // In edit mode this triggers the TextWatcher, so the edit listener also hears the
        // programmatic change.
        if (isEditView) {
            bing.etEnd.setText(text)
        } else {
            bing.tvEnd.text = text
            // In text mode this overrides any color set earlier, so call setRightTextColor after
            // setRightText to keep a custom color.
            bing.tvEnd.setTextColor(context.getColor(R.color.common_title_primary))

        }
    }

    /**
     * @param listener 设置右侧的点击事件的回调
     */
    fun setOnRightViewListener(listener: () -> Unit) {
        // Only tvEnd gets the click; in edit mode tvEnd is GONE and cannot be tapped.
        bing.tvEnd.setOnClickListener {
            listener()
        }
    }

    /**
     * @param listener 点击标题
     */
    fun setOnMarkClickListener(listener: (View) -> Unit) {
        bing.tvTitle.setOnClickListener {
            listener.invoke(bing.tvTitle)
        }
    }

    /**
     * @param listener 设置整个条目的点击事件的回调
     */
    fun setOnItemClickListener(listener: () -> Unit) {
        bing.rlItem.setOnClickListener {
            listener()
        }
    }

    /**
     * @param hint 设置右侧文本的提示文字
     */
    fun setHint(hint: String) {
        // Only tvEnd's hint changes, and an empty string keeps the current hint.
        if (hint.isNotEmpty()) {
            bing.tvEnd.hint = hint
        }
    }


    /**
     * @param listener 设置条目的提示图标 如果不设置则不显示
     */
    fun setOnTipClickListener(listener: () -> Unit) {
        // Showing the icon is tied to setting a listener; no shown method hides it again.
        bing.ivTip.visibility = View.VISIBLE
        bing.ivTip.setOnClickListener {
            listener()
        }
    }

    /**
     * Any value other than 0 maps to INVISIBLE, never GONE, unlike setBottomLineVisible(false).
     */
    private fun convertVisibility(visibility: Int): Int {
        // 根据实际需求将自定义属性值转换为标准的 View.VISIBLE 或 View.INVISIBLE 值
        return when (visibility) {
            0 -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * Receives etEnd's full text after each change; registered through
     * setOnEditTextChangedListener.
     */
    interface CommonEditChangeListener {
        fun onEditTextChanged(text: String)
    }

    // 设置输入框文本变化的监听
    fun setOnEditTextChangedListener(listener: CommonEditChangeListener) {
        // Replaces any earlier listener; at most one is notified.
        editTextChangeListener = listener
    }


}
