/*
 * Fills one log row from a LogItem, laid out by the styleType given at construction. Style 1 shows
 * the device time and exception message. Any other value shows the creation time, operator
 * account, request body and a status icon taken from the response body. Row backgrounds alternate
 * by adapter position.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.LogItem
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemLogBinding

class LogItemViewBinder(private val styleType: Int) :
    ItemViewBinder<LogItem, DefaultViewHolder<MainItemLogBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemLogBinding> {
        return DefaultViewHolder(MainItemLogBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(holder: DefaultViewHolder<MainItemLogBinding>, item: LogItem) {
        val binding = holder.dataBinding
        //0-运行日志，1-设备日志
        binding.tvDate.text = item.deviceDateTime
        binding.tvLog.text = item.exceptionMessage
        // Any value other than 1 overwrites the date and log text set above, and it is the only
        // path that touches tvOperator and ivState.
        if (styleType != 1) {
            binding.tvDate.text = item.createTime
            binding.tvOperator.isVisible = true
            binding.tvOperator.text = item.createUserAccount
            binding.tvLog.text = item.requestBody
            binding.ivState.isVisible = true
            var responseBody = item.responseBody
            // This is a substring test, so a body with 200 anywhere in it gets the normal icon. A
            // null body, or one without 200, gets the error icon.
            if (responseBody != null && responseBody.contains("200")) {
                binding.ivState.setImageResource(R.drawable.main_ic_status_normal)
            } else {
                binding.ivState.setImageResource(R.drawable.main_ic_status_error)
            }
        }
        // Position 0 gives 1, which is odd, so the row gets fafcff. Position 1 gives 2, which is
        // even, so the row gets white.
        if ((holder.position + 1) % 2 == 0) {
            binding.llContent.setBackgroundResource(com.obbetia.lib_base.R.color.white)
        } else {
            binding.llContent.setBackgroundResource(com.obbetia.lib_base.R.color.common_color_fafcff)
        }
    }
}
