/*
 * Binds ConfigItem rows showing itemName with a check icon on the row whose index equals position.
 * Clicking another row reports its index through onServerSelected, stores that index in position
 * and refreshes the whole adapter so the check moves; the binder keeps no per-item flag.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.databinding.ItemBottomPopBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class ListBottomPopViewBinder(
    var position: Int, // 选中的位置索引
    val onServerSelected: (Int) -> Unit
) : ItemViewBinder<ConfigItem, DefaultViewHolder<ItemBottomPopBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemBottomPopBinding> {
        return DefaultViewHolder(ItemBottomPopBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<ItemBottomPopBinding>, item: ConfigItem
    ) {
        val dataBinding = holder.dataBinding
        // Computed at bind time; with duplicate items indexOf gives the first match, so a copy can
        // show or take the wrong selection.
        val adapterPosition = adapterItems.indexOf(item)
        if (position == adapterPosition)  {
            //如果位置重合则表示选中
            dataBinding.ivSelect.visibility = View.VISIBLE
        } else {
            dataBinding.ivSelect.visibility = View.INVISIBLE
        }
        dataBinding.tvName.text = item.itemName

        dataBinding.root.setOnClickListener {
            // 如果选中的是当前段则不做操作
            if (position == adapterPosition) return@setOnClickListener
            onServerSelected(adapterPosition) // 更新选中位置
            position = adapterPosition
            // Rebinding every row redraws both the previously checked row and the newly checked
            // one.
            adapter.notifyDataSetChanged()
        }
    }
}
