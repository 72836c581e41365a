/*
 * Forwards ViewPager2 page events to bound commands. Scrolling calls the no-argument action,
 * selection passes the page index, and scroll-state changes pass the state value.
 */
package com.obbetia.lib_base.binding.viewadapter.viewpager

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obbetia.lib_base.binding.command.BindingCommand

/**
 * des: ViewPager2 的绑定适配：滑动、选中、滑动状态交给命令
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"],
        requireAll = false
    )
    fun onScrollChangeCommand(
        viewPager: ViewPager2,
        onPageScrolledCommand: BindingCommand<*>?,
        onPageSelectedCommand: BindingCommand<Int>?,
        onPageScrollStateChangedCommand: BindingCommand<Int>?,
    ) {
        // Registering adds a callback rather than replacing one, so each run of this adapter on
        // the same pager adds another callback.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Called on every scroll step with no arguments; position and offset are not
                // passed on.
                onPageScrolledCommand?.execute()
            }

            override fun onPageSelected(position: Int) {
                onPageSelectedCommand?.execute(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                onPageScrollStateChangedCommand?.execute(state)
            }
        })
    }
}
