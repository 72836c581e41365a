/*
 * Binds CountryCodeBean rows as "+code en" with a check icon. Selection is tracked by the index
 * held in position rather than by a flag on the bean. A click on an unselected row reports its
 * index through onServerSelected, moves position to it and redraws the whole list, so both the old
 * and the new row update.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.CountryCodeBean
import com.obbetia.lib_base.databinding.ItemBottomPopBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class ListBottomPopCountryCodeViewBinder(
    var position: Int,
    val onServerSelected: (Int) -> Unit
) : ItemViewBinder<CountryCodeBean, DefaultViewHolder<ItemBottomPopBinding>>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemBottomPopBinding> {
        return DefaultViewHolder(ItemBottomPopBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(
        holder: DefaultViewHolder<ItemBottomPopBinding>, item: CountryCodeBean
    ) {
        val dataBinding = holder.dataBinding
        val adapterPosition = adapterItems.indexOf(item) // 获取当前项的索引
        if (position == adapterPosition) {
            //如果位置重合则表示选中
            dataBinding.ivSelect.visibility = View.VISIBLE
        } else {
            dataBinding.ivSelect.visibility = View.INVISIBLE
        }
        // Example: code 86 and en China produce "+86 China".
        dataBinding.tvName.text = "+" + item.code + " " + item.en

        dataBinding.root.setOnClickListener {
            // 如果选中的是当前段则不做操作
            if (position == adapterPosition) return@setOnClickListener
            onServerSelected(adapterPosition) // 更新选中位置
            position = adapterPosition
            // A full refresh is needed because both the previous and the new row must rebind; the
            // callback runs before position is updated, so during the callback position still
            // holds the old index.
            adapter.notifyDataSetChanged()
        }
    }
}
