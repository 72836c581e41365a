/*
 * EditText that shows a clear icon at its end edge while it is focused and not empty; a touch that
 * ends over the icon clears the text. Text changes and focus changes both call updateClearIcon,
 * which swaps only the end compound drawable. When the maxBytes attribute is positive,
 * ByteLengthFilter trims inserted text so the whole content stays within that many UTF-8 bytes.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R

/**
 * des: 带清除按钮的输入框：有文字时末尾显示清除图标，点击清空；maxBytes 限制输入的字节数
 */
class CommonClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once here because setCompoundDrawablesRelative draws with the drawable's
     * existing bounds instead of setting them.
     */
    private val clearDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.base_ic_clear)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonClearEditText)
        val maxBytes = attributeArray.getInt(R.styleable.CommonClearEditText_maxBytes, 0)
        attributeArray.recycle()
        if (maxBytes > 0) {
            // Replacing the array drops any filters set from XML, such as maxLength, and leaves
            // only the byte filter.
            filters = arrayOf(ByteLengthFilter(maxBytes))
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // The start, top and bottom drawables are passed back unchanged, so only the end slot
        // changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawablesRelative[2]
        // Only an ACTION_UP whose x lies within the icon's width inside the end padding counts.
        // For example, width 300, paddingEnd 20 and an icon 40 wide accept x of 240 or more.
        if (drawable != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - drawable.bounds.width()
        ) {
            // Clearing fires afterTextChanged, which hides the icon. Returning true keeps the base
            // class from also handling this touch.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    /** 按 UTF-8 字节数截断输入 */
    private class ByteLengthFilter(private val maxBytes: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // keep is the byte budget left for the new text: maxBytes minus the bytes of the text
            // outside the replaced range dstart to dend. It is negative when that remaining text
            // is already over the limit.
            val keep = maxBytes - (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length)).toByteArray().size
            var result = ""
            for (c in source.subSequence(start, end)) {
                // Characters are added one at a time, and the accepted prefix is returned at the
                // first one that overflows. For example, with maxBytes 10 and 8 bytes kept, input
                // ab中 keeps ab, because 中 needs 3 more bytes.
                if ((result + c).toByteArray().size > keep) return result
                result += c
            }
            // null tells the framework to insert the source unchanged, which happens only when
            // every character fits.
            return null
        }
    }
}
