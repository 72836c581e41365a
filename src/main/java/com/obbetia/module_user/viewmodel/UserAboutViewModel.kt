/*
 * Backs the about screen: two commands open the agreement and privacy pages in the web container,
 * with the path chosen by the stored language code. A third command fires a one-shot event for the
 * view to handle, and a permission pop-up is built, shown and dismissed on request. initPopWindow
 * must run before the show or dismiss method is called.
 */
package com.obbetia.module_user.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View

import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.popwindow.PermissionPopWindow

class UserAboutViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    var uc = UiChangeEvent()

    /**
     * Set only by initPopWindow. Reading it before that throws
     * UninitializedPropertyAccessException, so both dialog methods depend on that call.
     */
    private lateinit var popWind: PermissionPopWindow
    fun initPopWindow(context: Context, view: View){
        popWind = PermissionPopWindow(context, view)
    }

    /**
     * show permission dialog
     *
     * @param name      dialog title
     * @param msg       dialog content
     */
    fun showPermissionTipDialog(name: String, msg: String) {
        popWind.setTitle(name)
        popWind.setMsgText(msg)
        popWind.showAttachView()
    }

    /**
     * 关闭弹窗
     */
    fun dismissPermissionTipDialog() {
        popWind.dismiss()
    }

    //user Item
    val btnUserItemClickCommand =
        BindingCommand<Void>(BindingAction {
            val bundle = Bundle()
            // A stored language_code of 0 picks the English page. Any other value picks the
            // Chinese page, including the default 2 when nothing is stored.
            val webUrl = if (SpHelper.decodeInt("language_code", 2) == 0) {
                "user/en/#/user-service-agreement"
            } else {
                "user/zh/#/user-service-agreement"
            }
            bundle.putString("web_url", webUrl)
            startContainerActivity("/web/WebFragment", bundle)
        })

    //隐私政策
    val btnPrivacyPolicyClickCommand =
        BindingCommand<Void>(BindingAction {
            val bundle = Bundle()
            val webUrl = if (SpHelper.decodeInt("language_code", 2) == 0) {
                "user/en/#/privacy-policy"
            } else {
                "user/zh/#/privacy-policy"
            }
            bundle.putString("web_url", webUrl)
            startContainerActivity("/web/WebFragment", bundle)
        })

    //联系我们

    val btnContactUsClickCommand =
        BindingCommand<Void>(BindingAction {
            // Nothing is routed here; what appears is left entirely to whoever observes
            // showErrorEvent.
            uc.showErrorEvent.call()
        })

     class UiChangeEvent() {
        val showErrorEvent = SingleLiveEvent<Void>()

    }

}
