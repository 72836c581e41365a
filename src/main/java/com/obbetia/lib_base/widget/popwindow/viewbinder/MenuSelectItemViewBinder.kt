/*
 * Binds SelectBean rows for a menu, showing the name and, when isSelect is true, an underline view
 * and the selected text colour. A click passes the row's index to onSelected. The binder changes
 * no flags and refreshes nothing, so the caller must update isSelect and rebind for the highlight
 * to move.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.SelectBean
import com.obbetia.lib_base.databinding.ItemMenuSelectBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class MenuSelectItemViewBinder(
    val onSelected: (Int) -> Unit
) : ItemViewBinder<SelectBean, DefaultViewHolder<ItemMenuSelectBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemMenuSelectBinding> {
        return DefaultViewHolder(ItemMenuSelectBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(holder: DefaultViewHolder<ItemMenuSelectBinding>, item: SelectBean) {
        val dataBinding = holder.dataBinding
        dataBinding.tvName.setText(item.name)
        updateItemState(holder, item)

        dataBinding.root.setOnClickListener {
            // The index is looked up at click time, not at bind time, so it reflects the list as
            // it is when tapped; an item no longer in the list yields -1.
            onSelected(adapterItems.indexOf(item))
        }
    }

    private fun updateItemState(holder: DefaultViewHolder<ItemMenuSelectBinding>, item: SelectBean) {
        val dataBinding = holder.dataBinding
        // GONE removes the line's space entirely, unlike INVISIBLE; because the comparison is with
        // true, a null flag counts as unselected.
        dataBinding.viewLine.visibility = if (item.isSelect == true) View.VISIBLE else View.GONE
        if (item.isSelect == true) {
            // 选中状态
            dataBinding.tvName.setTextColor(Color.rgb(17, 87, 255))
        } else {
            // 非选中状态
            dataBinding.tvName.setTextColor(Color.rgb(49, 55, 64))
        }
    }
}
