package com.obbetia.module_main.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import com.obbetia.lib_base.data.bean.AlarmOperationBean
import com.obbetia.lib_base.data.enums.AlarmStatusEnum
import com.obbetia.lib_base.feature.recyclerview.DefaultViewHolder
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainItemLogOprationBinding

class LogOperationItemViewBinder :
    ItemViewBinder<AlarmOperationBean, DefaultViewHolder<MainItemLogOprationBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultViewHolder<MainItemLogOprationBinding> {
        return DefaultViewHolder(MainItemLogOprationBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(
        holder: DefaultViewHolder<MainItemLogOprationBinding>,
        item: AlarmOperationBean
    ) {
        val binding = holder.dataBinding
        // indexOf matches by equals and returns the first equal item. It returns -1 when the item
        // is not in the list, which keeps the dash visible and uses the not-restored icon.
        val position = adapterItems.indexOf(item)
        // The dashed connector is hidden on the last item
        binding.viewDash.isVisible =
            !(position != -1 && position == adapterItems.size - 1)
        // Only the entry at index 0 gets the restored icon, whatever its status.
        if (position != -1 && position == 0) {
            binding.ivRestored.setImageResource(R.drawable.main_ic_restored)
        } else {
            binding.ivRestored.setImageResource(R.drawable.main_ic_not_restored)
        }
        // A null field clears the view, so no text from a previous item remains.
        binding.tvTextHandler.text = item.createUserAccount ?: ""
        binding.tvHandlingTime.text = item.createTime ?: ""
        binding.tvHandlingRemarks.text = item.remark ?: ""

        // This sets the default label: status 0 means not restored, and anything else, null
        // included, means restored. The text colour matches the default label.
        if (item.status != null && item.status == 0) {
            binding.tvHandlingStatus.text = StringUtils.getString(R.string.main_text_not_restored)
            binding.tvHandlingStatus.setTextColor(Color.rgb(0xf5, 0x3f, 0x3f))
        } else {
            binding.tvHandlingStatus.text = StringUtils.getString(R.string.main_text_restored)
            binding.tvHandlingStatus.setTextColor(Color.rgb(0x00, 0xb4, 0x2a))
        }


        // Known enum values override the label and set its colour: red for unrecovered, green for
        // recovered, orange for follow-up. Other statuses keep the default label and its
        // colour.
        if (item.status == AlarmStatusEnum.UN_RECOVERED.value) {

            binding.tvHandlingStatus.text = StringUtils.getString(R.string.main_text_not_restored)
            binding.tvHandlingStatus.setTextColor(Color.rgb(0xf5, 0x3f, 0x3f))
        }else if(item.status == AlarmStatusEnum.RECOVERED.value){
            binding.tvHandlingStatus.text = StringUtils.getString(R.string.main_text_restored)
            binding.tvHandlingStatus.setTextColor(Color.rgb(0x00, 0xb4, 0x2a))
        }else if(item.status == AlarmStatusEnum.FOLLOWUP.value){
            binding.tvHandlingStatus.text = StringUtils.getString(R.string.main_text_follow_up)
            binding.tvHandlingStatus.setTextColor(Color.rgb(0xff, 0x7d, 0x00))
        }
    }
}
