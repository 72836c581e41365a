/*
 * Shows a plant's inverter details and a two-column grid of device cards for battery packs,
 * guardian and circuit breaker. initData fills the grid with one placeholder card per category. It
 * then takes the activity's extras and PlantActivity's fields, requests the inverter detail and
 * the device overview, and wires the listeners. initViewObservable feeds server events and the
 * activity-scoped MainViewModel live values into the views. The on/off status from either source
 * is stored in inverterStatus, which changeSwitch mirrors onto the switch. modeList is the
 * adapter's own item list, so every change to it is followed by notifyDataSetChanged.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.RequestPowerSwitch
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.data.enums.InverterStatusEnum
import com.obbetia.lib_base.data.enums.InverterWorkModeEnum
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPlantDeviceBinding
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.viewbinder.DeviceItemViewBinder
import com.obbetia.module_main.viewmodel.MainViewModel
import com.obbetia.module_main.viewmodel.PlantDeviceViewModel

class PlantDeviceFragment :
    BaseFragment<MainFragmentPlantDeviceBinding, PlantDeviceViewModel>() {
    /**
     * Assigned in initDeviceAdapter; its items are the modeList instance itself, not a copy.
     */
    private lateinit var actionAdapter: MultiTypeAdapter
    /**
     * Lateinit and assigned only in initData, so initViewObservable and onItemClick throw if they
     * run before initData.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Replaced by the hosting activity's intent extras in initData; loadData then reads "plant_id"
     * from it.
     */
    var bundle = Bundle()
    /**
     * Copied from PlantActivity in loadData; an empty value skips the detail query and blocks
     * opening battery pages.
     */
    var sn = ""
    /**
     * Stays empty until loadData runs, which is why onResume checks it before requesting an
     * overview.
     */
    var plantId = ""
    private var deviceModel = ""
    /**
     * Holds an InverterWorkModeEnum value as a string; the empty start value leaves the switch
     * unchecked and makes a tap offer power-on.
     */
    private var inverterStatus = ""
    /**
     * Card order is batteries first, then guardian, then circuit breaker; the overview merge
     * re-inserts batteries at index 0 to keep that order.
     */
    private val modeList by lazy { mutableListOf<AppDeviceOverview>() }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    override fun initContentView(): Int = R.layout.main_fragment_plant_device

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    override fun initVariableId(): Int = BR.viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingStatePage()
    }

    override fun initData() {
        super.initData()
        viewModel.tvTitle.set(getString(R.string.main_my_devices))
        initDeviceAdapter()

        // Scoped to the activity, so the live values observed below are shared with the activity
        // and its other fragments.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // The !! throws if the activity was started without extras.
        bundle = requireActivity().intent.extras!!
        loadData()
        initListener()
    }

    private fun initDeviceAdapter() {
        // The binder gets two callbacks: a select action routed to onItemSelectClick and a tap
        // routed to onItemClick, which indexes modeList by position.
        actionAdapter = MultiTypeAdapter().apply {
            register(
                AppDeviceOverview::class.java,
                DeviceItemViewBinder(
                    ::onItemSelectClick,
                    ::onItemClick
                )
            )
        }
        binding.apply {
            rcDeviceList.layoutManager = GridLayoutManager(rcDeviceList.context, 2)
            rcDeviceList.adapter = actionAdapter
            // Sharing the list by reference lets later adds, removes and field edits on modeList
            // reach the grid after a notify call.
            actionAdapter.items = modeList
        }
        // One placeholder card per category, so the grid shows three unbound cards before the
        // first overview arrives.
        modeList.add(0, AppDeviceOverview(deviceCategory = DeviceCategoryEnum.BATTERY_PACK.value))
        modeList.add(1, AppDeviceOverview(deviceCategory = DeviceCategoryEnum.GUARDIAN.value))
        modeList.add(2, AppDeviceOverview(deviceCategory = DeviceCategoryEnum.CIRCUIT_BREAKER.value))
        actionAdapter.notifyDataSetChanged()
    }

    private fun loadData() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // PlantActivity.
        sn = (requireActivity() as PlantActivity).deviceSerialNumber
        plantId = (requireActivity() as PlantActivity).plantId
        deviceModel = (requireActivity() as PlantActivity).deviceModel

        if (sn.isNotEmpty()) {
            viewModel.queryDeviceDetail(
                bundle.getString("plant_id")!!,
                sn
            )
            // For this model the detail panel is forced open, its collapse toggle is removed and
            // the three backup-output rows are hidden.
            if (deviceModel == "PhotovoltaicInverter") {
                binding.ibHide.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
                binding.tvBackupOutputCurrent.visibility = View.GONE
                binding.tvBackupOutputFrequency.visibility = View.GONE
                binding.tvBackupOutputVoltage.visibility = View.GONE
            }
        }
        // Requested even without a serial number, so guardian and breaker cards still fill in.
        viewModel.deviceOverview(plantId)

        binding.includeSwitch.apply {
            tvOnOff.visibility = View.VISIBLE
            tvOnOff.text = getString(R.string.main_switch)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cards each time the page returns to the foreground, for example after
        // scanning or unbinding a device elsewhere.
        if (plantId.isNotBlank()) {
            viewModel.deviceOverview(plantId)
        }
    }

    override fun initViewObservable() {
        // Fills the inverter rows from the detail reply, setting each only when its field is
        // non-null so earlier text stays in place.
        viewModel.uc.queryDeviceDetailCompleteEvent.observe(this) {
            binding.apply {
                it?.inverterInfo?.apply {
                    deviceModel?.let { tvInverterModel.setRightText(it) }
                    deviceSerialNumber?.let { tvSerialNumber.setRightText(it) }
                    newQualityGuaranteeYearDate?.let { tvWarranty.setRightText(it) }
                    // Maps onLineStatus to colour and label; any value other than the three known
                    // ones is shown like DISCONNECTED, as offline in the error colour.
                    when (onLineStatus) {
                        InverterStatusEnum.DISCONNECTED.value -> {
                            tvInverterStatus.setTextColor(
                                tvInverterStatus.resources.getColor(
                                    com.obbetia.lib_base.R.color.common_error_normal
                                )
                            )
                            tvInverterStatus.text = tvInverterStatus.resources.getString(R.string.main_inverter_status_offline)
                        }

                        InverterStatusEnum.CONNECTED.value -> {
                            tvInverterStatus.setTextColor(
                                tvInverterStatus.resources.getColor(
                                    com.obbetia.lib_base.R.color.common_primary
                                )
                            )
                            tvInverterStatus.text = tvInverterStatus.resources.getString(R.string.main_inverter_status_online)
                        }

                        InverterStatusEnum.FAULT.value -> {
                            tvInverterStatus.setTextColor(
                                tvInverterStatus.resources.getColor(
                                    com.obbetia.lib_base.R.color.common_tip_normal
                                )
                            )
                            tvInverterStatus.text = tvInverterStatus.resources.getString(R.string.main_inverter_status_fault)
                        }

                        else -> {
                            tvInverterStatus.setTextColor(
                                tvInverterStatus.resources.getColor(
                                    com.obbetia.lib_base.R.color.common_error_normal
                                )
                            )
                            tvInverterStatus.text = tvInverterStatus.resources.getString(R.string.main_inverter_status_offline)
                        }
                    }
                }
            }
        }
        // A non-null value becomes the stored status without touching the switch; null resets the
        // switch to the status stored before the tap.
        viewModel.uc.switchCompleteEvent.observe(this) {
            if (it != null) {
                inverterStatus = it
            } else {
                changeSwitch()
            }
        }
        mainViewModel.invertStatusLD.observe(this) {
            // The !! throws if a null is ever posted here; otherwise the status is stored and the
            // switch synced at once.
            inverterStatus = it!!.value
            changeSwitch()
        }
        mainViewModel.batteryStatusLD.observe(this) {
            // Updates only the card whose storage number is 1; if no such card exists yet, the
            // value is dropped here but is still read from the LiveData when the card is tapped.
            modeList.firstOrNull {  item-> item.batteryEnergyStorageNumber == 1 }?.also { bean ->
                bean.deviceStatus = it?.value
                actionAdapter.notifyDataSetChanged()
            }
        }
        mainViewModel.battery2StatusLD.observe(this) {
            modeList.firstOrNull {  item -> item.batteryEnergyStorageNumber == 2 }?.also { bean ->
                bean.deviceStatus = it?.value
                actionAdapter.notifyDataSetChanged()
            }
        }
        // The following observers copy each live reading as-is into its row's right-hand text.
        mainViewModel.gridVoltageLD.observe(this) {
            binding.tvGridVoltage.setRightText(it)
        }
        mainViewModel.l1CurrentGridLD.observe(this) {
            binding.tvGridCurrent.setRightText(it)
        }
        mainViewModel.frequencyGridLD.observe(this) {
            binding.tvGridFrequency.setRightText(it)
        }
        mainViewModel.l1VoltageBackupLD.observe(this) {
            binding.tvBackupOutputVoltage.setRightText(it)
        }
        mainViewModel.l1CurrentBackupLD.observe(this) {
            binding.tvBackupOutputCurrent.setRightText(it)
        }
        mainViewModel.frequencyBackupLD.observe(this) {
            binding.tvBackupOutputFrequency.setRightText(it)
        }
        mainViewModel.mPPT1VoltageLD.observe(this) {
            binding.tvMppt1Voltage.setRightText(it)
        }
        mainViewModel.mPPT1CurrentLD.observe(this) {
            binding.tvMppt1Current.setRightText(it)
        }
        mainViewModel.mPPT2Voltage.observe(this) {
            binding.tvMppt2Voltage.setRightText(it)
        }
        mainViewModel.mPPT2CurrentLD.observe(this) {
            binding.tvMppt2Current.setRightText(it)
        }
        mainViewModel.mPPT3Voltage.observe(this) {
            binding.tvMppt3Voltage.setRightText(it)
        }
        mainViewModel.mPPT3CurrentLD.observe(this) {
            binding.tvMppt3Current.setRightText(it)
        }
        mainViewModel.innerTemperatureLD.observe(this) {
            binding.tvTemperature.setRightText(it)
        }
        // Merges an overview reply into modeList without losing live battery statuses pushed
        // through MainViewModel.
        viewModel.uc.queryDeviceOverviewEvent.observe(this) { data ->
            val appOverviewList = data?.appDeviceOverviewList
            // Guardian and breaker cards are cleared first, so a device missing from the reply
            // shows as unbound and is routed to scanning when tapped.
            modeList.forEach {
                when (it.deviceCategory) {
                    DeviceCategoryEnum.GUARDIAN.value -> {
                        it.deviceStatus = null
                        it.serialNumber = null
                    }

                    DeviceCategoryEnum.CIRCUIT_BREAKER.value -> {
                        it.deviceStatus = null
                        it.serialNumber = null
                    }
                }
            }
            // A null reply leaves both lists null; only the clearing above then takes effect.
            val battery = appOverviewList?.filter { it.deviceCategory == DeviceCategoryEnum.BATTERY_PACK.value }
            val others = appOverviewList?.filter { it.deviceCategory != DeviceCategoryEnum.BATTERY_PACK.value }
            if (!battery.isNullOrEmpty()) {
                // Each reply battery keeps the deviceStatus of the old card with the same storage
                // number. Example: old [B1 status "x", G, C] and reply [B1', B2'] give [B1' status
                // "x", B2' with its own status, G, C].
                val finalBattery = battery.map {
                    val oldItem = modeList.firstOrNull { item ->
                        item.batteryEnergyStorageNumber == it.batteryEnergyStorageNumber
                    }
                    oldItem?.let { item ->
                        it.copy(deviceStatus = item.deviceStatus)
                    } ?: it
                }
                // Removes every battery-category card, including the placeholder, before inserting
                // the reply's batteries at the front; with no batteries in the reply the old
                // battery cards stay.
                modeList.removeAll(modeList.filter { it.deviceCategory == DeviceCategoryEnum.BATTERY_PACK.value })
                modeList.addAll(0, finalBattery)
            }
            // Copies status and serial into the single existing card of each category; if the
            // reply lists two guardians, the later one overwrites the earlier.
            others?.forEach {
                when (it.deviceCategory) {
                    DeviceCategoryEnum.GUARDIAN.value -> {
                        val item = modeList.firstOrNull { item ->
                            item.deviceCategory == DeviceCategoryEnum.GUARDIAN.value
                        }
                        item?.also { bean ->
                            bean.deviceStatus = it.deviceStatus
                            bean.serialNumber = it.serialNumber
                        }
                    }

                    DeviceCategoryEnum.CIRCUIT_BREAKER.value -> {
                        val item = modeList.firstOrNull { item ->
                            item.deviceCategory == DeviceCategoryEnum.CIRCUIT_BREAKER.value
                        }
                        item?.also { bean ->
                            bean.deviceStatus = it.deviceStatus
                            bean.serialNumber = it.serialNumber
                        }
                    }
                }
            }
            actionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置属性和全局监听
     */
    private fun initListener() {
        binding.includeSwitch.stBtn.setOnClickListener {
            val text: String
            val status: String
            val content: String
            // Any status other than POWERON, including the empty start value, makes the tap offer
            // power-on.
            if (inverterStatus == InverterWorkModeEnum.POWERON.value) {
                text = getString(com.obbetia.lib_base.R.string.common_text_off)
                status = InverterWorkModeEnum.POWEROFF.value
                content = getString(R.string.main_confirm_to_turn_inverter_off)
            } else {
                text = getString(com.obbetia.lib_base.R.string.common_text_on)
                status = InverterWorkModeEnum.POWERON.value
                content = getString(R.string.main_confirm_to_turn_inverter_on)
            }
            CommonTwoButtonDialog(requireContext()).apply {
                setTitle(content)
                // The extra note is shown only when asking to power off.
                if (status == InverterWorkModeEnum.POWEROFF.value) setMessage(getString(R.string.main_confirm_to_turn_inverter_note))
                setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                setRightBtnListener {
                    // The text label is passed along with the request carrying the serial number,
                    // plant id and target status.
                    viewModel.setPowerStatus(
                        RequestPowerSwitch(
                            sn,
                            plantId,
                            plantId,
                            status
                        ),
                        text
                    )
                }
                setLeftBtnListener {
                    // restore the switch to the current inverter state
                    changeSwitch()
                }
                show()
            }
        }
        binding.ibHide.setOnClickListener {
            // Collapse and expand work differently: collapsing fades out over 300 ms and sets GONE
            // only when the fade ends, while expanding sets VISIBLE first so the fade-in can be
            // seen.
            if (binding.llContent.visibility == View.VISIBLE) {
                // The arrow icon swaps at once, before the fade finishes.
                binding.ibHide.setImageDrawable(resources.getDrawable(com.obbetia.lib_base.R.drawable.icon_down_line))
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                    setAnimationListener(object: Animation.AnimationListener{
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Deferred to the end of the animation; a second tap during the fade
                            // still sees VISIBLE and starts another fade-out.
                            binding.llContent.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
                binding.llContent.startAnimation(fadeOut)
            } else {
                binding.llContent.visibility = View.VISIBLE
                binding.ibHide.setImageDrawable(resources.getDrawable(com.obbetia.lib_base.R.drawable.icon_up_line))
                val fadeIn = AlphaAnimation(0.0f, 1.0f)
                fadeIn.apply {
                    duration = 300
                    interpolator = AccelerateInterpolator()
                    setAnimationListener(object: Animation.AnimationListener{
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
                binding.llContent.startAnimation(fadeIn)
            }
        }
    }

    private fun changeSwitch() {
        // Checked only for an exact POWERON match; any other string, empty included, unchecks the
        // switch.
        binding.includeSwitch.stBtn.isChecked = inverterStatus == InverterWorkModeEnum.POWERON.value
    }

    /**
     * Shows a confirm/cancel dialog whose button listeners are both empty, so neither button
     * starts any action here.
     */
    private fun onItemSelectClick(position: Int, item: AppDeviceOverview) {
        CommonTwoButtonDialog(requireContext()).apply {
            setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
            setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            setRightBtnListener {}
            setLeftBtnListener {}
            show()
        }
    }

    private fun onItemClick(position: Int) {
        // Routes by card category; a category outside the three handled does nothing.
        when (modeList[position].deviceCategory) {
            DeviceCategoryEnum.BATTERY_PACK.value -> {
                // Battery pages need the inverter serial number; without it only a toast is shown.
                if (sn.isNotBlank()) {
                    val bundle = Bundle().apply {
                        putString(
                            "plant_id",
                            plantId
                        )
                        putString(
                            "deviceSerialNumber",
                            sn
                        )
                        // The storage number goes in as text, so 2 becomes "2"; number 2 reads
                        // battery2StatusLD and any other number reads batteryStatusLD.
                        putString(
                            "battery_type",
                            modeList[position].batteryEnergyStorageNumber.toString()
                        )
                        (if (modeList[position].batteryEnergyStorageNumber == 2) mainViewModel.battery2StatusLD else mainViewModel.batteryStatusLD).value?.let { deviceStatus ->
                            putString("device_status", deviceStatus.value)
                        }
                    }
                    startContainerActivity("/main/BatteryListFragment", bundle)
                } else {
                    ToastHelper.showNormalToast(getString(R.string.main_add_inverter_first))
                }
            }

            DeviceCategoryEnum.GUARDIAN.value -> {
                val bundle = Bundle().apply {
                    putString(
                        "plant_id",
                        plantId
                    )
                }
                // A card with no serial number is unbound, so the tap opens the QR scanner with
                // the category value in "from".
                if (modeList[position].serialNumber.isNullOrEmpty()) {
                    bundle.putString(
                        "from",
                        DeviceCategoryEnum.GUARDIAN.value
                    )
                    RouteCenter.navigate("/main/FullScreenQRCodeScanActivity", bundle)
                } else {
                    // A bound device opens the detail page instead, with the localized guardian
                    // label as "from" rather than the category value.
                    bundle.putString(
                        "from",
                        getString(R.string.main_security_guard)
                    )
                    bundle.putString(
                        "deviceSerialNumber",
                        modeList[position].serialNumber
                    )
                    startContainerActivity("/main/SecurityGuardFragment", bundle)
                }
            }

            DeviceCategoryEnum.CIRCUIT_BREAKER.value -> {
                val bundle = Bundle().apply {
                    putString(
                        "plant_id",
                        plantId
                    )
                }
                // Same routing as the guardian card: scan when no serial is bound, otherwise the
                // detail page.
                if (modeList[position].serialNumber.isNullOrEmpty()) {
                    bundle.putString(
                        "from",
                        DeviceCategoryEnum.CIRCUIT_BREAKER.value
                    )
                    RouteCenter.navigate("/main/FullScreenQRCodeScanActivity", bundle)
                } else {
                    // The breaker uses the same detail fragment as the guardian; only the "from"
                    // label and the serial number passed tell them apart.
                    bundle.putString(
                        "from",
                        getString(R.string.main_circuit_breaker)
                    )
                    bundle.putString(
                        "deviceSerialNumber",
                        modeList[position].serialNumber
                    )
                    startContainerActivity("/main/SecurityGuardFragment", bundle)
                }
            }
        }
    }

    override fun isBackFinish(): Boolean = true

    override fun isStatusBarTranslucent(): Boolean = true

    override fun useBaseLayout(): Boolean = false
}
