package com.obbetia.lib_base.util

import android.view.View
import android.view.ViewGroup
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.R

/**
 * des: 底部导航栏的外观调整
 */
object BottomNavigationBarUtils {

    /**
     * 设置每个 tab 内 item 左右两侧的间距（dp），在 initialise() 之后调用
     */
    fun setIconItemMargin(bar: BottomNavigationBar, margin: Int) {
        val container = bar.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container) ?: return
        val padding = (margin * bar.resources.displayMetrics.density).toInt()
        for (i in 0 until container.childCount) {
            // The item inside each tab carries the library's own side padding: replace it there.
            val item = container.getChildAt(i).findViewById<View>(R.id.fixed_bottom_navigation_container) ?: continue
            item.setPadding(padding, item.paddingTop, padding, item.paddingBottom)
        }
    }
}
