/*
 * Builds a plant's advanced-settings screen, hides entries that do not fit the device model, and
 * sends each entry to its own screen. initData sets the title, asks the view model to query the
 * password and adjusts which items are visible. initViewObservable fills one Bundle from the host
 * PlantActivity and wires each item's click to it. Some entries open at once; others go through
 * showPassWordDialog, which checks typed input against the decrypted stored password unless a
 * saved flag says it was already accepted.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View

import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.AESUtils
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPlantSetBinding
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.viewmodel.PlantSetViewModel

class PlantSetFragment: BaseFragment<MainFragmentPlantSetBinding,PlantSetViewModel>() {

    override fun initContentView(): Int = R.layout.main_fragment_plant_set

    override fun initVariableId(): Int = BR.viewModel

    override fun isBackFinish(): Boolean = true

    override fun useBaseLayout(): Boolean = true

    override fun initData() {
        viewModel.tvTitle.set(getString(R.string.main_advanced_settings))
        viewModel.queryPwd()
        // The cast needs the host to be PlantActivity; any other host throws ClassCastException.
        val activity = requireActivity() as PlantActivity
        // Models other than these two keep every item visible: ESSInverter3Phase hides only the
        // generator entry, and PhotovoltaicInverter also hides battery and backup load.
        when (activity.deviceModel) {
            "ESSInverter3Phase" -> {
                binding.itemGenerator.visibility = View.GONE
            }
            "PhotovoltaicInverter" -> {
                binding.itemBattery.visibility=View.GONE
                binding.itemBackupLoad.visibility = View.GONE
                binding.itemGenerator.visibility = View.GONE
            }
        }
    }

    override fun initViewObservable() {
        // Every click listener captures this single Bundle, so a key added in one listener stays
        // in it for later navigations.
        val bundle = Bundle()
        val activity = requireActivity() as PlantActivity
        bundle.putString("plant_id", activity.plantId)
        bundle.putString("deviceSerialNumber", activity.deviceSerialNumber)
        bundle.putString("device_model", activity.deviceModel)

        binding.itemStationEdit.setOnClickListener {
            //编辑电站
            RouteCenter.navigate("/main/PlantEditActivity", bundle)
        }
        binding.itemMaintenance.setOnClickListener {
            // The admin password is added only when getPwd returns non-null.
            viewModel.getPwd()?.let {
                bundle.putString("adminPwd", it)
            }
            startContainerActivity("/main/MaintenanceFragment", bundle)
        }
        binding.itemPlantMode.setOnClickListener {
            //电站模式
            startContainerActivity("/main/PlantModeFragment", bundle)
        }
        binding.itemPowerLimit.setOnClickListener {
            //功率限制
            showPassWordDialog("/main/PowerLimitFragment", bundle)
        }
        binding.itemGridParameters.setOnClickListener {
            //并网设置
            showPassWordDialog("/main/GridParametersFragment", bundle)
        }
        binding.itemBattery.setOnClickListener {
            //电池设置
            showPassWordDialog("/main/BatterySetFragment", bundle)
        }
        binding.itemBackupLoad.setOnClickListener {
            //备载设置
            showPassWordDialog("/main/BackupLoadFragment", bundle)
        }
        binding.itemGenerator.setOnClickListener {
            //发电设置
            startContainerActivity("/main/GeneratorSetFragment", bundle)
        }
        binding.itemHybridOther.setOnClickListener {
            //其他设置
            startContainerActivity("/main/OtherSetFragment", bundle)
        }
    }

    private fun showPassWordDialog(aRouter: String,bundle: Bundle){
        // The flag is kept in SpHelper storage, so once it is true every protected entry opens
        // with no dialog, including on later visits.
        val isCache = SpHelper.decodeBoolean("aes_key_cache",false)
        if(isCache){
            startContainerActivity(aRouter, bundle)
        }else{
            val dialog = CommonInputDialog(requireContext())
            dialog.setTitle(getString(R.string.main_login_as_administrator))
            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_sure))
            dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            dialog.setMessageHint(getString(R.string.main_input_administrator_code))
            dialog.setRightBtnListener {
                val pwd = viewModel.getPwd()
                // With no stored password the input is compared to null; otherwise it is compared
                // to the decrypted value.
                if(it == if(pwd == null) null else AESUtils("YOUR_AES_KEY").decrypt(pwd) ){
                    startContainerActivity(aRouter, bundle)
                    // Saving the flag here is what lets the check above skip the dialog from then
                    // on.
                    SpHelper.encode("aes_key_cache",true)
                }else{
                    showNormalToast(getString(R.string.main_password_error))
                }
            }
            dialog.show()
        }

    }
}
