/*
 * Binds MarkViewBean entries into chart mark rows for a MultiType list. onCreateViewHolder
 * inflates MainItemChartMarkBinding into a DefaultViewHolder. onBindViewHolder writes the item's
 * value as the row text and uses its color as the background of the state icon.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.databinding.MainItemChartMarkBinding
import com.obbetia.module_main.ui.component.MarkViewBean

class ChartMarkViewBinder :
    ItemViewBinder<MarkViewBean, DefaultViewHolder<MainItemChartMarkBinding>>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemChartMarkBinding> {
        val mainItemChartMarkBinding = MainItemChartMarkBinding.inflate(inflater, parent, false)
        return DefaultViewHolder(mainItemChartMarkBinding)
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemChartMarkBinding>,
        item: MarkViewBean
    ) {
        holder.dataBinding.apply {
            tvDate.text =item.value
            // item.color is read as a resource id, not a color value, because
            // setBackgroundResource looks the id up in resources.
            ivState.setBackgroundResource(item.color)
        }
    }
}
