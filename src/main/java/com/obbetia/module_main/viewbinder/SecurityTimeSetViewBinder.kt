/*
 * Binds each overview item in a multi-type list to a timer card with a closing time and an opening
 * time. The item's position in the adapter list picks one of four numbered slot pairs in the
 * shared SecurityTimeConfigBean. Taps on reset or on either time go to the onItemClick callback
 * with the position, a DefinitionEnum and a text label.
 */
package com.obbetia.module_main.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.SecurityTimeConfigBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemSecurityTimeSetBinding

class SecurityTimeSetViewBinder : ItemViewBinder<AppDeviceOverview, DefaultViewHolder<MainItemSecurityTimeSetBinding>> {

    /**
     * Gets the card position, the tapped field, and a label made of the card title and the field
     * title joined by "--".
     */
    val onItemClick: (Int, DefinitionEnum, String) -> Unit
    /**
     * May be null, in which case cards keep empty time texts. It is read at each bind, not when
     * the binder is built.
     */
    private val securityTimeConfigBean: SecurityTimeConfigBean?

    constructor(onItemClick: (Int, DefinitionEnum, String) -> Unit, securityTimeConfigBean: SecurityTimeConfigBean?) {
        this.onItemClick = onItemClick
        this.securityTimeConfigBean = securityTimeConfigBean
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemSecurityTimeSetBinding> {
        // The view is not attached to the parent here; the RecyclerView attaches it.
        return DefaultViewHolder(MainItemSecurityTimeSetBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemSecurityTimeSetBinding>,
        item: AppDeviceOverview
    ) {
        val dataBinding = holder.getDataBinding()
        // Position is the first adapter item equal to this one, or -1 if there is none; with -1 no
        // slot matches and the title ends in 0.
        val index = adapterItems.indexOf(item)
        // For example, index 3 gives the timer string followed by 4.
        dataBinding.tvTitle.text = StringUtils.getString(R.string.main_device_timer) + (index+1)
        // Only indexes 0..3 fill values, and only non-null fields are written. Both time views
        // are cleared first so that any other view shows no time.
        dataBinding.itCloseTime.setRightText("")
        dataBinding.itOpenTime.setRightText("")
        securityTimeConfigBean?.let { bean ->
            when (index) {
                // Row index n reads closingTimeN+1 and openingTimeN+1, and each is written only
                // when its data is non-null.
                0 -> {
                    bean.closingTime1?.data?.run {
                        dataBinding.itCloseTime.setRightText(this)
                    }
                    bean.openingTime1?.data?.run {
                        dataBinding.itOpenTime.setRightText(this)
                    }
                }
                1 -> {
                    bean.closingTime2?.data?.run {
                        dataBinding.itCloseTime.setRightText(this)
                    }
                    bean.openingTime2?.data?.run {
                        dataBinding.itOpenTime.setRightText(this)
                    }
                }
                2 -> {
                    bean.closingTime3?.data?.run {
                        dataBinding.itCloseTime.setRightText(this)
                    }
                    bean.openingTime3?.data?.run {
                        dataBinding.itOpenTime.setRightText(this)
                    }
                }
                3 -> {
                    bean.closingTime4?.data?.run {
                        dataBinding.itCloseTime.setRightText(this)
                    }
                    bean.openingTime4?.data?.run {
                        dataBinding.itOpenTime.setRightText(this)
                    }
                }
            }
        }
        // Listeners are reassigned on each bind, so a recycled holder reports the index of its
        // current item.
        dataBinding.tvReset.setOnClickListener {
            onItemClick(index, DefinitionEnum.RESET, "${dataBinding.tvTitle.text}--${dataBinding.tvReset.text}")
        }
        dataBinding.itCloseTime.setOnRightViewListener{
            // The title read here is taken when the tap happens.
            onItemClick(index,DefinitionEnum.CLOSE_TIME,"${dataBinding.tvTitle.text}--${dataBinding.itCloseTime.title}")
        }
        dataBinding.itOpenTime.setOnRightViewListener{
            onItemClick(index,DefinitionEnum.OPEN_TIME,"${dataBinding.tvTitle.text}--${dataBinding.itOpenTime.title}")
        }
    }
}
