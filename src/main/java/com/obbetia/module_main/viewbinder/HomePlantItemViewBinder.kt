/*
 * Binds one PlantBean.Record to a plant card: name, address, a generation value, a load capacity
 * and a status chip. The load capacity is hidden for plants whose main inverter kind is
 * "PhotovoltaicInverter". Blank values show a grey no-data label, missing or unrecognised statuses
 * render as offline, and tapping the card passes the record itself to onItemClick. Each bind sets
 * these views explicitly, because holders are reused for other plants.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.data.enums.PlantStatusEnum
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.databinding.MainItemPlantBinding

/**
 * @Description: 电站Adapter
 */
class HomePlantItemViewBinder(
    val onItemClick: (PlantBean.Record) -> Unit,
) : ItemViewBinder<PlantBean.Record, DefaultViewHolder<MainItemPlantBinding>>() {
    /**
     * The card is inflated unattached; RecyclerView attaches it to parent itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemPlantBinding> {
        val binding: MainItemPlantBinding =
            MainItemPlantBinding.inflate(inflater, parent, false)
        return DefaultViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemPlantBinding>,
        item: PlantBean.Record
    ) {
        val dataBinding = holder.dataBinding
        adapterItems.indexOf(item)
        dataBinding.tvPlantName.text = item.plantName
        dataBinding.tvPlantAddress.text = item.address
        // isNullOrBlank treats whitespace-only values such as " " as missing, so they get the
        // no-data label. The text colour is set in both branches so a reused card does not keep
        // the grey of an earlier empty row.
        if (!item.powerGeneration.isNullOrBlank()) {
            dataBinding.tvPlantPvDate.text = item.powerGeneration
            dataBinding.tvPlantPvDate.setTextColor(
                dataBinding.tvPlantPvDate.resources.getColor(
                    R.color.common_title_default_313740
                )
            )
        } else {
            dataBinding.tvPlantPvDate.text =
                dataBinding.tvPlantPvDate.resources.getString(com.obbetia.module_main.R.string.main_no_data)
            dataBinding.tvPlantPvDate.setTextColor(
                dataBinding.tvPlantPvDate.resources.getColor(
                    R.color.common_text_disable_c9cdd4
                )
            )
        }
        //如果主设备只有逆变器，则只显示发电量
        if (item.inverterKindArr?.mainInverterKind == "PhotovoltaicInverter") {
            dataBinding.tvPlantEsDate.visibility = View.GONE
            dataBinding.tvPlantEs.visibility = View.GONE
        } else {
            // Both views are made visible again because a reused card may have been a
            // photovoltaic-only plant that hid them.
            dataBinding.tvPlantEsDate.visibility = View.VISIBLE
            dataBinding.tvPlantEs.visibility = View.VISIBLE
            if (!item.loadCapacity.isNullOrBlank()) {
                dataBinding.tvPlantEsDate.text = item.loadCapacity
                dataBinding.tvPlantEsDate.setTextColor(
                    dataBinding.tvPlantEsDate.resources.getColor(
                        R.color.common_title_default_313740
                    )
                )
            } else {
                dataBinding.tvPlantEsDate.text =
                    dataBinding.tvPlantEsDate.resources.getString(com.obbetia.module_main.R.string.main_no_data)
                dataBinding.tvPlantEsDate.setTextColor(
                    dataBinding.tvPlantEsDate.resources.getColor(
                        R.color.common_text_disable_c9cdd4
                    )
                )
            }
        }
        // The bottom divider is hidden on every row.
        dataBinding.vBottomLine.visibility = View.GONE

        // Status is tested with isNullOrEmpty rather than isNullOrBlank. A status of " " therefore
        // reaches the comparisons below, matches none of them and gets the offline look from the
        // final else.
        if (!item.plantStatus.isNullOrEmpty()) {
            dataBinding.tvPlantState.apply {
                if (item.plantStatus == PlantStatusEnum.PLANT_OUTLINE.value) {
                    setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
                    setTextColor(resources.getColor(R.color.common_color_ff4a4a))
                    text = resources.getString(com.obbetia.module_main.R.string.main_plant_status_offline)

                } else if (item.plantStatus == PlantStatusEnum.PLANT_MORMAL.value) {
                    setBackgroundResource(R.drawable.common_shape_rect_solid_color_d9e4ff_radius_6)
                    setTextColor(resources.getColor(R.color.common_primary))
                    text = resources.getString(com.obbetia.module_main.R.string.main_plant_status_online)

                } else if (item.plantStatus == PlantStatusEnum.PLANT_ERROR.value) {
                    setBackgroundResource(R.drawable.common_shape_rect_solid_color_fdeccf_radius_6)
                    setTextColor(resources.getColor(R.color.common_tip_normal))
                    text = resources.getString(com.obbetia.module_main.R.string.main_plant_status_fault)

                } else {
                    //未识别其他值，按离线处理
                    setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
                    setTextColor(resources.getColor(R.color.common_color_ff4a4a))
                    text = resources.getString(com.obbetia.module_main.R.string.main_plant_status_offline)

                }
            }
        } else {
            // A null or empty status gets the same offline style as an unrecognised one.
            dataBinding.tvPlantState.apply {
                setBackgroundResource(R.drawable.common_shape_rect_solid_color_ffe1e1_radius_6)
                setTextColor(resources.getColor(R.color.common_color_ff4a4a))
                text = resources.getString(com.obbetia.module_main.R.string.main_plant_status_offline)
            }
        }
        // The lambda captures this bind's record, so the callback receives the item object rather
        // than an index.
        dataBinding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
