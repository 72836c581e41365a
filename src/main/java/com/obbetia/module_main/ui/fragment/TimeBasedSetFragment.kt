/*
 * Shows and edits one of three time periods of a plant's charge and discharge schedule. The
 * schedule covers frequency, charge and discharge start and end times, maximum charge and
 * discharge power, and end SOC. The from argument ("1", "2" or "3") picks which PlantModeViewModel
 * LiveData fields fill the rows and which DefinitionEnum keys are sent back. initData reads the
 * arguments, titles the page, queries the current mode and wires the listeners, and the query
 * results reach the rows through the observers set up in initViewObservable. Every edit goes
 * through a list popup, time picker or number dialog and ends in viewModel.setPlantMode, while
 * reset sends four "00:00" times in one setPlantModeList call.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.dialog.CommonTimePickerDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentTimebasedSetBinding
import com.obbetia.module_main.viewmodel.PlantModeViewModel
import java.net.URLEncoder

class TimeBasedSetFragment :
    BaseFragment<MainFragmentTimebasedSetBinding, PlantModeViewModel>() {

    /**
     * Period number, "1" to "3", which selects the LiveData fields, DefinitionEnum keys and
     * time-slot numbers used everywhere below; the default "1" applies only until initData
     * overwrites it.
     */
    private var from = "1"
    /**
     * Plant id and device serial number come from the arguments in initData and are passed with
     * every query, set and reset request.
     */
    var plantId: String = ""
    var deviceSerialNumber = ""

    override fun initContentView(): Int {
        return R.layout.main_fragment_timebased_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Calling toString on a missing argument gives the text "null" instead of failing, so an
        // absent from matches none of the "1" to "3" branches; the two ids below behave the same
        // way.
        from = arguments?.getString("from").toString()
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        // The title is the frequency-setting string with the period number appended, e.g. from "2"
        // gives that string followed by 2.
        viewModel.tvTitle.set(getString(R.string.main_custom_frequency_set) + from)
        // The query only starts the load; answers arrive through the observers, and until they do
        // the frequency and numeric rows find null LiveData values and open nothing.
        loadData()
        initListener()
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        // Every row gets an editor, and each editor ends in a request keyed by the current period.
        binding.itFrequency.setOnClickListener {
            // Each branch reads its own period's frequency item; if the query has not filled it
            // yet the value is null and no popup opens.
            when (from) {
                "1" -> {
                    val dataItem = viewModel.onceEverydayLD.value
                    dataItem?.let { it1 ->
                        ListBottomPopView(
                            requireActivity(), binding.root,
                            it1, getString(R.string.main_custom_frequency_set)
                        )
                            .apply {
                                showAttachView()
                                setServerStatusChangeListener(object :
                                    ListBottomPopView.IStatusChangeListener {
                                    override fun onSelect(position: Int, localItem: ConfigItem) {
                                        // The selected list index, not the item's value, is sent
                                        // as text in the first field, with the item name in the
                                        // third and the period's frequency description in the
                                        // fourth; e.g. picking the second row sends "1".
                                        viewModel.setPlantMode(
                                            plantId, deviceSerialNumber,
                                            DeviceSetDetail(
                                                position.toString(), DefinitionEnum.ONCEEVERYDAY.value,
                                                localItem.itemName, getString(R.string.main_custom_frequency)
                                            )
                                        )
                                    }
                                })
                            }
                    }

                }
                "2" -> {
                    // Same flow as period 1, but with the period-2 LiveData, ONCEEVERYDAY2 key and
                    // the second frequency description.
                    val dataItem = viewModel.onceEveryday2LD.value
                    dataItem?.let { it1 ->
                        ListBottomPopView(
                            requireActivity(), binding.root,
                            it1, getString(R.string.main_custom_frequency_set)
                        )
                            .apply {
                                showAttachView()
                                setServerStatusChangeListener(object :
                                    ListBottomPopView.IStatusChangeListener {
                                    override fun onSelect(position: Int, localItem: ConfigItem) {
                                        viewModel.setPlantMode(
                                            plantId, deviceSerialNumber,
                                            DeviceSetDetail(
                                                position.toString(), DefinitionEnum.ONCEEVERYDAY2.value,
                                                localItem.itemName, getString(R.string.main_custom_frequency2)
                                            )
                                        )
                                    }
                                })
                            }
                    }
                }
                "3" -> {
                    // Same flow for period 3, with ONCEEVERYDAY3 and the third frequency
                    // description.
                    val dataItem = viewModel.onceEveryday3LD.value
                    dataItem?.let { it1 ->
                        ListBottomPopView(
                            requireActivity(), binding.root,
                            it1, getString(R.string.main_custom_frequency_set)
                        )
                            .apply {
                                showAttachView()
                                setServerStatusChangeListener(object :
                                    ListBottomPopView.IStatusChangeListener {
                                    override fun onSelect(position: Int, localItem: ConfigItem) {
                                        viewModel.setPlantMode(
                                            plantId, deviceSerialNumber,
                                            DeviceSetDetail(
                                                position.toString(), DefinitionEnum.ONCEEVERYDAY3.value,
                                                localItem.itemName, getString(R.string.main_custom_frequency3)
                                            )
                                        )
                                    }
                                })
                            }
                    }
                }
            }
        }
        // The four time rows pass a slot number to setTime: a period base of 0, 4 or 8 plus an
        // offset of 0 for charge start, 1 for charge end, 2 for discharge end or 3 for discharge
        // start. For example, from "3" with charge end gives 8 + 1 = 9, which setTime maps to
        // CHARGEENDTIME3. Any from other than "2" or "3" uses period 1's slots here.
        binding.itChargeStartTime.setOnRightViewListener {
            // The row's current end text becomes the picker's starting time.
            setTime(
                binding.itChargeStartTime.endText,
                when (from) {
                    "2" -> 4
                    "3" -> 8
                    else -> 0
                },
                binding.itChargeStartTime.title
            )
        }
        binding.itChargeEndTime.setOnRightViewListener {
            setTime(
                binding.itChargeEndTime.endText,
                when (from) {
                    "2" -> 5
                    "3" -> 9
                    else -> 1
                },
                binding.itChargeEndTime.title
            )
        }
        binding.itDischargeEndTime.setOnRightViewListener {
            setTime(
                binding.itDischargeEndTime.endText,
                when (from) {
                    "2" -> 6
                    "3" -> 10
                    else -> 2
                },
                binding.itDischargeEndTime.title
            )
        }
        binding.itDischargeStartTime.setOnRightViewListener {
            setTime(
                binding.itDischargeStartTime.endText,
                when (from) {
                    "2" -> 7
                    "3" -> 11
                    else -> 3
                },
                binding.itDischargeStartTime.title
            )
        }
        // The numeric rows take their period's DataItem; an unknown from or a not-yet-loaded value
        // gives null, and no dialog is shown.
        binding.itMaxChargingPower.setOnRightViewListener {
            val value = when (from) {
                "1" -> {
                    viewModel.chargePowerInTime1HighWordLD.value
                }
                "2" -> {
                    viewModel.chargePowerInTime2HighWordLD.value
                }
                "3" -> {
                    viewModel.chargePowerInTime3HighWordLD.value
                }
                else -> null
            }

            value?.let { it1 -> showSetValueDialog(it1, binding.itMaxChargingPower.title) }
        }
        binding.itMaxDischargePower.setOnRightViewListener {
            val value = when (from) {
                "1" -> {
                    viewModel.dischargePowerInTime1HighWordLD.value
                }
                "2" -> {
                    viewModel.dischargePowerInTime2HighWordLD.value
                }
                "3" -> {
                    viewModel.dischargePowerInTime3HighWordLD.value
                }
                else -> null
            }

            value?.let { it1 -> showSetValueDialog(it1, binding.itMaxDischargePower.title) }
        }
        binding.itEndChargeSoc.setOnRightViewListener {
            val value = when (from) {
                "1" -> {
                    viewModel.chargeEndSocInTime1LD.value
                }
                "2" -> {
                    viewModel.chargeEndSocInTime2LD.value
                }
                "3" -> {
                    viewModel.chargeEndSocInTime3LD.value
                }
                else -> null
            }

            value?.let { it1 -> showSetValueDialog(it1, binding.itEndChargeSoc.title) }
        }
        binding.itEndDischargeSoc.setOnRightViewListener {
            val value = when (from) {
                "1" -> {
                    viewModel.dischargeEndSocInTime1LD.value
                }
                "2" -> {
                    viewModel.dischargeEndSocInTime2LD.value
                }
                "3" -> {
                    viewModel.dischargeEndSocInTime3LD.value
                }
                else -> null
            }

            value?.let { it1 -> showSetValueDialog(it1, binding.itEndDischargeSoc.title) }
        }
        // Resets all four times of the current period to 00:00 in one batched request, without a
        // picker or confirmation.
        binding.btReset.setOnClickListener {

            val startCharge: String
            val endCharge: String
            val startDisCharge: String
            val endDisCharge: String
            // The val declarations are assigned exactly once in each branch; outside "1" to "3"
            // all four keys are empty strings, and the request is still sent.
            when (from) {
                "1" -> {
                    startCharge = DefinitionEnum.CHARGESTARTTIME1.value
                    endCharge = DefinitionEnum.CHARGEENDTIME1.value
                    startDisCharge = DefinitionEnum.DISCHARGESTARTTIME1.value
                    endDisCharge = DefinitionEnum.DISCHARGEENDTIME1.value
                }
                "2" -> {
                    startCharge = DefinitionEnum.CHARGESTARTTIME2.value
                    endCharge = DefinitionEnum.CHARGEENDTIME2.value
                    startDisCharge = DefinitionEnum.DISCHARGESTARTTIME2.value
                    endDisCharge = DefinitionEnum.DISCHARGEENDTIME2.value
                }
                "3" -> {
                    startCharge = DefinitionEnum.CHARGESTARTTIME3.value
                    endCharge = DefinitionEnum.CHARGEENDTIME3.value
                    startDisCharge = DefinitionEnum.DISCHARGESTARTTIME3.value
                    endDisCharge = DefinitionEnum.DISCHARGEENDTIME3.value
                }
                else -> {
                    startCharge = ""
                    endCharge = ""
                    startDisCharge = ""
                    endDisCharge = ""
                }
            }

            val deviceSetDetailList = mutableListOf<DeviceSetDetail>()
            // The same "00:00" text fills the first and third fields of each detail, the same
            // pattern setTime uses for a picked time.
            val str = "00:00"

            deviceSetDetailList.add(DeviceSetDetail(str, startCharge , str, binding.itChargeStartTime.title))
            deviceSetDetailList.add(DeviceSetDetail(str, endCharge , str, binding.itChargeEndTime.title))
            deviceSetDetailList.add(DeviceSetDetail(str, startDisCharge , str, binding.itDischargeStartTime.title))
            deviceSetDetailList.add(DeviceSetDetail(str, endDisCharge , str, binding.itDischargeEndTime.title))

            // The batch goes out in the order charge start, charge end, discharge start, discharge
            // end, with each row's title as description.
            viewModel.setPlantModeList(
                plantId, deviceSerialNumber, deviceSetDetailList
            )

        }

    }

    /**
     * 加载当前模式数据
     */
    private fun loadData() {
        // Nothing is returned here; the rows change only when the LiveData observed in
        // initViewObservable receive the results.
        viewModel.queryCurrentMode(
            plantId, deviceSerialNumber
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switches to the base fragment's loading state page once the view exists.
        showLoadingStatePage()
    }

    override fun initViewObservable() {
        // Only the current period's LiveData is observed, so the rows show whatever from holds
        // when this runs; an unmatched from registers no observers, and nothing updates the rows.
        when (from) {
            "1" -> {
                viewModel.onceEverydayLD.observe(this) {
                    // The frequency row shows the name of the item whose value equals the current
                    // data; with no match the row text stays as it was, and with several matches
                    // the last one wins.
                    it?.items?.let { items ->
                        for (item in items) {
                            if (it?.data == item.value) {
                                binding.itFrequency.setRightText(item.itemName.toString())
                            }
                        }
                    }
                }
                // Each remaining field feeds its row's end text; a null DataItem passes null
                // through to setEndText.
                viewModel.chargeStartTime1LD.observe(this) {
                    binding.itChargeStartTime.setEndText(it?.data)
                }
                viewModel.chargeEndTime1LD.observe(this) {
                    binding.itChargeEndTime.setEndText(it?.data)
                }
                viewModel.dischargeStartTime1LD.observe(this) {
                    binding.itDischargeStartTime.setEndText(it?.data)
                }
                viewModel.dischargeEndTime1LD.observe(this) {
                    binding.itDischargeEndTime.setEndText(it?.data)
                }
                viewModel.chargePowerInTime1HighWordLD.observe(this) {
                    binding.itMaxChargingPower.setEndText(it?.data)
                }
                viewModel.dischargePowerInTime1HighWordLD.observe(this) {
                    binding.itMaxDischargePower.setEndText(it?.data)
                }
                viewModel.chargeEndSocInTime1LD.observe(this) {
                    binding.itEndChargeSoc.setEndText(it?.data)
                }
                viewModel.dischargeEndSocInTime1LD.observe(this) {
                    binding.itEndDischargeSoc.setEndText(it?.data)
                }
            }
            "2" -> {
                // Period 2 mirrors period 1 using the fields suffixed 2.
                viewModel.onceEveryday2LD.observe(this) {
                    it?.items?.let { items ->
                        for (item in items) {
                            if (it?.data == item.value) {
                                binding.itFrequency.setRightText(item.itemName.toString())
                            }
                        }
                    }
                }
                viewModel.chargeStartTime2LD.observe(this) {
                    binding.itChargeStartTime.setEndText(it?.data)
                }
                viewModel.chargeEndTime2LD.observe(this) {
                    binding.itChargeEndTime.setEndText(it?.data)
                }
                viewModel.dischargeStartTime2LD.observe(this) {
                    binding.itDischargeStartTime.setEndText(it?.data)
                }
                viewModel.dischargeEndTime2LD.observe(this) {
                    binding.itDischargeEndTime.setEndText(it?.data)
                }
                viewModel.chargePowerInTime2HighWordLD.observe(this) {
                    binding.itMaxChargingPower.setEndText(it?.data)
                }
                viewModel.dischargePowerInTime2HighWordLD.observe(this) {
                    binding.itMaxDischargePower.setEndText(it?.data)
                }
                viewModel.chargeEndSocInTime2LD.observe(this) {
                    binding.itEndChargeSoc.setEndText(it?.data)
                }
                viewModel.dischargeEndSocInTime2LD.observe(this) {
                    binding.itEndDischargeSoc.setEndText(it?.data)
                }
            }
            "3" -> {
                // Period 3 mirrors period 1 using the fields suffixed 3.
                viewModel.onceEveryday3LD.observe(this) {
                    it?.items?.let { items ->
                        for (item in items) {
                            if (it?.data == item.value) {
                                binding.itFrequency.setRightText(item.itemName.toString())
                            }
                        }
                    }
                }
                viewModel.chargeStartTime3LD.observe(this) {
                    binding.itChargeStartTime.setEndText(it?.data)
                }
                viewModel.chargeEndTime3LD.observe(this) {
                    binding.itChargeEndTime.setEndText(it?.data)
                }
                viewModel.dischargeStartTime3LD.observe(this) {
                    binding.itDischargeStartTime.setEndText(it?.data)
                }
                viewModel.dischargeEndTime3LD.observe(this) {
                    binding.itDischargeEndTime.setEndText(it?.data)
                }
                viewModel.chargePowerInTime3HighWordLD.observe(this) {
                    binding.itMaxChargingPower.setEndText(it?.data)
                }
                viewModel.dischargePowerInTime3HighWordLD.observe(this) {
                    binding.itMaxDischargePower.setEndText(it?.data)
                }
                viewModel.chargeEndSocInTime3LD.observe(this) {
                    binding.itEndChargeSoc.setEndText(it?.data)
                }
                viewModel.dischargeEndSocInTime3LD.observe(this) {
                    binding.itEndDischargeSoc.setEndText(it?.data)
                }
            }
        }


    }


    override fun useBaseLayout(): Boolean {
        return true
    }

    /**
     * 设置时间弹窗
     */
    private fun setTime(time: String, position: Int, definitionDesc: String) {
        // Only the confirm button gets a listener here; it is the sole path that builds and sends
        // the time request.
        CommonTimePickerDialog(requireContext(), time).apply {
            rightBtnStr = getString(com.obbetia.lib_base.R.string.common_text_confirm)
            leftBtnStr = getString(com.obbetia.lib_base.R.string.common_text_cancel)
            // it is the time text returned by the picker; it fills both the first and third
            // fields, and definitionDesc (the row title) is sent unencoded.
            rightBtnListener = {
                val definition = when(position) {
                    0 ->  {
                        DefinitionEnum.CHARGESTARTTIME1.value
                    }
                    1 ->  {
                        DefinitionEnum.CHARGEENDTIME1.value
                    }
                    2 ->  {
                        DefinitionEnum.DISCHARGEENDTIME1.value
                    }
                    3 ->  {
                        DefinitionEnum.DISCHARGESTARTTIME1.value
                    }
                    4 ->  {
                        DefinitionEnum.CHARGESTARTTIME2.value
                    }
                    5 ->  {
                        DefinitionEnum.CHARGEENDTIME2.value
                    }
                    6 ->  {
                        DefinitionEnum.DISCHARGEENDTIME2.value
                    }
                    7 ->  {
                        DefinitionEnum.DISCHARGESTARTTIME2.value
                    }
                    8 ->  {
                        DefinitionEnum.CHARGESTARTTIME3.value
                    }
                    9 ->  {
                        DefinitionEnum.CHARGEENDTIME3.value
                    }
                    10 ->  {
                        DefinitionEnum.DISCHARGEENDTIME3.value
                    }
                    11 ->  {
                        DefinitionEnum.DISCHARGESTARTTIME3.value
                    }
                    else -> {
                        ""
                    }
                }
                viewModel.setPlantMode(
                    plantId,deviceSerialNumber,DeviceSetDetail(
                        it,definition,it,definitionDesc))
            }
        }.show()
    }

    /**
     * 设置数值弹窗
     */
    private fun showSetValueDialog(dataItem: DataItem,definitionDesc: String ) {
        // Writes the whole DataItem to the log at error level each time the dialog opens.
        XLogHelper.e("showSetValueDialog dataItem = $dataItem")
        CommonNumberInputDialog(requireContext()).apply {
            setTitle(definitionDesc)
            // The current value is shown as the message, and the item's range is handed to the
            // dialog's range property.
            setMessage(dataItem.data)
            range = dataItem.range
            rightBtnStr = getString(com.obbetia.lib_base.R.string.common_text_OK)
            leftBtnStr = getString(com.obbetia.lib_base.R.string.common_text_cancel)
            // This local shadows the parameter, so the request carries the URL-encoded title while
            // the dialog title set above keeps the plain text. For example, "Max power" becomes
            // "Max+power", and non-ASCII characters become %XX sequences.
            var definitionDesc = URLEncoder.encode(
                definitionDesc, "UTF-8"
            )
            // The entered text fills the first and third fields, and the key comes from the
            // DataItem rather than from from, so one dialog serves all four numeric rows in every
            // period.
            rightBtnListener = {
                viewModel.setPlantMode(
                    plantId,deviceSerialNumber,
                    DeviceSetDetail(it,dataItem.definition,it,definitionDesc)
                )
            }

        }.show()
    }

}
