/*
 * Shows a country-code label beside a phone-number field and lets the user pick a new code from a
 * bottom popup list. The country list is loaded once at construction, and each popup gets a copy
 * of it. A selection first notifies the code-change callback and then updates countryCode, whose
 * setter removes plus signs and refreshes the label. Phone text is read and written directly
 * through the bound EditText, and an RxJava subject can be attached to follow its edits.
 */
package com.obbetia.lib_base.widget.inputView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.CountryCodeBean
import com.obbetia.lib_base.databinding.CommonCustomInputPhoneBinding
import com.obbetia.lib_base.util.CountryCodeUtils
import com.obbetia.lib_base.widget.EditTextMonitor
import com.obbetia.lib_base.widget.popwindow.ListBottomPopCountryCodeView

import io.reactivex.subjects.PublishSubject

class CustomInputPhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs){

    private var editTextChangeListener: CommonEditChangeListener?=null
    private var onCountryCodeChangeListener:((String)->Unit)?=null
    private val bing: CommonCustomInputPhoneBinding =
        CommonCustomInputPhoneBinding.inflate(LayoutInflater.from(context), this, true)
    private var countryCodeList:ArrayList<CountryCodeBean>?=null
    /**
     * The JvmName renames here and on phoneNumber stop these property accessors from clashing on
     * the JVM with the explicit getCountryCode/setCountryCode and getPhoneNumber/setPhoneNumber
     * methods.
     */
    @get:JvmName("countryCodeValue")
    @set:JvmName("assignCountryCode")
    var countryCode: String="86"
        set(value) {
            // Every plus sign is removed before storing, and the label adds one back: assigning
            // "+852" or "852" stores "852" and the label reads "+852".
            field=if(value.contains("+")) value.replace("+","")
            else value
            bing.tvCountryCode.setText("+${field}")
        }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CustomInputPhone)
        val defCode=arr.getString(R.styleable.CustomInputPhone_default_code)
        arr.recycle()
        // The "86" initializer skips the setter, so the label is only filled here. This assignment
        // always runs the setter, even when no default_code attribute is given, so the fallback
        // code is shown too.
        countryCode=defCode?:countryCode
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        countryCodeList=  CountryCodeUtils.getCountryArray(context)
        bing.tvCountryCode.setOnClickListener {
            // Tapping does nothing when the list is null. The popup also gets the current code and
            // a title string.
            countryCodeList?.apply {
                val popWindow: ListBottomPopCountryCodeView = ListBottomPopCountryCodeView(context,bing.root, toList(),countryCode,context.getString(R.string.common_select_global_roaming))
                popWindow.setServerStatusChangeListener(object: ListBottomPopCountryCodeView.IStatusChangeListener{
                    override fun onSelect(position: Int, localItem: CountryCodeBean) {
                        // The callback runs before countryCode changes, so calling getCountryCode
                        // inside it still returns the previous code.
                        onCountryCodeChangeListener?.invoke(localItem.code)
                        countryCode=localItem.code
                        bing.tvCountryCode.text="+${localItem.code}"
                    }

                })
                popWindow.showAttachView()
            }
        }
    }

    /**
     * Each call attaches one more watcher to the field, and earlier ones stay attached.
     */
    fun setAddTextChangedListener(subject: PublishSubject<String>) {
        bing.etPhone.addTextChangedListener(EditTextMonitor(subject))
    }

    fun setPhoneNumber(phoneNumber:String){
        // An empty string is ignored, so this method cannot clear the field.
        if(phoneNumber.isNotEmpty()) bing.etPhone.setText(phoneNumber)
    }
    fun getPhoneNumber():String{
        return bing.etPhone.text.toString()
    }
    @get:JvmName("phoneNumberValue")
    @set:JvmName("assignPhoneNumber")
    var phoneNumber: String
        get() = getPhoneNumber()
        set(value) = setPhoneNumber(value)
    fun getCountryCode(): String = countryCode
    fun setCountryCode(code: String) {
        countryCode = code
    }
    fun setCountryCodeChangeListener(listener:(String)->Unit){
        this.onCountryCodeChangeListener=listener
    }


    fun setOnEditTextChangedListener(listener: CommonEditChangeListener) {
        this.editTextChangeListener = listener
    }

    interface CommonEditChangeListener {
        fun onEditTextChanged(value:String)
    }
}
