/*
 * Shows and edits the power settings of one device, identified by the plant id and serial number
 * passed in the fragment arguments. On start it reads those arguments, builds a list of four
 * setting rows, asks the view model for every current power setting, and attaches listeners. The
 * view model's securityPowerConfigBeanLD holds the shared state. Its observer fills in the
 * timer-type and date-selection rows and rebuilds the row binder from the new config. Row taps go
 * through onItemClick to a picker or input dialog, and each of those sends one field change
 * through distributionSet. The submit button sends the full set with the GUARDIAN_POWER_SETUP
 * issue type.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.SecurityPowerConfigBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.dialog.CommonTimePickerDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentSecuritySetBinding
import com.obbetia.module_main.viewbinder.SecurityPowerSetViewBinder
import com.obbetia.module_main.viewmodel.SecurityAlertViewModel
import java.net.URLEncoder

class SecurityPowerFragment : BaseFragment<MainFragmentSecuritySetBinding, SecurityAlertViewModel>() {
    /**
     * Assigned in initDeviceAdapter and used again by the config observer. It must be set before
     * that observer first runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var actionAdapter: MultiTypeAdapter
    /**
     * Both ids start empty and are filled from the arguments in initData. Every query and submit
     * call reads them.
     */
    private var plantId  : String = ""
    private var deviceSerialNumber: String = ""

    /**
     * Holds the four row models. A row's index is the position that onItemClick receives, and that
     * position picks the field suffix: index 0 uses startTime1/endTime1/maxPower1/minPower1, and
     * index 3 uses the fields ending in 4.
     */
    private val modeList = mutableListOf<AppDeviceOverview>()

    override fun initContentView(): Int {
        return R.layout.main_fragment_security_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingStatePage()
    }
    override fun initData() {
        super.initData()
        // If an argument is missing, calling toString on the resulting null gives the text "null",
        // not an empty string, and that text is what later calls send.
        plantId  = arguments?.getString("plant_id").toString()
        deviceSerialNumber  = arguments?.getString("deviceSerialNumber").toString()

        viewModel.tvTitle.set(getString(R.string.main_power_setting))
        // The adapter is set up before loadData, so the rows already exist when the query result
        // reaches the observer.
        initDeviceAdapter()
        loadData()

        initListener()
    }

    private fun initDeviceAdapter() {
        actionAdapter = MultiTypeAdapter().apply {
            // The binder is built with whatever config the LiveData holds right now, which can be
            // null before the first query finishes. The observer later registers a binder built
            // with the loaded config.
            register(AppDeviceOverview::class.java, SecurityPowerSetViewBinder(this@SecurityPowerFragment::onItemClick,viewModel.securityPowerConfigBeanLD.value))
        }
        binding.rcSetList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = actionAdapter
        }
        // The rows are added after the list is given to the adapter, so the notifyDataSetChanged
        // call after the loop is what makes them appear.
        actionAdapter.items = modeList
        // The range 0..3 is inclusive, so this makes four rows with deviceCategory "0", "1", "2"
        // and "3". Only that field is set on each placeholder.
        for (i in 0..3){
            val item = AppDeviceOverview().apply {
                deviceCategory = i.toString()
            }
            modeList.add(item)
        }
        actionAdapter.notifyDataSetChanged()
    }

    private fun loadData() {
        viewModel.powerSetupQueryAll(
            deviceSerialNumber = deviceSerialNumber,
            plantId = plantId
        )
    }

    private fun initListener() {
        // Opens a bottom list of the timingTypePower options. The tap does nothing if the config
        // or that field is still null.
        binding.itTimerType.setOnRightViewListener {
            viewModel.securityPowerConfigBeanLD.value?.timingTypePower?.let { item ->
                showBottomPop(item,binding.itTimerType.getTitle())
            }
        }
        // Works the same way for the custom timing options. This row is only visible when the
        // timer type is "custom".
        binding.itDateSelection.setOnRightViewListener {
            viewModel.securityPowerConfigBeanLD.value?.timingTypePowerCustom?.let { item ->
                showBottomPop(item,binding.itDateSelection.getTitle())
            }
        }
        // Sends the whole power setup for this device in one request, unlike the per-field
        // distributionSet calls elsewhere in this fragment.
        binding.btnLogin.setOnClickListener{
            viewModel.distributionAllSet(
                deviceSerialNumber = deviceSerialNumber,
                plantId = plantId,
                issueSetupType = IssueSetTypeEnum.GUARDIAN_POWER_SETUP.value
            )
        }
    }

    override fun initViewObservable() {
        // Runs on every config emission. The current data value is matched against each option's
        // value, and a match shows that option's itemName. For example, data "custom" with an
        // option whose value is "custom" shows that option's name. If nothing matches, the right
        // text keeps its previous content.
        viewModel.securityPowerConfigBeanLD.observe(this) {it ->
            it?.let {
                it.timingTypePower?.let {item ->
                    item.data?.let { value ->
                        item.items.forEach {
                            if (it.value == value) {
                                it.itemName?.let { name ->
                                    binding.itTimerType.setRightText(name)
                                }
                            }
                        }
                        // Only the exact value "custom" shows the date-selection row. Any other
                        // non-null value hides it. A null data value skips this line, so the
                        // visibility stays as it was.
                        binding.itDateSelection.apply { visibility = if (value == "custom") View.VISIBLE else View.GONE }
                    }
                }
            }
            // Fills the date-selection text the same way from timingTypePowerCustom. This runs
            // even while the row is hidden.
            it?.let {
                it.timingTypePowerCustom?.let {item ->
                    item.data?.let { value ->
                        item.items.forEach {
                            if (it.value == value) {
                                it.itemName?.let { name ->
                                    binding.itDateSelection.setRightText(name)
                                }
                            }
                        }
                    }
                }
            }

            // Registers a binder built with the latest config for AppDeviceOverview, then redraws
            // the whole list so every row reads the new values.
            actionAdapter.apply {
                register(AppDeviceOverview::class.java, SecurityPowerSetViewBinder(this@SecurityPowerFragment::onItemClick,it))
            }
            actionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called by the row binder with the row position and the action type. The position (0 to 3)
     * selects the field set, and the type selects the action. For example, position 2 with
     * MAX_POWER opens the number dialog for maxPower3. Other positions, other enum values and null
     * fields do nothing. definitionDesc is passed on as the label for the change.
     */
    internal fun onItemClick(position:Int,type: DefinitionEnum,definitionDesc:String) {
        when (type) {
            // Reset sends up to four separate requests for the tapped row. The start and end times
            // both get "00:00:00", and max and min power both get "0". Fields that are null in the
            // config are skipped.
            DefinitionEnum.RESET -> {
                // Each ConfigItem here and below gets the same string as its first and third
                // arguments and null as its second.
                val startTimeConfig = ConfigItem("00:00:00",null,"00:00:00")
                val powerConfig = ConfigItem("0",null,"0")
                when(position) {
                    0 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime1?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.endTime1?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.maxPower1?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.minPower1?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                    }
                    1 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime2?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.endTime2?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.maxPower2?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.minPower2?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                    }
                    2 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime3?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.endTime3?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.maxPower3?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.minPower3?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                    }
                    3 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime4?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.endTime4?.let {item ->
                            viewModel.distributionSet(item,startTimeConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.maxPower4?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                        viewModel.securityPowerConfigBeanLD.value?.minPower4?.let {item ->
                            viewModel.distributionSet(item,powerConfig,definitionDesc)
                        }
                    }
                }
            }
            // Opens the time picker for the start time of the tapped row.
            DefinitionEnum.START_TIME -> {
                when(position) {
                    0 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime1?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    1 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime2?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    2 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime3?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    3 -> {
                        viewModel.securityPowerConfigBeanLD.value?.startTime4?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                }

            }
            // Opens the time picker for the end time of the tapped row, with the same position
            // mapping as START_TIME.
            DefinitionEnum.END_TIME -> {
                when(position) {
                    0 -> {
                        viewModel.securityPowerConfigBeanLD.value?.endTime1?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    1 -> {
                        viewModel.securityPowerConfigBeanLD.value?.endTime2?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    2 -> {
                        viewModel.securityPowerConfigBeanLD.value?.endTime3?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                    3 -> {
                        viewModel.securityPowerConfigBeanLD.value?.endTime4?.let {item ->
                            setTime(item,definitionDesc)
                        }
                    }
                }
            }
            // Opens the numeric input dialog for the tapped row's max power. MIN_POWER below does
            // the same for min power.
            DefinitionEnum.MAX_POWER -> {
                when(position) {
                    0 -> {
                        viewModel.securityPowerConfigBeanLD.value?.maxPower1?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    1 -> {
                        viewModel.securityPowerConfigBeanLD.value?.maxPower2?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    2 -> {
                        viewModel.securityPowerConfigBeanLD.value?.maxPower3?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    3 -> {
                        viewModel.securityPowerConfigBeanLD.value?.maxPower4?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                }
            }
            DefinitionEnum.MIN_POWER -> {
                when(position) {
                    0 -> {
                        viewModel.securityPowerConfigBeanLD.value?.minPower1?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    1 -> {
                        viewModel.securityPowerConfigBeanLD.value?.minPower2?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    2 -> {
                        viewModel.securityPowerConfigBeanLD.value?.minPower3?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                    3 -> {
                        viewModel.securityPowerConfigBeanLD.value?.minPower4?.let {item ->
                            showSetValueDialog(item,definitionDesc)
                        }
                    }
                }
            }
            else -> {}
        }
    }



    /**
     * Shows the options of dataItem in a bottom popup anchored to the fragment root. The chosen
     * ConfigItem is sent as-is through distributionSet, with the row title as the description.
     */
    private fun showBottomPop(dataItem: DataItem,definitionDesc: String) {
        val listBottomPopView =
            ListBottomPopView(requireActivity(), binding.root, dataItem,definitionDesc)
        listBottomPopView.showAttachView()
        listBottomPopView.setServerStatusChangeListener(object :
            ListBottomPopView.IStatusChangeListener {
            override fun onSelect(index: Int, configItem: ConfigItem) {
                viewModel.distributionSet(dataItem,configItem,definitionDesc)
            }
        })
    }

    /**
     * The picker starts from the field's current data value. The returned string gets ":00"
     * appended before it is sent, so a result of "08:30" is sent as "08:30:00", the same format as
     * the reset value.
     */
    private fun setTime(dataItem: DataItem,definitionDesc: String){
        val timePickerDialog = CommonTimePickerDialog(requireContext(), dataItem.data)
        timePickerDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
        timePickerDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        timePickerDialog.setRightBtnListener { timeStr ->
            val time = timeStr + ":00"
            val configItem = ConfigItem(time,null,time)
            viewModel.distributionSet(dataItem, configItem,definitionDesc)
        }
        timePickerDialog.show()
    }

    /**
     * The dialog shows the description as its title and the current value as its message. It is
     * limited by dataItem.range, and the typed value is sent as both the first and third
     * ConfigItem arguments.
     */
    private fun showSetValueDialog(dataItem: DataItem,definitionDesc: String){
        XLogHelper.e("showSetValueDialog dataItem = $dataItem")
        val setValueDialog = CommonNumberInputDialog(requireContext())
        setValueDialog.setTitle(definitionDesc)
        setValueDialog.setMessage(dataItem.data)
        setValueDialog.setRange(dataItem.range)
        setValueDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
        setValueDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        // Only this path URL-encodes the description (UTF-8) before sending it; the other paths
        // pass definitionDesc unchanged. For example, "Max power" becomes "Max+power", because
        // URLEncoder turns spaces into "+".
        val title = URLEncoder.encode(definitionDesc,"UTF-8")
        setValueDialog.setRightBtnListener { value ->
            val configItem = ConfigItem(value,null,value)
            viewModel.distributionSet(dataItem, configItem,title)
        }
        setValueDialog.show()
    }

    override fun useBaseLayout() = true
}
