/*
 * Binds LanguageBean rows that show the en text and a check icon, visible only when isSelect is
 * true. A click clears isSelect on every adapter item and passes the row's index to
 * onServerSelected. The binder marks no new item and refreshes nothing, so the callback must set
 * the chosen flag and trigger a rebind for the check to appear.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.LanguageBean
import com.obbetia.lib_base.databinding.ItemBottomPopwindowBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class BottomListItemViewBinder(
    val onServerEdit: (Int) -> Unit,
    val onServerSelected: (Int) -> Unit
) : ItemViewBinder<LanguageBean, DefaultViewHolder<ItemBottomPopwindowBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemBottomPopwindowBinding> {
        return DefaultViewHolder(ItemBottomPopwindowBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<ItemBottomPopwindowBinding>, item: LanguageBean
    ) {
        val dataBinding = holder.dataBinding
        // indexOf returns the first equal item, so duplicate beans all report the first index; the
        // value is captured at bind time and reused by the click listener.
        val adapterPosition = adapterItems.indexOf(item) // 获取当前项的索引
        dataBinding.tvNameCode.text = item.en
        if (item.isSelect) {
            dataBinding.ivSelect.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection changes.
            dataBinding.ivSelect.visibility = View.INVISIBLE
        }
        dataBinding.root.setOnClickListener {
            for (i in adapterItems) {
                (i as LanguageBean).isSelect = false // 取消所有项的选中状态
            }
            onServerSelected(adapterPosition) // 更新选中位置
        }
    }
}
