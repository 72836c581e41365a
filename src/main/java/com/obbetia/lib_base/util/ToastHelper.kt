/*
 * Shows toasts with custom layouts through the application context. One layout has text only, and
 * the other has an icon plus text, with a success or failure drawable. Every call inflates a new
 * binding and wraps its root in a new short Toast.
 */
package com.obbetia.lib_base.util

import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obbetia.lib_base.R
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.databinding.CommonLayoutSkyIconTextToastBinding
import com.obbetia.lib_base.databinding.CommonLayoutSkyTextToastBinding

/**
 * des: 统一的 Toast：普通、成功、失败
 */
object ToastHelper {

    fun showNormalToast(msg: String?) {
        // A null or empty message returns here, and no toast appears.
        if (msg.isNullOrEmpty()) return
        val context = MyApplication.instance
        val binding = CommonLayoutSkyTextToastBinding.inflate(LayoutInflater.from(context))
        binding.tvToast.text = msg
        show(binding.root)
    }

    fun showSuccessToast(msg: String?) = showIconToast(R.drawable.main_success, msg)

    fun showErrorToast(msg: String?) = showIconToast(R.drawable.main_failed, msg)

    /**
     * The resource is resolved to a string first, so an empty resource string also shows nothing.
     */
    fun showErrorToast(@StringRes resId: Int) = showErrorToast(MyApplication.instance.getString(resId))

    private fun showIconToast(@DrawableRes icon: Int, msg: String?) {
        if (msg.isNullOrEmpty()) return
        val context = MyApplication.instance
        val binding = CommonLayoutSkyIconTextToastBinding.inflate(LayoutInflater.from(context))
        binding.ivIcon.setImageResource(icon)
        binding.tvToast.text = msg
        show(binding.root)
    }

    /**
     * A custom view needs the deprecated Toast view property, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun show(view: android.view.View) {
        // The application context lets toasts appear without an activity. The calls still have to
        // run on a thread with a Looper, normally the main thread.
        val toast = Toast(MyApplication.instance)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
