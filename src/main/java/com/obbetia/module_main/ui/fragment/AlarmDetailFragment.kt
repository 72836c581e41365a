/*
 * Shows one alarm's details and its handling history for the plant_id and plant_name passed in the
 * fragment arguments. initData reads those arguments, sets the title, builds the list adapter and
 * asks LogViewModel for both the alarm detail and the operation records. Both results come back
 * through the view model's uc events, and the observers in initViewObservable write them to the
 * views. The adapter field is shared between initPlantAdapter and the records observer.
 */
package com.obbetia.module_main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.AlarmOperationBean
import com.obbetia.lib_base.data.enums.AlarmStatusEnum
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentAlarmDetailBinding
import com.obbetia.module_main.viewbinder.LogOperationItemViewBinder
import com.obbetia.module_main.viewmodel.LogViewModel

class AlarmDetailFragment : BaseFragment<MainFragmentAlarmDetailBinding, LogViewModel>() {
    private lateinit var actionAdapter: MultiTypeAdapter
    private var bundle: Bundle = Bundle()
    private var name: String = ""
    private var id: String = ""

    override fun initContentView(): Int = R.layout.main_fragment_alarm_detail

    override fun useBaseLayout(): Boolean = true

    override fun initVariableId(): Int = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingStatePage()
    }

    override fun initData() {
        super.initData()
        // requireArguments throws when the fragment was created without arguments.
        bundle = requireArguments()
        id = "${bundle.getString("plant_id")}"
        name = "${bundle.getString("plant_name")}"
        viewModel.tvTitle.set(name)
        // actionAdapter is lateinit, so it is built here, before the records observer assigns
        // items to it.
        initPlantAdapter()
        loadData()
    }
    private fun loadData() {
        // If either value is blank, no request is made and no view is filled.
        if (id.isBlank() || name.isBlank()) {
            return
        }
        viewModel.alarmLogDetail(id)
        viewModel.alarmLogOperationRecord(id)
    }
    override fun initViewObservable() {
        viewModel.uc.queryLogDetailCompleteEvent.observe(this) {
            it?.run {

                // Only the three enum values update the status label, with red, green and orange
                // text respectively; any other status leaves the label unchanged.
                when (status) {
                    AlarmStatusEnum.UN_RECOVERED.value -> {
                        binding.tvStatus.text = StringUtils.getString(R.string.main_text_not_restored)
                        binding.tvStatus.setTextColor(Color.rgb(245, 63, 63))
                    }
                    AlarmStatusEnum.RECOVERED.value -> {
                        binding.tvStatus.text = StringUtils.getString(R.string.main_text_restored)
                        binding.tvStatus.setTextColor(Color.rgb(0, 180, 42))
                    }
                    AlarmStatusEnum.FOLLOWUP.value -> {
                        binding.tvStatus.text = StringUtils.getString(R.string.main_text_follow_up)
                        binding.tvStatus.setTextColor(Color.rgb(255, 125, 0))
                    }
                }

                // Each nullable field is written only when present, so a missing value leaves that
                // row's right-hand text as it was.
                serialNumber?.let {
                    binding.tvDeviceSn.setRightText(it)
                }
                exceptionTypeName?.let {
                    binding.tvDeviceType.setRightText(it)
                }
                deviceType?.let {
                    binding.tvDeviceModel.setRightText(it)
                }
                plantName?.let {
                    binding.tvBelongingStation.setRightText(it)
                }
                deviceDateTime?.let {
                    binding.tvTriggerTime.setRightText(it)
                }
                if (status != 0) {
                    recoveryTime?.let {
                        binding.tvRecoveryTime.setRightText(it)
                    }
                }

                alarmHandler?.let {
                    binding.tvTextHandler.setRightText(it)
                }

                // These two are assigned even when null, and a TextView shows null as empty text.
                binding.tvSuggestions.text = operationSuggestion

                binding.tvReason.text = exceptionMessage
            }
        }

        viewModel.uc.queryLogOperationCompleteEvent.observe(this) {
            // A null record list hides the handling-records section. Otherwise the section is
            // shown and the list is replaced in full, followed by a whole-list refresh.
            if (it == null)
            {
                binding.llHandlingRecords.visibility = View.GONE

            } else {
                binding.llHandlingRecords.visibility = View.VISIBLE

                actionAdapter.items = it
                actionAdapter.notifyDataSetChanged()
            }

        }

    }

    private fun initPlantAdapter() {
        actionAdapter = MultiTypeAdapter()
        actionAdapter.register(AlarmOperationBean::class.java, LogOperationItemViewBinder())
        binding.ryLog.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = actionAdapter
        }
    }

}
