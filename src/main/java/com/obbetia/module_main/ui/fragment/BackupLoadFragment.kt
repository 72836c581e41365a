/*
 * Shows and edits the backup-load settings of one device. initData reads the plant ID and serial
 * number from the arguments, sets the title, asks the view model for the current setup and then
 * wires the listeners. The observers in initViewObservable copy the view model's LiveData values
 * into the switches and rows. Every user change, whether a switch toggle, a number dialog or a
 * bottom-list choice, ends in distributionSet. That method wraps one DeviceSetDetail in a
 * DistributionSetBean tagged as advanced setup and hands it to the view model.
 */
package com.obbetia.module_main.ui.fragment

import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentBackupLoadBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

/**
 * 备载输出
 *    Backup Load
 */
class BackupLoadFragment : BaseFragment<MainFragmentBackupLoadBinding, AdvanceSetViewModel>() {

    private var plantId: String = "" // 电站ID
    private var deviceSerialNumber: String = "" // 设备序列号

    override fun initContentView(): Int {
        return R.layout.main_fragment_backup_load
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // Kotlin's toString on a nullable String turns a missing argument into the text "null"
        // rather than an empty string.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_backup_load))
        // The setup query runs only with a non-empty serial number, so the rows stay blank until
        // it returns.
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryCommonSetup(deviceSerialNumber, plantId)
        }
        initListener()
    }

    private fun initListener() {
        // A toggle sends the boolean as a string under the off-grid-mode definition, with
        // SwitchUtils' display text as the data description and the switch title as the definition
        // description.
        binding.btBackupLoad.setCheckedChangeListener { b ->
            distributionSet(
                SwitchUtils.booleanToString(b),
                DefinitionEnum.OFFGRIDMODE.value,
                SwitchUtils.getTextByBoolean(requireActivity(), b),
                binding.btBackupLoad.title
            )
        }

        binding.tvMinBackupOutput.setOnItemClickListener { // 备载最小输出电压
            // The dialog opens only after the view model has delivered this value, so a tap before
            // the query answers does nothing.
            val minOutputVoltage = viewModel.backupMinimumOutputVoltageLD.value
            if (minOutputVoltage != null) {
                showSetValueDialog(minOutputVoltage, binding.tvMinBackupOutput.title)
            }
        }

        binding.tvMaxBackupOutput.setOnItemClickListener {// 备载最大输出电压
            val maxOutputVoltage = viewModel.backupMaximumOutputVoltageLD.value
            if (maxOutputVoltage != null) {
                showSetValueDialog(maxOutputVoltage, binding.tvMaxBackupOutput.title)
            }
        }

        binding.tvRatedOutput.setOnItemClickListener { // 额定输出电压
            val ratedOutputVoltage = viewModel.ratedOutputVoltageLD.value
            if (ratedOutputVoltage != null) {
                showBottomPop(
                    ratedOutputVoltage,
                    binding.tvRatedOutput.title
                )
            }
        }

        binding.btSupportNormalLoad.setCheckedChangeListener { b ->  // 支持普载运行
            distributionSet(
                SwitchUtils.booleanToString(b),
                DefinitionEnum.SUPPORTNORMALLOADFUNCTION.value,
                SwitchUtils.getTextByBoolean(requireContext(), b),
                binding.btSupportNormalLoad.title
            )
        }
    }

    /**
     * The bottom list is built from the DataItem. Picking an entry sends that entry's value as the
     * data and its itemName as the description, under the same definition.
     */
    private fun showBottomPop(dataItem: DataItem, definitionDesc: String) {
        val dialog = ListBottomPopView(
            requireActivity(),
            binding.root,
            dataItem,
            definitionDesc
        )
        dialog.showAttachView()
        dialog.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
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
     * The dialog is prefilled with the current value and limited to the DataItem's range.
     */
    private fun showSetValueDialog(dataItem: DataItem, definitionDesc: String) {
        val dialog = CommonNumberInputDialog(requireContext())
        dialog.setTitle(definitionDesc)
        dialog.setMessage(dataItem.data)
        dialog.setRange(dataItem.range)
        dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        // The entered text is sent as both data and description, because a plain number is its own
        // display text.
        dialog.setRightBtnListener { msg ->
            distributionSet(
                msg,
                dataItem.definition,
                msg,
                definitionDesc
            )
        }
        dialog.show()
    }

    // 下发设置
    private fun distributionSet(
        data: String,
        definition: String,
        dataDesc: String,
        definitionDesc: String
    ) {
        val deviceData = mutableListOf<DeviceSetDetail>()

        deviceData.add(
            DeviceSetDetail(
                data,
                definition,
                dataDesc,
                definitionDesc
            )
        )

        // The serial number sent comes from the view model's deviceSerialNumberLD, not from the
        // fragment argument. If that LiveData is still null, item?.data.toString() sends the text
        // "null".
        val item = viewModel.deviceSerialNumberLD.value

        viewModel.distributionSet(
            DistributionSetBean(
                item?.data.toString(),
                plantId,
                IssueSetTypeEnum.ADVANCED_SETUP.value,
                deviceData
            )
        )

    }

    override fun initViewObservable() {
        // setChangeWithoutListener updates the switch without firing its checked-change listener,
        // so a refreshed value is not sent back to the device as a new setting.
        viewModel.offGridModeLD.observe(this) {// 备载输出
            binding.btBackupLoad.setChangeWithoutListener(SwitchUtils.stringToBoolean(it?.data))
        }

        viewModel.backupMinimumOutputVoltageLD.observe(this) {// 备载最小输出电压
            // A null item or null data is shown as the text "null", because the nullable value is
            // passed through toString.
            binding.tvMinBackupOutput.setRightText(it?.data.toString())
        }

        viewModel.backupMaximumOutputVoltageLD.observe(this) {// 备载最大输出电压
            binding.tvMaxBackupOutput.setRightText(it?.data.toString())
        }

        viewModel.ratedOutputVoltageLD.observe(this) {// 额定输出电压
            binding.tvRatedOutput.setRightText(it?.data.toString())
        }

        viewModel.supportNormalLoadFunctionLD.observe(this) { // 支持普载运行
            binding.btSupportNormalLoad.setChangeWithoutListener(SwitchUtils.stringToBoolean(it?.data))
        }

    }

    override fun useBaseLayout(): Boolean {
        return true
    }
}
