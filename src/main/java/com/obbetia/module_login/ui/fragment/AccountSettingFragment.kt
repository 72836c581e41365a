/*
 * This fragment runs one of three account flows: password reset, phone change or account deletion.
 * The flow is picked by the integer "from" argument. initData wires each input widget to its own
 * PublishSubject, then for the chosen flow it hides fields, re-anchors the layout, sets the code
 * types and subscribes a check that drives btnStatusChange. It then empties the inputs, installs
 * the click handlers through initBtnState and loads the stored phone in initView. The view model's
 * countDownStatues signal starts the code widget's countdown.
 */
package com.obbetia.module_login.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginFragmentAccountSettingBinding
import com.obbetia.module_login.viewmodel.AccountSettingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class AccountSettingFragment :
    BaseFragment<LoginFragmentAccountSettingBinding, AccountSettingViewModel>() {

    /**
     * Replaced in initData by the "from" argument. When that argument is 0 or any other value
     * outside the three constants, no branch runs, so no enabling subscription exists and the
     * button stays disabled.
     */
    private var type = 1

    //用户当前的手机号
    private lateinit var currentPhone: String

    //用户当前手机号的国家区号
    private var countryCode: String = "86"

    //-------用户设置发送验证码-------
    //修改密码
    private var smsType = 3

    /**
     * Set to 1 for the reset flow and 2 for the deletion flow in initData. The phone-change flow
     * keeps 3.
     */
    private var emailCodeType = 3
    /**
     * Each subject carries the latest text of one input. combineLatest emits nothing until every
     * combined subject has emitted at least once, so the button stays disabled until then.
     */
    private val accountSubject = PublishSubject.create<String>()
    private val pwdSubject = PublishSubject.create<String>()
    private val pwdConfirmSubject = PublishSubject.create<String>()
    private val codeSubject = PublishSubject.create<String>()

    /**
     * These are the accepted values of the "from" argument, and each one selects a flow.
     */
    companion object {
        const val USER_SETTING_RESET_PWD = 2
        const val USER_SETTING_CHANGE_PHONE = 4
        const val USER_SETTING_ACCOUNT_DELETE = 5
    }

    override fun initContentView(): Int {
        return R.layout.login_fragment_account_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments. A missing "from" key yields
        // 0.
        type = requireArguments().getInt("from")
        var title = getString(com.obbetia.lib_base.R.string.common_text_forget_password)//忘记密码
        // The button starts disabled, and only btnStatusChange enables it again.
        binding.btnComplete.isEnabled = false
        binding.cipPhone.setAddTextChangedListener(accountSubject)
        binding.etPwd.setAddTextChangedListener(pwdSubject)
        binding.etConfirmPwd.setAddTextChangedListener(pwdConfirmSubject)
        binding.cscCode.setAddTextChangedListener(codeSubject)
        when (type) {
            //修改密码
            USER_SETTING_RESET_PWD -> {
                title = getString(com.obbetia.lib_base.R.string.common_reset_password)
                smsType=3
                emailCodeType = 1
                binding.etPwd.setTitleText(getString(com.obbetia.lib_base.R.string.common_text_new_password))//新密码
                binding.tvTip.text = getString(com.obbetia.lib_base.R.string.common_verification_code)
                binding.cipPhone.visibility = View.GONE
                // Hiding cipPhone with GONE removes it from the chain. The tip is therefore pinned
                // under tvPhone, the password under the code and the button under the
                // confirmation, so the column stays connected.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clLayout)
                constraintSet.connect(
                    binding.tvTip.id,
                    ConstraintSet.TOP,
                    binding.tvPhone.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    binding.etPwd.id,
                    ConstraintSet.TOP,
                    binding.cscCode.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    binding.btnComplete.id,
                    ConstraintSet.TOP,
                    binding.etConfirmPwd.id,
                    ConstraintSet.BOTTOM
                )
                //应用约束
                constraintSet.applyTo(binding.clLayout)
                // The button is enabled only when all three fields are non-blank. For example,
                // "abc", "abc" and " " gives false, because the code is blank.
                viewModel.addSubscribe(
                    Observable.combineLatest(
                        pwdSubject,
                        pwdConfirmSubject,
                        codeSubject
                    ) { t1: String, t2: String, t3: String ->
                        t1.isNotBlank() && t2.isNotBlank() && t3.isNotBlank()
                    }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            btnStatusChange(it)
                        }
                )
            }
            //修改手机号
            USER_SETTING_CHANGE_PHONE -> {
                smsType=4
                title = getString(com.obbetia.lib_base.R.string.common_change_mobile)
                binding.etPwd.visibility = View.GONE
                binding.etConfirmPwd.visibility = View.GONE
                binding.tvPhone.visibility = View.GONE
                binding.tvPhoneNum.visibility = View.GONE
                binding.etPwd.setTitleText(getString(com.obbetia.lib_base.R.string.common_text_password))
                // The phone-change flow needs only the new number and the code, because the
                // password fields are hidden.
                viewModel.addSubscribe(
                    Observable.combineLatest(
                        accountSubject,
                        codeSubject
                    ) { t1: String, t2: String ->
                        t1.isNotBlank() && t2.isNotBlank()
                    }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            btnStatusChange(it)
                        }
                )
            }
            //注销账号
            USER_SETTING_ACCOUNT_DELETE -> {
                smsType=5
                emailCodeType = 2
                title = getString(com.obbetia.lib_base.R.string.common_account_deletion)
                binding.etConfirmPwd.visibility = View.GONE
                binding.etPwd.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
                binding.cipPhone.visibility = View.GONE
                binding.btnComplete.text = getString(R.string.login_account_deletion)//注销账户
                binding.btnComplete.setBackgroundResource(com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_red_disable)
                // Here the check uses isNotEmpty on the code alone, so a code of " " enables the
                // button. The other flows use isNotBlank and would reject it.
                viewModel.addSubscribe(
                    codeSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            btnStatusChange(it.isNotEmpty())
                        }
                )
            }
        }
        viewModel.tvTitle.set(title)
        // All inputs start empty whichever flow was chosen.
        binding.cipPhone.setPhoneNumber("")
        binding.etPwd.setText("")
        binding.etConfirmPwd.setText("")
        binding.cscCode.setCodeText("")
        // The handlers must be installed after the flow branch has set smsType, because the code
        // button reads it when clicked.
        initBtnState(type)
        initView()
    }

    private fun initBtnState(type: Int) {
        binding.btnComplete.setOnClickListener {
            when (type) {
                USER_SETTING_RESET_PWD -> {
                    // This is a Kotlin string comparison by content. A mismatch shows a toast and
                    // returns before any request is made.
                    if (binding.etPwd.getText() != binding.etConfirmPwd.getText()) {
                        showNormalToast(getString(R.string.login_pwd_not_same))//两次密码输入不一致
                        return@setOnClickListener
                    }

                    // The request uses the stored phone and the stored country code, which has no
                    // "+", together with fixed literal arguments.
                    viewModel.forgetPassword(
                        currentPhone,
                        binding.etPwd.getText(),
                        "1",
                        binding.cscCode.getSmsCode(),
                        countryCode,
                        "111111"
                    )
                }
                USER_SETTING_CHANGE_PHONE -> {
                    // The new number is sent with a "+" added to its country code, so "86" becomes
                    // "+86".
                    viewModel.updatePhone(
                        binding.cipPhone.getPhoneNumber(),
                        binding.cscCode.getSmsCode(),
                        "+${binding.cipPhone.getCountryCode()}"
                    )
                }
                USER_SETTING_ACCOUNT_DELETE -> {
                    // Deletion confirms with the stored phone, the stored country code and the
                    // entered code.
                    viewModel.deleteUser(
                        currentPhone,
                        binding.cscCode.getSmsCode(),
                        countryCode,
                        "",
                        "1",
                    )
                }
            }
        }
        // By default the code is requested for the stored phone.
        binding.cscCode.setClickBtnListener {
            var phone = currentPhone
            var code = countryCode
            //如果是换手机号，获取的是新手机号更换的验证码
            if (type == USER_SETTING_CHANGE_PHONE) {
                // An empty new number only shows a toast, and no code is requested.
                if (binding.cipPhone.getPhoneNumber().isEmpty()) {
                    showNormalToast(getString(com.obbetia.lib_base.R.string.common_text_input_phone_number))//请输入手机号码
                    return@setClickBtnListener
                }
                phone = binding.cipPhone.getPhoneNumber()
                code = binding.cipPhone.getCountryCode()
            }
            // smsType goes out as text, so 4 becomes "4", and the country code gets a "+" prefix.
            // If the stored dialling code is empty, only "+" is sent.
            viewModel.getPhoneVerificationInfo(phone, smsType.toString(), "+$code")
        }
    }

    private fun initView() {
        // This fills currentPhone and countryCode, which the click handlers set up in initBtnState
        // read when a click arrives.
        val userData = viewModel.getUserData()
        // A missing phone or dialling code is stored as an empty string. The lateinit value must be
        // set here before any click handler reads it.
        currentPhone = userData?.detail?.phone?.toString() ?: ""
        countryCode = userData?.detail?.phoneDiallingCode?.toString() ?: ""
        // The label shows the code and the number separated by a space, for example "86
        // 13800000000". With no stored data it shows a single space.
        binding.tvPhoneNum.text = "$countryCode $currentPhone"
    }

    /**
     * The enabled flag, the text colour and the background always change together. The text is
     * solid white when enabled and semi-transparent white when disabled.
     */
    private fun btnStatusChange(it: Boolean) {
        binding.btnComplete.isEnabled = it
        binding.btnComplete.setTextColor(
            Color.parseColor(
                if (it)
                    "#ffffff"
                else
                    "#80ffffff"
            )
        )
        // The deletion flow swaps between red drawables, and the other flows use the standard
        // pair.
        if (type == USER_SETTING_ACCOUNT_DELETE) {
            binding.btnComplete.setBackgroundResource(
                if (it)
                    com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_red_enable
                else
                    com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_red_disable
            )
        } else {
            binding.btnComplete.setBackgroundResource(
                if (it)
                    com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_enable
                else
                    com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_disable
            )
        }
    }

    override fun initViewObservable() {
        // Every emission restarts the countdown, and the emitted value is ignored.
        viewModel.countDownStatues.observe(this, Observer { it ->
            // 倒计时开始
            binding.cscCode.startCountDownTimer()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun useBaseLayout(): Boolean {
        return true
    }
}
