/*
 * Shows one device's grid parameters and lets the user change its standard code. initData reads
 * the plant id and serial number from the fragment arguments and asks AdvanceSetViewModel for the
 * device's common setup. The observers in initViewObservable then copy the loaded regulation code,
 * nominal voltage and nominal frequency into their rows. Tapping the standard code row opens a
 * bottom list of that code's options, and picking one sends a single advanced-setup command
 * through the view model.
 */
package com.obbetia.module_main.ui.fragment

import android.annotation.SuppressLint
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentGridParametersBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

class GridParametersFragment : BaseFragment<MainFragmentGridParametersBinding, AdvanceSetViewModel>() {
    private var plantId: String = ""
    private var deviceSerialNumber: String = ""


    override fun initContentView(): Int = R.layout.main_fragment_grid_parameters

    override fun useBaseLayout() = true

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_grid_parameters))
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryCommonSetup(
                deviceSerialNumber,
                plantId
            )
        }

        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {

        // Taps do nothing until regulationCodeLD holds a value, so the list can only open after
        // the setup query has delivered the code and its options.
        binding.tvStandardCode.setOnItemClickListener {
            viewModel.regulationCodeLD.value?.let {
                showBottomPop(it, binding.tvStandardCode.title)
            }
        }
    }


    private fun showBottomPop(dataItem: DataItem, definitionDesc: String) {
        val listBottomPopView =
            ListBottomPopView(requireActivity(), binding.root, dataItem, definitionDesc)
        listBottomPopView.showAttachView()
        listBottomPopView.setServerStatusChangeListener(object :
            ListBottomPopView.IStatusChangeListener {
            // The selection is sent at once. The option's value is the data, the DataItem's
            // definition names the setting, and the option name and row title serve as readable
            // descriptions.
            override fun onSelect(position: Int, localItem: ConfigItem) {
                distributionSet(
                    localItem.value.toString(),
                    dataItem.definition,
                    localItem.itemName.toString(),
                    definitionDesc
                )
            }
        })
    }

    /**
     * 指令下发
     */
    private fun distributionSet(
        data: String,
        definition: String,
        dataDesc: String,
        definitionDesc: String
    ) {
        val list = ArrayList<DeviceSetDetail>()
        list.add(DeviceSetDetail(data, definition, dataDesc, definitionDesc))

        // The serial number sent comes from deviceSerialNumberLD, not from the fragment argument,
        // and the request always carries exactly one detail.
        viewModel.distributionSet(
            DistributionSetBean(viewModel.deviceSerialNumberLD.value?.data.toString(), plantId, IssueSetTypeEnum.ADVANCED_SETUP.value, list)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        viewModel.regulationCodeLD.observe(this) {
            it?.apply {
                items?.let { items ->
                    for (item in items) {
                        // The row shows the name of the option whose value equals the current
                        // data. For example, data 2 with options valued 1, 2 and 3 shows the
                        // second name. With no match the text stays unchanged, and with several
                        // matches the last one wins.
                        if (this.data == item.value) {
                            binding.tvStandardCode.setRightText("${item.itemName}")
                        }
                    }
                }
            }
        }

        viewModel.nominalVoltageLD.observe(this) {
            binding.tvNominalVoltage.setRightText("${it?.data}")
        }

        viewModel.nominalFrequencyLD.observe(this) {
            binding.tvNominalFrequency.setRightText("${it?.data}")
        }


    }
}
