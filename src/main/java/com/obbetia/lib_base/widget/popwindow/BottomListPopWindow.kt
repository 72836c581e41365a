/*
 * Builds the four language beans once, when the window is created, marking the one whose mapped
 * index equals the stored language code. The beans are handed to a MultiTypeAdapter. The tap
 * callback reports the tapped bean to the listener and then closes the window.
 */
package com.obbetia.lib_base.widget.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.LanguageBean
import com.obbetia.lib_base.databinding.BottomListPopwindowBinding
import com.obbetia.lib_base.util.LanguageHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.popwindow.viewbinder.BottomListItemViewBinder

/**
 * Bottom list of languages: follow system, English, German, Chinese. The current language_code is
 * checked; tapping a row reports its position and bean, then closes.
 */
class BottomListPopWindow(context: Context, private val parentView: View, title: String) :
    BasePopWindow(context, false, true) {
    private val dataBinding = BottomListPopwindowBinding.inflate(LayoutInflater.from(context))
    /**
     * The same localized label fills two fields of each bean. The empty code belongs to the
     * follow-system row.
     */
    private val languages = listOf(
        R.string.common_text_follow_system to "",
        R.string.common_text_english to "en",
        R.string.common_text_german to "de",
        R.string.common_text_chinese to "zh",
    ).mapIndexed { position, (name, code) ->
        val label = context.getString(name)
        // Runs during construction, so the checked row reflects the stored code at the time the
        // window is created.
        LanguageBean(label, code, label, LanguageHelper.positionToIndex(position) == currentIndex())
    }
    private var listener: IStatusChangeListener? = null

    init {
        contentView = dataBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        dataBinding.rcServerList.apply {
            layoutManager = LinearLayoutManager(context)
            // The binder gets an empty first callback. Row taps arrive through onServerSelected
            // with the row position.
            adapter = MultiTypeAdapter(languages).apply {
                register(LanguageBean::class.java, BottomListItemViewBinder({}, ::onServerSelected))
            }
        }
        // This window never shows the button row.
        dataBinding.llBtn.visibility = View.GONE
        dataBinding.ivClose.setOnClickListener { dismiss() }
        dataBinding.tvTitle.text = title
    }

    /** 不在 0..3 的 language_code 即跟随系统 */
    private fun currentIndex() = SpHelper.decodeInt("language_code", 2).let { if (it in 0..2) it else 3 }

    private fun onServerSelected(position: Int) {
        // The tapped bean is marked selected before the listener receives it. The window then
        // closes whether or not a listener is set.
        languages[position].isSelect = true
        listener?.onSelect(position, languages[position])
        dismiss()
    }

    fun showAttachView() {
        // Shows the window at the bottom of parentView's window with no offset.
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0)
    }

    fun setServerStatusChangeListener(listener: IStatusChangeListener) {
        this.listener = listener
    }

    interface IStatusChangeListener {
        fun onSelect(position: Int, languageBean: LanguageBean)
    }
}
