/*
 * Lets the user edit their account nickname, starting from the name stored in the view model's
 * userData. A subject fed by the text field turns the complete button on or off as the text
 * becomes empty or non-empty. The subscription is handed to the view model so it can be disposed
 * along with it, and tapping complete sends the current text to updateUser.
 */
package com.obbetia.module_login.ui.fragment

import android.graphics.Color
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.widget.EditTextMonitor
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginFragmentAccountUpdateBinding
import com.obbetia.module_login.viewmodel.AccountSettingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class ModifyAccountNameFragment : BaseFragment<LoginFragmentAccountUpdateBinding, AccountSettingViewModel>() {
    override fun initContentView(): Int {
        return R.layout.login_fragment_account_update
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.login_user_modify_nick_name))
        // The force unwrap throws if userData is null, so this screen assumes a user is already
        // loaded.
        val userData = viewModel.model.userData!!
                binding.btnComplete.isEnabled = false
        val nameSubject = PublishSubject.create<String>()
        binding.etNickName.addTextChangedListener(EditTextMonitor(nameSubject))
        val disposable = nameSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                // Only emptiness is checked, so a name made only of spaces still enables the
                // button.
                val enable = it.isNotEmpty()
                binding.btnComplete.isEnabled = enable
                binding.btnComplete.setTextColor(if (enable) Color.parseColor("#ffffff") else Color.parseColor("#80ffffff"))
                binding.btnComplete.setBackgroundResource(if (enable) com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_enable else com.obbetia.lib_base.R.drawable.common_shape_rect_solid_radius_8_disable)

            }
        viewModel.addSubscribe(disposable)
        binding.btnComplete.setOnClickListener {
            viewModel.updateUser(binding.etNickName.text.toString())
        }
        // The stored name is filled in only after the subscriber is attached, so the resulting
        // text change can enable the button straight away.
        binding.etNickName.setText(userData.name)
    }
}
