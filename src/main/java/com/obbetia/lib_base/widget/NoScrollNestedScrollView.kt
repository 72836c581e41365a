/*
 * A NestedScrollView with two separate locks. One flag stops touch scrolling by refusing to handle
 * or intercept touches, so child views still get them. The other silently drops scrollTo calls,
 * blocking programmatic moves that go through it.
 */
package com.obbetia.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

/**
 * 可以控制滑动的scrollview
 */
class NoScrollNestedScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {
    private var isScrollEnabled = true
    private var blockProgrammaticScroll = false
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Returning false leaves the touch unconsumed, so no drag scrolling happens.
        if (!isScrollEnabled) return false
        return super.onTouchEvent(motionEvent)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollEnabled) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        // When blocked, the request is dropped rather than delayed, so the position stays put.
        if (!blockProgrammaticScroll) {
            super.scrollTo(x, y)
        }
    }

    fun setBlockProgrammaticScroll(block: Boolean) {
        this.blockProgrammaticScroll = block
    }

    fun setScrollEnabled(enabled: Boolean) {
        this.isScrollEnabled = enabled
    }

}
