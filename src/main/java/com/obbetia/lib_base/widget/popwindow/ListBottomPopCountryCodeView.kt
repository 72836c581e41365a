/*
 * Shows a bottom list sheet for choosing a country code from the given beans in a vertical
 * RecyclerView, with a title. The init block finds the index of the current code, passes it to the
 * item binder and fills the adapter. A tap comes back through onServerSelected, which looks up the
 * bean, reports its position and bean to the listener and closes the popup.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.data.bean.CountryCodeBean
import com.obbetia.lib_base.databinding.BottomListPopwindowBinding
import com.obbetia.lib_base.widget.popwindow.viewbinder.ListBottomPopCountryCodeViewBinder

class ListBottomPopCountryCodeView(
    context: Context,
    view: View,
    dataItem :  List<CountryCodeBean>,
    countryCode : String,
    title : String
) :
    BasePopWindow(context, false, true) {
    private val dataBinding = BottomListPopwindowBinding.inflate(LayoutInflater.from(context))
    private var selectItem = -1
    private var dataArray : List<CountryCodeBean> = dataItem
    private var actionAdapter : MultiTypeAdapter
    private val parentView = view
    private var listener: IStatusChangeListener? = null

    init {

        contentView = dataBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // If no code matches, selectItem stays -1; if several match, the loop leaves the last
        // matching index.
        dataArray.forEachIndexed { index, o ->
            if(o.code == countryCode){
                selectItem = index
            }
        }

        actionAdapter = MultiTypeAdapter().apply {
            // selectItem is an Int passed by value, so the binder keeps the index found above and
            // does not see later changes from onServerSelected.
            register(
                CountryCodeBean::class.java,
                ListBottomPopCountryCodeViewBinder(selectItem, ::onServerSelected)
            )
        }

        dataBinding.rcServerList?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            adapter = actionAdapter
        }

        dataArray?.let {
            actionAdapter.items = it
            actionAdapter.notifyDataSetChanged()
        }

        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        dataBinding.tvTitle.setText(title)
    }

    internal fun onServerSelected(select: Int){
        selectItem = select
        // get throws IndexOutOfBoundsException for a position outside the list, so the binder must
        // pass a valid index.
        val server = dataArray.get(selectItem)
        server?.apply {
            listener?.onSelect(selectItem, this)
        }
        // Dismisses even when no listener is set.
        dismiss()
    }

    fun showAttachView(){
        this.showAtLocation(parentView,Gravity.BOTTOM,0,0) // 加载点击出现popupWindow
    }

    fun setServerStatusChangeListener(listener: IStatusChangeListener){
        this.listener = listener
    }

    interface IStatusChangeListener{
        fun onSelect(position: Int, localItem: CountryCodeBean)
    }
}
