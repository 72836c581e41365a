/*
 * Drives a four-level region picker in a bottom popup, using arrays indexed by level. levelLists
 * holds each level's entries, selected holds the chosen entry, currentLevel is the level on
 * screen, and pendingLevel is the level whose list the listener was asked to load. A click stores
 * the choice, clears every deeper level, and then either asks the listener for the next list or
 * finishes. Incoming lists are checked against pendingLevel and the chosen parent's id, so replies
 * that no longer match are dropped. init must come before showCityPicker, and calling init again
 * resets the picker.
 */
package com.obbetia.lib_base.widget.citypicker

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.bean.RegionBean
import com.obbetia.lib_base.databinding.CommonPopJdcitypickerBinding
import com.obbetia.lib_base.widget.popwindow.BasePopWindow

/**
 * des: 仿京东的四级区域选择器（国家 / 省 / 市 / 区县），从底部弹出。
 *
 * init 传入国家列表；点选一级后回调 onClickXxx(idStr) 请求下一级，结果由 setProvinceList /
 * setCityList / setAreaList 填入并切到该级。点选区县、点选没有下级的区域（hasChildren 为 false）
 * 或下一级列表为空时结束选择：关闭弹窗并回调 onSelected。点击已出现的标签可回到该级重新选择。
 */
class JDCityPicker {

    /**
     * Kept from init. showLevel reads strings and colours from it, and showCityPicker shows
     * nothing unless it is an Activity.
     */
    private var context: Context? = null
    private var popWindow: BasePopWindow? = null
    private var binding: CommonPopJdcitypickerBinding? = null
    private var listener: OnCityItemClickListener? = null

    /** 各级（0 国家、1 省、2 市、3 区县）的列表与已选项 */
    private val levelLists = Array<List<RegionBean.Data>>(LEVEL_COUNT) { emptyList() }
    /**
     * The entry chosen at each level; null means that level has no choice yet.
     */
    private val selected = arrayOfNulls<RegionBean.Data>(LEVEL_COUNT)
    /**
     * The level the adapter lists and whose tab is highlighted.
     */
    private var currentLevel = 0

    /** 正在等待其列表的级别，-1 表示没有 */
    private var pendingLevel = -1
    /**
     * One adapter serves every level because it reads levelLists[currentLevel] on each call, so a
     * level switch only needs notifyDataSetChanged.
     */
    private val adapter = RegionAdapter()

    fun init(context: Context, regionBean: RegionBean) {
        // A repeated init closes the earlier popup and clears every level, lists and choices
        // alike.
        popWindow?.dismiss()
        this.context = context
        levelLists.fill(emptyList())
        // A null data list or null entries give an empty or shorter level 0 list; an empty one
        // hides the country tab.
        levelLists[0] = regionBean.data.orEmpty().filterNotNull()
        selected.fill(null)
        pendingLevel = -1

        val binding = CommonPopJdcitypickerBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        binding.cityListview.adapter = adapter
        binding.cityListview.setOnItemClickListener { _, _, position, _ -> onItemClick(position) }
        tabs(binding).forEachIndexed { level, tab ->
            tab.setOnClickListener { if (levelLists[level].isNotEmpty()) showLevel(level) }
        }
        // Closing with this button reports onCancel, while finish closes the popup without it.
        binding.closeImg.setOnClickListener {
            popWindow?.dismiss()
            listener?.onCancel()
        }
        popWindow = BasePopWindow(context, false, true).apply {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The country list is prepared before the popup opens, so showCityPicker only has to place
        // it.
        showLevel(0)
    }

    fun setOnCityItemClickListener(listener: OnCityItemClickListener) {
        this.listener = listener
    }

    fun showCityPicker() {
        // Nothing happens when context is not an Activity or init has not run.
        val activity = context as? Activity ?: return
        popWindow?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    fun setProvinceList(regionBean: RegionBean) = setLevelList(1, regionBean)

    fun setCityList(regionBean: RegionBean) = setLevelList(2, regionBean)

    fun setAreaList(regionBean: RegionBean) = setLevelList(3, regionBean)

    /** 只接受正在等待的那一级、且属于当前所选上级的列表；列表为空时以已选的各级结束选择 */
    private fun setLevelList(level: Int, regionBean: RegionBean) {
        val list = regionBean.data.orEmpty().filterNotNull()
        // For example, after province P is clicked, pendingLevel is 2, so a list sent through
        // setCityList is taken. A province list arriving then is ignored, as is any entry whose
        // parentId differs from P's id. An empty list passes this check.
        if (level != pendingLevel || list.any { it.parentId != selected[level - 1]?.id }) return
        pendingLevel = -1
        // An empty reply ends the selection at the level already chosen, and the deeper fields
        // come out empty.
        if (list.isEmpty()) {
            finish()
            return
        }
        levelLists[level] = list
        showLevel(level)
    }

    private fun onItemClick(position: Int) {
        val level = currentLevel
        // A position outside the current list is ignored.
        val item = levelLists[level].getOrNull(position) ?: return
        selected[level] = item
        // A choice invalidates everything below it. Deeper choices and lists are cleared, which
        // also hides their tabs in showLevel.
        for (next in level + 1 until LEVEL_COUNT) {
            selected[next] = null
            levelLists[next] = emptyList()
        }
        // Redraws the current level so the new choice is coloured and its title appears on the tab
        // before any next list arrives.
        showLevel(level)
        when {
            // At the district level, onClickArea is called and the picker finishes at once,
            // without waiting for a list.
            level == LEVEL_COUNT - 1 -> {
                listener?.onClickArea(item.idStr)
                finish()
            }

            // An entry without children ends the selection without asking the listener for
            // anything.
            !item.hasChildren -> finish()
            else -> {
                // pendingLevel is set before the callback, so a listener that replies
                // synchronously through setXxxList is still accepted.
                pendingLevel = level + 1
                when (level) {
                    0 -> listener?.onClickCountry(item.idStr)
                    1 -> listener?.onClickProvince(item.idStr)
                    else -> listener?.onClickCity(item.idStr)
                }
            }
        }
    }

    private fun finish() {
        // With no country chosen, finish returns and the popup stays open.
        val country = selected[0] ?: return
        pendingLevel = -1
        popWindow?.dismiss()
        // A province or city that was not chosen gives empty strings, and a district that was not
        // chosen gives a null id. For example, finishing at a province without children gives
        // empty city and district names.
        listener?.onSelected(
            CountryBean(country.idStr, country.title),
            ProvinceBean(selected[1]?.idStr ?: "", selected[1]?.title ?: ""),
            CityBean(selected[2]?.idStr ?: "", selected[2]?.title ?: ""),
            DistrictBean(selected[3]?.idStr, selected[3]?.title ?: "")
        )
    }

    /** 切到某一级：刷新列表与标签，选中线移到该级标签下 */
    private fun showLevel(level: Int) {
        val binding = binding ?: return
        val context = context ?: return
        currentLevel = level
        adapter.notifyDataSetChanged()
        val pleaseSelect = context.getString(R.string.common_please_select)
        // Tabs of levels without a list are hidden. Each tab shows its chosen title or the
        // please-select text, and only the current level's tab uses the primary colour.
        tabs(binding).forEachIndexed { index, tab ->
            tab.visibility = if (levelLists[index].isNotEmpty()) View.VISIBLE else View.GONE
            tab.text = selected[index]?.title ?: pleaseSelect
            tab.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (index == level) R.color.common_primary else R.color.common_title_default_313740
                )
            )
        }
        val tab = tabs(binding)[level]
        // Posted so the tab's position and width are known after layout. translationX then centres
        // the line under the tab; for example, tab left 200, width 120, line width 40 and line
        // left 0 give 200 + 40 = 240.
        tab.post {
            val line = binding.selectedLine
            line.translationX = tab.left + (tab.width - line.width) / 2f - line.left
        }
    }

    private fun tabs(binding: CommonPopJdcitypickerBinding): List<TextView> =
        listOf(binding.countryTv, binding.provinceTv, binding.cityTv, binding.areaTv)

    private inner class RegionAdapter : BaseAdapter() {
        // Count and items always come from the current level, so the adapter has to be notified
        // whenever currentLevel or that level's list changes.
        override fun getCount() = levelLists[currentLevel].size

        override fun getItem(position: Int) = levelLists[currentLevel][position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            val res = parent.resources
            // A recycled TextView row is reused. New rows take horizontal and vertical padding
            // from the two dimension resources.
            val view = convertView as? TextView ?: TextView(parent.context).apply {
                val horizontal = res.getDimensionPixelSize(R.dimen.common_16dp)
                val vertical = res.getDimensionPixelSize(R.dimen.common_14dp)
                setPadding(horizontal, vertical, horizontal, vertical)
            }
            view.text = item.title
            // The row that matches the current level's choice is drawn in the primary colour, and
            // the others in the default title colour.
            view.setTextColor(
                ContextCompat.getColor(
                    parent.context,
                    if (item == selected[currentLevel]) R.color.common_primary else R.color.common_title_default_313740
                )
            )
            return view
        }
    }

    private companion object {
        /**
         * The arrays are sized by this count, and tabs returns exactly this many views, one per
         * level.
         */
        const val LEVEL_COUNT = 4
    }
}
