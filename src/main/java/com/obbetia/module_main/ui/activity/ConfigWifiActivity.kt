/*
 * Collects the Wi-Fi SSID and password, or an Ethernet choice, and forwards them in a Bundle to
 * the BLE configuration screen through RouteCenter. initData copies the incoming extras, asks for
 * location permission plus Bluetooth scan and connect on Android 12 and later, and prefills the
 * fields from the current connection and from the password SpHelper holds under that SSID.
 * onRequestPermissionsResult refills the fields once location is granted; after Bluetooth connect
 * is granted, it checks the adapter and asks for location again. Both buttons write to the same
 * bundle, so the Ethernet flag is added or removed on it.
 */
package com.obbetia.module_main.ui.activity

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityConfigWifiBinding
import com.obbetia.module_main.viewmodel.ConfigBleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfigWifiActivity : BaseActivity<MainActivityConfigWifiBinding, ConfigBleViewModel>() {

    /**
     * Replaced in initData by the intent's extras, which must be present because the !! throws
     * otherwise; the buttons then add their keys to it before navigating.
     */
    private var bundle: Bundle = Bundle()

    override fun initContentView(): Int {
        return R.layout.main_activity_config_wifi
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        bundle = intent.extras!!
        viewModel.tvTitle.set(getString(R.string.main_text_connect_the_wifi))
        viewModel.init(this@ConfigWifiActivity, binding.root)
        val permisson = ArrayList<String>()
        permisson.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permisson.add(Manifest.permission.BLUETOOTH_SCAN)
            permisson.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Becomes true if even one permission is missing, but it only decides whether the tip
        // dialog appears, because the request below runs in either case.
        var isNeedRequest = false
        permisson.forEach { s ->
            if (ContextCompat.checkSelfPermission(
                    this@ConfigWifiActivity,
                    s
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                isNeedRequest = true
            }
        }
        XLogHelper.e("isNeedRequest = $isNeedRequest")
        if (isNeedRequest) {
            // Permission tip dialog is shown after a short delay
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                viewModel.showPermissionTipDialog(
                    getString(com.obbetia.lib_base.R.string.common_permission_location_ble_title),
                    getString(com.obbetia.lib_base.R.string.common_permission_location_ble_msg)
                )
            }
        }
        // Request code 1 is the only code onRequestPermissionsResult handles, and the full list is
        // requested even when every permission is already granted.
        ActivityCompat.requestPermissions(this, permisson.toTypedArray(), 1)
        binding.includeAddStep.setStep(1)
        binding.btnNext.setOnClickListener {
            // Only the SSID is required; an empty password is passed on as an empty string.
            if (binding.etNetwork.text.length == 0) {
                showErrorToast(getString(R.string.main_wifi_ssid_empty))
            } else {
                bundle.putString("ssid", binding.etNetwork.text.toString())
                bundle.putString("pwd", binding.etPwd.text.toString())
                // Drops an Ethernet flag that an earlier tap on the Ethernet link may have left on
                // the shared bundle, so the Wi-Fi route does not carry it.
                bundle.remove("Ethernet")
                XLogHelper.i("ConfigWifiActivity send ${bundle.keySet()}")
                RouteCenter.navigate("/main/ConfigBleActivity", bundle)
            }
        }
        binding.tvConnectEthernet.setOnClickListener {
            // Any ssid and pwd put by an earlier Next tap stay in the bundle, so on this route
            // only the flag tells the two choices apart.
            bundle.putBoolean("Ethernet", true)
            RouteCenter.navigate("/main/ConfigBleActivity", bundle)
        }
        getWifiInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    /**
     * Runs only after BLUETOOTH_CONNECT is granted; when the adapter is missing or off, the agree
     * button calls enable, and the safe call skips that when there is no adapter.
     */
    private fun initBle() {
        // 检查设备是否支持蓝牙
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // 检查蓝牙权限
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // 打开蓝牙
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            val dialog = CommonTwoButtonDialog(this@ConfigWifiActivity)
            dialog.setMessage(getString(R.string.main_wifi_ble_tip))
            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_agree))
            dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_not_agree))
            dialog.setRightBtnListener {
                bluetoothAdapter?.enable()
            }
            dialog.show()
        }
    }

    private fun getWifiInfo() {
        // Fills the SSID field, then the password field with the value SpHelper stores under that
        // SSID as key.
        val sSID = getConnectWifiSsid()
        if (sSID != null) {
            binding.etNetwork.setText(sSID)
            val pwd = SpHelper.decodeString(sSID)
            binding.etPwd.setText(pwd)
        }
    }

    private fun getConnectWifiSsid(): String {
        val wm = getSystemService(WIFI_SERVICE) as WifiManager
        val wifiInfo = wm.connectionInfo
        Log.d("wifiInfo", wifiInfo.toString())
        Log.d("SSID", wifiInfo.ssid)
        // The platform reports a quoted name, so "\"HomeNet\"" becomes HomeNet after the replace
        // below; when it reports the placeholder instead, a toast asks for GPS if the GPS provider
        // is off.
        var ssid = wifiInfo.ssid
        if (ssid.equals("<unknown ssid>", ignoreCase = true)) {
            if (!isGpsEnabled(this@ConfigWifiActivity)) {
                showNormalToast(getString(R.string.main_open_gps))
            }
            ssid = ""
        }
        return ssid!!.replace("\"", "")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (1 == requestCode) {
            var isAllPermissionGranted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionGranted = false
                    break
                }
            }
            // The tip dialog closes only when every permission in this result was granted;
            // otherwise it stays open while the per-permission handling below runs.
            if (isAllPermissionGranted) {
                viewModel.dismissPermissionTipDialog()
            }
            // permissions and grantResults are read by the same index, one result for each
            // requested permission.
            for (i in permissions.indices) {
                val permission = permissions[i]
                val permissionResult = grantResults[i]
                if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        getWifiInfo()
                    } else {
                        showErrorToast(getString(R.string.main_add_permission))
                    }
                } else if (Manifest.permission.BLUETOOTH_CONNECT == permission) {
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        initBle()
                        // Asks for location again with code 1, so this callback runs a second
                        // time; because that request lacks BLUETOOTH_CONNECT, it does not lead
                        // back here.
                        val permisson = ArrayList<String>()
                        permisson.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        ActivityCompat.requestPermissions(this, permisson.toTypedArray(), 1)
                    }
                } else {
                    // Any other permission, such as BLUETOOTH_SCAN, only shows a toast when it is
                    // denied.
                    if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                        showErrorToast(getString(R.string.main_add_permission))
                    }
                }
            }
        }
    }


    /**
     * Returns false when there is no LocationManager or when the GPS provider is disabled.
     */
    private fun isGpsEnabled(context: Context): Boolean {
        val lm = context.getSystemService(LOCATION_SERVICE) as LocationManager?
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Opens the system location settings screen from the given context.
     */
    fun openGpsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
