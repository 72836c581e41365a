/*
 * Each string in actions becomes one row through TopListItemViewBinder, which also receives the
 * needOta flag. Taps only forward the row position to the listener.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.databinding.TopListPopwindowBinding
import com.obbetia.lib_base.widget.popwindow.viewbinder.TopListItemViewBinder

/**
 * des: 电站页右上角的操作菜单，在 anchor 下方弹出。actions 为各行文字，点一行回调其位置
 * （菜单不自行关闭，由监听者关闭）。needOta 时最后一行显示红点
 */
class TopActionPopWindow(
    context: Context,
    private val anchor: View,
    actions: List<String>,
    needOta: Boolean
) : BasePopWindow(context, false, true) {
    private val dataBinding = TopListPopwindowBinding.inflate(LayoutInflater.from(context))
    private var listener: IStatusChangeListener? = null

    init {
        contentView = dataBinding.root
        dataBinding.rcServerList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MultiTypeAdapter(actions).apply {
                // needOta is passed to the binder unchanged, so the red dot is drawn by the
                // binder.
                register(String::class.java, TopListItemViewBinder(::onServerSelected, needOta))
            }
        }
    }

    private fun onServerSelected(position: Int) {
        // The window stays open; the listener decides whether to dismiss it.
        listener?.onSelect(position)
    }

    fun showAttachView() {
        // Drops down below anchor, aligned to its left edge.
        showAsDropDown(anchor)
    }

    fun setServerStatusChangeListener(listener: IStatusChangeListener) {
        this.listener = listener
    }

    interface IStatusChangeListener {
        fun onSelect(position: Int)
    }
}
