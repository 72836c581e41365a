/*
 * Shows and edits a device's power-limit settings. initData reads the plant, serial and model
 * arguments, starts the view model's queryCommonSetup and wires the row listeners.
 * initViewObservable turns each LiveData item into row text and shows or hides dependent rows.
 * Each pick from a bottom list or number dialog goes through distributionSet, which wraps one
 * change in an advanced-setup DistributionSetBean for the view model. tempPowerFlowDirection is
 * shared state: it caches the flow-direction item, so the meter-location and flow-direction
 * observers can render the direction row whichever one emits first.
 */
package com.obbetia.module_main.ui.fragment

import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPowerLimitBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

class PowerLimitFragment : BaseFragment<MainFragmentPowerLimitBinding, AdvanceSetViewModel>() {

    private var plantId: String = ""
    private var deviceSerialNumber: String = ""
    private var deviceModel: String = ""
    /**
     * Last item emitted by powerFlowDirectionLD, stays null until it emits; the meter-location
     * observer reads it to restore the direction text when the meter location is not idx 2.
     */
    private var tempPowerFlowDirection: DataItem? = null

    override fun initContentView(): Int {
        return R.layout.main_fragment_power_limit
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // toString on a nullable String turns a missing bundle or key into the text "null", not an
        // empty string, so the isNotEmpty check below only fails when the argument is really an
        // empty string.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        deviceModel = arguments?.getString("device_model").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_power_limit))
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryCommonSetup(deviceSerialNumber, plantId)
            // For this exact model string the row for maximum consumption from the grid is hidden,
            // and only when a serial number was given.
            if (deviceModel == "PhotovoltaicInverter") {
                binding.include.tvMaximPermitConsumptionFromGrid.visibility = View.GONE
            }
        }
        initListener()
    }

    /**
     * Each click reads the LiveData value at click time, so tapping a row before its data has
     * arrived does nothing; list-type settings open a bottom list, numeric ones a number dialog.
     */
    private fun initListener() {
        binding.include.tvPowerControl.setOnItemClickListener {
            viewModel.powerLimitFunctionLD.value?.let {
                showBottomPop(it, binding.include.tvPowerControl.title)
            }
        }
        binding.include.tvMeterLocation.setOnItemClickListener {
            viewModel.meterLocationLD.value?.let {
                showBottomPop(it, binding.include.tvMeterLocation.title)
            }
        }
        binding.include.tvMeterType.setOnItemClickListener {
            viewModel.meterTypeLD.value?.let {
                showBottomPop(it, binding.include.tvMeterType.title)
            }
        }
        // This listener is replaced later by the meter-location observer, with an empty one when
        // the meter sits on the inverter side and with an equal one otherwise.
        binding.include.tvPowerDirection.setOnItemClickListener {
            viewModel.powerFlowDirectionLD.value?.let {
                showBottomPop(it, binding.include.tvPowerDirection.title)
            }
        }
        binding.include.tvDigitalModbusAddress.setOnItemClickListener {
            viewModel.digitalMeterModbusAddressLD.value?.let {
                showSetValueDialog(it, binding.include.tvDigitalModbusAddress.title)
            }
        }
        binding.include.tvMaximumFeedGridPower.setOnItemClickListener {
            viewModel.maximumFeedInGridPowerLD.value?.let {
                showSetValueDialog(it, binding.include.tvMaximumFeedGridPower.title)
            }
        }
        binding.include.tvMaximPermitConsumptionFromGrid.setOnItemClickListener {
            viewModel.maximumInputPowerFromGridLD.value?.let {
                showSetValueDialog(it, binding.include.tvMaximPermitConsumptionFromGrid.title)
            }
        }
        binding.include.tvPowerDeratingControlMode.setOnItemClickListener {
            viewModel.powerDeratingControlModeLD.value?.let {
                showBottomPop(it, binding.include.tvPowerDeratingControlMode.title)
            }
        }
        // The tip icon only explains the mode in a single-button dialog; it sends nothing to the
        // device.
        binding.include.tvPowerDeratingControlMode.setOnTipClickListener {
            CommonSingleButtonDialog(requireContext()).run {
                setMessage(getString(R.string.main_power_derating_control_mode_tip))
                setButtonText(getString(com.obbetia.lib_base.R.string.common_text_OK))
                this.show()
            }
        }
    }

    /**
     * The chosen ConfigItem's value becomes the data sent and its itemName becomes the readable
     * description, while the row's DataItem supplies the definition key and the row title is sent
     * as definitionDesc.
     */
    fun showBottomPop(dataItem: DataItem, definitionDesc: String) {
        ListBottomPopView(requireActivity(), binding.root, dataItem, definitionDesc).apply {
            showAttachView()
            setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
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
    }

    /**
     * The dialog is prefilled with the current value and given the item's range; on confirm the
     * entered text is sent both as the data and as its description, since a number has no separate
     * display name.
     */
    private fun showSetValueDialog(dataItem: DataItem, definitionDesc: String) {
        CommonNumberInputDialog(requireContext())
            .apply {
                setTitle(definitionDesc)
                setMessage(dataItem.data)
                setRange(dataItem.range)
                setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
                setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                setRightBtnListener {
                    distributionSet(it, dataItem.definition, it, definitionDesc)
                }
            }.show()
    }

    /**
     * Always sends exactly one DeviceSetDetail per call, so each user change is issued on its own.
     */
    private fun distributionSet(data: String, definition: String, dataDesc: String, definitionDesc: String) {
        val detail = ArrayList<DeviceSetDetail>()
        detail.add(
            DeviceSetDetail(
                data,
                definition,
                dataDesc,
                definitionDesc
            )
        )
        viewModel.run {
            // The serial number comes from the view model's deviceSerialNumberLD, not the fragment
            // argument; if that LiveData has no value the field becomes the text "null".
            val bean = DistributionSetBean(
                deviceSerialNumberLD.value?.data.toString(),
                plantId,
                IssueSetTypeEnum.ADVANCED_SETUP.value,
                detail
            )
            // Inside viewModel.run this one-argument call resolves to the view model's
            // distributionSet, not to this fragment's four-argument method, so it does not
            // recurse.
            distributionSet(bean)
        }
    }

    override fun initViewObservable() {

        viewModel.run {
            // Finds the item whose value equals the current data. idx 4 shows the meter type and
            // modbus address rows, and idx 3 or 4 show the derating mode row. If no item matches,
            // the text and visibilities stay as they were.
            powerLimitFunctionLD.observe(this@PowerLimitFragment) { dataItem ->
                dataItem?.items?.let {
                    for (item in it) {
                        if (dataItem.data == item.value) {
                            binding.include.tvPowerControl.setRightText(item.itemName.toString())
                            //如果选择使用数字电表
                            if (item.idx == 4) {
                                binding.include.tvMeterType.visibility = View.VISIBLE
                                binding.include.tvDigitalModbusAddress.visibility = View.VISIBLE
                            } else {
                                binding.include.tvMeterType.visibility = View.GONE
                                binding.include.tvDigitalModbusAddress.visibility = View.GONE
                            }
                            binding.include.tvPowerDeratingControlMode.visibility =
                                if (item.idx == 3 || item.idx == 4) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            // When the matched location is idx 2, the direction row is fixed to "from inverter to
            // load" and made inert by an empty click listener. Otherwise the arrow and popup
            // listener come back and the text is rebuilt from the cached tempPowerFlowDirection.
            meterLocationLD.observe(this@PowerLimitFragment) { it ->
                it?.items?.let { list ->
                    for (item in list) {
                        if (item.value == it.data) {
                            binding.include.tvMeterLocation.setRightText(item.itemName.toString())
                            if (item.idx == 2) {
                                //如果选择使用逆变器侧电表
                                binding.include.tvPowerDirection.setRightText(
                                    getString(
                                        R.string.main_from_inverter_to_load
                                    )
                                )

                                //不携带数据
                                binding.include.tvPowerDirection.setOnItemClickListener {
                                }
                                // setDrawableEnd is called with 1 here, while the other branch
                                // sets the arrow drawable explicitly through setEndDrawable.
                                binding.include.tvPowerDirection.setDrawableEnd(1)
                            } else {
                                binding.include.tvPowerDirection.setEndDrawable(com.obbetia.lib_base.R.drawable.ic_navigate_right_black_20dp)
                                //电量流动方向
                                tempPowerFlowDirection?.items?.forEach {
                                    // Inside this forEach, it is the ConfigItem and shadows the
                                    // outer DataItem, so the cached item is referenced by name
                                    // instead.
                                    if (tempPowerFlowDirection?.data == it.value) {
                                        binding.include.tvPowerDirection.setRightText(it.itemName.toString())
                                    }
                                }
                                binding.include.tvPowerDirection.setOnItemClickListener {
                                    viewModel.powerFlowDirectionLD.value?.let {
                                        showBottomPop(it, binding.include.tvPowerDirection.title)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            meterTypeLD.observe(this@PowerLimitFragment) {
                it?.items?.forEach { items ->
                    if (it.data == items.value) {
                        binding.include.tvMeterType.setRightText(items.itemName.toString())
                    }
                }
            }

            // Caches the new item first, then applies the same idx-2 rule against the current
            // meter location. This way the direction row is correct whether this LiveData or
            // meterLocationLD emits last. If no meter location has arrived yet, nothing is drawn
            // until the meter-location observer runs.
            powerFlowDirectionLD.observe(this@PowerLimitFragment) {
                tempPowerFlowDirection = it
                viewModel.meterLocationLD.value?.let { dataItem ->
                    dataItem.items.forEach {
                        if (dataItem.data == it.value) {
                            if (it.idx == 2) {
                                binding.include.tvPowerDirection.setRightText(
                                    getString(
                                        R.string.main_from_inverter_to_load
                                    )
                                )

                                //不携带数据
                                binding.include.tvPowerDirection.setOnItemClickListener {
                                }
                                binding.include.tvPowerDirection.setDrawableEnd(1)
                            } else {
                                binding.include.tvPowerDirection.setEndDrawable(com.obbetia.lib_base.R.drawable.ic_navigate_right_black_20dp)
                                //电量流动方向
                                tempPowerFlowDirection?.items?.forEach { items ->
                                    if (tempPowerFlowDirection?.data == items.value) {
                                        binding.include.tvPowerDirection.setRightText(items.itemName.toString())
                                    }
                                }
                            }
                        }
                    }
                }


            }

            // A null item shows the text "null", because toString is applied after the safe call.
            digitalMeterModbusAddressLD.observe(this@PowerLimitFragment) {
                binding.include.tvDigitalModbusAddress.setRightText(it?.data.toString())
            }

            maximumFeedInGridPowerLD.observe(this@PowerLimitFragment) {
                binding.include.tvMaximumFeedGridPower.setRightText(it?.data.toString())
            }
            // An empty data string is shown as "0". A null item still gives "null", because
            // ifEmpty only sees the already converted text.
            maximumInputPowerFromGridLD.observe(this@PowerLimitFragment) {
                binding.include.tvMaximPermitConsumptionFromGrid.setRightText(it?.data.toString().ifEmpty {
                    "0"
                })
            }

            // Items without a name leave the row's previous text in place instead of writing
            // "null".
            powerDeratingControlModeLD.observe(this@PowerLimitFragment) {
                it?.items?.forEach { items ->
                    if (it.data == items.value) {
                        items.itemName?.let { name ->
                            binding.include.tvPowerDeratingControlMode.setRightText(name)
                        }
                    }
                }
            }

        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }
}
