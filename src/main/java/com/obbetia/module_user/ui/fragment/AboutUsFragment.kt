/*
 * Shows the about page with UserAboutViewModel: it sets the title and writes a label plus the
 * installed version name into the version view. It turns the view model's error event, which the
 * update row raises, into a toast.
 */
package com.obbetia.module_user.ui.fragment

import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.module_user.BR
import com.obbetia.module_user.R
import com.obbetia.module_user.databinding.UserFragmentAboutBinding
import com.obbetia.module_user.viewmodel.UserAboutViewModel

/**
 * @description 关于我们
 **/
class AboutUsFragment : BaseFragment<UserFragmentAboutBinding, UserAboutViewModel>() {

    override fun initContentView(): Int {
        return R.layout.user_fragment_about
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.user_about_us))
        // A null versionName becomes an empty string. The text then ends with the label and a
        // trailing space.
        val versionName = requireContext().packageManager
            .getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        binding.version.text = "${getString(R.string.user_about_current_version)} $versionName"
    }

    override fun initViewObservable() {
        viewModel.uc.showErrorEvent.observe(this) { _: Void? ->
            showNormalToast(getString(R.string.user_error_not_function))
        }
    }
}
