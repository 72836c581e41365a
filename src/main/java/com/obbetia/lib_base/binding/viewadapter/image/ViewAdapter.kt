/*
 * Shows the image resource held in an ObservableInt, or hides the view with GONE when the holder
 * is null or holds 0; a shown image makes the view VISIBLE again.
 */
package com.obbetia.lib_base.binding.viewadapter.image

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt

/**
 * des: ImageView 的绑定适配：资源 id 为 0 时隐藏
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(imageView: ImageView, res: ObservableInt?) {
        if (res == null || res.get() == 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.setImageResource(res.get())
            imageView.visibility = View.VISIBLE
        }
    }
}
