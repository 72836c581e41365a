/*
 * Binds SelectBean rows for a bottom filter list, where a row is highlighted when its name equals
 * the binder's current name. On every bind, the selection flags of all adapter items are rewritten
 * from name before this row's colours and background are applied, so name is the single source of
 * selection. A click stores the tapped name and reports type and that name through onSelected. The
 * binder does not refresh the list itself, so the caller must trigger a rebind for the highlight
 * to move.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.SelectBean
import com.obbetia.lib_base.databinding.ItemBottomFilterBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class BottomFilterItemViewBinder(
    val onSelected: (String, String) -> Unit,
    val type: String,
    var name: String
) : ItemViewBinder<SelectBean, DefaultViewHolder<ItemBottomFilterBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemBottomFilterBinding> {
        return DefaultViewHolder(ItemBottomFilterBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<ItemBottomFilterBinding>, item: SelectBean
    ) {
        val dataBinding = holder.dataBinding
        dataBinding.tvName.text = item.name
        // Matching is by name equality, so two items with the same name are both marked, and a
        // name that matches no item clears every flag.
        for (adapterItem in adapterItems) {
            val bean = adapterItem as SelectBean
            bean.isSelect = bean.name == name
        }
        updateItemState(holder, item)

        dataBinding.root.setOnClickListener {
            val selectedName = item.name.toString()
            // Set before the callback runs, so any rebind started from onSelected already sees the
            // new selection.
            name = selectedName
            onSelected(type, selectedName)
        }
    }

    /**
     * Applies the selected text colour and drawable when isSelect is true, otherwise the
     * unselected pair; because the comparison is with true, a null flag counts as unselected.
     */
    private fun updateItemState(holder: DefaultViewHolder<ItemBottomFilterBinding>, item: SelectBean) {
        val dataBinding = holder.dataBinding
        if (item.isSelect == true) {
            // 选中状态
            dataBinding.tvName.setTextColor(Color.rgb(17, 87, 255))
            dataBinding.tvName.background =
                AppCompatResources.getDrawable(dataBinding.root.context, R.drawable.common_shape_rect_solid_color_d9e4ff_radius_6)
        } else {
            // 非选中状态
            dataBinding.tvName.setTextColor(Color.rgb(71, 77, 87))
            dataBinding.tvName.background =
                AppCompatResources.getDrawable(dataBinding.root.context, R.drawable.common_shape_rect_solid_color_f2f3f5_radius_6)
        }
    }
}
