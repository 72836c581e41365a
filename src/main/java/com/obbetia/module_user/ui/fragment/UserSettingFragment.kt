/*
 * Account settings page. It sets the title, then on every resume copies email, phone and dialling
 * code from the stored user into UserSettingsViewModel and fills the name and phone rows.
 */
package com.obbetia.module_user.ui.fragment

import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.module_user.BR
import com.obbetia.module_user.R
import com.obbetia.module_user.databinding.UserFragmentSettingsBinding
import com.obbetia.module_user.viewmodel.UserSettingsViewModel

/**
 * @description 账号设置
 **/
class UserSettingFragment : BaseFragment<UserFragmentSettingsBinding, UserSettingsViewModel>() {

    override fun initContentView(): Int {
        return R.layout.user_fragment_settings
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.user_info))
    }

    override fun onResume() {
        super.onResume()
        // The name and phone pages opened from here edit the stored user, so the rows are filled
        // again on every return.
        showUserInfo()
    }

    private fun showUserInfo() {
        // Without stored user data nothing is copied. The rows and the view-model fields keep
        // their previous values.
        val userData = viewModel.model.userData ?: return
        viewModel.email = userData.detail.email
        viewModel.phone = userData.detail.phone
        viewModel.phoneDiallingCode = userData.detail.phoneDiallingCode
        binding.itemName.setDesc(userData.name)
        // A null or blank phone shows the "not bound" string in place of an empty row.
        binding.itemPhone.setDesc(
            if (userData.detail.phone.isNullOrBlank()) getString(R.string.user_not_bound)
            else userData.detail.phone
        )
    }
}
