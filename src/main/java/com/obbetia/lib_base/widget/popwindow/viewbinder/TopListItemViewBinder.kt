/*
 * Binds plain String rows for a top popup menu, each showing its text with a divider and reporting
 * its index to onServerSelected on click. Only the last row hides its divider, and it shows a dot
 * only when needOta is true.
 */
package com.obbetia.lib_base.widget.popwindow.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.databinding.ItemTopPopwindowBinding
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder

class TopListItemViewBinder(
    val onServerSelected: (Int) -> Unit,
    private val needOta : Boolean
) : ItemViewBinder<String, DefaultViewHolder<ItemTopPopwindowBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): DefaultViewHolder<ItemTopPopwindowBinding> {
        return DefaultViewHolder(ItemTopPopwindowBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<ItemTopPopwindowBinding>, item: String
    ) {
        val dataBinding = holder.dataBinding
        // indexOf matches by string equality, so rows with the same text all get the first one's
        // index, which also affects the last-row check below.
        val adapterPosition = adapterItems.indexOf(item) // 获取当前项的索引
        dataBinding.tvAction.text = item

        dataBinding.root.setOnClickListener {
            onServerSelected(adapterPosition)
        }
        // Example: with three items lastIndex is 2, so only the row at index 2 takes this branch.
        if(adapterPosition == adapterItems.lastIndex){
            dataBinding.divider.visibility = View.INVISIBLE //最后一项分割线隐藏
            // Both branches set the dot and the divider because view holders are recycled and
            // would otherwise keep an earlier row's state.
            dataBinding.ivDot.visibility = if (needOta) View.VISIBLE else View.GONE
        } else {
            dataBinding.divider.visibility = View.VISIBLE
            dataBinding.ivDot.visibility = View.GONE
        }
    }
}
