/*
 * Places adapter-built tag views in wrapping rows and keeps one selection set that both data
 * reloads and clicks use. Setting adapter resets the selection and registers a data observer, so
 * every later notifyDataSetChanged rebuilds all children through reloadData. onMeasure and
 * onLayout apply the same wrapping rule: a child that would pass the right edge starts a new row,
 * unless the current row is still empty. Call setTagCheckedMode before setting the adapter. The
 * first load marks positions as loaded even in mode 0, so the initial selection from TagAdapter is
 * applied only under the mode active at that load.
 */
package com.obbetia.lib_base.widget.flowTag

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ListAdapter

/**
 * des: 流式标签布局：子 View 从左到右排列，放不下时换行。标签由 adapter 提供，适配器数据变化时重建。
 *
 * tagCheckedMode：0 不可选，1 单选，2 多选。选中的标签 isSelected 为 true（背景
 * common_selector_flowtag）。点击标签后回调 onTagSelectListener，参数为全部选中的位置（升序）。
 * 首次出现的位置按 TagAdapter.isSelectedPosition 决定是否选中；数据刷新后已出现过的位置保持原来的
 * 选中状态，因此切换图表后标签与图表的显示状态一致。
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    fun interface OnTagSelectListener {
        /**
         * selectedList is a fresh copy of the checked positions, so changing it does not touch the
         * layout's state.
         */
        fun onItemSelect(parent: FlowTagLayout, selectedList: MutableList<Int>)
    }

    private var tagCheckedMode = FLOW_TAG_CHECKED_NONE
    private var onTagSelectListener: OnTagSelectListener? = null
    /**
     * Sorted set: positions are unique, and toMutableList yields them in ascending order.
     */
    private val checkedPositions = sortedSetOf<Int>()

    /** 已经加载过的位置数，更靠后的位置是首次出现 */
    private var loadedCount = 0

    /**
     * Every notifyDataSetChanged, for example from TagAdapter.setType, rebuilds every child.
     */
    private val observer = object : DataSetObserver() {
        override fun onChanged() = reloadData()
    }

    var adapter: ListAdapter? = null
        set(value) {
            // The old adapter is unregistered first, so its later changes no longer rebuild this
            // layout. Clearing the selection and loadedCount makes every position of the new
            // adapter count as first-seen.
            field?.unregisterDataSetObserver(observer)
            field = value
            checkedPositions.clear()
            loadedCount = 0
            value?.registerDataSetObserver(observer)
            reloadData()
        }

    fun setTagCheckedMode(mode: Int) {
        tagCheckedMode = mode
    }

    fun setOnTagSelectListener(listener: OnTagSelectListener) {
        onTagSelectListener = listener
    }

    private fun reloadData() {
        removeAllViews()
        val adapter = adapter ?: return
        // Only positions at or beyond loadedCount are offered for initial selection. Example: the
        // first load has 4 tags and TagAdapter marks 0 and 1; later growth to 6 offers only 4 and
        // 5.
        for (position in loadedCount until adapter.count) {
            if ((adapter as? TagAdapter<*>)?.isSelectedPosition(position) == true) {
                when (tagCheckedMode) {
                    // Single mode takes the first qualifying position, and only if nothing is
                    // checked yet. With TagAdapter this checks 0 but not 1.
                    FLOW_TAG_CHECKED_SINGLE -> if (checkedPositions.isEmpty()) checkedPositions.add(position)
                    FLOW_TAG_CHECKED_MULTI -> checkedPositions.add(position)
                }
            }
        }
        // maxOf keeps the high mark when the list shrinks, so positions that come back are not
        // treated as new.
        loadedCount = maxOf(loadedCount, adapter.count)
        for (position in 0 until adapter.count) {
            // A null convertView means every child is a freshly built view.
            val child = adapter.getView(position, null, this)
            child.isSelected = position in checkedPositions
            // The captured position equals the child index, which onTagClick relies on when it
            // refreshes children by index.
            child.setOnClickListener { onTagClick(position) }
            // MarginLayoutParams are required, because onMeasure and onLayout cast every child's
            // params to that type.
            addView(child, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Mode 0 ignores clicks and does not notify. Single mode unchecks a tag tapped while checked,
     * and otherwise makes it the only checked tag. Any other mode value toggles the tapped tag,
     * since remove returns false when the tag was not checked.
     */
    private fun onTagClick(position: Int) {
        when (tagCheckedMode) {
            FLOW_TAG_CHECKED_NONE -> return
            FLOW_TAG_CHECKED_SINGLE -> {
                val wasChecked = position in checkedPositions
                checkedPositions.clear()
                if (!wasChecked) checkedPositions.add(position)
            }

            else -> if (!checkedPositions.remove(position)) checkedPositions.add(position)
        }
        // Every child is refreshed, because in single mode a click can uncheck a different tag.
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = index in checkedPositions
        }
        onTagSelectListener?.onItemSelect(this, checkedPositions.toMutableList())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Example: maxWidth 300 with children 120, 120 and 100 wide gives rows of 240 and 100,
        // because 240 + 100 > 300. The measured content width is then 240 plus padding.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // No width is counted as used, so each child may measure up to the full width of this
            // view.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // With an UNSPECIFIED width nothing wraps and every child goes on one row. The
            // lineWidth > 0 check puts a child wider than maxWidth alone on its own row rather
            // than leaving an empty row.
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = maxOf(usedWidth, lineWidth)
                usedHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
        // The last row has not been added by the loop, so it is added here together with the
        // padding.
        usedWidth = maxOf(usedWidth, lineWidth) + paddingLeft + paddingRight
        usedHeight += lineHeight + paddingTop + paddingBottom
        // resolveSize limits the content size to what the parent allows under AT_MOST and returns
        // the exact size under EXACTLY.
        setMeasuredDimension(
            resolveSize(usedWidth, widthMeasureSpec),
            resolveSize(usedHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wrapping uses the final width here and the spec width in onMeasure, and both use the
        // same test. If the two tests differ, rows are laid out differently from how they were
        // measured.
        val maxRight = r - l - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // left > paddingLeft means the row already holds a child, matching lineWidth > 0 in
            // onMeasure.
            if (left > paddingLeft && left + childWidth > maxRight) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            child.layout(
                left + lp.leftMargin,
                top + lp.topMargin,
                left + lp.leftMargin + child.measuredWidth,
                top + lp.topMargin + child.measuredHeight
            )
            left += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    /**
     * These overrides make children from XML or addView carry MarginLayoutParams, so the casts in
     * onMeasure and onLayout hold.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    companion object {
        /**
         * Values for setTagCheckedMode.
         */
        const val FLOW_TAG_CHECKED_NONE = 0
        const val FLOW_TAG_CHECKED_SINGLE = 1
        const val FLOW_TAG_CHECKED_MULTI = 2
    }
}
