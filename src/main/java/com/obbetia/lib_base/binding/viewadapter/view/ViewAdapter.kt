package com.obbetia.lib_base.binding.viewadapter.view

import android.view.View
import androidx.databinding.BindingAdapter
import com.obbetia.lib_base.binding.command.BindingCommand

/**
 * des: View 的绑定适配：点击、焦点
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        view.setOnClickListener { clickCommand?.execute() }
    }

    @JvmStatic
    @BindingAdapter("onFocusChangeCommand")
    fun onFocusChangeCommand(view: View, onFocusChangeCommand: BindingCommand<Boolean>?) {
        view.setOnFocusChangeListener { _, hasFocus -> onFocusChangeCommand?.execute(hasFocus) }
    }
}
