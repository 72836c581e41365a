/*
 * A settings-style row with a title, end text, optional arrow and bottom line. The init block
 * applies each XML attribute that is present: text, colours, drawables, paddings, margins and
 * visibilities. Setting end text or an end drawable also makes the end view visible. At runtime,
 * updateRightText forces the end view visible, while setEndText and setRightText only change its
 * text. The title, endText and onRightViewListener properties carry @JvmName so their JVM
 * accessors do not clash with the getTitle, getEndText and setOnRightViewListener functions.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutItemLineTextBinding

class CommonItemLineText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true so the row's views become children of this layout. Because
     * this initializer is declared before init, bing is ready when attributes are applied.
     */
    private val bing: CommonLayoutItemLineTextBinding = CommonLayoutItemLineTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val typeArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonItemLineText, defStyleAttr, 0
        )

        for (index in 0 until typeArray.indexCount) {
            when (val attr = typeArray.getIndex(index)) {
                R.styleable.CommonItemLineText_title_name -> {
                    bing.tvTitle.text = typeArray.getText(attr)
                }

                R.styleable.CommonItemLineText_title_text_color -> {
                    // Falls back to common_title_default_313740 when the attribute yields no
                    // colour.
                    val color = typeArray.getColor(attr, ContextCompat.getColor(context, R.color.common_title_default_313740))
                    bing.tvTitle.setTextColor(color)

                }

                R.styleable.CommonItemLineText_end_view_text -> {
                    bing.tvEnd.text = typeArray.getString(attr)
                    bing.tvEnd.visibility = View.VISIBLE
                }

                R.styleable.CommonItemLineText_end_view_hint_text -> {
                    bing.tvEnd.hint = typeArray.getText(attr)
                }

                R.styleable.CommonItemLineText_end_view_text_color -> {
                    val color = typeArray.getColor(attr, ContextCompat.getColor(context, R.color.common_title_default_313740))
                    bing.tvEnd.setTextColor(color)
                }

                R.styleable.CommonItemLineText_drawableStart -> {
                    // The drawable goes in the start slot relative to layout direction, and its
                    // intrinsic size sets its bounds.
                    bing.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(typeArray.getDrawable(attr), null, null, null)
                    bing.tvTitle.visibility = View.VISIBLE
                }

                R.styleable.CommonItemLineText_drawableEnd -> {
                    bing.tvEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, typeArray.getDrawable(attr), null)
                    bing.tvEnd.visibility = View.VISIBLE
                }

                R.styleable.CommonItemLineText_end_view_arrow_is_show -> {
                    setArrowVisible(typeArray.getInt(attr, 0))
                }

                R.styleable.CommonItemLineText_drawableStartPadding -> {
                    // The dimension is converted to pixels before being used as the gap between
                    // the title text and its drawable.
                    val padding = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvTitle.compoundDrawablePadding = padding
                }

                R.styleable.CommonItemLineText_drawableEndPadding -> {
                    val padding = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvEnd.compoundDrawablePadding = padding
                }

                R.styleable.CommonItemLineText_start_margin -> {
                    // Inside a RelativeLayout subclass, LayoutParams resolves to
                    // RelativeLayout.LayoutParams. Assigning the params back is what applies the
                    // new margin.
                    val layoutParam = bing.tvTitle.layoutParams as LayoutParams
                    layoutParam.leftMargin = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvTitle.layoutParams = layoutParam
                }

                R.styleable.CommonItemLineText_end_margin -> {
                    val layoutParam = bing.tvEnd.layoutParams as LayoutParams
                    layoutParam.rightMargin = typeArray.getDimensionPixelSize(attr, -1)
                    bing.tvEnd.layoutParams = layoutParam
                }

                R.styleable.CommonItemLineText_bottom_line_visibility -> {
                    val type = typeArray.getInt(attr, 0)
                    bing.line.visibility = convertVisibility(type)
                }

                R.styleable.CommonItemLineText_end_view_arrow_is_show -> {
                    setArrowVisible(typeArray.getInt(attr, 0))
                }
            }
        }
        typeArray.recycle()
    }

    /**
     * 0 shows the arrow and 1 hides it while keeping its space; any other value leaves whatever
     * visibility the layout defined.
     */
    private fun setArrowVisible(mode: Int) {
        when (mode) {
            0 -> {
                bing.ivArrow.visibility = View.VISIBLE
            }

            1 -> {
                bing.ivArrow.visibility = View.INVISIBLE
            }

            else -> {

            }
        }
    }

    /**
     * Unlike setEndText and setRightText, this also forces the end view visible for rows whose XML
     * left it hidden.
     */
    fun updateRightText(newString: String) {
        bing.tvEnd.text = newString
        bing.tvEnd.visibility = View.VISIBLE

    }

    fun setRightTextColor(@ColorRes color: Int) {
        bing.tvEnd.setTextColor(ContextCompat.getColor(this.context, color))
    }

    fun setTitle(title: String) {
        bing.tvTitle.text = title
    }

    fun setEndText(endText: String?) {
        bing.tvEnd.text = endText
    }

    fun getTitle() = bing.tvTitle.text.toString()

    fun getEndText() = bing.tvEnd.text.toString()

    /**
     * The renamed getter keeps Kotlin property access while avoiding a JVM signature clash with
     * getTitle().
     */
    @get:JvmName("titleValue")
    val title: String
        get() = getTitle()

    @get:JvmName("endTextValue")
    val endText: String
        get() = getEndText()

    fun setRightText(text: String) {
        bing.tvEnd.text = text
    }

    /**
     * Each call replaces the earlier click listener on tvEnd.
     */
    fun setOnRightViewListener(listener: () -> Unit) {
        bing.tvEnd.setOnClickListener {
            listener()
        }
    }

    /**
     * The default empty lambda is never registered. Clicks on tvEnd do nothing here until a value
     * is assigned, which stores it and installs it through setOnRightViewListener.
     */
    @get:JvmName("onRightViewListenerValue")
    @set:JvmName("assignOnRightViewListener")
    var onRightViewListener: () -> Unit = {}
        set(value) {
            field = value
            setOnRightViewListener(value)
        }

    /**
     * The listener receives tvTitle itself, for example as an anchor for a popup.
     */
    fun setOnMarkClickListener(listener: (View) -> Unit) {
        bing.tvTitle.setOnClickListener {
            listener(bing.tvTitle)
        }
    }

    /**
     * Attaches to the binding's root, so it covers taps on the row, not on tvEnd or tvTitle once
     * they have their own click listeners.
     */
    fun setOnItemClickListener(listener: () -> Unit) {
        bing.root.setOnClickListener {
            listener()
        }
    }

    private fun convertVisibility(type: Int): Int {
        return when (type) {
            0 -> {
                View.VISIBLE
            }

            1 -> {
                View.INVISIBLE
            }

            else -> {
                View.GONE
            }
        }
    }
}
