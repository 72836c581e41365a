/*
 * Hosts one fragment chosen by a route string. start puts the route and an optional bundle into
 * the intent. initData asks RouteCenter.navigate for the fragment and places it in fl_container. A
 * result that is not a Fragment closes the activity.
 */
package com.obbetia.lib_base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obbetia.lib_base.BR
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonContainerBinding
import com.obbetia.lib_base.mvvm.viewmodel.CommonViewModel
import com.obbetia.lib_base.route.RouteCenter

/**
 * des: 容器页：按路由打开一个 Fragment，intent 中的 bundle 作为它的 arguments
 */
class ContainerActivity : BaseActivity<CommonContainerBinding, CommonViewModel>() {

    companion object {
        const val FRAGMENT = "fragment"
        const val BUNDLE = "bundle"

        fun start(context: Context, route: String, bundle: Bundle?) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(FRAGMENT, route)
            bundle?.let { intent.putExtra(BUNDLE, it) }
            context.startActivity(intent)
        }
    }

    override fun initContentView(): Int = R.layout.common_container

    override fun initVariableId(): Int = BR.viewModel

    override fun useBaseLayout(): Boolean = false

    override fun initData() {
        // After recreation the fragment manager restores the fragment, and adding it again would
        // duplicate it.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        // A missing route is passed on as an empty string.
        val fragment = RouteCenter.navigate(intent.getStringExtra(FRAGMENT) ?: "", intent.getBundleExtra(BUNDLE))
        if (fragment !is Fragment) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }
}
