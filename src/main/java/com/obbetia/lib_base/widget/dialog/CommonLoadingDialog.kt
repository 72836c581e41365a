/*
 * Shows the loading layout inside the base dialog frame. Touching outside does not close it; the
 * back key keeps the Dialog default of cancelling.
 */
package com.obbetia.lib_base.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obbetia.lib_base.databinding.CommonLoadingDialogBinding

/**
 * des: 加载中弹窗
 */
class CommonLoadingDialog(context: Context) : BaseObbetiaDialog(context) {

    private val binding = CommonLoadingDialogBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }
}
