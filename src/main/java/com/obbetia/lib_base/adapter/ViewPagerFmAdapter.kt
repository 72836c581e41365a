/*
 * Feeds a ViewPager2 from a fixed list of fragments, with page i showing fragments[i] and the list
 * size as the page count.
 */
package com.obbetia.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * des: ViewPager2 的 Fragment 适配器：按顺序显示给定的 Fragment
 */
class ViewPagerFmAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the object from the list itself rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
