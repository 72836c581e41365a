/*
 * Shows each battery pack from BatteryPackBean.Data as a list row. onCreateViewHolder inflates
 * MainItemBatteryBinding into a DefaultViewHolder. onBindViewHolder writes the fixed title, the
 * serial number and the warranty text, and wires the delete view so a tap passes the item's
 * batteryMapDeviceId to onItemClick.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.BatteryPackBean
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemBatteryBinding

class BatteryItemViewBinder(
    val onServerEdit: (oldDeviceName: Int?) -> Unit,
    val onItemClick: (packSn: String) -> Unit
) :
    ItemViewBinder<BatteryPackBean.Data, DefaultViewHolder<MainItemBatteryBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemBatteryBinding> {
        val mainItemDeviceBinding = MainItemBatteryBinding.inflate(inflater, parent, false)
        return DefaultViewHolder(mainItemDeviceBinding)
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemBatteryBinding>,
        item: BatteryPackBean.Data
    ) {
        holder.dataBinding.run {
            setText()
            // A null serial number or warranty date clears that text view.
            tvBatterySn.text = item.batterySerialNumber
            // A date string D is shown as D followed directly by 质保到期, with no space between them.
            tvBatteryWarranty.text = item.qualityQuaranteeDate?.let { it + "质保到期" }

            tvDelete.setOnClickListener {
                // A null batteryMapDeviceId returns from the listener without calling onItemClick,
                // so the callback never gets null.
                onItemClick(item.batteryMapDeviceId?:return@setOnClickListener)
            }
        }
    }

    /**
     * Every row gets the same title string resource, whatever the item holds.
     */
    private fun MainItemBatteryBinding.setText() {
        tvName.text = tvName.resources.getString(R.string.main_battery_pack)
    }


}
