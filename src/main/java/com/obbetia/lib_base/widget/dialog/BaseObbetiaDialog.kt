/*
 * Dialog base class that the app's common dialogs extend. The window setup is split: the title
 * feature is requested and the background and gravity are set once in onCreate, while the width is
 * set again on every show.
 */
package com.obbetia.lib_base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window

/**
 * des: 弹窗基类：无标题、透明背景、居中、宽度为屏幕的 80%
 */
open class BaseObbetiaDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before any content is set, since window features
        // cannot be requested after that. Subclasses call setContentView only after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            val params = attributes
            // The width comes from the current display width each time the dialog starts. For
            // example, 1080 px gives 864 px.
            params.width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
            attributes = params
        }
    }
}
