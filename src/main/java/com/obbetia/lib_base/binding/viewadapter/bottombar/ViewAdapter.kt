/*
 * Lets a layout bind onTabChangeCommand on a BottomNavigationBar. Each tab selection passes its
 * position to the command's consumer, while unselect and reselect are ignored.
 */
package com.obbetia.lib_base.binding.viewadapter.bottombar

import androidx.databinding.BindingAdapter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.obbetia.lib_base.binding.command.BindingCommand

/**
 * des: 底部导航栏的绑定适配：选中的 tab 交给命令
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter("onTabChangeCommand")
    fun onTabChangeCommand(bar: BottomNavigationBar, command: BindingCommand<Int>?) {
        // Setting the listener replaces any listener set earlier on the bar.
        bar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                command?.execute(position)
            }

            override fun onTabUnselected(position: Int) = Unit

            override fun onTabReselected(position: Int) = Unit
        })
    }
}
