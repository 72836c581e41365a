/*
 * Shows one device's detail page, either a security guard or a circuit breaker, chosen by the
 * "from" argument, and lets the user switch its gate position, open related pages or unbind it.
 * initData sets up the four-cell action grid and listeners, and calls loadData; loadData runs
 * again on every onResume. Both read the fragment arguments and ask SecurityGuardViewModel for
 * status, device info and the admin password. Observers in initViewObservable turn the LiveData
 * and event results into switch state and labelled readings. The device-name text set in loadData
 * is compared against the security-guard string later, to pick dialog titles, status labels and
 * the unbind category.
 */
package com.obbetia.module_main.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.AppDeviceOverview
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.data.enums.GuardStatusEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.data.enums.SecurityGuardEnum
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.AESUtils
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.fontview.CustomFontTextView
import com.obbetia.module_main.BR
import com.obbetia.module_main.databinding.MainFragmentSecurityGuardBinding
import com.obbetia.module_main.viewbinder.SecurityFunctionViewBinder
import com.obbetia.module_main.viewmodel.SecurityGuardViewModel

class SecurityGuardFragment :
    BaseFragment<MainFragmentSecurityGuardBinding, SecurityGuardViewModel>() {
    /**
     * Backs actionAdapter as the same list instance, so entries added to it appear after a
     * notifyDataSetChanged.
     */
    private val modeList = mutableListOf<AppDeviceOverview>()
    private lateinit var actionAdapter: MultiTypeAdapter

    /**
     * Filled from the arguments with toString(), so a missing key gives the text "null" rather
     * than an empty string.
     */
    var plantId = ""
    var bundle = Bundle()
    var securityGuardSerialNumber = ""

    override fun initContentView(): Int =
        com.obbetia.module_main.R.layout.main_fragment_security_guard

    override fun initVariableId(): Int = BR.viewModel

    override fun isBackFinish(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在页面初始化的时候显示loading页
        showLoadingStatePage()
    }

    override fun useBaseLayout(): Boolean {
        // 使用 Fragment 的完全自定义布局
        return false
    }


    override fun initData() {
        super.initData()

        viewModel.tvTitle.set(getString(com.obbetia.module_main.R.string.main_my_devices))

        initDeviceAdapter()

        // The !! throws if the hosting activity has no extras; loadData replaces this value with
        // the fragment arguments right after.
        bundle = requireActivity().intent.extras!!

        // loadData must follow initDeviceAdapter because it writes to the same binding, and it
        // runs again in onResume, so the queries repeat on each return to the page.
        loadData()

        initListener()
    }


    /**
     * Builds a 4-column grid holding exactly four cells, whose positions 0 to 3 are the cases
     * handled by onItemClick.
     */
    private fun initDeviceAdapter() {
        actionAdapter = MultiTypeAdapter().apply {
            register(
                AppDeviceOverview::class.java,
                SecurityFunctionViewBinder({ position ->
                    onItemClick(position)
                })
            )
        }
        binding.rcDeviceList.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = actionAdapter
        }

        // The items are assigned before the list is filled, so the single notifyDataSetChanged
        // after the loop shows all four cells.
        actionAdapter.items = modeList
        (0..3).forEach {
            modeList.add(
                AppDeviceOverview().apply {
                    deviceCategory = it.toString()
                }
            )
        }
        actionAdapter.notifyDataSetChanged()
    }


    private fun loadData() {

        binding.includeSwitch?.tvOnOff?.visibility = View.GONE

        binding.includeSwitch?.tvOnOff?.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/SKSans-Bold.otf")

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        bundle = requireArguments()
        plantId = bundle.getString("plant_id").toString()
        securityGuardSerialNumber = bundle.getString("deviceSerialNumber").toString()
        val from = bundle.getString("from").toString()

        binding.tvTitle.text = from
        binding.tvDeviceName.text = from

        // Any "from" value other than the security-guard string switches the background and unbind
        // label to the circuit-breaker versions; tvDeviceName keeps that value as the device-type
        // marker for later checks.
        if (from != getString(com.obbetia.module_main.R.string.main_security_guard)) {
            binding.ctDeviceBg.background = ContextCompat.getDrawable(
                requireContext(),
                com.obbetia.lib_base.R.drawable.main_ic_circuit_breaker_bg
            )
            binding.tvUnbind.text = getString(com.obbetia.module_main.R.string.main_unbind_circuit_breaker)
        }

        // Status and device info are only requested when a serial number is present; queryPwd
        // below runs in every case so viewModel.pwd is ready before unbinding.
        if (securityGuardSerialNumber.isNotBlank()) {
            viewModel.statusAndDeviceInfo(plantId, securityGuardSerialNumber)
            viewModel.gatePositionSetupQueryAll(plantId, securityGuardSerialNumber)
        }

        viewModel.queryPwd()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun initViewObservable() {
        // Keeps the switch, its label and its colour in step with the reported gate position.
        viewModel.gatePositionStatusLD.observe(this) {
            // The value may arrive as a decimal string, so it is parsed as a double and truncated,
            // e.g. "1.0" becomes 1 and then "1"; unparsable or null data becomes "null" and
            // matches no enum value.
            val data = it?.data?.toDoubleOrNull()?.toInt()
            // When the status equals OPEN_SWITCH's value, the switch is unchecked, shows
            // main_open_switch and uses the error colour; every other value checks it and shows
            // main_close_switch in the success colour.
            val close = (data.toString() == SecurityGuardEnum.OPEN_SWITCH.value)
            binding.includeSwitch?.stBtn?.isChecked = !close
            binding.includeSwitch?.tvOnOff?.text =
                getString(if (close) com.obbetia.module_main.R.string.main_open_switch else com.obbetia.module_main.R.string.main_close_switch)
            binding.includeSwitch?.tvOnOff
                ?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (close) com.obbetia.lib_base.R.color.common_error_normal else com.obbetia.lib_base.R.color.common_success_normal
                    )
                )
        }

        // Each non-null field of the device info fills its row; null fields leave the row's
        // previous text unchanged.
        viewModel.uc.queryDeviceInfoEvent.observe(this) {
            it?.let { item ->

                binding.apply {

                    // Normalises the status the same way as the gate position, e.g. "2.0" becomes
                    // "2", so it can match the GuardStatusEnum strings in showSecurityStatus.
                    item.productStatus
                        ?.toDoubleOrNull()
                        ?.toInt()
                        ?.toString()
                        ?.let {
                            showSecurityStatus(it, binding.tvDeviceStatus)
                        }

                    item.deviceDateTime?.let {
                        tvUpdateTime.setRightText(it)
                    }

                    item.productStandard?.let {
                        tvProductSpec.setRightText(it)
                    }

                    item.deviceSubType?.let {
                        tvDeviceType.setRightText(it)
                    }

                    item.gatewayUniqueNumber?.let {
                        tvSerialNumber.setRightText(it)
                    }

                    item.productDate?.let {
                        tvProductionDate.setRightText(it)
                    }

                    // Only phase A is null-checked; phases B and C are interpolated as they are.
                    item.phaseAVoltage?.let {
                        tvPhaseVoltage.setRightText("${it}V / ${item.phaseBVoltage}V / ${item.phaseCVoltage}V")
                    }

                    item.phaseACurrent?.let {
                        tvPhaseCurrent.setRightText("${it}A / ${item.phaseBCurrent}A / ${item.phaseCCurrent}A")
                    }

                    item.leakageCurrent?.let {
                        tvLeakage.setRightText("${it}mA")
                    }

                    item.temperature?.let {
                        tvTemperatureA.setRightText("${it}℃")
                    }

                    item.totalActiveElectricalEnergy?.let {
                        tvActiveEnergy.setRightText("${it}kWh")
                    }

                    item.totalActivePower?.let {
                        tvActivePower.setRightText("${it}W")
                    }

                    item.totalPowerFactor?.let {
                        tvPowerFactor.setRightText("${it}L")
                    }

                    item.workFrequency?.let {
                        tvGridFrequency.setRightText("${it}Hz")
                    }

                }
            }
        }

        // A non-null result counts as success and closes the hosting activity; a null result only
        // shows the failure toast.
        viewModel.uc.unBindCompleteEvent.observe(this) {
            if (it != null) {
                showNormalToast(getString(com.obbetia.module_main.R.string.main_unbind_success))
                requireActivity().finish()
            } else {
                showNormalToast(getString(com.obbetia.module_main.R.string.main_unbind_fail))
            }
        }

    }

    /**
     * Wires the gate switch, back button and unbind label.
     */
    private fun initListener() {

        binding.includeSwitch?.stBtn?.setOnClickListener {

            // Picks the detail title by comparing the displayed device name with the
            // security-guard string set in loadData.
            val statusTitle = if (binding.tvDeviceName.text == getString(com.obbetia.module_main.R.string.main_security_guard)) {
                getString(com.obbetia.module_main.R.string.main_text_security_status)
            } else {
                getString(com.obbetia.module_main.R.string.main_text_circuit_breaker_status)
            }

            // The new position is the opposite of the last observed one: a current OPEN_SWITCH
            // sends CLOSE_SWITCH with the close text, and anything else, including no data yet,
            // sends OPEN_SWITCH.
            val gatePosition: String
            val gatePositionText: String
            val confirmTitle: String
            //关闭
            gatePosition = if (viewModel.gatePositionStatusLD.value?.data?.toDoubleOrNull()?.toInt().toString() == SecurityGuardEnum.OPEN_SWITCH.value) {
                gatePositionText = getString(com.obbetia.module_main.R.string.main_close_switch)
                if (binding.tvDeviceName.text == getString(com.obbetia.module_main.R.string.main_security_guard)) {
                    confirmTitle = getString(com.obbetia.module_main.R.string.main_text_sure_security_close)
                } else {
                    confirmTitle = getString(com.obbetia.module_main.R.string.main_text_sure_circuit_breaker_close)
                }
                SecurityGuardEnum.CLOSE_SWITCH.value
            } else {
                gatePositionText = getString(com.obbetia.module_main.R.string.main_open_switch)
                if (binding.tvDeviceName.text == getString(com.obbetia.module_main.R.string.main_security_guard)) {
                    confirmTitle = getString(com.obbetia.module_main.R.string.main_text_sure_security_open)
                } else {
                    confirmTitle = getString(com.obbetia.module_main.R.string.main_text_sure_circuit_breaker_open)
                }
                SecurityGuardEnum.OPEN_SWITCH.value
            }

            // Nothing is sent until the user confirms, and the request carries the serial number
            // and plant id read in loadData.
            CommonTwoButtonDialog(requireContext()).apply {
                setTitle(confirmTitle)
                setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                setRightBtnListener {
                    val detailSetList = mutableListOf<DeviceSetDetail>()
                    // A single detail entry pairs the chosen gate-position value with its label
                    // and the status title.
                    detailSetList.add(
                        DeviceSetDetail(
                            gatePosition,
                            DefinitionEnum.GATE_POSITION_STATUS.value,
                            gatePositionText,
                            statusTitle
                        )
                    )
                    val distributionSetBean = DistributionSetBean(
                        securityGuardSerialNumber,
                        plantId,
                        IssueSetTypeEnum.GUARDIAN_GATE_POSITION_SETUP.value,
                        detailSetList
                    )

                    viewModel.distributionAllSet(distributionSetBean)
                }
                setLeftBtnListener {
                    viewModel.distributionSet()
                }
            }.show()
        }

        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        // Unbinding passes through the admin password check first.
        binding.tvUnbind.setOnClickListener {
            showPassWordDialog()
        }
    }

    /**
     * Positions match the four placeholder cells; any other position does nothing.
     */
    fun onItemClick(position: Int) {

        when (position) {
            0 -> {
                // This local bundle shadows the bundle field, so the fragment arguments are left
                // unchanged.
                val bundle = Bundle()
                bundle.putString("plant_id", plantId) //电站id
                bundle.putString(
                    "deviceSerialNumber",
                    viewModel.uc.queryDeviceInfoEvent.value?.securityGuardSerialNumber
                )
                startContainerActivity("/main/SecurityAlertFragment", bundle)
            }

            1 -> {
                //跳转保护电量设置
                startPageTo(
                    "/main/SecurityPowerFragment",
                )
            }

            2 -> {
                //跳转保护时间设置
                startPageTo(
                    "/main/SecurityTimeFragment",
                )
            }

            3 -> {
                //跳转历史报警
                val bundle = Bundle()
                bundle.putString("plant_id", plantId) //电站id
                bundle.putString(
                    "deviceSerialNumber",
                    viewModel.uc.queryDeviceInfoEvent.value?.securityGuardSerialNumber
                )
                // Unlike the other cells, this one goes through RouteCenter to an activity and
                // also passes an integer "from" flag of 1.
                bundle.putInt("from", 1)
                RouteCenter.navigate("/main/AlarmLogActivity", bundle)
            }
            else -> {}
        }
    }


    /**
     * Asks for the admin password unless an earlier success is cached, then goes on to the unbind
     * confirmation.
     */
    private fun showPassWordDialog() {

        // Once set, this stored flag skips the password prompt for all later unbinds.
        if (SpHelper.decodeBoolean("aes_key_cache", false)) {
            showConfirmDialog()
        } else {
            CommonInputDialog(requireContext()).apply {
                setTitle(getString(com.obbetia.module_main.R.string.main_login_as_administrator))
                setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_sure))
                setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                setMessageHint(getString(com.obbetia.module_main.R.string.main_input_administrator_code))
                setRightBtnListener {
                    // The stored password is decrypted with AESUtils and compared to the typed
                    // text; decrypt stays null if queryPwd has not yet filled pwd.
                    val decrypt = viewModel.pwd?.let {
                        AESUtils("YOUR_AES_KEY_PLACEHOLDER").decrypt(it)
                    }
                    if (it == decrypt) {
                        showConfirmDialog()
                        // The flag is only written after a match, so a wrong entry shows the error
                        // toast and prompts again next time.
                        SpHelper.encode("aes_key_cache", true)
                    } else showNormalToast(getString(com.obbetia.module_main.R.string.main_password_error))
                }
            }.show()
        }
    }

    /**
     * Final confirmation before the unbind request, titled for the device type shown.
     */
    private fun showConfirmDialog() {
        CommonTwoButtonDialog(requireContext()).apply {
            setTitle(
                if (binding.tvDeviceName.text == getString(com.obbetia.module_main.R.string.main_security_guard)) {
                    getString(com.obbetia.module_main.R.string.main_sure_unbind_security_guard)
                } else getString(com.obbetia.module_main.R.string.main_sure_unbind_circuit_breaker)
            )
            setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
            setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            setRightBtnListener {
                // The category sent is GUARDIAN when the displayed name is the security-guard
                // string, otherwise CIRCUIT_BREAKER.
                viewModel.guardianUnbind(
                    plantId,
                    securityGuardSerialNumber,
                    if (binding.tvDeviceName.text == getString(com.obbetia.module_main.R.string.main_security_guard)) {
                        DeviceCategoryEnum.GUARDIAN.value
                    } else DeviceCategoryEnum.CIRCUIT_BREAKER.value
                )
            }
            setLeftBtnListener {

            }
        }.show()
    }


    /**
     * Shared by positions 1 and 2: passes the plant id and the last known serial number to a
     * container page.
     */
    private fun startPageTo(pageRouter: String) {
        val bundle = Bundle()
        bundle.putString("plant_id", plantId) //电站id
        bundle.putString(
            "deviceSerialNumber",
            viewModel.uc.queryDeviceInfoEvent.value?.securityGuardSerialNumber
        )
        startContainerActivity(pageRouter, bundle)
    }


    /**
     * Maps the normalised status string to a colour and label on the given view, and returns that
     * same view.
     */
    private fun showSecurityStatus(status: String, tvDeviceStatus: CustomFontTextView): CustomFontTextView {
        // 设置颜色和文本
        when (status) {
            GuardStatusEnum.DISCONNECTED.value -> {
                // 离线
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_error_normal, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_offline)
            }

            GuardStatusEnum.CONNECTED.value -> {
                // 在线 正常运行
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_primary, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_online)
            }

            // FAULT and ALARM give the same colour and text, so the two cannot be told apart on
            // this page.
            GuardStatusEnum.FAULT.value -> {
                // 故障
                // 故障状态也显示为异常，与ALARM状态一致
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_tip_normal, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_fault)
            }

            GuardStatusEnum.ALARM.value -> {
                // 告警
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_tip_normal, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_fault)
            }

            // ADD shows the add prompt in the primary colour, and unmatched values fall back to
            // the offline display below.
            GuardStatusEnum.ADD.value -> {
                // 绑定
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_primary, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_text_click_add)
            }

            else -> {
                // 默认显示离线状态
                tvDeviceStatus.setTextColor(tvDeviceStatus.resources.getColor(com.obbetia.lib_base.R.color.common_error_normal, null))
                tvDeviceStatus.text = tvDeviceStatus.resources.getString(com.obbetia.module_main.R.string.main_inverter_status_offline)
            }
        }
        return tvDeviceStatus
    }

}
