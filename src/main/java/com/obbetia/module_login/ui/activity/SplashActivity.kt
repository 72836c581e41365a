/*
 * Splash screen that waits 200 ms, then switches to the main thread and opens the login fragment
 * when the model has no login name, or the main activity otherwise, and finally closes itself.
 */
package com.obbetia.module_login.ui.activity

import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.BR
import com.obbetia.module_login.R
import com.obbetia.module_login.databinding.LoginActivitySplashBinding
import com.obbetia.module_login.viewmodel.SplashViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * des: 开屏页
 */
class SplashActivity : BaseActivity<LoginActivitySplashBinding, SplashViewModel>() {
    override fun initContentView(): Int = R.layout.login_activity_splash
    override fun initVariableId(): Int = BR.viewModel

    override fun initParam() = Unit

    override fun useBaseLayout(): Boolean = false

    override fun initData() {
        // Writes false under the aes_key_cache key on every splash start, before the navigation
        // timer is scheduled.
        SpHelper.encode("aes_key_cache", false)
        gotoNextPage()
    }

    private fun gotoNextPage() {
        //跳转逻辑放在这里
        viewModel.addSubscribe(Flowable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                //这里判断是否登录了，登陆了就去首页，没有登陆就去登陆
                if (viewModel.model.loginName.isNullOrBlank()) {
                    // A null, empty or whitespace-only name such as "  " counts as not logged in.
                    startContainerActivity("/login/LoginFragment")
                } else {
                    RouteCenter.navigate("/main/MainActivity")
                }
                // Runs after either route, so the splash is gone from the back stack.
                finish()
            })
    }

}
