/*
 * Validation runs only when confirm is tapped and reads range at that moment, so range may be set
 * at any time before the user taps. The properties and the setXxx functions write the same fields
 * or views, so either form has the same effect.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.Range
import com.obbetia.lib_base.databinding.CommonLayoutNumberInputDialogBinding

/**
 * des: 数值输入弹窗：标题、预填当前值的输入框、错误提示、取消 / 确认按钮。
 *
 * 确认时输入必须是数字，且在 range 的 min..max 内（min / max 为 null 或不是数字时该端不限）；
 * 否则在 tvError 显示范围提示，弹窗保持打开。合法时先关闭弹窗，再把输入的文字交给
 * rightBtnListener。取消只关闭弹窗。
 *
 * 调用方既写 setRange(x) 也写 range = x（rightBtnStr、leftBtnStr、rightBtnListener 同理），
 * 所以属性的 JVM 访问器改名，与同名的 setXxx 函数并存。
 */
class CommonNumberInputDialog(context: Context) : BaseObbetiaDialog(context) {

    private val binding = CommonLayoutNumberInputDialogBinding.inflate(LayoutInflater.from(context))

    @get:JvmName("rangeValue")
    @set:JvmName("assignRange")
    var range: Range? = null

    @get:JvmName("rightBtnStrValue")
    @set:JvmName("assignRightBtnStr")
    var rightBtnStr: String
        get() = binding.tvConfirm.text.toString()
        set(value) {
            binding.tvConfirm.text = value
        }

    @get:JvmName("leftBtnStrValue")
    @set:JvmName("assignLeftBtnStr")
    var leftBtnStr: String
        get() = binding.tvCancel.text.toString()
        set(value) {
            binding.tvCancel.text = value
        }

    @get:JvmName("rightBtnListenerValue")
    @set:JvmName("assignRightBtnListener")
    var rightBtnListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Any edit hides the error again, so a range message never stays next to input that has
        // changed.
        binding.etMsg.doAfterTextChanged { binding.tvError.visibility = View.GONE }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The trimmed text is both checked and passed to the listener. For example, " 12.5 "
            // is passed on as "12.5".
            val text = binding.etMsg.text.toString().trim()
            if (isInRange(text)) {
                dismiss()
                rightBtnListener?.invoke(text)
            } else {
                binding.tvError.text = rangeTip()
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }

    private fun isInRange(text: String): Boolean {
        // Example with min "0" and max "100": "150" fails the max test and "abc" fails to parse.
        // With max "" the upper bound parses to null and is dropped, so "150" passes.
        val value = text.toDoubleOrNull() ?: return false
        val min = range?.min?.toDoubleOrNull()
        val max = range?.max?.toDoubleOrNull()
        return (min == null || value >= min) && (max == null || value <= max)
    }

    /** 例如 "Please enter a value in the range 0~100" */
    private fun rangeTip(): String {
        val tip = context.getString(R.string.please_enter_in_the_range)
        // Bounds that do not parse are also left out of the tip. Min "10" with a null max gives
        // "<tip> 10~"; with both missing, only the bare tip is shown.
        val min = range?.min?.takeIf { it.toDoubleOrNull() != null }
        val max = range?.max?.takeIf { it.toDoubleOrNull() != null }
        return if (min == null && max == null) tip else "$tip ${min ?: ""}~${max ?: ""}"
    }

    fun setTitle(msg: String) {
        binding.tvTitle.text = msg
    }

    override fun setTitle(msg: Int) {
        setTitle(context.getString(msg))
    }

    /** 预填当前值，光标放在末尾 */
    fun setMessage(msg: String) {
        binding.etMsg.setText(msg)
        binding.etMsg.setSelection(msg.length)
    }

    /**
     * Same as assigning range. Null removes both limits.
     */
    fun setRange(range: Range?) {
        this.range = range
    }

    fun setRightBtnStr(text: String) {
        rightBtnStr = text
    }

    fun setLeftBtnStr(text: String) {
        leftBtnStr = text
    }

    fun setRightBtnListener(listener: (String) -> Unit) {
        rightBtnListener = listener
    }
}
