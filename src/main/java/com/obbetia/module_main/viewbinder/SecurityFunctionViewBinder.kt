/*
 * Shows four fixed security functions, where the row's position decides the icon and label and the
 * AppDeviceOverview's fields are never read. Positions 0 to 3 map to alarm settings, power
 * settings, device timer and alarm record. A tap anywhere on the row passes that same position to
 * the constructor callback.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemSecurityGuardBinding

class SecurityFunctionViewBinder(val onItemClick: (Int) -> Unit) :
    ItemViewBinder<AppDeviceOverview, DefaultViewHolder<MainItemSecurityGuardBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemSecurityGuardBinding> {
        return DefaultViewHolder(MainItemSecurityGuardBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemSecurityGuardBinding>,
        item: AppDeviceOverview
    ) {
        val binding = holder.dataBinding
        // indexOf returns the position of the first equal item, or -1 if the item is absent. Both
        // -1 and any value above 3 match no branch below, so no icon or name is set for them.
        val position : Int = adapterItems.indexOf(item)
        when(position){
            0->{
                binding.ivFunction.setImageResource(R.drawable.main_ic_security_alert)
                binding.tvName.text =
                    StringUtils.getString(R.string.main_alarm_setting)
            }
            1->{
                binding.ivFunction.setImageResource(R.drawable.main_ic_security_power)
                binding.tvName.text = StringUtils.getString(R.string.main_power_setting)
            }
            2->{
                binding.ivFunction.setImageResource(R.drawable.main_ic_security_time)
                binding.tvName.text =
                    StringUtils.getString(R.string.main_device_timer)
            }
            3->{
                binding.ivFunction.setImageResource(R.drawable.main_ic_security_log)
                binding.tvName.text = StringUtils.getString(R.string.main_alarm_record)
            }
        }

        // The listener uses the position computed at bind time, so a tap reports that index until
        // the row is bound again.
        binding.root.setOnClickListener {
            onItemClick(position)
        }
    }
}
