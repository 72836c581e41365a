/*
 * The views are inflated when the dialog is constructed, so the setters work before show(). The
 * right-button callback is stored in a field and read only when confirm is tapped.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obbetia.lib_base.databinding.CommonLayoutInputDialogBinding

/**
 * des: 输入弹窗：标题、输入框、取消 / 确认按钮。两个按钮都先关闭弹窗；确认再把输入的文字交给
 * setRightBtnListener 的回调
 */
class CommonInputDialog(context: Context) : BaseObbetiaDialog(context) {

    /**
     * Inflated when the dialog is built rather than in onCreate, so calls such as setTitle and
     * setMessageHint before show() land on the real views.
     */
    private val binding = CommonLayoutInputDialogBinding.inflate(LayoutInflater.from(context))
    private var onRightBtnClick: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog. The text is read after dismiss and is still intact.
            dismiss()
            onRightBtnClick?.invoke(binding.etMsg.text.toString())
        }
    }

    fun setTitle(msg: String) {
        binding.tvTitle.text = msg
    }

    /**
     * The resource version is routed to the String overload, so it sets tvTitle rather than the
     * window title.
     */
    override fun setTitle(msg: Int) {
        setTitle(context.getString(msg))
    }

    fun setMessageHint(hint: String) {
        binding.etMsg.hint = hint
    }

    fun setRightBtnStr(text: String) {
        binding.tvConfirm.text = text
    }

    fun setLeftBtnStr(text: String) {
        binding.tvCancel.text = text
    }

    fun setRightBtnListener(listener: (String) -> Unit) {
        onRightBtnClick = listener
    }
}
