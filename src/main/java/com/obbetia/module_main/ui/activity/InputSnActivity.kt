/*
 * Lets the user type a serial number and submits it as one of three kinds of add, chosen from the
 * launching intent's extras: a guardian add, a battery add under an existing device serial, or an
 * inverter bind to a plant. initData copies the extras into the shared bundle and works out the
 * mode flags. The commit click handler and the empty-input toast then branch on those flags. The
 * view model reports back through three observed events, and the bundle is changed and forwarded
 * to whichever screen comes next.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.lib_base.widget.CommonItemText
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityInputSnBinding
import com.obbetia.module_main.viewmodel.InputSnViewModel

class InputSnActivity : BaseActivity<MainActivityInputSnBinding, InputSnViewModel>() {
    /**
     * True only outside add-device mode when the extras carry no "deviceSerialNumber"; it picks
     * the inverter wording for the empty-input toast.
     */
    private var isAddInverter: Boolean = false
    private var isFromAddDevice: Boolean = false //判断是否是从添加设备入口过来的
    /**
     * Replaced by the intent extras in initData, then written to before being passed on to the
     * next screen.
     */
    var bundle = Bundle()
    private var fromActivity = "/main/CreatePlantActivity"

    override fun initContentView(): Int {
        return R.layout.main_activity_input_sn
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        bundle = intent.extras!!
        // If "from" is absent this becomes the literal text "null", which matches neither device
        // category, so the screen falls back to battery or inverter mode.
        fromActivity = bundle.getString("from", "null")
        isFromAddDevice = fromActivity == DeviceCategoryEnum.CIRCUIT_BREAKER.value || fromActivity == DeviceCategoryEnum.GUARDIAN.value
        viewModel.tvTitle.set(getString(R.string.main_manual_input))
        isAddInverter = if (isFromAddDevice) false else bundle.getString("deviceSerialNumber").isNullOrEmpty()
        // The commit button starts disabled and is enabled only by the text-change listener once
        // some text is entered.
        binding.btCommitSn.isEnabled = false
        val sn = bundle.getString("Sn")
        if (sn != null) {
            binding.cetSn.setRightText(sn)
            binding.btCommitSn.isEnabled = false
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.cetSn.setOnEditTextChangedListener(object : CommonItemText.CommonEditChangeListener {
            override fun onEditTextChanged(value: String) {
                binding.btCommitSn.isEnabled = value.isNotEmpty()
            }
        })
        binding.btCommitSn.setOnClickListener {
            if (binding.cetSn.getEndText().isNullOrBlank()) {
                // The message is checked in order: inverter first, then add-device mode, and
                // otherwise the battery wording.
                showErrorToast(
                    getString(
                        if (isAddInverter) R.string.main_inverter_sn_empty else if (isFromAddDevice) R.string.main_security_guard_sn_empty else R.string.main_battery_sn_empty
                    )
                )
                return@setOnClickListener
            }
            //添加安卫士
            if (isFromAddDevice) {
                // When "plant_id" is missing, nothing is submitted and the click ends silently.
                bundle.getString("plant_id")
                    ?.let { viewModel.guardianAdd(it, binding.cetSn.getEndText() ?: "", fromActivity) }
                return@setOnClickListener
            }
            // The presence of "deviceSerialNumber" decides between adding a battery to that device
            // and binding an inverter. Both branches require "plant_id", and the `!!` throws if it
            // is absent.
            if (bundle.getString("deviceSerialNumber") != null)
                // The first battery attempt passes true as the match flag, where the match-event
                // handler passes the actual result.
                viewModel.addBattery(
                    bundle.getString("plant_id")!!,
                    binding.cetSn.getEndText() ?: "",
                    bundle.getString("deviceSerialNumber")!!, true,
                    bundle.getString("battery_type") ?: "1"//不传电池类型时默认为"1"
                )
            else
                viewModel.bindPlantAndInverter(bundle.getString("plant_id")!!, binding.cetSn.getEndText() ?: "")
        }
        // Any non-null result counts as success. The typed serial replaces "deviceSerialNumber" in
        // the bundle so the WiFi setup screen receives the new inverter, and the scanner screen is
        // closed as well.
        viewModel.uc.bindInverterCompleteEvent.observe(this@InputSnActivity) {
            if (it != null) {
                LiveBusCenter.postRefreshPlantListEvent()
                showSuccessToast(getString(R.string.main_add_success))
                bundle.putString("device_model", "deviceModel")
                bundle.putString("deviceSerialNumber", binding.cetSn.getEndText())
                RouteCenter.navigate("/main/ConfigWifiActivity", bundle)
                AppManager.getInstance().finishActivity(FullScreenQRCodeScanActivity::class.java)
                finish()
            }
        }
        viewModel.uc.bindBatteryCompleteEvent.observe(this@InputSnActivity) {
            // Results that are not a BaseBean are ignored.
            if (it != null && it is BaseBean<*>) {
                with(it) {
                    when (errorCode) {
                        // After success, only a launch from InverterSettingActivity goes on to the
                        // success page; every other caller simply closes this screen.
                        200 -> {
                            showSuccessToast(getString(R.string.main_add_success))
                            AppManager.getInstance().finishActivity(FullScreenQRCodeScanActivity::class.java)
                            if (null != bundle.getString("from")) {
                                if (bundle.getString("from") == "/main/InverterSettingActivity") {
                                    //从逆变器设置进入的，添加完之后跳转到配置成功页面
                                    RouteCenter.navigate("/main/ConfigSuccessActivity", bundle)
                                }
                            }
                            finish()
                        }
                        // For these codes the server message is shown with two buttons, but only
                        // cancel is given an action here, and that action closes the screen.
                        100111, 100129, 100128 -> {
                            val dialog = CommonTwoButtonDialog(this@InputSnActivity)
                            this.errorMsg?.let { it1 -> dialog.setMessage(it1) }
                            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                            dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                            dialog.setLeftBtnListener { finish() }
                            dialog.show()
                        }

                        // For these codes the message is shown with one button, and the screen
                        // stays open so the serial can be edited.
                        100130, 100127 -> {
                            val dialog = CommonSingleButtonDialog(this@InputSnActivity)
                            this.errorMsg?.let { it1 -> dialog.setMessage(it1) }
                            dialog.setButtonText(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                            dialog.show()
                        }

                        else -> if (this.errorMsg.isNullOrEmpty()) ToastHelper.showErrorToast(R.string.main_add_failed) else ToastHelper.showErrorToast(
                            this.errorMsg
                        )
                    }
                }
            }
        }
        // A mismatch asks the user first: confirm resubmits with the flag false, and cancel closes
        // the screen. A match resubmits right away with true. Both paths use `!!` on "plant_id"
        // and "deviceSerialNumber".
        viewModel.uc.batteryMatchCompleteEvent.observe(this) {
            val matchOrNot = it.matchOrNot //是否匹配
            // The battery type falls back to "1" when the extras omit it, the same default the
            // click handler uses.
            val batteryType = bundle.getString("battery_type") ?: "1"//不传电池类型时默认为"1"
            if (!matchOrNot) {
                val dialog = CommonTwoButtonDialog(this@InputSnActivity)
                dialog.setTitle(getString(R.string.main_battery_match_tip_title))
                dialog.setMessage(getString(R.string.main_battery_match_tip))
                dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                dialog.setLeftBtnListener { finish() }
                dialog.setRightBtnListener {
                    viewModel.addBattery(
                        bundle.getString("plant_id")!!,
                        binding.cetSn.getEndText() ?: "",
                        bundle.getString("deviceSerialNumber")!!, matchOrNot, batteryType
                    )
                }
                dialog.show()
            } else {
                viewModel.addBattery(
                    bundle.getString("plant_id")!!,
                    binding.cetSn.getEndText() ?: "",
                    bundle.getString("deviceSerialNumber")!!, matchOrNot, batteryType
                )
            }
        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }


}
