/*
 * A labelled numeric input row. It inflates its layout into this ConstraintLayout, reads XML
 * attributes for the title, bottom line, bounds and explain icon, and then checks each non-blank
 * edit against optional min/max bounds. The text watcher records the result in isCorrectText. The
 * editor-action and focus listeners then either pass the new text to the registered listener or
 * restore originStr. Empty input always reverts to originStr. isAutoClearFocus mutes the focus
 * listener while a confirmed IME action clears focus, so that value is reported once, not twice.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutCommonItemEditTextBinding
import com.obbetia.lib_base.util.NumberParseUtil
import com.obbetia.lib_base.util.ViewActionUtil

class CommonItemEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * A null bound means that side is unlimited; XML sets a bound only when its attribute is
     * present.
     */
    private var maxValue: Int? = null
    private var minValue: Int? = null
    private val bing: CommonLayoutCommonItemEditTextBinding

    /**
     * Holds the result of the last non-blank validation; blank text leaves the previous result in
     * place.
     */
    private var isCorrectText = false
    /**
     * Value restored when input is empty or fails validation; only updateContent assigns it.
     */
    private var originStr: String? = null
    private var editTextChangeListener: CommonEditChangeListener? = null

    /**
     * Raised only around clearFocus in the IME action so the focus listener returns early instead
     * of reporting the same text again.
     */
    private var isAutoClearFocus = false

    fun setMaxValue(max: Int) {
        maxValue = max
    }

    fun setMinValue(min: Int) {
        minValue = min
    }

    private var explainTextStr: String = ""

    init {
        bing = CommonLayoutCommonItemEditTextBinding.inflate(LayoutInflater.from(context), this)
        val typeArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonItemEditText, defStyleAttr, 0
        )


        ViewActionUtil.forbidCopyPaste(bing.etValue)
        for (index in 0 until typeArray.indexCount) {
            when (val attr = typeArray.getIndex(index)) {
                R.styleable.CommonItemEditText_title_name -> {
                    bing.tvTitle.text = typeArray.getText(attr)
                }

                R.styleable.CommonItemEditText_sub_title -> {

                }

                R.styleable.CommonItemEditText_bottom_line_visibility -> {
                    val type = typeArray.getInt(attr, 0)
                    bing.vBottomLine.visibility = convertVisibility(type)
                }

                R.styleable.CommonItemEditText_max_value -> {
                    maxValue = typeArray.getInteger(attr, 0)
                }

                R.styleable.CommonItemEditText_min_value -> {
                    minValue = typeArray.getInteger(attr, 0)
                }
            }
        }


        // Read outside the loop because only its presence matters here: a non-empty explain text
        // shows ivExplain, otherwise it is GONE.
        explainTextStr = typeArray.getText(R.styleable.CommonItemEditText_explain_text)?.toString() ?: ""

        typeArray.recycle()

        if (explainTextStr.isNotEmpty()) {
            bing.ivExplain.visibility = View.VISIBLE
        } else {
            bing.ivExplain.visibility = View.GONE
        }


        // Only GO, SEND and DONE are handled; returning false leaves the IME's default behaviour
        // in place. A valid value is reported here even when it equals originStr.
        bing.etValue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                val newText = bing.etValue.text.toString()
                if (newText.isEmpty()) {
                    bing.etValue.setText(originStr)
                } else if (isCorrectText) {
                    editTextChangeListener?.onEditTextChanged(newText)
                    isAutoClearFocus = true
                    bing.etValue.clearFocus()
                    isAutoClearFocus = false
                } else {
                    bing.etValue.setText(originStr)
                }
            }
            false
        }
        // On gaining focus the hint is dropped. On losing focus, text that differs from originStr
        // is reported if valid, otherwise replaced with originStr.
        bing.etValue.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (isAutoClearFocus && !hasFocus) return@OnFocusChangeListener
            val newText = bing.etValue.text.toString()
            if (hasFocus) {
                bing.etValue.hint = null
            }
            if (newText.isEmpty()) {
                bing.etValue.setText(originStr)
            } else if (!hasFocus) {
                if (newText != originStr) {
                    if (isCorrectText) {
                        editTextChangeListener?.onEditTextChanged(newText)
                    } else {
                        bing.etValue.setText(originStr)
                    }
                }
            }
        }
        // setText calls from updateContent and from the restore paths also pass through this
        // watcher, so a restored originStr is revalidated too.
        bing.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    val value = NumberParseUtil.valueToFloat(s.toString(), 0f)
                    val min = minValue
                    val max = maxValue
                    // Example: with min 10 and max 100, "150" gives 150f outside 10f..100f, so
                    // errorText runs. With only max 100, "5" passes because 5 <= 100.
                    if (min != null || max != null) {
                        if (min != null && max != null) { //[min-max]
                            if (value in min.toFloat()..max.toFloat()) {
                                // correct
                            } else {
                                errorText()
                                return
                            }
                        } else {
                            if (min == null && max != null) { // no lower bound, up to max
                                if (value <= max) {
                                    // correct
                                } else {
                                    errorText()
                                    return
                                }
                            } else { // from min, no upper bound
                                // min is non-null here because the both-null and max-only cases
                                // were handled above.
                                if (value >= min!!) {
                                    // correct
                                } else {
                                    errorText()
                                    return
                                }
                            }
                        }
                    } else {
                        // valid
                    }
                    correctText()
                }
            }
        })
    }

    /**
     * Sets the fallback value and shows it; the resulting setText runs the watcher and updates
     * isCorrectText.
     */
    fun updateContent(newValue: Int) {
        this.originStr = newValue.toString()
        bing.etValue.setText(originStr)
    }


    fun setTitle(title: String) {
        bing.tvTitle.text = title

    }


    /**
     * Maps the attribute value to a View constant, e.g. 0 is VISIBLE, 1 is INVISIBLE, and 2 or any
     * other value is GONE.
     */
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

    /**
     * Public, so callers can override the watcher's verdict until the next non-blank edit.
     */
    fun correctText() {
        isCorrectText = true
    }

    fun errorText() {
        isCorrectText = false
    }

    interface CommonEditChangeListener {

        fun onEditTextChanged(newValue: String)
    }


    fun setOnEditTextChangedListener(listener: CommonEditChangeListener) {
        this.editTextChangeListener = listener
    }
}
