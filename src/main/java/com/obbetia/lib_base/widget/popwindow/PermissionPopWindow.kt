/*
 * Shows a full-width top banner with a title and a message, set through setTitle and setMsgText
 * and displayed with showAttachView.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obbetia.lib_base.databinding.TopPermissionPopwindowBinding

class PermissionPopWindow (context: Context, view: View) :
    BasePopWindow(context, false, true) {
    private val uiBinding = TopPermissionPopwindowBinding.inflate(LayoutInflater.from(context))
    private val parentView = view

    init {
        contentView = uiBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }


    fun showAttachView(){
        // Places the banner at the top of parentView's window, 120 pixels below that edge.
        this.showAtLocation(parentView, Gravity.TOP,0,120)
    }

    fun setTitle(title:String){
        uiBinding.tvTitle.text = title
    }

    fun setMsgText(msg: String?){
        uiBinding.tvMsg.text = msg
    }

}
