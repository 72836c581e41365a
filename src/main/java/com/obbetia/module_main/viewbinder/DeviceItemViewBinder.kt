/*
 * Binds one AppDeviceOverview to a device card in a MultiType list. onCreateViewHolder inflates
 * MainItemDeviceBinding into a DefaultViewHolder, and onBindViewHolder fills the card by device
 * category. Battery packs show their rated capacity and a chip from showBatteryStatus. Guardian
 * and circuit-breaker devices show their serial number and a chip from showSecurityStatus; when
 * both status and serial are missing, their status is first set to the add state. Tapping a card
 * reports the item's list index, which is looked up once per bind, through onItemClick.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.enums.BatteryStatusEnum
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.data.enums.GuardStatusEnum
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.lib_base.widget.fontview.CustomTextView
import com.obbetia.module_main.databinding.MainItemDeviceBinding

/**
 * @Description: 设备Adapter
 */
class DeviceItemViewBinder(
    val onItemSelectClick: (select: Int, item: AppDeviceOverview) -> Unit,
    val onItemClick: (data: Int) -> Unit,
) : ItemViewBinder<AppDeviceOverview, DefaultViewHolder<MainItemDeviceBinding>>() {
    /**
     * The card is inflated with attachToParent false because RecyclerView adds the view to its
     * parent itself; parent is still passed so the root's layout params are created for that
     * parent.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemDeviceBinding> {
        val binding: MainItemDeviceBinding =
            MainItemDeviceBinding.inflate(inflater, parent, false)
        return DefaultViewHolder(binding)
    }


    /**
     * Holders are recycled between rows of different categories, so each branch overwrites the
     * icon, name, model title, right text and status chip. A category that matches none of the
     * four branches keeps whatever an earlier bind left, apart from the right text set just below.
     */
    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemDeviceBinding>,
        item: AppDeviceOverview
    ) {
        val dataBinding = holder.dataBinding
        // indexOf matches by equals and returns the first equal element's index, or -1 when the
        // item is not in adapterItems. The value is captured here, so a later click reports the
        // index as of this bind.
        val adapterPosition = adapterItems.indexOf(item)
        // Battery, guardian and circuit-breaker rows overwrite this right text below, so only DTU
        // and unmatched categories show the device type. A null type clears the text.
        dataBinding.tvModel.setRightText(item.deviceType ?: "")
        if (item.deviceCategory == DeviceCategoryEnum.BATTERY_PACK.value) {
            dataBinding.ivDevice.setImageResource(R.drawable.main_ic_battery)
            dataBinding.tvName.text = item.batteryEnergyStorageName
            // This branch reads the title through the view's own resources, while the guardian,
            // circuit-breaker and DTU branches read theirs through StringUtils.
            dataBinding.tvModel.setTitle(dataBinding.tvModel.resources.getString(com.obbetia.module_main.R.string.main_total_rated_capacity))
            // Capacity is shown as the raw string with a kWh suffix, so "5.12" becomes "5.12kWh".
            // Null or empty shows "--".
            dataBinding.tvModel.setRightText(
                if (!item.totalRatedCapacity.isNullOrEmpty()) {
                    item.totalRatedCapacity + "kWh"
                } else {
                    "--"
                }
            )

            // The battery status is passed on exactly as stored, with none of the numeric
            // reformatting the guardian and circuit-breaker branches apply.
            showBatteryStatus(item.deviceStatus, dataBinding.tvDeviceStatus)

        } else if (item.deviceCategory == DeviceCategoryEnum.GUARDIAN.value) {
            dataBinding.ivDevice.setImageResource(R.drawable.main_ic_security_guard)
            dataBinding.tvName.text = dataBinding.tvName.resources.getString(com.obbetia.module_main.R.string.main_security_guard)
            dataBinding.tvModel.setTitle(StringUtils.getString(com.obbetia.module_main.R.string.main_serial_number))
            // This writes into the bean itself, so the add state stays in the item for later
            // binds. It applies only when status and serial number are both null or empty.
            if (item.deviceStatus.isNullOrEmpty() && item.serialNumber.isNullOrEmpty()) {
                item.deviceStatus = GuardStatusEnum.ADD.value
            }
            dataBinding.tvModel.setRightText(
                if (!item.serialNumber.isNullOrEmpty()) {
                    item.serialNumber.toString()
                } else {
                    "--"
                }
            )

            // The status is parsed as a number and rewritten as an integer string, so "2.0" and
            // "2" both become "2". A null or non-numeric status skips showSecurityStatus and
            // leaves the chip as it was.
            item.deviceStatus?.toDoubleOrNull()?.toInt()?.toString()?.let {
                showSecurityStatus(
                    it,
                    dataBinding.tvDeviceStatus
                )
            }


        } else if (item.deviceCategory == DeviceCategoryEnum.CIRCUIT_BREAKER.value) {

            dataBinding.ivDevice.setImageResource(R.drawable.main_ic_security_guard)
            dataBinding.tvName.text = dataBinding.tvName.resources.getString(com.obbetia.module_main.R.string.main_circuit_breaker)
            dataBinding.tvModel.setTitle(StringUtils.getString(com.obbetia.module_main.R.string.main_serial_number))
            // Circuit breakers use the same defaulting and numeric status handling as the guardian
            // branch above; only the name string differs.
            if (item.deviceStatus.isNullOrEmpty() && item.serialNumber.isNullOrEmpty()) {
                item.deviceStatus = GuardStatusEnum.ADD.value
            }
            dataBinding.tvModel.setRightText(
                if (!item.serialNumber.isNullOrEmpty()) {
                    item.serialNumber.toString()
                } else {
                    "--"
                }
            )

            item.deviceStatus?.toDoubleOrNull()?.toInt()?.toString()?.let {
                showSecurityStatus(
                    it,
                    dataBinding.tvDeviceStatus
                )
            }


        } else if (item.deviceCategory == DeviceCategoryEnum.DTU.value) {
            // DTU rows set the icon and put name, model title and status back to the layout's.
            dataBinding.ivDevice.setImageResource(R.drawable.main_ic_security_guard)
            // Name and status text are cleared rather than filled, so a DTU card shows only the
            // icon, the model title and the device type set before the branches.
            dataBinding.tvName.text = ""
            dataBinding.tvModel.setTitle(StringUtils.getString(com.obbetia.module_main.R.string.main_text_device_model))
            dataBinding.tvDeviceStatus.text = ""
            dataBinding.tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_e5e7ea_radius_6)
        }

        // The listener is replaced on every bind, so a recycled view calls back with the index
        // captured for its current item.
        dataBinding.root.setOnClickListener {
            onItemClick(adapterPosition)
        }

    }

    /**
     * Maps a numeric guard status string to the chip's background, text colour and label.
     * String?.equals is null-safe, so a null status matches nothing and falls to the last branch,
     * which uses the same offline look as DISCONNECTED. The view passed in is returned, and
     * onBindViewHolder ignores that result.
     */
    private fun showSecurityStatus(
        deviceStatus: String?,
        tvDeviceStatus: CustomTextView,
    ): CustomTextView {
        if (deviceStatus.equals(GuardStatusEnum.DISCONNECTED.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_error_normal,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_offline)
        } else if (deviceStatus.equals(GuardStatusEnum.CONNECTED.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_d9e4ff_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_primary,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_online)
        } else if (deviceStatus.equals(GuardStatusEnum.FAULT.value) || deviceStatus.equals(
                GuardStatusEnum.ALARM.value
            )
        ) {
            // FAULT and ALARM share one background, one colour and the same fault label.
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_fdeccf_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_tip_normal,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_fault)
        } else if (deviceStatus.equals(GuardStatusEnum.ADD.value)) {
            // ADD uses the CONNECTED background and colour but shows a tap-to-add prompt instead
            // of a status.
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_d9e4ff_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_primary,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_text_click_add)
        } else {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
            val color = tvDeviceStatus.resources.getColor(R.color.common_error_normal, null)
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_offline)
        }
        return tvDeviceStatus
    }

    /**
     * Applies the same scheme to battery states. Six known values each get their own background,
     * colour and label, with NORMAL labelled as online. Null or any other value gets the offline
     * look and label.
     */
    private fun showBatteryStatus(
        deviceStatus: String?,
        tvDeviceStatus: CustomTextView,
    ): CustomTextView {
        if (deviceStatus.equals(BatteryStatusEnum.CHARGING.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_d4f4e0_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_color_12c3a8,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_charging)
        } else if (deviceStatus.equals(BatteryStatusEnum.DISCHARGE.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe9de_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_color_ff7b38,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_discharge)
        } else if (deviceStatus.equals(BatteryStatusEnum.SLEEP.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_e5e7ea_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_text_secondary_808b99,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_sleep)
        } else if (deviceStatus.equals(BatteryStatusEnum.FAULT.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_fdeccf_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_tip_normal,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_fault)
        } else if (deviceStatus.equals(BatteryStatusEnum.OFFLINE.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_error_normal,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_offline)
        } else if (deviceStatus.equals(BatteryStatusEnum.NORMAL.value)) {
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_d9e4ff_radius_6)
            val color = tvDeviceStatus.resources.getColor(R.color.common_primary, null)
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_online)
        } else {
            // This matches the OFFLINE branch exactly, so an unknown battery state reads as
            // offline.
            tvDeviceStatus.setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
            val color = tvDeviceStatus.resources.getColor(
                R.color.common_error_normal,
                null
            )
            tvDeviceStatus.setTextColor(color)
            tvDeviceStatus.text =
                tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_battery_status_offline)
        }
        return tvDeviceStatus
    }
}
