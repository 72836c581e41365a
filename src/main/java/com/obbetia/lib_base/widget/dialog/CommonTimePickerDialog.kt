/*
 * Shows a modal hour-and-minute picker preset from a colon-separated time string and hands the
 * chosen time back as a zero-padded string. The binding is inflated at construction, but the
 * pickers only get their ranges and values in onCreate, so the text and visibility setters work
 * whether they are called before or after show. Each button optionally dismisses first and then
 * calls its stored listener. The confirm path reads both pickers and joins them with a colon. The
 * properties at the end mirror the setter methods under their own JVM names.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonLayoutTimePickerDialogBinding
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Date

class CommonTimePickerDialog(
    context: Context,
    private val mDate: String,
) : BaseObbetiaDialog(context) {

    private val binding = CommonLayoutTimePickerDialogBinding.inflate(LayoutInflater.from(context))
    private var onRightBtnClick: ((String) -> Unit)? = null
    private var onLeftBtnClick: (() -> Unit)? = null

    /**
     * When true, both buttons dismiss the dialog before their listener runs; when false, closing
     * it is left to the caller.
     */
    private var isAutoDismiss = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initContentView()

        setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener {
            if (isAutoDismiss) {
                dismiss()
            }
            onLeftBtnClick?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            if (isAutoDismiss) {
                dismiss()
            }
            // Builds hour 7 and minute 5 into "07:05" before passing it to the confirm listener.
            val stringBuffer = StringBuffer()
            stringBuffer.append(timeFormat(binding.npHour.value))
            stringBuffer.append(":")
            stringBuffer.append(timeFormat(binding.npMinute.value))

            onRightBtnClick?.invoke(stringBuffer.toString())
        }
    }

    fun showWarning() {
        binding.ivWarning.visibility = View.VISIBLE
    }

    fun setTitle(msg: String) {
        binding.tvTitle.text = msg
        binding.tvTitle.visibility = View.VISIBLE
    }

    /**
     * Routes a string resource through the String overload so it lands in the layout's title view
     * and makes that view visible.
     */
    override fun setTitle(msg: Int) {
        setTitle(context.getString(msg))
    }

    fun setRightBtnStr(text: String) {
        binding.tvConfirm.text = text
    }

    fun setLeftBtnStr(text: String) {
        binding.tvCancel.text = text
    }

    fun setTitleVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Defaults to the current local hour and minute, replacing them only when mDate splits on ':'
     * into exactly two parts: "09:30" gives 9 and 30, while "" or "09:30:00" keeps the current
     * time. Each part must parse as an integer, since toInt throws otherwise.
     */
    private fun initContentView() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)

        val spilt = mDate.split(":")
        if (spilt.size == 2) {
            hour = spilt[0].toInt()
            minute = spilt[1].toInt()
        }

        // The range is set before the value so the value is checked against 0–23 and 0–59 rather
        // than the picker's earlier range.
        binding.npHour.apply {
            maxValue = 23
            minValue = 0
            value = hour
        }
        binding.npMinute.apply {
            maxValue = 59
            minValue = 0
            value = minute
        }
    }


    private fun setNumberPickerDividerColor(picker: NumberPicker) {
        val pickerFields: Array<Field>? = NumberPicker::class.java.declaredFields
        if (pickerFields != null) {
            for (pf in pickerFields) {
                if (pf.name == "mSelectionDivider") {
                    pf.isAccessible = true
                    try {
                        val colorDrawable =
                            ColorDrawable(ContextCompat.getColor(context, R.color.time_picker_line))
                        pf.set(picker, colorDrawable)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        }
    }

    /**
     * Left-pads values below 10 with one zero, so 7 becomes "07" and 45 stays "45".
     */
    private fun timeFormat(value: Int): String {
        return if (value < 10) {
            "0$value"
        } else {
            "$value"
        }
    }

    fun setAutoDismiss(isAutoDismiss: Boolean) {
        this.isAutoDismiss = isAutoDismiss
    }

    fun setLeftBtnListener(listener: () -> Unit) {
        this.onLeftBtnClick = listener
    }

    fun setRightBtnListener(listener: (String) -> Unit) {
        this.onRightBtnClick = listener
    }

    /**
     * Reading returns the confirm view's current text. Writing delegates to setRightBtnStr.
     */
    @get:JvmName("rightBtnStrValue")
    @set:JvmName("assignRightBtnStr")
    var rightBtnStr: String
        get() = binding.tvConfirm.text.toString()
        set(value) = setRightBtnStr(value)

    @get:JvmName("leftBtnStrValue")
    @set:JvmName("assignLeftBtnStr")
    var leftBtnStr: String
        get() = binding.tvCancel.text.toString()
        set(value) = setLeftBtnStr(value)

    /**
     * Reading yields the stored listener, or a no-op lambda when none is set, so callers can
     * invoke it without a null check.
     */
    @get:JvmName("rightBtnListenerValue")
    @set:JvmName("assignRightBtnListener")
    var rightBtnListener: (String) -> Unit
        get() = onRightBtnClick ?: {}
        set(value) = setRightBtnListener(value)
}
