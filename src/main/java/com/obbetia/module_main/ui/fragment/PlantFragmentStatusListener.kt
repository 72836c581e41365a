/*
 * Handles a choice from the top action pop-up on the plant screen. The window is always dismissed
 * first, then the selected position picks what to open. Position 0 opens QR scanning when no
 * serial number is set, which requires camera permission, and otherwise opens Wi-Fi configuration
 * for the known device. Positions 1 and 2 call the fragment's log/fault navigation with that
 * number, and position 3 opens OTA. Each route passes the plant id, plus the name and the serial
 * number where needed, in a Bundle.
 */
package com.obbetia.module_main.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.obbetia.lib_base.R
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.widget.popwindow.TopActionPopWindow

class PlantFragmentStatusListener(
    private val window: TopActionPopWindow,
    private val fragment: PlantFragment,
) :
    TopActionPopWindow.IStatusChangeListener {
    override fun onSelect(position: Int) {
        window.dismiss()
        // A position outside 0 to 3 only dismisses the window.
        when (position) {
            0 -> {
                val bundle = Bundle()
                // A blank serial number leads to the scanning path; any non-blank value goes to
                // Wi-Fi setup with that serial instead.
                if (fragment.deviceSerialNumber.isBlank()) {
                    // Without camera permission the scanner is not opened. A tip dialog is shown
                    // and the permission is requested with request code 1, then the method
                    // returns, so the user must choose the action again after granting.
                    if (ActivityCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {

                        //添加显示提示申请权限dialog
                        fragment.viewModel.showPermissionTipDialog(
                            fragment.getString(R.string.common_permission_camera_title),
                            fragment.getString(R.string.common_permission_camera_msg)
                        )

                        //申请权限
                        val permissions = ArrayList<String>()
                        permissions.add(Manifest.permission.CAMERA)
                        fragment.requestPermissions(permissions.toTypedArray(), 1)

                        // This check is false both before the first request and after the user has
                        // denied with "don't ask again", so the toast shows in those cases. When
                        // it is true, only a log line is written.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(),
                                Manifest.permission.CAMERA
                            )
                        ) {
                            XLogHelper.i("toast1 ")
                        } else {
                            XLogHelper.i("toast2 ")
                            Toast.makeText(
                                fragment.requireContext(),
                                com.obbetia.module_main.R.string.main_add_camera_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return
                    }

                    bundle.putString("plant_id", fragment.plantId)
                    bundle.putString("plant_name", fragment.plantName)
                    RouteCenter.navigate("/main/FullScreenQRCodeScanActivity", bundle)
                } else {
                    bundle.putString("plant_id", fragment.plantId)
                    bundle.putString("plant_name", fragment.plantName)
                    bundle.putString("deviceSerialNumber", fragment.deviceSerialNumber)
                    RouteCenter.navigate("/main/ConfigWifiActivity", bundle)
                }
            }

            // Positions 1 and 2 differ only in the code handed to startActivityToLogFault.
            1 -> {
                fragment.startActivityToLogFault(1)
            }

            2 -> {
                fragment.startActivityToLogFault(2)

            }

            // OTA receives the plant id and the serial number but not the plant name.
            3 -> {
                val bundle = Bundle()
                bundle.putString("plant_id", fragment.plantId)
                bundle.putString("deviceSerialNumber", fragment.deviceSerialNumber)
                RouteCenter.navigate("/main/OtaActivity", bundle)
            }
        }
    }
}
