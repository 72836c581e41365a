/*
 * Shows each LogItem alarm-log entry as one row of a MultiType list. onCreateViewHolder inflates
 * the row binding and wraps it in a DefaultViewHolder. onBindViewHolder then fills that binding
 * from the item each time the row is shown or reused. The item's status picks the state label and
 * its color from resources, and a tap on the row hands the bound item to the caller's onItemClick.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.LogItem
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemAlarmLogBinding

/**
 * onItemClick receives the exact LogItem bound to the tapped row, so the caller does not need to
 * map a row position back to its data.
 */
class AlarmLogItemViewBinder(val onItemClick: (LogItem) -> Unit) :
    ItemViewBinder<LogItem, DefaultViewHolder<MainItemAlarmLogBinding>>() {
    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemAlarmLogBinding>,
        item: LogItem
    ) {
        holder.dataBinding.apply {
            tvMessage.text = item.exceptionMessage //消息
            tvDate.text = item.deviceDateTime//发生时间
            tvType.text = item.exceptionTypeName//告警类型
            tvSn.text = item.serialNumber//设备序列号
            //状态变化，状态 0 未消除，1 已消除， 2 日常提醒 3 系统通知
            when (item.status) {
                // Each status sets both the label and its color, so a reused row never mixes one
                // status's text with another's color. Values outside 0 to 3 clear the label.
                0 -> {
                    tvState.text = tvState.resources.getString(R.string.main_text_not_restored)
                    tvState.setTextColor(ColorUtils.getColor(com.obbetia.lib_base.R.color.common_error_normal))
                }
                1 -> {
                    tvState.text = tvState.resources.getString(R.string.main_text_restored)
                    tvState.setTextColor(ColorUtils.getColor(com.obbetia.lib_base.R.color.common_success_normal))
                }
                2 -> {
                    tvState.text = tvState.resources.getString(R.string.main_text_follow_up)
                    tvState.setTextColor(ColorUtils.getColor(com.obbetia.lib_base.R.color.common_tip_normal))
                }
                3 -> {
                    tvState.text =
                        tvState.resources.getString(R.string.main_text_system_notification)
                    tvState.setTextColor(ColorUtils.getColor(com.obbetia.lib_base.R.color.common_text_secondary_474d57))
                }
                else -> tvState.text = ""
            }


            // The listener is set again on every bind, so a recycled row reports its current item
            // rather than the one it showed before.
            root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemAlarmLogBinding> {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout params from the row layout are kept.
        val mainItemAlarmLogBinding =
            MainItemAlarmLogBinding.inflate(inflater, parent, false)
        return DefaultViewHolder(mainItemAlarmLogBinding)
    }


}
