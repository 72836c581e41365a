/*
 * Runs the phone login screen, with an SMS-code mode and a password mode on one form. initData
 * first shows the privacy consent dialog if consent was never stored. It then fills in the
 * dialling code and phone number from stored user data or the SIM country, and wires the inputs.
 * The phone, password and code inputs feed three subjects whose latest values, judged against the
 * current loginWay, enable or disable the login button, while the tab handlers change loginWay and
 * re-judge the button directly. Logins and code requests go through the view model, whose
 * countDownStatues starts the code timer, and a registration event refills the form for password
 * login.
 */
package com.obbetia.module_login.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.CountryCodeBean
import com.obbetia.lib_base.data.bean.LanguageBean
import com.obbetia.lib_base.data.net.RetrofitClient
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.CountryCodeUtils
import com.obbetia.lib_base.util.LanguageHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.popwindow.BottomListPopWindow
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginFragmentLoginBinding
import com.obbetia.module_login.viewmodel.LoginViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Locale
import com.obbetia.lib_base.R as BaseR

class LoginFragment : BaseFragment<LoginFragmentLoginBinding, LoginViewModel>() {
    private var countryCodeList: ArrayList<CountryCodeBean>? = null
    /**
     * Dialling code without the leading plus; "+" is added whenever it is sent. It is replaced by
     * the stored user's code or the SIM country match, and read back from the phone input on
     * login.
     */
    private var countryCode = "86"
    /**
     * Upper-cased country code compared with CountryCodeBean.locale when no user data is stored.
     */
    private var locale = "DE"
    private var count = 1
    /**
     * Phone number of the stored user, put into the phone input after the button stream is wired.
     */
    private var prePhone: String? = null

    /**
     * 登录方式 0：验证码登录 1：密码登录
     */
    private var loginWay = 0

    private var time: Long = 0

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    override fun initContentView(): Int {
        return R.layout.login_fragment_login
    }

    /**
     * Phone and password text are kept across recreation under the keys that onViewStateRestored
     * reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("etAccount", binding.cipPhone.phoneNumber)
        outState.putString("etPwd", binding.etPhonePwd.text)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            val account: String? = savedInstanceState.getString("etAccount")
            val pwd: String? = savedInstanceState.getString("etPwd")
            if (account != null) {
                binding.cipPhone.phoneNumber = account
            }
            // Each value is restored only when present, so a missing key leaves its field as it
            // is.
            if (pwd!=null){
                binding.etPhonePwd.setText(pwd)
            }
        }
    }
    /**
     * Order matters: initDataView sets countryCode and prePhone before initBtnState copies them
     * into the phone input.
     */
    override fun initData() {
        initFirstStart()
        initDataView()
        initBtnState()
        binding.layoutPolicy.tvUserAgreement.setOnClickListener {
            toUserItems()
        }
        binding.layoutPolicy.tvPrivacyPolicy.setOnClickListener {
            toPrivacyPolicy()
        }
    }

    private fun toPrivacyPolicy() {
        val bundle = Bundle()
        var url = "user/zh/#/privacy-policy"
        // Only language_code 0 selects the English page. Every other value, including the default
        // 2 and German 1, opens the Chinese path, and the relative path is passed to the web
        // container under web_url.
        if (SpHelper.decodeInt("language_code", 2) == 0) {
            url = "user/en/#/privacy-policy"
        }
        bundle.putString("web_url", url)
        startContainerActivity("/web/WebFragment", bundle)
    }

    /**
     * Same language rule as toPrivacyPolicy, applied to the service agreement page.
     */
    private fun toUserItems() {
        val bundle = Bundle()
        var url = "user/zh/#/user-service-agreement"
        if (SpHelper.decodeInt("language_code", 2) == 0) {
            url = "user/en/#/user-service-agreement"
        }
        bundle.putString("web_url", url)
        startContainerActivity("/web/WebFragment", bundle)
    }

    private fun initDataView() {

        countryCodeList = CountryCodeUtils.getCountryArray(requireContext())
        //默认德国
        if (viewModel.model.userData != null) {
            prePhone = viewModel.model.userData?.detail?.phone
            if (viewModel.model.userData?.detail?.phoneDiallingCode != null) {
                // The stored code may carry a plus, e.g. "+49" becomes "49", matching how
                // countryCode is kept.
                countryCode =
                    viewModel.model.userData?.detail?.phoneDiallingCode.toString().replace("+", "")
            }
        } else {
            // Without user data, a SIM country such as "de" is upper-cased to "DE" and looked up.
            // If several entries match, the last one wins, and with no match or no SIM code the
            // defaults stay.
            val simCode = CountryCodeUtils.getSimCountryCode(requireContext())
            if (simCode != null && !simCode.isBlank()) {
                locale = simCode.uppercase(Locale.ROOT)
                countryCodeList?.forEach {
                    if (it.locale == locale) {
                        countryCode = it.code
                    }
                }
            }
        }

        // Labels the language picker from the stored index, which defaults to 2 (Chinese) when
        // nothing is stored; values outside 0..2 show the follow-system label.
        when (SpHelper.decodeInt("language_code", 2)) {
            0 -> {
                binding.tvLanguage.text = getString(BaseR.string.common_text_english)
            }

            1 -> {
                binding.tvLanguage.text = getString(BaseR.string.common_text_german)
            }

            2 -> {
                binding.tvLanguage.text = getString(BaseR.string.common_text_chinese)
            }

            else -> {
                binding.tvLanguage.text = getString(BaseR.string.common_text_follow_system)
            }
        }

        binding.cscCode.setClickBtnListener {
            // No verification request is sent with an empty phone, and the country code is read
            // from the phone input, not from countryCode.
            if (binding.cipPhone.phoneNumber.isEmpty()) {
                showNormalToast(getString(BaseR.string.common_text_input_phone_number))
                return@setClickBtnListener
            }

            viewModel.getPhoneVerificationInfo(
                binding.cipPhone.phoneNumber,
                "1",
                "+${binding.cipPhone.countryCode}",
            )

        }

        binding.viewUrl.setOnClickListener {
        }
    }

    private fun initBtnState() {
        binding.cipPhone.countryCode = this.countryCode
        // The button starts disabled until the combined stream reports valid input.
        binding.btnLogin.isEnabled = false

        val sbPhone = PublishSubject.create<String>()
        val sbPwd = PublishSubject.create<String>()
        val sbCode = PublishSubject.create<String>()

        binding.cipPhone.setAddTextChangedListener(sbPhone)
        binding.etPhonePwd.setAddTextChangedListener(sbPwd)
        binding.cscCode.setAddTextChangedListener(sbCode)

        // combineLatest emits only after each of the three subjects has emitted at least once,
        // then on every later change. The subscription is registered with the view model so it can
        // be disposed there.
        viewModel.addSubscribe(
            Observable.combineLatest(
                sbPhone,
                sbPwd,
                sbCode
            ) { t1: String, t2: String, t3: String -> judgeBtnEnable(t1, t2, t3) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    changeLoginBtnStatus(it!!)
                }
        )

        // The fields are set after subscribing so that any emission caused by these assignments
        // reaches the combiner.
        binding.cipPhone.phoneNumber = prePhone?:""
        binding.etPhonePwd.setText("")
        binding.cscCode.codeText = ""

        binding.btnLogin.setOnClickListener {
            // The agreement checkbox gates every login attempt, in both modes.
            if (!binding.layoutPolicy.cbAgreement.isChecked) {
                showNormalToast(getString(R.string.login_read_and_agreement))
                return@setOnClickListener
            }

            // The dialling code is read again from the input, so a code picked there is used and
            // kept, e.g. "49" is sent as "+49".
            countryCode = binding.cipPhone.countryCode
            val code = "+${countryCode}"
            when (loginWay) {
                // 验证码登录
                0 -> {
                    viewModel.loginByCode(
                        binding.cipPhone.phoneNumber,
                        binding.cscCode.getSmsCode(),
                        code
                    )
                }
                // 密码登录
                1 -> {
                    viewModel.loginByPwd(
                        binding.cipPhone.phoneNumber,
                        binding.etPhonePwd.text,
                        code,
                        "telephone"
                    )
                }

                else -> {
                    // Any other loginWay falls back to code login, though judgeBtnEnable keeps the
                    // button disabled for such values.
                    viewModel.loginByCode(
                        binding.cipPhone.phoneNumber,
                        binding.cscCode.getSmsCode(),
                        code
                    )
                }
            }
        }

        binding.tvLanguage.setOnClickListener {
            val window = BottomListPopWindow(
                requireContext(),
                binding.root,
                getString(BaseR.string.common_language)
            )
            window.showAttachView()
            window.setServerStatusChangeListener(object :
                BottomListPopWindow.IStatusChangeListener {
                override fun onSelect(position: Int, languageBean: LanguageBean) {
                    // The list position is converted to the stored language index before saving.
                    // All activities are then finished and the splash route is opened, so the
                    // screens are rebuilt under the new language.
                    val index = LanguageHelper.positionToIndex(position)
                    SpHelper.encode("language_code", index)
                    LanguageHelper.checkLanguage(requireContext())
                    AppManager.getInstance().finishAllActivity()
                    RouteCenter.navigate("/login/SplashActivity")
                    binding.tvLanguage.text = languageBean.en
                }
            })
        }

        binding.tvCode.setOnClickListener {
            // Switches to code mode: only the SMS code input is shown, the tab colours swap and
            // the underline moves.
            loginWay = 0
            binding.cscCode.visibility = View.VISIBLE
            binding.etPhonePwd.visibility = View.GONE
            binding.tvForgetPwd.visibility = View.GONE
            binding.tvCode.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.common_primary
                )
            )
            binding.tvPassword.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.common_text_secondary_474d57
                )
            )

            scrollViewTo(binding.tvCode)
            // The text stream fires only on input changes, not on mode changes, so the button is
            // re-judged here. Without this, it would keep the verdict of the other mode, e.g. stay
            // enabled by a filled password while the code is empty.
            changeLoginBtnStatus(judgeBtnEnable(binding.cipPhone.phoneNumber.toString(), binding.etPhonePwd.text.toString(), binding.cscCode.getSmsCode().toString()))

        }

        binding.tvPassword.setOnClickListener {
            // Mirror of the code tab for password mode; the registration event also triggers it
            // through performClick.
            loginWay = 1
            binding.cscCode.visibility = View.GONE
            binding.etPhonePwd.visibility = View.VISIBLE
            binding.tvForgetPwd.visibility = View.VISIBLE
            binding.tvPassword.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.common_primary
                )
            )
            binding.tvCode.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    BaseR.color.common_text_secondary_474d57
                )
            )

            scrollViewTo(binding.tvPassword)
            changeLoginBtnStatus(judgeBtnEnable(binding.cipPhone.phoneNumber.toString(), binding.etPhonePwd.text.toString(), binding.cscCode.getSmsCode().toString()))
        }
    }

    private fun scrollViewTo(view: View) {
        // Clones the current constraints of clAccount and reattaches viewSplit below the given tab
        // with matching start and end, so the underline spans that tab.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clAccount)
        constraintSet.connect(
            binding.viewSplit.id,
            ConstraintSet.TOP,
            view.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            binding.viewSplit.id,
            ConstraintSet.START,
            view.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.viewSplit.id,
            ConstraintSet.END,
            view.id,
            ConstraintSet.END
        )
        // The transition must begin before the new constraints are applied, otherwise the move
        // happens without animation.
        TransitionManager.beginDelayedTransition(binding.clAccount)
        constraintSet.applyTo(binding.clAccount)
    }

    /**
     * The result depends on loginWay at the moment a field changes. Switching tabs recomputes it
     * from the current field values.
     */
    private fun judgeBtnEnable(phone: String, password: String, smsCode: String): Boolean {
        return when (loginWay) {
            // 验证码登录
            0 -> {
                // In code mode the password is ignored: phone "123" with code "" gives false, and
                // with code "4567" gives true.
                if (phone.isBlank() || smsCode.isBlank()) false else true
            }
            // 密码登录
            1 -> {
                // In password mode the SMS code is ignored; whitespace-only input counts as blank.
                if (phone.isBlank() || password.isBlank()) false else true
            }

            else -> {
                false
            }
        }
    }

    private fun changeLoginBtnStatus(t: Boolean) {
        binding.btnLogin.isEnabled = t
        // The 80 alpha prefix in the colour string dims the text when disabled, and the background
        // drawable switches along with it.
        binding.btnLogin.setTextColor(Color.parseColor(if (t) "#ffffff" else "#80ffffff"))
        binding.btnLogin.setBackgroundResource(if (t) BaseR.drawable.common_shape_rect_solid_radius_8_enable else BaseR.drawable.common_shape_rect_solid_radius_8_disable)
    }

    override fun initViewObservable() {
        // After registration the form is refilled with the new account and dialling code and
        // switched to password mode. performClick runs the password tab listener, which sets
        // loginWay to 1 and re-judges the button, before the password is cleared.
        LiveBusCenter.observeRegisterSuccessEvent(this) {
            binding.cipPhone.setPhoneNumber(it.account.toString())
            countryCode = it.phoneDiallingCode.toString()
            binding.cipPhone.setCountryCode(countryCode)
            binding.tvPassword.performClick()
            binding.etPhonePwd.text = ""
        }

        // Each emission of countDownStatues starts the code input's countdown, whatever value it
        // carries.
        viewModel.countDownStatues.observe(this) {
            binding.cscCode.startCountDownTimer()
        }
    }

    private fun initFirstStart() {
        // The dialog appears only until consent is stored; agreeing saves privacy_agree as true,
        // so later starts skip it.
        if (SpHelper.decodeBoolean("privacy_agree", false) == false) {

            val text = getString(R.string.login_privacy_dialog_tip)
            val ss = SpannableString(text)

            val policyClickSpan: ClickableSpan = object : ClickableSpan() {
                // Taps on the spans open the same web pages as the policy links under the login
                // form.
                override fun onClick(widget: View) {
                    toPrivacyPolicy()
                }
            }

            // 点击用户协议
            val userItemSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    toUserItems()
                }
            }

            // 用户协议的文字点击事件
            ss.setSpan(
                userItemSpan,
                50,
                50 + "《用户协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Both spans sit at fixed offsets in the localized tip, with lengths taken from the
            // bracketed literals: six characters each, so 50..56 for the agreement and 57..63 for
            // the policy. The tip text must be at least 63 characters long, or setSpan throws.
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(BaseR.color.common_primary)),
                50,
                50 + "《用户协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 隐私政策的文字点击事件
            ss.setSpan(
                policyClickSpan,
                57,
                57 + "《隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            ss.setSpan(
                ForegroundColorSpan(resources.getColor(BaseR.color.common_primary)),
                57,
                57 + "《隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val dialog = CommonTwoButtonDialog(requireContext())
            dialog.setTitle(getString(R.string.login_privacy_dialog_title))
            dialog.msgView?.visibility = View.VISIBLE
            dialog.msgView?.text = ss
            // LinkMovementMethod is needed for the ClickableSpans to receive taps inside the
            // message view.
            dialog.msgView?.movementMethod = LinkMovementMethod.getInstance()
            dialog.setTip(getString(R.string.login_privacy_dialog_tip2))
            dialog.setRightBtnStr(getString(BaseR.string.common_text_agree))
            dialog.setLeftBtnStr(getString(BaseR.string.common_text_not_agree))
            dialog.setTitleGravity(Gravity.CENTER)
            // Agreeing calls initSDK on the application before persisting consent, and declining
            // finishes the host activity. Since the dialog is not cancelable, one of the two
            // buttons must be chosen.
            dialog.setRightBtnListener {
                (requireActivity().application as MyApplication).initSDK()
                SpHelper.encode("privacy_agree", true)
            }
            dialog.setLeftBtnListener {
                requireActivity().finish()
            }
            dialog.setCancelable(false)
            dialog.show()

        }
    }


    /**
     * Stores the picked position under baseurl_type and shows a toast with the base URL that
     * RetrofitClient returns at that moment.
     */
    private class BaseUrlStatusListener : ListBottomPopView.IStatusChangeListener {
        override fun onSelect(position: Int, localItem: ConfigItem) {
            SpHelper.encode("baseurl_type", position)
            ToastHelper.showSuccessToast(RetrofitClient.getBaseUrl())
        }
    }
}
