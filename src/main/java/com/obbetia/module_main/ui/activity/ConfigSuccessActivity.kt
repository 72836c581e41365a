/*
 * Shows the screen that ends the network setup flow. Its button closes every PlantActivity that
 * AppManager tracks, routes to /main/PlantActivity with the extras this screen received, and then
 * finishes this screen.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityConfigSuccessBinding
import com.obbetia.module_main.viewmodel.ConfigSuccessViewModel

/**
 * 配网成功页面
 */
class ConfigSuccessActivity : BaseActivity<MainActivityConfigSuccessBinding, ConfigSuccessViewModel>() {


    private var bundle: Bundle = Bundle()


    override fun initContentView(): Int {
        return R.layout.main_activity_config_success
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.main_text_setup_station))
        // The screen must be started with extras, or this throws. They are passed on unchanged
        // when routing.
        bundle = intent.extras!!
        //完成配网
        binding.btnComplete.setOnClickListener {
            //跳转到电站列表
            AppManager.getInstance().finishActivity(PlantActivity::class.java)

            RouteCenter.navigate("/main/PlantActivity", bundle)
            finish()

        }


    }

    /**
     * Returns true, so this screen uses the base layout that AlarmLogActivity opts out of.
     */
    override fun useBaseLayout(): Boolean {
        return true
    }


}
