/*
 * Shows an update prompt with confirm and cancel buttons. It can be made non-skippable by hiding
 * cancel, which also blocks the back key. dismiss is overridden to notify a dismiss listener, so
 * any close that goes through dismiss reports it, including the auto-dismissing buttons.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.obbetia.lib_base.databinding.CommonUpdateDialogBinding

class CommonUpdateDialog(
    context: Context,
) : BaseObbetiaDialog(context) {

    private val binding = CommonUpdateDialogBinding.inflate(LayoutInflater.from(context))

    private var onRightBtnClick: (() -> Unit)? = null
    private var onLeftBtnClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var isAutoDismiss = true
    private var interceptBackPress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // With auto-dismiss on, a click runs dismiss, and so onDismiss, before the button's own
        // listener.
        binding.tvCancel.setOnClickListener {
            if (isAutoDismiss) {
                dismiss()
            }
            onLeftBtnClick?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            if (isAutoDismiss) {
                dismiss()
            }
            onRightBtnClick?.invoke()
        }
    }

    fun setTitle(msg: String) {
        binding.tvTitle.text = msg
        binding.tvTitle.visibility = View.VISIBLE
    }

    override fun setTitle(msg: Int) {
        setTitle(context.getString(msg))
    }

    fun setRightBtnStr(text: String) {
        binding.tvConfirm.text = text
    }

    fun setLeftBtnStr(text: String) {
        binding.tvCancel.text = text
    }

    /**
     * Hiding cancel sets interceptBackPress, so the dialog can then close only through confirm or
     * code. Showing cancel again restores the back key.
     */
    fun setLeftBtnVisibility(isVisible: Boolean) {
        binding.tvCancel.visibility = if (isVisible) View.VISIBLE else View.GONE
        interceptBackPress = !isVisible
    }

    fun setTitleVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Returning false without calling super skips the dialog's own key handling, so back does not
     * close it while interceptBackPress is set. All other keys pass through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (interceptBackPress && event.keyCode == KeyEvent.KEYCODE_BACK) false
        else super.dispatchKeyEvent(event)
    }

    /**
     * The listener runs after the window is dismissed and on every call, including repeated ones.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss?.invoke()
    }

    fun setAutoDismiss(isAutoDismiss: Boolean) {
        this.isAutoDismiss = isAutoDismiss
    }

    fun setDismissListener(listener: () -> Unit) {
        this.onDismiss = listener
    }

    fun setLeftBtnListener(listener: () -> Unit) {
        this.onLeftBtnClick = listener
    }

    fun setRightBtnListener(listener: () -> Unit) {
        this.onRightBtnClick = listener
    }
}
