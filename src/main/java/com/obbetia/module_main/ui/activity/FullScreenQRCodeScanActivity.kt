/*
 * Scans a code with a camera preview that covers the whole screen and, depending on the "from"
 * extra, sends the scanned value to one of three server calls: binding an inverter to a plant,
 * adding a battery, or adding a guardian or circuit breaker device. initData reads the extras,
 * sets the texts, builds the RemoteView and registers its result callback. handleSN pauses
 * scanning and chooses the request. Each request either finishes the page, sometimes navigating
 * on, or shows a toast or dialog and resumes scanning. The shared bundle holds the incoming
 * extras, collects values such as "Sn", and is forwarded to later screens.
 */
package com.obbetia.module_main.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.king.camera.scan.util.PermissionUtils
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.data.api.ApiService
import com.obbetia.lib_base.data.bean.BatteryMatch
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.data.net.RetrofitClient
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.fontview.CustomBoldTextView
import com.obbetia.lib_base.widget.fontview.CustomTextView
import com.obbetia.lib_base.widget.popwindow.PermissionPopWindow
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainCameraScanBinding
import com.obbetia.module_main.viewmodel.ConfigBleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 扫描二维码
 */
class FullScreenQRCodeScanActivity : BaseActivity<MainCameraScanBinding, ConfigBleViewModel>() {
    //region 变量
    lateinit var remoteView: RemoteView
    /**
     * Replaced in initData by the "from" extra, which is a route string or a DeviceCategoryEnum
     * value. It decides the texts, the format set, which request handleSN sends, and where back
     * navigation goes.
     */
    private var fromActivity = "/main/CreatePlantActivity"
    /**
     * True only when the page was opened from the inverter settings route or the battery list
     * route.
     */
    private var isFromBattery = false
    /**
     * Replaced by the intent extras in initData. The same object is then written to ("Sn",
     * "deviceSerialNumber", "device_model") and passed to every RouteCenter.navigate call.
     */
    private var bundle = Bundle()
    /**
     * Assigned only in initData, so onRequestPermissionsResult depends on initData having run
     * before it.
     */
    private lateinit var popWind: PermissionPopWindow
    /**
     * True only when "from" equals the circuit breaker or guardian category value. In both cases
     * the scan goes to guardianAdd.
     */
    private var isFromAddDevice = false
    //endregion
    private val retrofit = RetrofitClient.getInstance()
    private val service = retrofit.create(ApiService::class.java)
    /**
     * Dialogs are built inside anonymous subscriber objects, where `this` would mean the
     * subscriber, so the activity is kept here as a Context.
     */
    private val mContext: Context = this

    override fun initContentView(): Int {
        return R.layout.main_camera_scan
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The launching intent must carry extras. If it has none, `!!` throws before anything else
        // is set up.
        bundle = intent.extras!!
        // A missing "from" gives the literal text "null". It matches no route, so the page acts in
        // inverter-binding mode.
        fromActivity = bundle.getString("from", "null")
        //状态栏字体设置为浅色
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        isFromBattery = fromActivity == "/main/InverterSettingActivity"
                || fromActivity == "/main/BatteryListFragment"
        isFromAddDevice = fromActivity == DeviceCategoryEnum.CIRCUIT_BREAKER.value
                || fromActivity == DeviceCategoryEnum.GUARDIAN.value
        val tvTitle = findViewById<CustomBoldTextView>(R.id.tv_title)
        val tvTip = findViewById<CustomTextView>(R.id.tv_tip)
        // Titles change only in battery and add-device modes. In inverter mode the layout's own
        // texts stay.
        if (isFromBattery) {
            tvTitle.text = getString(R.string.main_text_add_the_batteries)
            tvTip.text = getString(R.string.main_text_scan_qr_battery)
        } else if (isFromAddDevice) {
            if (fromActivity == DeviceCategoryEnum.GUARDIAN.value) {
                tvTitle.text = getString(R.string.main_add_security_guard)
                tvTip.text = getString(R.string.main_scan_security_guard)
            } else {
                tvTitle.text = getString(R.string.main_add_circuit_breaker)
                tvTip.text = getString(R.string.main_scan_circuit_breaker)
            }
        }
        val dm = resources.displayMetrics
        val mScreenWidth = dm.widthPixels
        val mScreenHeight = dm.heightPixels

        // 将整个屏幕作为扫描区域
        val scanRect = Rect().apply {
            left = 0
            right = mScreenWidth
            top = 0
            bottom = mScreenHeight
        }

        // 打印调试信息
        Log.e(
            "ScanActivity",
            "Rect: left=${scanRect.left}, top=${scanRect.top}, right=${scanRect.right}, bottom=${scanRect.bottom}"
        )

        // Battery and add-device modes pass 8191 unchanged. Every other mode ORs together the nine
        // listed barcode flags, so only those formats are reported.
        val formats = if (isFromBattery || isFromAddDevice) {
            8191
        } else {
            HmsScan.CODABAR_SCAN_TYPE or HmsScan.CODE39_SCAN_TYPE or HmsScan.CODE93_SCAN_TYPE or
                    HmsScan.CODE128_SCAN_TYPE or HmsScan.EAN8_SCAN_TYPE or HmsScan.EAN13_SCAN_TYPE or
                    HmsScan.ITF14_SCAN_TYPE or HmsScan.UPCCODE_A_SCAN_TYPE or HmsScan.UPCCODE_E_SCAN_TYPE
        }

        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(scanRect)
            .setFormat(formats)
            .build()
        remoteView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 设置扫描结果回调
        remoteView.setOnResultCallback { results ->
            if (!results.isNullOrEmpty()) {
                // Only the first result of a callback is used, and any others in the same batch
                // are ignored.
                val content = results.first().originalValue

                showNormalToast(content)
                XLogHelper.e("sn = $content"
                        + " startsWith cvg = " + content.startsWith("CVG")
                        + " startsWith 23 = " + content.startsWith("23"))
                // In battery or add-device mode every value is accepted. In inverter mode only
                // values starting with "CVV", "CVG", "23" or "24" are accepted. For example,
                // "CVG1234" reaches handleSN, while "AB1234" is dropped, and since scanning is not
                // paused, the next frame is read.
                if (isFromAddDevice || isFromBattery || content.startsWith("CVV") || content.startsWith(
                        "CVG"
                    ) || content.startsWith("23") || content.startsWith("24")
                ) {
                    handleSN(content)
                }
            }
        }
        // The scanner view is placed inside the preview container from the layout.
        binding.previewView.addView(remoteView)

        //收到 SN 刷新事件时关闭页面
        LiveBusCenter.observeSnInfoEvent(this) {
            finish()
        }
        // The popup is anchored to the preview view and is only shown below when the camera
        // permission is missing.
        popWind = PermissionPopWindow(this, findViewById<View>(R.id.previewView))
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            // Showing is delayed 100 ms on the main dispatcher instead of happening at once. The
            // coroutine runs in GlobalScope, so it is not cancelled with the activity.
            GlobalScope.launch(Dispatchers.Main)
            {
                delay(100)
                popWind.setTitle(getString(com.obbetia.lib_base.R.string.common_permission_camera_title))
                popWind.setMsgText(getString(com.obbetia.lib_base.R.string.common_permission_camera_msg))
                popWind.showAttachView()

            }

        }

    }

    /**
     * 设置闪光灯 Bg
     *
     */
    private fun setFlashBg(imageView: ImageView, isOpenLight: Boolean) {
        // Picks the on or off icon from the flag it is given. The caller passes the light state
        // read after switching, so the icon matches the real state.
        imageView.setBackgroundResource(
            if (isOpenLight)
                com.obbetia.lib_base.R.drawable.base_ic_light_on
            else
                com.obbetia.lib_base.R.drawable.base_ic_light_off
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Back here always turns the light off and then finishes. Unlike system back, it never
        // routes to ConfigSuccessActivity.
        binding.ivBack.setOnClickListener {
            switchLight()
            finish()
        }
        // The light is turned off before leaving. When this page comes back to the front, onResume
        // restarts scanning even if a scan had paused it.
        binding.ivHand.setOnClickListener {
            switchLight()
            // The same bundle is passed on, so the manual input screen receives the same extras as
            // this page, plus the last code scanned ("Sn").
            RouteCenter.navigate("/main/InputSnActivity", bundle)

        }

        // Both branches toggle the light the same way. The icon then follows the new lightStatus.
        binding.ivFl.setOnClickListener {
            if (remoteView.lightStatus) {
                remoteView.switchLight()
            } else {
                remoteView.switchLight()
            }
            setFlashBg(binding.ivFl, remoteView.lightStatus)
        }
    }

    /**
     * Pausing first stops further callbacks from sending duplicate requests while one is running.
     * Each outcome below either finishes the page or calls resumeContinuouslyScan. The code is
     * stored as "Sn" so that manual input and later screens receive it.
     */
    private fun handleSN(result: String) {
        showNormalToast(result)
        bundle.putString("Sn", result)
        remoteView.pauseContinuouslyScan()

        if (isFromBattery) {
            // Battery mode needs both the "plant_id" and "deviceSerialNumber" extras. If either is
            // missing, no request is sent.
            val plantId = bundle.getString("plant_id")
            val deviceSerialNumber = bundle.getString("deviceSerialNumber")
            if (deviceSerialNumber != null && plantId != null) {
                // The scan path adds the battery directly with matchOrNot = true and does not
                // check the match first.
                addBattery(plantId, result, deviceSerialNumber, true)
            }
        } else if (isFromAddDevice) {
            //添加安防网关
            bundle.getString("plant_id")?.let { plantId ->
                guardianAdd(plantId, result, fromActivity)
            }
        } else {
            //绑定电站和逆变器
            bundle.getString("plant_id")?.let { plantId ->
                bindPlantAndInverter(plantId, result)
            }
        }
    }

    /**
     * 绑定电站和逆变器
     */
    private fun bindPlantAndInverter(plantId: String, sn: String?) {
        // The serial number may be null. Gson's addProperty then stores a JSON null for that key.
        val jsonObject = JsonObject()
        jsonObject.addProperty("plantId", plantId)
        jsonObject.addProperty("deviceSerialNumber", sn)
        service.bindPlantAndInverter(jsonObject)
            .compose(RxThreadHelper.rxSchedulerHelper())
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    // Result codes are handled in three ways. 200 means success and moves on.
                    // 100002 and 100003 show the server's message and resume scanning only after
                    // it is confirmed. Any other code shows a toast and resumes at once.
                    if (t.errorCode == 200) {
                        //更新电站列表
                        LiveBusCenter.postRefreshPlantListEvent()
                        ToastHelper.showSuccessToast(getString(R.string.main_add_success))
                        // These keys are added to the shared bundle so that ConfigWifiActivity
                        // receives them together with the original extras.
                        bundle.putString("deviceSerialNumber", sn)
                        //todo 逆变器型号是什么
                        bundle.putString("device_model", "deviceModel")
                        RouteCenter.navigate("/main/ConfigWifiActivity", bundle)
                        //关闭电站列表
                        AppManager.getInstance().finishActivity(PlantActivity::class.java)
                        finish()
                    } else if (t.errorCode == 100002 || t.errorCode == 100003) {
                        val dialog = CommonSingleButtonDialog(mContext)
                        dialog.setDialogTitle(t.errorMsg.toString())
                        dialog.setButtonText(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                        dialog.setOnConfirmListener {
                            remoteView.resumeContinuouslyScan()
                        }
                        dialog.show()
                    } else {
                        if (t.errorMsg.isNullOrEmpty()) {
                            ToastHelper.showErrorToast(getString(R.string.main_add_failed))
                        } else {
                            ToastHelper.showErrorToast(t.errorMsg)
                        }
                        remoteView.resumeContinuouslyScan()
                    }
                }

                // The Int code from the subscriber helper goes to addFail, which shows it and
                // resumes scanning.
                override fun onFailed(msg: Int?) {
                    XLogHelper.i("bindPlantAndInverter onFailure")
                    addFail(msg)
                }
            })
    }

    //batteryMatch
    private fun batteryMatch(
        plantId: String,
        batterySN: String,
        deviceSN: String?
    ) {
        // Asks the server whether the battery fits the device. If the answer is "no match", the
        // user must confirm. Confirm adds the battery with matchOrNot = false, and cancel closes
        // the page. If it matches, the battery is added at once.
        val jsonObject = JsonObject()
        jsonObject.addProperty("plantId", plantId)
        jsonObject.addProperty("batterySerialNumber", batterySN)
        jsonObject.addProperty("deviceSerialNumber", deviceSN)
        service.batteryMatch(jsonObject)
            .compose(RxThreadHelper.rxSchedulerHelper())
            .subscribe(object : ApiSubscriberHelper<BaseBean<BatteryMatch>>() {
                override fun onResult(t: BaseBean<BatteryMatch>) {
                    val matchOrNot = t.data?.matchOrNot
                    if (!matchOrNot!!) {
                        val dialog = CommonTwoButtonDialog(mContext)
                        dialog.setTitle(getString(R.string.main_battery_match_tip_title))
                        dialog.setMessage(getString(R.string.main_battery_match_tip))
                        dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                        dialog.setLeftBtnListener {
                            finish()
                        }
                        dialog.setRightBtnListener {
                            if (matchOrNot != null) {
                                addBattery(
                                    plantId,
                                    batterySN,
                                    deviceSN,
                                    matchOrNot
                                )
                            }
                        }
                        dialog.show()
                    } else {
                        addBattery(
                            plantId,
                            batterySN,
                            deviceSN,
                            matchOrNot
                        )
                    }
                }

                // On failure this only logs. No toast is shown and scanning is not resumed here.
                override fun onFailed(msg: Int?) {
                    XLogHelper.i("batteryMatch onFailure")
                }
            })
    }

    //addBattery
    fun addBattery(
        plantId: String,
        batterySN: String,
        deviceSN: String?,
        matchOrNot: Boolean
    ) {

        // "battery_type" is optional. It is sent as batteryEnergyStorageNumber only when the extra
        // is present.
        val jsonObject = JsonObject()
        jsonObject.addProperty("plantId", plantId)
        jsonObject.addProperty("batterySerialNumber", batterySN)
        jsonObject.addProperty("deviceSerialNumber", deviceSN)
        jsonObject.addProperty("matchOrNot", matchOrNot)

        bundle.getString(
            "battery_type"
        )?.let { jsonObject.addProperty("batteryEnergyStorageNumber", it) }
        service.batteryAdd(jsonObject)
            .compose(RxThreadHelper.rxSchedulerHelper())
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    // On 200, only the inverter settings route continues to ConfigSuccessActivity
                    // with the bundle. The battery list route just closes. 100111 shows a single
                    // dialog that resumes scanning. 100129 and 100128 let the user resume scanning
                    // or leave. Any other code goes to addFail.
                    if (t.errorCode == 200) {
                        ToastHelper.showSuccessToast(getString(R.string.main_add_success))
                        if (fromActivity == "/main/InverterSettingActivity") {
                            RouteCenter.navigate("/main/ConfigSuccessActivity", bundle)
                        }
                        finish()
                    } else if (t.errorCode == 100111) {
                        val confirmDialog = CommonSingleButtonDialog(mContext)
                        t.errorMsg?.let { confirmDialog.setDialogTitle(it) }
                        confirmDialog.setButtonText(getString(com.obbetia.lib_base.R.string.common_text_OK))
                        confirmDialog.setOnConfirmListener {
                            remoteView.resumeContinuouslyScan()
                        }
                        confirmDialog.show()
                    } else if (t.errorCode == 100129 || t.errorCode == 100128) {
                        val confirmDialog = CommonTwoButtonDialog(mContext)
                        t.errorMsg?.let { confirmDialog.setMessage(it) }
                        confirmDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                        confirmDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
                        confirmDialog.setRightBtnListener {
                            remoteView.resumeContinuouslyScan()
                        }
                        confirmDialog.setLeftBtnListener {
                            finish()
                        }
                        confirmDialog.show()
                    } else {
                        addFail(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    addFail(msg)
                }
            })
    }

    /**
     * 添加安防
     */
    private fun guardianAdd(plantId: String, guardianSn: String?, deviceType: String?) {
        // The scanned code is sent as gatewayUniqueNumber, and deviceType tells the server which
        // of the two categories is being added.
        val jsonObject = JsonObject()
        jsonObject.addProperty("plantId", plantId)
        jsonObject.addProperty("gatewayUniqueNumber", guardianSn)
        jsonObject.addProperty("deviceType", deviceType)
        service.guardianAdd(jsonObject)
            .compose(RxThreadHelper.rxSchedulerHelper())
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    // On 200 the page closes. 100130 and 100127 show the server's message and
                    // resume scanning on confirm. Any other code goes to addFail.
                    if (t.errorCode == 200) {
                        ToastHelper.showSuccessToast(getString(R.string.main_add_success))
                        finish()
                    } else if (t.errorCode == 100130 || t.errorCode == 100127) {
                        val confirmDialog = CommonSingleButtonDialog(mContext)
                        t.errorMsg?.let { confirmDialog.setMessage(it) }
                        confirmDialog.setButtonText(getString(com.obbetia.lib_base.R.string.common_text_confirm))
                        confirmDialog.setOnConfirmListener {
                            remoteView.resumeContinuouslyScan()
                        }
                        confirmDialog.show()
                    } else {
                        addFail(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    addFail(msg)
                }
            })
    }

    /**
     * 添加失败
     */
    private fun addFail(errorMsg: Any?) {
        // A null message gives the generic failure text, and an Int or a String is passed to the
        // toast. Any other type shows nothing. In every case scanning resumes afterwards.
        if (errorMsg == null) {
            ToastHelper.showErrorToast(getString(R.string.main_add_failed))
        } else if (errorMsg is Int) {
            ToastHelper.showErrorToast(errorMsg)
        } else if (errorMsg is String) {
            ToastHelper.showErrorToast(errorMsg)
        }
        remoteView.resumeContinuouslyScan()
    }

    /**
     * The light is turned off before leaving. When opened from inverter settings, back moves
     * forward to ConfigSuccessActivity with the bundle instead of returning.
     */
    override fun onBackPressedSupport() {
        switchLight()
        if (fromActivity == "/main/InverterSettingActivity") {
            RouteCenter.navigate("/main/ConfigSuccessActivity", bundle)
            finish()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Only ever turns the light off, and does nothing when it is already off. Any exception from
     * switchLight is swallowed so that the calling exit path still finishes.
     */
    private fun switchLight() {
        synchronized(remoteView) {
            if (remoteView.lightStatus) {
                try {
                    remoteView.switchLight()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 生命周期方法，同步RemoteView生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remoteView is assigned only in initData. That must have run during super.onCreate, or
        // this lateinit access throws.
        remoteView.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // Scanning restarts on every resume. This undoes the pause from handleSN, for example
        // after returning from InputSnActivity.
        remoteView.resumeContinuouslyScan()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
        // Scanning is paused whenever the page leaves the foreground, so no results arrive while
        // it is hidden.
        remoteView.pauseContinuouslyScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 134 dismisses the permission popup. Results with any other code leave
        // it shown.
        if (requestCode == 134) {
            popWind.dismiss()
        }
    }

    override fun useBaseLayout(): Boolean {
        return false;
    }
}
