/*
 * Main user tab. It draws name and account from the view model's cached user data at start,
 * re-queries the user on every resume, and redraws when the query reports success. A language
 * event opens a bottom list. Picking an entry stores the language index, sends the locale to the
 * server, applies it, then finishes every activity and routes to the splash screen.
 */
package com.obbetia.module_user.ui.fragment

import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.LanguageBean
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.LanguageHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.popwindow.BottomListPopWindow
import com.obbetia.module_user.BR
import com.obbetia.module_user.R
import com.obbetia.module_user.databinding.UserFragmentUserBinding
import com.obbetia.module_user.viewmodel.UserViewModel
import com.obbetia.lib_base.R as BaseR

/**
 * @description 我的
 **/
class UserFragment : BaseFragment<UserFragmentUserBinding, UserViewModel>() {

    override fun initContentView(): Int {
        return R.layout.user_fragment_user
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    /**
     * Shows cached data right away, before the query in onResume has answered.
     */
    override fun initData() {
        showUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // The account pages opened from here may have changed the user, so it is re-read on every
        // return.
        viewModel.queryUserInfo()
    }

    override fun initViewObservable() {
        viewModel.uc.queryUserInfoEvent.observe(this) { success: Boolean? ->
            if (success == true) {
                showUserInfo()
            }
        }

        viewModel.uc.showErrorEvent.observe(this) { _: Void? ->
            showNormalToast(getString(R.string.user_error_not_function))
        }

        // Each event builds a new popup window attached to the fragment's root view.
        viewModel.uc.languageChangeEvent.observe(this) { _: Any? ->
            val window = BottomListPopWindow(
                requireContext(),
                binding.root,
                getString(BaseR.string.common_language)
            )
            window.showAttachView()
            window.setServerStatusChangeListener(object :
                BottomListPopWindow.IStatusChangeListener {
                override fun onSelect(position: Int, languageBean: LanguageBean) {
                    // The server is told first; then every activity is finished and the splash
                    // screen relaunched, so the new language applies everywhere.
                    val index = LanguageHelper.positionToIndex(position)
                    // The index is persisted before the locale is applied and the activities are
                    // finished, so the relaunched splash screen starts from the new choice.
                    SpHelper.encode("language_code", index)
                    viewModel.changeLanguage(LanguageHelper.getLocaleStrByCode(index))
                    LanguageHelper.checkLanguage(requireContext())
                    AppManager.getInstance().finishAllActivity()
                    RouteCenter.navigate("/login/SplashActivity")
                }
            })
        }
    }

    private fun showUserInfo() {
        // Without user data the method returns early and the views keep their current text.
        val userData = viewModel.model.userData ?: return
        binding.tvNickName.text = userData.name
        binding.tvAccount.text = userData.account
    }
}
