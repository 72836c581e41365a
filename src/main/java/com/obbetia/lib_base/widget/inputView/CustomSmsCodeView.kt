/*
 * Pairs an SMS-code input field with a request button that locks itself during a sixty-second
 * countdown. Callers wire the button click, call startCountDownTimer once a code has been
 * requested, and call onDestroy when the host goes away. While the timer runs, it rewrites the
 * button label every second and restores it when time runs out. Edits to the field reach an
 * optional listener through an internal watcher and, if one is attached, an RxJava subject.
 */
package com.obbetia.lib_base.widget.inputView

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonCustomSmsCodeBinding
import com.obbetia.lib_base.widget.EditTextMonitor

import io.reactivex.subjects.PublishSubject

class CustomSmsCodeView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs){

    private var editTextChangeListener: CommonEditChangeListener?=null
    private val bing: CommonCustomSmsCodeBinding =
        CommonCustomSmsCodeBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * The timer runs for 60,000 ms and ticks every 1,000 ms. Integer division turns 42,500 ms left
     * into a "42s" label. Disabling the button on each tick keeps it locked for the whole run.
     */
    private var countDownTimer: CountDownTimer =object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            bing.btnVerCode.isEnabled = false
            bing.btnVerCode.text= "${context.getString(R.string.common_text_countdown)} (${seconds}s)"
        }

        override fun onFinish() {
            bing.btnVerCode.isEnabled = true
            bing.btnVerCode.text = context.getString(R.string.common_get_sms)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        bing.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the final text is forwarded. The listener field is read at each edit, so
            // setOnEditTextChangedListener can swap it at any time.
            override fun afterTextChanged(s: Editable?) {
                editTextChangeListener?.onEditTextChanged(s.toString())
            }
        })
    }

    fun setAddTextChangedListener(subject: PublishSubject<String>) {
        bing.etVerCode.addTextChangedListener(EditTextMonitor(subject))
    }

    fun setCodeText(text:String){
        bing.etVerCode.setText(text)
    }
    fun getSmsCode():String{
        return bing.etVerCode.text.toString()
    }
    @get:JvmName("codeTextValue")
    @set:JvmName("assignCodeText")
    var codeText: String
        get() = getSmsCode()
        set(value) = setCodeText(value)
    @get:JvmName("smsCodeValue")
    val smsCode: String
        get() = getSmsCode()

    /**
     * Cancelling does not call onFinish, so the button stays disabled and keeps its last countdown
     * label.
     */
    fun onDestroy(){
        countDownTimer?.cancel()
    }

    fun startCountDownTimer(){
        countDownTimer.start()
        // Disabling here keeps the button locked before the first tick is delivered.
        bing.btnVerCode.isEnabled=false
    }

    fun setClickBtnListener(listener:OnClickListener){
        bing.btnVerCode.setOnClickListener(listener)
    }


    fun setOnEditTextChangedListener(listener: CommonEditChangeListener) {
        this.editTextChangeListener = listener
    }

    interface CommonEditChangeListener {
        fun onEditTextChanged(value:String)
    }
}
