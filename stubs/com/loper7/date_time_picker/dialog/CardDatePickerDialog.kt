// Stand-in for loper7 DateTimePicker's CardDatePickerDialog (com.loper7.date_time_picker, not served
// on Maven Central): a plain dialog at the bottom of the screen with a title, year / month / day
// wheels (android.widget.NumberPicker, shown per setDisplayType: 0 year, 1 month, 2 day) set to
// now, and two buttons. The choose button dismisses and passes the chosen date (time of day: now)
// in epoch milliseconds to the setOnChoose lambda; the cancel button dismisses and calls the
// setOnCancel listener.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }

    private val calendar: Calendar = Calendar.getInstance()
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        yearPicker.apply { minValue = 1970; maxValue = 2100; value = calendar.get(Calendar.YEAR) }
        monthPicker.apply { minValue = 1; maxValue = 12; value = calendar.get(Calendar.MONTH) + 1 }
        dayPicker.apply { minValue = 1; value = calendar.get(Calendar.DAY_OF_MONTH) }
        updateDays()
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        val display = builder.displayType ?: listOf(0, 1, 2)
        yearPicker.visibility = if (0 in display) View.VISIBLE else View.GONE
        monthPicker.visibility = if (1 in display) View.VISIBLE else View.GONE
        dayPicker.visibility = if (2 in display) View.VISIBLE else View.GONE

        val wheels = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(yearPicker)
            addView(monthPicker)
            addView(dayPicker)
        }
        val buttons = LinearLayout(context).apply {
            addView(Button(context).apply {
                text = builder.cancelText
                isAllCaps = false
                setOnClickListener {
                    dismiss()
                    builder.onCancel?.invoke()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = builder.chooseText
                isAllCaps = false
                setOnClickListener {
                    dismiss()
                    builder.onChoose?.invoke(chosenMillis())
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply {
                text = builder.title
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            })
            addView(wheels)
            addView(buttons)
        })
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun updateDays() {
        val month = Calendar.getInstance().apply {
            clear()
            set(yearPicker.value, monthPicker.value - 1, 1)
        }
        dayPicker.maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun chosenMillis(): Long {
        calendar.set(yearPicker.value, monthPicker.value - 1, dayPicker.value)
        return calendar.timeInMillis
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var displayType: List<Int>? = null
        internal var cancelText: String = "Cancel"
        internal var chooseText: String = "OK"
        internal var onCancel: (() -> Unit)? = null
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(value: String): Builder {
            title = value
            return this
        }

        /** Whether the chosen date is summarised above the wheels; this dialog shows no summary. */
        fun showFocusDateInfo(value: Boolean): Builder = this

        /** The card shape (0 card, 1 cube, 2 stack); this dialog has one plain shape. */
        fun setBackGroundModel(model: Int): Builder = this

        fun setDisplayType(types: MutableList<Int>?): Builder {
            displayType = types
            return this
        }

        /** Whether a "back to now" button is shown; this dialog has none. */
        fun showBackNow(value: Boolean): Builder = this

        /** Whether unit labels are shown beside the wheels; this dialog shows none. */
        fun showDateLabel(value: Boolean): Builder = this

        fun setOnCancel(text: String, listener: (() -> Unit)? = null): Builder {
            cancelText = text
            onCancel = listener
            return this
        }

        fun setOnChoose(text: String, listener: ((Long) -> Unit)? = null): Builder {
            chooseText = text
            onChoose = listener
            return this
        }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }
}
