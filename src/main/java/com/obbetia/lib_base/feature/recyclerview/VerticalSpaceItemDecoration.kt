/*
 * Gives every item, including the last, a bottom offset of space pixels, so a gap follows each row
 * and no other side is changed.
 */
package com.obbetia.lib_base.feature.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * des: 列表项之间的竖直间距（像素）
 */
class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
