/*
 * Backs the BLE configuration screen by wrapping a BleManager and a permission pop-up window. init
 * must run first: it hands the context and the shared uc event holder to the manager and builds
 * popWind. Because popWind is lateinit, the dialog methods throw if init has not run. The other
 * methods forward scan, Wi-Fi, plant id and environment requests to the manager, and destroyBle
 * releases it.
 */
package com.obbetia.module_main.viewmodel

import android.content.Context
import android.view.View
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.widget.popwindow.PermissionPopWindow
import com.obbetia.lib_ble.manager.BleManager

class ConfigBleViewModel constructor(application: MyApplication, model: DataRepository): BaseViewModel<DataRepository>(application, model) {

    private lateinit var popWind: PermissionPopWindow

    /**
     * The same event holder is passed to the manager in init, so the manager's callbacks reach
     * observers of uc.
     */
    val uc = BleManager.UiChangeEvent()
    private val bleManager = BleManager()
    fun init(context: Context, view: View){
        bleManager.initBle(context, uc)
        popWind = PermissionPopWindow(context, view)
    }
    fun scan(sn:String){
        bleManager.scan(sn)
    }

    fun startSendWiFiConfig(wifiSsid: String, wifiPwd: String){
        bleManager.startSendWiFiConfig(wifiSsid, wifiPwd)
    }

    fun startSendPlantId(plantId: String){
        bleManager.startSendPlantId(plantId)
    }

    fun sendChangeEnvironment(environmentId:Int){
        // Sends environmentId as custom data under command code 0xFF, with null as the last
        // argument.
        bleManager.sendCustomData(0xFF, environmentId, null)
    }

    fun destroyBle(){
        bleManager.destroyBle()
    }

    fun showPermissionTipDialog(name:String, msg:String){
        popWind.setTitle(name)
        popWind.setMsgText(msg)
        popWind.showAttachView()
    }

    fun dismissPermissionTipDialog(){
        popWind.dismiss()
    }
}
