package com.obbetia.module_user.ui.fragment

import android.content.Intent
import android.net.Uri
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.module_user.BR
import com.obbetia.module_user.R
import com.obbetia.module_user.databinding.UserFragmentContactBinding
import com.obbetia.module_user.viewmodel.UserAboutViewModel

/**
 * @description 联系我们
 **/
class ContactUsFragment : BaseFragment<UserFragmentContactBinding, UserAboutViewModel>() {

    override fun initContentView(): Int {
        return R.layout.user_fragment_contact
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.user_contact_us))
        // The dialer opens without a number and without the call permission; the user places the
        // call there.
        binding.btnCall.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")))
        }
        // There is no online service yet, so this raises the view model's error event.
        binding.btnMessage.setOnClickListener {
            viewModel.btnContactUsClickCommand.execute()
        }
    }

    override fun initViewObservable() {
        viewModel.uc.showErrorEvent.observe(this) { _: Void? ->
            showNormalToast(getString(R.string.user_error_not_function))
        }
    }
}
