/*
 * Shows the product terms page: it sets the title and loads a PDF bundled in the app's assets into
 * the pdfview.
 */
package com.obbetia.module_user.ui.fragment

import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.mvvm.viewmodel.CommonViewModel
import com.obbetia.module_user.BR
import com.obbetia.module_user.R
import com.obbetia.module_user.databinding.UserFragmentProductPolicyBinding

/**
 * @description 产品使用条款：assets 中的 PDF
 **/
class ProductPolicyFragment : BaseFragment<UserFragmentProductPolicyBinding, CommonViewModel>() {

    override fun initContentView(): Int {
        return R.layout.user_fragment_product_policy
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.user_product_policy))
        // The name must match a file under the assets folder. The document is read from the APK,
        // not from the network.
        binding.pdfview.fromAsset("user_product_policy.pdf").load()
    }
}
