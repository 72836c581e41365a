/*
 * Shows a bottom filter sheet with two three-column grids of SelectBean items, one for time ranges
 * and one for statuses, each allowing a single choice. A tap in either grid comes back through
 * onSelected with a type tag, which stores the chosen name and re-marks which item in that list is
 * selected. The confirm button passes both stored names to the listener, while the left button
 * passes the All string for both. Nothing is reported until one of those two buttons is pressed,
 * and the init block must create the adapters before it fills them.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.SelectBean
import com.obbetia.lib_base.databinding.BottomFilterPopwindowBinding
import com.obbetia.lib_base.widget.popwindow.viewbinder.BottomFilterItemViewBinder

/**
 * timeValue and statusValue start as the caller's values and are overwritten by each tap, so
 * confirming without tapping reports the constructor values unchanged.
 */
class BottomFilterPopWindow(
    context: Context,
    view: View,
    private var timeValue: String,
    private var statusValue: String
) :
    BasePopWindow(context, false, true) {

    private val uiBinding = BottomFilterPopwindowBinding.inflate(LayoutInflater.from(context))
    private lateinit var timeAdapter: MultiTypeAdapter
    private lateinit var statusAdapter: MultiTypeAdapter
    private val timeList = ArrayList<SelectBean>()
    private val statusList = ArrayList<SelectBean>()
    private val parentView = view
    /**
     * Stays null until setServerStatusChangeListener is called; with no listener, both buttons
     * only dismiss the popup.
     */
    private var listener: IStatusChangeListener? = null

    init {
        setContentView(uiBinding.root)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        uiBinding.tvSure.setOnClickListener {
            listener?.onSelect(timeValue, statusValue)
            dismiss()
        }
        uiBinding.btnLeft.setOnClickListener {
            // Reports All for both filters whatever was tapped, and leaves timeValue and
            // statusValue as they are.
            listener?.onSelect(StringUtils.getString(R.string.common_text_all),StringUtils.getString(R.string.common_text_all))
            dismiss()
        }
        uiBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Order matters: initData writes to the lateinit adapters that initListView creates, so
        // swapping these calls would throw on first access.
        initListView()
        initData()
    }

    private fun initListView() {
        // type "1" marks the time list
        timeAdapter = MultiTypeAdapter().apply {
            // The binder gets the tap callback, the type tag that onSelected routes on, and the
            // value chosen at construction.
            register(SelectBean::class.java,
                BottomFilterItemViewBinder(
                    ::onSelected,
                    "1",
                    timeValue
                )
            )
        }
        uiBinding.rcTimeList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = timeAdapter
        }

        // type "2" marks the status list
        statusAdapter = MultiTypeAdapter().apply {
            register(SelectBean::class.java,
                BottomFilterItemViewBinder(
                    ::onSelected,
                    "2",
                    statusValue
                )
            )
        }
        uiBinding.rcStatusList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = statusAdapter
        }
    }

    private fun initData() {
        // Each list starts with All marked selected and the rest unselected. Insertion order is
        // grid order, so the five items fill one row of three and one row of two.
        timeList.add(
            SelectBean(
                context.resources.getString(R.string.common_text_all),
                true
            )
        )
        timeList.add(SelectBean(context.resources.getString(R.string.common_text_today)))
        timeList.add(SelectBean(context.resources.getString(R.string.common_text_last_week)))
        timeList.add(SelectBean(context.resources.getString(R.string.common_text_last_month)))
        timeList.add(SelectBean(context.resources.getString(R.string.common_text_last_year)))

        timeAdapter.items = timeList
        timeAdapter.notifyDataSetChanged()


        statusList.add(
            SelectBean(
                context.resources.getString(R.string.common_text_all),
                true
            )
        )
        statusList.add(SelectBean(context.resources.getString(R.string.common_text_unrecovered)))
        statusList.add(SelectBean(context.resources.getString(R.string.common_text_recovered)))
        statusList.add(SelectBean(context.resources.getString(R.string.common_text_followup)))
        statusList.add(SelectBean(context.resources.getString(R.string.common_text_system_notification)))

        statusAdapter.items = statusList
        statusAdapter.notifyDataSetChanged()
    }


    fun showAttachView() {
        // Anchors to the bottom of parentView's window with no offset; the width was already set
        // to MATCH_PARENT in init.
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0)
    }

    fun showButton(isShow: Boolean) {
        // Hides or shows the row and both buttons together, so showButton(false) leaves no way to
        // report a choice to the listener.
        uiBinding.llBtn.visibility = if (isShow) View.VISIBLE else View.GONE
        uiBinding.btnLeft.visibility = if (isShow) View.VISIBLE else View.GONE
        uiBinding.tvSure.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setLeftButtonText(content: String) {
        uiBinding.btnLeft.text = content
    }

    internal fun onSelected(type: String, value: String) {
        // A tag other than 1 or 2 is ignored, and neither list nor stored value changes.
        if (type == "1") {
            timeValue = value
            timeList.forEach {
                // Matching is by display name, so the items whose name equals value become
                // selected. A value that matches none clears every mark in that list.
                it.isSelect = it.name == value
            }
            timeAdapter.notifyDataSetChanged()
        } else if (type == "2") {
            statusValue = value
            statusList.forEach {
                it.isSelect = it.name == value
            }
            statusAdapter.notifyDataSetChanged()
        }
    }

    fun setServerStatusChangeListener(listener: IStatusChangeListener) {
        this.listener = listener
    }



    interface IStatusChangeListener {
        fun onSelect(time: String, status: String)
    }
}
