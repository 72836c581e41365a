/*
 * Builds a settings row with a title, an optional top heading, a switch stBtn and a bottom
 * divider, inflated into this RelativeLayout. The init block applies the CommonItemSwitchButton
 * XML attributes once. Callers register a checked-change callback and can also change the switch
 * in code without triggering it. The "without listener" setters raise ignoreChange around the
 * state change, and both listener wrappers skip their callback while the flag is set.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutItemSwitchBtnBinding
import com.obbetia.lib_base.log.xlog.XLogHelper

class CommonItemSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val bing = CommonLayoutItemSwitchBtnBinding.inflate(LayoutInflater.from(context), this, true)

    //是否忽略状态改变事件
    private var ignoreChange = false

    init {
        val ta =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CommonItemSwitchButton, defStyleAttr, 0)
        val count = ta.indexCount
        (0 until count).map {
            val index = ta.getIndex(it)
            when (index) {
                R.styleable.CommonItemSwitchButton_top_title_name -> {
                    val topTitle = ta.getText(index)
                    bing.titleTextView.text = topTitle
                    bing.titleTextView.visibility = View.VISIBLE
                }
                R.styleable.CommonItemSwitchButton_title_name -> {
                    val title = ta.getText(index)
                    bing.tvTitle.text = title
                }
                R.styleable.CommonItemSwitchButton_bottom_line_visibility -> {
                    val visibility = ta.getInt(index, 0)
                    bing.line.visibility = convertVisibility(visibility)
                }
                R.styleable.CommonItemSwitchButton_title_text_color -> {
                    val color = ta.getColor(index, context.getColor(R.color.common_title_default_313740))
                    bing.tvTitle.setTextColor(color)
                }
                R.styleable.CommonItemSwitchButton_end_margin -> {
                    val endMargin = ta.getDimensionPixelSize(index, -1)
                    // Sets the switch's right margin; the cast requires stBtn's layout params to
                    // be RelativeLayout ones.
                    val layoutParams: LayoutParams =
                        bing.stBtn.layoutParams as LayoutParams

                    layoutParams.rightMargin = endMargin
                    bing.stBtn.layoutParams = layoutParams
                }
                R.styleable.CommonItemSwitchButton_cit_item_bg -> {
                    // Codes 1 to 4 all select the radius-16 drawable, and any other value keeps
                    // the layout's own background.
                    when (ta.getInt(index, 0)) {
                        1 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_16)
                        2 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_16)
                        3 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_16)
                        4 -> bing.rlItem.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ff_radius_16)
                    }
                }
            }
        }
        ta.recycle()
    }

    fun setTitle(title: String) {
        bing.tvTitle.text = title
    }

    /**
     * Replaces the title with the shared on or off string, overwriting any title_name text.
     */
    fun setTitle(isCheck: Boolean) {
        if (isCheck) {
            setTitle(resources.getString(R.string.common_text_on))
        } else {
            setTitle(resources.getString(R.string.common_text_off))

        }
    }

    /**
     * 设置开关按钮监听
     */
    fun setOnCheckedChangeListener(checkChange: (isCheck: Boolean) -> Unit) {
        // After the caller's callback runs, the title is set to the on or off text for the new
        // state, so a user toggle rewrites the row title.
        bing.stBtn.setOnCheckedChangeListener { _, b ->
            if (!ignoreChange) {
                XLogHelper.i("setOnCheckedChangeListener --->")
                checkChange(b)
                setTitle(b)
            }
        }
    }

    fun setCheckedChangeListener(checkChange: (isCheck: Boolean) -> Unit) {
        // Uses the same ignoreChange gating as setOnCheckedChangeListener but leaves the title
        // untouched.
        bing.stBtn.setOnCheckedChangeListener { _, b ->
            if (!ignoreChange) {
                XLogHelper.i("setCheckedChangeListener --->")
                checkChange(b)
            }
        }
    }

    fun setCheckedWithoutListener(isCheck: Boolean) {
        XLogHelper.i("setCheckedWithoutListener --->")
        // Relies on the switch calling its listener inside the checked setter, before the flag is
        // reset on the next line; a callback delivered later would not be suppressed.
        ignoreChange = true
        bing.stBtn.isChecked = isCheck
        ignoreChange = false
    }

    fun setChangeWithoutListener(isCheck: Boolean) {
        // Has the same effect as setCheckedWithoutListener, including its log message.
        XLogHelper.i("setCheckedWithoutListener --->")
        ignoreChange = true
        bing.stBtn.setChecked(isCheck)
        ignoreChange = false
    }

    fun setOnItemClickListener(onItemViewClick: () -> Unit) {
        bing.rlItem.setOnClickListener { onItemViewClick() }
    }

    fun isChecked(): Boolean {
        return bing.stBtn.isChecked
    }

    fun getTopTitle(): String {
        return bing.titleTextView.text.toString()
    }

    fun getTitle(): String {
        return bing.tvTitle.text.toString()
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getTitle()
     * function; Java callers see it as titleValue().
     */
    @get:JvmName("titleValue")
    val title: String
        get() = getTitle()

    /**
     * 是否显示下方分割线
     */
    fun setViewLineVisible(isShow: Boolean) {
        bing.line.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun convertVisibility(visibility: Int): Int {
        // 0 gives VISIBLE and any other value gives INVISIBLE, which keeps the space, unlike
        // setViewLineVisible, which uses GONE.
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
