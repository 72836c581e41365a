/*
 * Holds the tag items in one list. Every mutation calls notifyDataSetChanged, which makes
 * FlowTagLayout rebuild all of its children. FlowTagLayout reads isSelectedPosition only for
 * positions it has not seen before.
 */
package com.obbetia.lib_base.widget.flowTag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.CommonTagItemBinding

/**
 * des: FlowTagLayout 的标签适配器（common_tag_item）。CategoryBean 显示色点和名称：type 0（日折线图）
 * 用功率名称 powerName，其他 type 用电量名称 name；其他类型的项显示 toString()。
 * 前两个标签初始为选中
 */
class TagAdapter<T>(private val context: Context) : BaseAdapter() {

    private val list = ArrayList<T>()
    private var type = 0

    /**
     * Switches the label field for every CategoryBean. The rebuild in FlowTagLayout keeps the
     * current checked positions.
     */
    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    /**
     * Appends the items, so only the new positions are offered for initial selection.
     */
    fun onlyAddAll(datas: List<T>) {
        list.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Replaces the list but keeps the positions FlowTagLayout has already loaded, so their checked
     * state carries over to the new items.
     */
    fun clearAndAddAll(datas: List<T>) {
        list.clear()
        list.addAll(datas)
        notifyDataSetChanged()
    }

    /** 首次加载时该位置的标签是否选中 */
    fun isSelectedPosition(position: Int): Boolean = position == 0 || position == 1

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): T = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call. The parent is given only so that its layout params
        // apply; the view is not attached here.
        val binding = CommonTagItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = getItem(position)
        if (item is CategoryBean) {
            binding.tvTag.text = if (type == 0) item.powerName else item.name
            // setCompoundDrawablesRelative uses the drawable's bounds as they are, so the dot is
            // first set to a common_8dp square. Without that it would not be drawn at its intended
            // size.
            ContextCompat.getDrawable(context, item.dot)?.let { dot ->
                val size = context.resources.getDimensionPixelSize(R.dimen.common_8dp)
                dot.setBounds(0, 0, size, size)
                binding.tvTag.setCompoundDrawablesRelative(dot, null, null, null)
                binding.tvTag.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.common_6dp)
            }
        } else {
            binding.tvTag.text = item.toString()
        }
        return binding.root
    }
}
