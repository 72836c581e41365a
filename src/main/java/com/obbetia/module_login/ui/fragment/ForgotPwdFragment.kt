/*
 * Drives a forgot-password screen in which a phone number, new password, password confirmation and
 * SMS code are combined into one enable flag for the complete button. initData wires each field to
 * its own subject, subscribes before clearing the fields, and then sets up the click handlers.
 * Requesting a code goes through the view model, and the countdown on the code widget starts only
 * when the view model's countDownStatues emits. Submitting checks that both passwords match and a
 * phone number is present before calling forgetPassword.
 */
package com.obbetia.module_login.ui.fragment

import android.graphics.Color
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginFragmentForgotPwdBinding
import com.obbetia.module_login.viewmodel.AccountSettingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class ForgotPwdFragment : BaseFragment<LoginFragmentForgotPwdBinding, AccountSettingViewModel>() {
    override fun initContentView(): Int {
        return R.layout.login_fragment_forgot_pwd
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(com.obbetia.lib_base.R.string.common_text_forget_password))
        val nameSubject = PublishSubject.create<String>()
        val pwdSubject = PublishSubject.create<String>()
        val pwdConfirmSubject = PublishSubject.create<String>()
        val codeSubject = PublishSubject.create<String>()
        // Each widget pushes its current text into its own subject, which feeds the combineLatest
        // below.
        binding.cipPhone.setAddTextChangedListener(nameSubject)
        binding.etPwd.setAddTextChangedListener(pwdSubject)
        binding.etConfirmPwd.setAddTextChangedListener(pwdConfirmSubject)
        binding.cscCode.setAddTextChangedListener(codeSubject)
        // The complete button is enabled only while all four fields are non-blank
        viewModel.addSubscribe(
            Observable.combineLatest(nameSubject, pwdSubject, pwdConfirmSubject, codeSubject,
                { account: String, pwd: String, pwdConfirm: String, code: String ->
                    account.isNotBlank() && pwd.isNotBlank() && pwdConfirm.isNotBlank() && code.isNotBlank()
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    btnStatusChange(it)
                }
        )
        // These resets run only after the subscription exists, because a PublishSubject drops
        // values sent before anyone subscribes and combineLatest stays silent until all four
        // subjects have emitted at least once.
        binding.cipPhone.phoneNumber = ""
        binding.etPwd.setText("")
        binding.etConfirmPwd.setText("")
        binding.cscCode.codeText = ""
        // The button starts disabled and stays that way until the combined flag first emits true.
        initBtnState()
    }

    private fun initBtnState() {
        binding.btnComplete.isEnabled = false
        binding.btnComplete.setOnClickListener {
            if (binding.etPwd.text != binding.etConfirmPwd.text){
                showNormalToast(getString(R.string.login_pwd_not_same))
                return@setOnClickListener
            }
            // This is checked again at click time on the phone widget's own value, apart from the
            // blank check on the text stream.
            if (binding.cipPhone.phoneNumber.isEmpty()) {
                showNormalToast(getString(com.obbetia.lib_base.R.string.common_text_input_phone_number))
                return@setOnClickListener
            }
            // The country code gets a leading plus sign, so a countryCode of 44 is sent as +44.
            viewModel.forgetPassword(
                binding.cipPhone.phoneNumber,
                binding.etPwd.text,
                "1",
                binding.cscCode.smsCode,
                "+" + binding.cipPhone.countryCode,
                "111111"
            )
        }
        binding.cscCode.setClickBtnListener {
            if (binding.cipPhone.phoneNumber.isEmpty()) {
                showNormalToast(getString(com.obbetia.lib_base.R.string.common_text_input_phone_number))
                return@setClickBtnListener
            }
            // The countdown does not start here; it starts when the view model signals back
            // through countDownStatues.
            viewModel.getPhoneVerificationInfo(
                binding.cipPhone.phoneNumber,
                "3",
                "+" + binding.cipPhone.countryCode
            )
        }
        binding.ivBack.setOnClickListener {
            back()
        }
    }

    /**
     * When enabled the text is solid white; when disabled it is white at alpha 0x80, about half
     * opacity, with the matching disabled background.
     */
    private fun btnStatusChange(it: Boolean) {
        binding.btnComplete.isEnabled = it
        binding.btnComplete.setTextColor(if (it) Color.parseColor("#ffffff") else Color.parseColor("#80ffffff"))
        binding.btnComplete.setBackgroundResource(if (it) com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_enable else com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_disable)
    }


    override fun initViewObservable() {
        // Every emission restarts the timer, whatever value is emitted.
        viewModel.countDownStatues.observe(this) {
            binding.cscCode.startCountDownTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
