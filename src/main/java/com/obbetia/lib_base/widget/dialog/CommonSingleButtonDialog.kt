/*
 * Single-button prompt. The confirm listener is stored and runs only after the dialog has been
 * dismissed by the button.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obbetia.lib_base.databinding.CommonLayoutSingleButtonDialogBinding

/**
 * des: 一个按钮的提示弹窗：标题、内容、确认按钮
 */
class CommonSingleButtonDialog(context: Context) : BaseObbetiaDialog(context) {

    private val binding = CommonLayoutSingleButtonDialogBinding.inflate(LayoutInflater.from(context))
    private var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvConfirm.setOnClickListener {
            // The dialog closes first and the listener runs afterwards, so the listener can show
            // another dialog.
            dismiss()
            onConfirm?.invoke()
        }
    }

    fun setDialogTitle(title: String) {
        binding.tvTitle.text = title
        // Setting a title also makes tvTitle visible; without this call its visibility stays as
        // the layout defines it.
        binding.tvTitle.visibility = View.VISIBLE
    }

    fun setMessage(msg: String) {
        binding.tvMsg.text = msg
    }

    fun setButtonText(text: String) {
        binding.tvConfirm.text = text
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }
}
