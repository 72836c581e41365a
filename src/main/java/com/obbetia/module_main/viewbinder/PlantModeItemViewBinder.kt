/*
 * Renders a selectable mode row from a ModeBean, with dictValue as the title and attribute1 as the
 * description. isSelected picks the title colour and the check icon. Tapping the check icon only
 * reports the position and item to the constructor callback. This binder never changes isSelected,
 * so the caller must update the bean and rebind before a new selection shows.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.R as CommonR
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemPlantModeBinding

class PlantModeItemViewBinder(val onItemSelectClick: (Int, ModeBean) -> Unit) :
    ItemViewBinder<ModeBean, DefaultViewHolder<MainItemPlantModeBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemPlantModeBinding> {
        return DefaultViewHolder(MainItemPlantModeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemPlantModeBinding>,
        item: ModeBean
    ) {
        val binding = holder.dataBinding
        // indexOf gives the index of the first equal item, or -1 if the item is absent. The click
        // listener below captures this value at bind time.
        val position: Int = adapterItems.indexOf(item)
        binding.tvPlantMode.text = item.dictValue
        binding.tvPlantModeDeclare.text = item.attribute1

        if (item.isSelected) {
            binding.tvPlantMode.setTextColor(ColorUtils.getColor(CommonR.color.common_primary))
            binding.ivCheck.setImageResource(R.drawable.main_ic_checked)
        } else {
            binding.tvPlantMode.setTextColor(ColorUtils.getColor(CommonR.color.common_title_default_313740))
            binding.ivCheck.setImageResource(R.drawable.main_ic_unchecked)
        }

        binding.ivCheck.setOnClickListener {
            onItemSelectClick.invoke(position, item)
        }
    }


}
