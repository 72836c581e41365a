/*
 * Registration screen that binds RegisterViewModel to its layout, keeps the register button
 * disabled until the phone, password, confirm-password, SMS-code and nickname inputs are all
 * non-blank, and passes the entered values to the view model on tap. Each input pushes its text
 * into its own PublishSubject, combineLatest merges them, and changeBtnStatus applies the result
 * on the main thread. Field text survives recreation through the Bundle saved in
 * onSaveInstanceState and read back in onViewStateRestored. A separate button on the code widget
 * requests an SMS code, and the view model's countDownStatues then starts that widget's countdown.
 */
package com.obbetia.module_login.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginFragmentRegisterBinding
import com.obbetia.module_login.viewmodel.RegisterViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class RegisterFragment : BaseFragment<LoginFragmentRegisterBinding, RegisterViewModel>() {
    override fun initContentView(): Int {
        return R.layout.login_fragment_register
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onViewStateRestored; the nickname field is not
        // saved here.
        outState.putString("etAccount", binding.cipPhone.getPhoneNumber())
        outState.putString("etPwd", binding.etPwd.getText())
        outState.putString("etCode", binding.cscCode.getSmsCode())
        outState.putString("etConfirmPwd", binding.etConfirmPwd.getText())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The Bundle is null on first creation; each field is only written back when its key was
        // saved.
        if (savedInstanceState != null) {
            val etAccount = savedInstanceState.getString("etAccount")
            val etPwd = savedInstanceState.getString("etPwd")
            val etCode = savedInstanceState.getString("etCode")
            val etConfirmPwd = savedInstanceState.getString("etConfirmPwd")
            if (etAccount != null) binding.cipPhone.setPhoneNumber(etAccount)
            if (etPwd != null) binding.etPwd.setText(etPwd)
            if (etCode != null) binding.cscCode.setCodeText(etCode)
            if (etConfirmPwd != null) binding.etConfirmPwd.setText(etConfirmPwd)
        }
    }

    override fun initData() {
        initBtnState()

        binding.llBottom.tvUserAgreement.setOnClickListener {
            val bundle = Bundle()
            // A stored language_code of 0 selects the English page; any other value, including the
            // default 2 when nothing is stored, selects the Chinese one.
            bundle.putString("web_url", if (SpHelper.decodeInt(
                    "language_code", 2
                ) == 0
            ) "user/en/#/user-service-agreement" else "user/zh/#/user-service-agreement")
            startContainerActivity("/web/WebFragment", bundle)
        }

        binding.llBottom.tvPrivacyPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_url", if (SpHelper.decodeInt(
                    "language_code", 2
                ) == 0
            ) "user/en/#/privacy-policy" else "user/zh/#/privacy-policy")
            startContainerActivity("/web/WebFragment", bundle)
        }
    }

    private fun initBtnState() {
        // The button starts disabled because combineLatest emits nothing until every one of the
        // five subjects has emitted at least once.
        binding.btnRegister.setEnabled(false)
        val account = PublishSubject.create<String>()
        val pwd = PublishSubject.create<String>()
        val confirmPwd = PublishSubject.create<String>()
        val vcode = PublishSubject.create<String>()
        val nickName = PublishSubject.create<String>()
        binding.cipPhone.setAddTextChangedListener(account)
        binding.etPwd.setAddTextChangedListener(pwd)
        binding.etConfirmPwd.setAddTextChangedListener(confirmPwd)
        binding.cscCode.setAddTextChangedListener(vcode)
        binding.etNickName.setAddTextChangedListener(nickName)
        // After each subject has a value, every text change re-evaluates all five; for example, if
        // the nickname is only spaces, isBlank is true, so the result is false and the button
        // stays disabled.
        viewModel.addSubscribe(
            Observable.combineLatest(
                account, pwd, confirmPwd, vcode, nickName
            ) { account, pwd, pwdConfirm, code, nickName ->
                !account.isBlank() && !pwd.isBlank() && !pwdConfirm.isBlank() && !code.isBlank(
                ) && !nickName.isBlank()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                changeBtnStatus(
                    it
                )
            })
        //初始化按钮
        binding.cipPhone.setPhoneNumber("")
        binding.etPwd.setText("")
        binding.etConfirmPwd.setText("")
        binding.cscCode.setCodeText("")
        binding.etNickName.setText("")

        binding.btnRegister.setOnClickListener {
            // An unchecked agreement box stops registration before any view model call, even when
            // the button is enabled.
            if (!binding.llBottom.cbAgreement.isChecked()) {
                showNormalToast(getString(R.string.login_read_and_agreement))
                return@setOnClickListener
            }
            // The country code gets a leading plus, so a code of 86 is sent as "+86".
            var prefix = "+" + binding.cipPhone.getCountryCode()
            viewModel.register(
                binding.cipPhone.getPhoneNumber(),
                binding.etPwd.getText(),
                binding.etConfirmPwd.getText(),
                binding.cscCode.getSmsCode(),
                prefix,
                binding.etNickName.getText()
            )
        }

        binding.cscCode.setClickBtnListener {
            // Only an empty phone number is rejected here; the number is not otherwise checked
            // before the request.
            if (binding.cipPhone.getPhoneNumber().length == 0) {
                showNormalToast(getString(com.obbetia.lib_base.R.string.common_text_input_phone_number))
                return@setClickBtnListener
            }
            viewModel.getPhoneVerificationInfo(
                binding.cipPhone.getPhoneNumber(),
                "2",
                "+" + binding.cipPhone.getCountryCode()
            )
        }
    }

    private fun changeBtnStatus(it: Boolean) {
        binding.btnRegister.setEnabled(it)
        // The disabled colour is white with alpha 0x80, about half opacity, paired with the
        // disabled background shape.
        binding.btnRegister.setTextColor(if (it) Color.parseColor("#ffffff") else Color.parseColor("#80ffffff"))
        binding.btnRegister.setBackgroundResource(if (it) com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_enable else com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_disable)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every emission starts the countdown; the emitted value itself is ignored.
        viewModel.countDownStatues.observe(this) {
            binding.cscCode.startCountDownTimer()
        }
    }

    override fun useBaseLayout(): Boolean {
        return false
    }
}
