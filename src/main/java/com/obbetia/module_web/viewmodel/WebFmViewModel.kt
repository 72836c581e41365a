package com.obbetia.module_web.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.binding.command.BindingConsumer
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.event.SingleLiveEvent

/**
 * Holds the web page's toolbar state (title, back and forward availability) and passes the
 * toolbar and menu clicks to WebFragment, which owns the WebView.
 */
class WebFmViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val uc = UiChangeEvent()

    class UiChangeEvent {
        val goForwardEvent = SingleLiveEvent<Void>()
        val menuClickEvent = SingleLiveEvent<Void>()
        val menuDismissEvent = SingleLiveEvent<Void>()
        val webLinkFocusEvent = SingleLiveEvent<Boolean>()
    }

    //页面可以后退 / 前进
    val canGoBackFlag = ObservableField(false)
    val canForwardFlag = ObservableField(false)

    // The app keeps no bookmarks, so the flag stays false and the like icon is hidden in the
    // layout.
    val collectFlag = ObservableField(false)

    val onGoForwardClick = View.OnClickListener { uc.goForwardEvent.call() }

    val onCollectClickCommand = BindingCommand<Void>(BindingAction { })

    val onMenuClickCommand = BindingCommand<Void>(BindingAction { uc.menuClickEvent.call() })

    //菜单的取消按钮
    val onMenuDismissClickCommand = BindingCommand<Void>(BindingAction { uc.menuDismissEvent.call() })

    //地址栏获得或失去焦点
    val onWebLinkFocusCommand = BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(t: Boolean?) {
            uc.webLinkFocusEvent.value = t
        }
    })
}
