/*
 * Lists the options of one DataItem. The checked row is computed once from dataItem.data when the
 * window is created. Row taps and the left button each notify their listener and then close the
 * window; the close icon only closes it. The button row stays hidden until showButton(true).
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.databinding.BottomListPopwindowBinding
import com.obbetia.lib_base.widget.popwindow.viewbinder.ListBottomPopViewBinder

/**
 * Bottom list of a setting's options; the option whose value equals the setting's data is
 * checked. Tapping another row reports it, then closes; the optional left button does the same.
 */
class ListBottomPopView(
    context: Context,
    private val parentView: View,
    dataItem: DataItem,
    title: String
) : BasePopWindow(context, false, true) {
    private val dataBinding = BottomListPopwindowBinding.inflate(LayoutInflater.from(context))
    /**
     * The same list object backs the adapter and the lookup in onServerSelected, so a position
     * maps straight to its ConfigItem.
     */
    private val items = dataItem.items
    private var listener: IStatusChangeListener? = null
    private var leftClickListener: ILeftClickListener? = null

    init {
        contentView = dataBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // indexOfFirst gives the first option whose value equals data, or -1 when none does. The
        // binder receives that index as it is.
        val selectIndex = items.indexOfFirst { it.value == dataItem.data }
        dataBinding.rcServerList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MultiTypeAdapter(items).apply {
                register(ConfigItem::class.java, ListBottomPopViewBinder(selectIndex, ::onServerSelected))
            }
        }
        // Hidden by default; a caller that wants the left button calls showButton(true) after
        // construction.
        showButton(false)
        dataBinding.btnLeft.setOnClickListener {
            // The listener runs first and dismiss follows, even when no listener is set.
            leftClickListener?.onClickLeft()
            dismiss()
        }
        dataBinding.ivClose.setOnClickListener { dismiss() }
        dataBinding.tvTitle.text = title
    }

    private fun onServerSelected(position: Int) {
        // Reports the position together with its ConfigItem before closing.
        listener?.onSelect(position, items[position])
        dismiss()
    }

    fun showAttachView() {
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0)
    }

    fun showButton(show: Boolean) {
        dataBinding.llBtn.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLeftButtonText(text: String) {
        dataBinding.btnLeft.text = text
    }

    fun setServerStatusChangeListener(listener: IStatusChangeListener) {
        this.listener = listener
    }

    fun setLeftClickListener(listener: ILeftClickListener) {
        leftClickListener = listener
    }

    interface IStatusChangeListener {
        fun onSelect(position: Int, localItem: ConfigItem)
    }

    interface ILeftClickListener {
        fun onClickLeft()
    }
}
