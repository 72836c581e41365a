/*
 * Presents a confirm/cancel dialog with an optional title, icon, message, tip text and check box,
 * each filled through its own setter on the binding inflated at construction. Click handlers are
 * wired in onCreate but read the listener fields at click time, so listeners take effect whether
 * they are set before or after show. With auto-dismiss on, the buttons dismiss first and then run
 * their listener. The check box never dismisses and only reports its state.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obbetia.lib_base.databinding.CommonLayoutTwoButtonDialogBinding

class CommonTwoButtonDialog(
    context: Context,
) : BaseObbetiaDialog(context) {

    private val binding = CommonLayoutTwoButtonDialogBinding.inflate(LayoutInflater.from(context))

    private var onRightBtnClick: (() -> Unit)? = null
    private var onLeftBtnClick: (() -> Unit)? = null
    private var onCheckBoxClick: ((isChecked: Boolean) -> Unit)? = null
    /**
     * When false, button clicks leave the dialog open and only run the listeners.
     */
    private var isAutoDismiss = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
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
        // CompoundButton toggles before its click listener runs, so isChecked here is the state
        // after this click.
        binding.cbSelected.setOnClickListener {
            onCheckBoxClick?.invoke(binding.cbSelected.isChecked)
        }
    }

    fun showWarning() {
        binding.ivWarning.visibility = View.VISIBLE
    }

    fun setTitle(msg: String) {
        binding.tvTitle.text = msg
        binding.tvTitle.visibility = View.VISIBLE
    }

    fun setTitleGravity(gravity: Int) {
        binding.tvTitle.gravity = gravity
    }

    /**
     * Sends a string resource through the String overload so the text goes to tvTitle and the
     * title becomes visible.
     */
    override fun setTitle(msg: Int) {
        setTitle(context.getString(msg))
    }

    /**
     * Besides setting the background, this reveals the icon view; img must be a drawable resource
     * id.
     */
    fun setImageBg(img: Int) {
        binding.ivIcon.visibility = View.VISIBLE
        binding.ivIcon.background = binding.ivIcon.resources.getDrawable(img)
    }

    fun setMessage(msg: String) {
        binding.tvMsg.text = msg
    }

    /**
     * An empty string is ignored, which leaves any earlier tip text and visibility in place rather
     * than hiding the tip.
     */
    fun setTip(msg: String) {
        if (msg.isNotEmpty()) {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = msg
        }

    }

    /**
     * Exposes the tip view for styling beyond setTip. The dialog keeps a single binding, so
     * changes made here persist.
     */
    fun getTipTextView(): TextView {
        return binding.tvTip
    }

    fun getMsgView(): TextView {
        return binding.tvMsg
    }

    /**
     * Returns the same view as getMsgView, exposed as a property under its own JVM getter name.
     */
    @get:JvmName("msgViewValue")
    val msgView: TextView
        get() = getMsgView()

    fun setMessageGravity(gravity: Int) {
        binding.tvMsg.gravity = gravity
    }

    fun setRightBtnStr(text: String) {
        binding.tvConfirm.text = text
    }

    fun setLeftBtnStr(text: String) {
        binding.tvCancel.text = text
    }

    /**
     * Has the same effect as setMessageGravity.
     */
    fun setMsgGravity(gravity: Int) {
        binding.tvMsg.gravity = gravity
    }

    fun setTitleVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    fun setCheckBoxVisible(isVisible: Boolean) {
        binding.cbSelected.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setAutoDismiss(isAutoDismiss: Boolean) {
        this.isAutoDismiss = isAutoDismiss
    }

    fun setCheckBoxListener(listener: (isChecked: Boolean) -> Unit) {
        this.onCheckBoxClick = listener
    }

    fun setLeftBtnListener(listener: () -> Unit) {
        this.onLeftBtnClick = listener
    }

    fun setRightBtnListener(listener: () -> Unit) {
        this.onRightBtnClick = listener
    }
}
