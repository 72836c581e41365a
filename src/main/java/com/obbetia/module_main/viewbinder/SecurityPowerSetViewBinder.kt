/*
 * Binds each overview item in a multi-type list to a card with four power settings: a start time,
 * an end time, a maximum power and a minimum power. onCreateViewHolder inflates the item binding,
 * and onBindViewHolder fills the card. The card's position in the adapter list picks one of four
 * numbered slot groups in the shared SecurityPowerConfigBean. Taps are not handled here; each tap
 * is passed to the onItemClick callback with the position, a DefinitionEnum naming the field and a
 * text label.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.SecurityPowerConfigBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemSecurityPowerSetBinding

class SecurityPowerSetViewBinder : ItemViewBinder<AppDeviceOverview, DefaultViewHolder<MainItemSecurityPowerSetBinding>> {
    /**
     * Receives every tap from a bound card. For example, tapping max power on the second card
     * gives 1, MAX_POWER and "<title>2--<max power title>".
     */
    val onItemClick: (Int, DefinitionEnum, String) -> Unit
    /**
     * Kept as a reference for the binder's lifetime and read on each bind, so a card shows what
     * the bean holds at that moment; when null, cards show only titles and empty values.
     */
    private val securityPowerConfigBean: SecurityPowerConfigBean?

    constructor(onItemClick: (Int, DefinitionEnum, String) -> Unit, securityPowerConfigBean: SecurityPowerConfigBean?) {
        this.onItemClick = onItemClick
        this.securityPowerConfigBean = securityPowerConfigBean
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemSecurityPowerSetBinding> {
        // attachToParent is false because the RecyclerView adds the item view to its parent
        // itself.
        return DefaultViewHolder(MainItemSecurityPowerSetBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemSecurityPowerSetBinding>,
        item: AppDeviceOverview
    ) {
        val dataBinding = holder.getDataBinding()
        // indexOf compares by equals, so equal items all get the first match's position, and an
        // item not in the list gives -1.
        val index = adapterItems.indexOf(item)
        // Title is the string resource followed by index + 1: index 0 gives "...1", and -1 gives
        // "...0".
        dataBinding.tvTitle.text = StringUtils.getString(R.string.main_power_setting) + (index + 1)
        // The right texts are cleared first. With no bean, or an index outside 0..3, they stay
        // empty, as does the text for a null field.
        dataBinding.itStartTime.setRightText("")
        dataBinding.itEndTime.setRightText("")
        dataBinding.itMaxPower.setRightText("")
        dataBinding.itMinPower.setRightText("")
        securityPowerConfigBean?.let { bean ->
            when (index) {
                // Row index n reads the bean fields numbered n + 1; a value is written only when
                // both the field and its data are non-null.
                0 -> {
                    bean.startTime1?.data?.run {
                        dataBinding.itStartTime.setRightText(this)
                    }
                    bean.endTime1?.data?.run {
                        dataBinding.itEndTime.setRightText(this)
                    }
                    bean.maxPower1?.data?.run {
                        dataBinding.itMaxPower.setRightText(this)
                    }
                    bean.minPower1?.data?.run {
                        dataBinding.itMinPower.setRightText(this)
                    }
                }
                // The second card reads the fields numbered 2.
                1 -> {
                    bean.startTime2?.data?.run {
                        dataBinding.itStartTime.setRightText(this)
                    }
                    bean.endTime2?.data?.run {
                        dataBinding.itEndTime.setRightText(this)
                    }
                    bean.maxPower2?.data?.run {
                        dataBinding.itMaxPower.setRightText(this)
                    }
                    bean.minPower2?.data?.run {
                        dataBinding.itMinPower.setRightText(this)
                    }
                }
                // The third card reads the fields numbered 3.
                2 -> {
                    bean.startTime3?.data?.run {
                        dataBinding.itStartTime.setRightText(this)
                    }
                    bean.endTime3?.data?.run {
                        dataBinding.itEndTime.setRightText(this)
                    }
                    bean.maxPower3?.data?.run {
                        dataBinding.itMaxPower.setRightText(this)
                    }
                    bean.minPower3?.data?.run {
                        dataBinding.itMinPower.setRightText(this)
                    }
                }
                // The fourth card reads the fields numbered 4; any later card matches no branch.
                3 -> {
                    bean.startTime4?.data?.run {
                        dataBinding.itStartTime.setRightText(this)
                    }
                    bean.endTime4?.data?.run {
                        dataBinding.itEndTime.setRightText(this)
                    }
                    bean.maxPower4?.data?.run {
                        dataBinding.itMaxPower.setRightText(this)
                    }
                    bean.minPower4?.data?.run {
                        dataBinding.itMinPower.setRightText(this)
                    }
                }
            }
        }
        // Listeners are set again on every bind and replace those left by an earlier item on a
        // reused holder. Each one captures the index from this bind.
        dataBinding.tvReset.setOnClickListener {
            // The label is built when the tap happens, from the title and button text shown at
            // that moment.
            onItemClick(index, DefinitionEnum.RESET, "${dataBinding.tvTitle.text}--${dataBinding.tvReset.text}")
        }
        dataBinding.itStartTime.setOnRightViewListener{
            // Each field listener passes its own enum and its item's title, so the caller can tell
            // the four rows apart.
            onItemClick(index, DefinitionEnum.START_TIME, "${dataBinding.tvTitle.text}--${dataBinding.itStartTime.title}")
        }
        dataBinding.itEndTime.setOnRightViewListener{
            onItemClick(index, DefinitionEnum.END_TIME, "${dataBinding.tvTitle.text}--${dataBinding.itEndTime.title}")
        }
        dataBinding.itMaxPower.setOnRightViewListener{
            onItemClick(index, DefinitionEnum.MAX_POWER, "${dataBinding.tvTitle.text}--${dataBinding.itMaxPower.title}")
        }
        dataBinding.itMinPower.setOnRightViewListener{
            onItemClick(index, DefinitionEnum.MIN_POWER, "${dataBinding.tvTitle.text}--${dataBinding.itMinPower.title}")
        }
    }
}
