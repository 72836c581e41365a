/*
 * Binding adapters that pass clicks and focus changes from a View to BindingCommands, with
 * optional throttling that lets through only the first of quick clicks.
 */
package com.obbetia.lib_base.binding.viewadapter.view

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.obbetia.lib_base.binding.command.BindingCommand

/**
 * des: View 的绑定适配：点击、焦点
 */
object ViewAdapter {

    private const val CLICK_INTERVAL_MS = 1000L

    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        // Each binding call starts with a fresh lastClickTime captured by its listener. Example
        // with isThrottleFirst: clicks at 5000, 5400 and 6100 ms of uptime run, skip (400 < 1000)
        // and run (1100 since the last accepted one).
        var lastClickTime = 0L
        view.setOnClickListener {
            if (isThrottleFirst) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime < CLICK_INTERVAL_MS) return@setOnClickListener
                lastClickTime = now
            }
            // execute() reaches only commands built from a BindingAction.
            clickCommand?.execute()
        }
    }

    @JvmStatic
    @BindingAdapter("onFocusChangeCommand")
    fun onFocusChangeCommand(view: View, onFocusChangeCommand: BindingCommand<Boolean>?) {
        view.setOnFocusChangeListener { _, hasFocus -> onFocusChangeCommand?.execute(hasFocus) }
    }
}
