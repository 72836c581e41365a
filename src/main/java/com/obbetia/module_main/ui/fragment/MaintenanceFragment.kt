/*
 * Shows a device's maintenance screen: model, serial number, firmware versions and clock, plus
 * buttons to set the device time and to run a factory reset. initData reads the arguments and asks
 * AdvanceSetViewModel for the device's settings. The results come back through the LiveData fields
 * that initViewObservable binds to the rows. Both buttons build a one-item DeviceSetDetail list,
 * wrap it in a DistributionSetBean of type ADVANCED_SETUP and pass it to
 * viewModel.distributionSet.
 */
package com.obbetia.module_main.ui.fragment

import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.util.AESUtils
import com.obbetia.lib_base.util.CountryCodeUtils
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentMaintanceBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import com.obbetia.lib_base.R as BaseR

class MaintenanceFragment : BaseFragment<MainFragmentMaintanceBinding, AdvanceSetViewModel>() {

    /**
     * plantId, deviceSerialNumber and adminPwd are only filled in initData, so the listeners and
     * the query read them after the arguments are applied.
     */
    var plantId = ""

    var deviceSerialNumber = ""

    private var deviceModel =""

    var adminPwd = ""


    override fun initContentView(): Int= R.layout.main_fragment_maintance

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        // Calling toString on a missing String? argument gives the text "null", not an empty
        // string, so the isNotEmpty check below still passes in that case.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        deviceModel = arguments?.getString("device_model").toString()
        adminPwd = arguments?.getString("adminPwd").toString()

        viewModel.tvTitle.set(getString(R.string.main_text_maintenance))

        // The query runs only once a serial number is known; its answers fill the rows through the
        // observers in initViewObservable.
        if (deviceSerialNumber.isNotEmpty()){
            viewModel.queryCommonSetup(deviceSerialNumber,plantId)
            // A PhotovoltaicInverter hides both the CSB and converter rows, and an
            // ESSInverter3Phase hides only the converter row; any other model shows all rows.
            if (deviceModel == "PhotovoltaicInverter") {
                binding.tvCsbVersion.visibility = View.GONE
                binding.tvConverterVersion.visibility = View.GONE
            } else if (deviceModel == "ESSInverter3Phase") {
                binding.tvConverterVersion.visibility = View.GONE
            }
        }

        // The listeners are attached on every initData call, after the query has started.
        initListener()


    }


    private fun initListener() {
        binding.btnDateUpdate.setOnClickListener {
            CommonTwoButtonDialog(requireContext()).apply {
                setTitle(getString(R.string.main_confirm_the_update_time))
                setRightBtnListener{
                    val dataSet = ArrayList<DeviceSetDetail>()
                    // Nothing is sent until the device's date/time setting has loaded, because its
                    // definition key comes from that value.
                    val dateBean = viewModel.dateTimeLD.value

                    dateBean?.let{
                        val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val currentTime = Date()

                        // The phone's current time, formatted like "yyyy-MM-dd HH:mm:ss" (19
                        // characters), is passed in two places along with the row's title, so the
                        // device is set to the phone's clock, not to the shown value.
                        dataSet.add(DeviceSetDetail(simpleDate.format(currentTime), it.definition,simpleDate.format(currentTime),binding.tvDateTime.getTitle()))
                        val setBean = DistributionSetBean(deviceSerialNumber,plantId, IssueSetTypeEnum.ADVANCED_SETUP.value,dataSet,CountryCodeUtils.getUTCTime())

                        viewModel.distributionSet(setBean)
                    }

                }

            }.show()
        }

        binding.btnFactoryReset.setOnClickListener {
            CommonInputDialog(requireContext()).apply {
                setTitle(getString(R.string.main_login_as_administrator))
                setRightBtnStr(getString(BaseR.string.common_text_sure))
                setLeftBtnStr(getString(BaseR.string.common_text_cancel))
                setMessageHint(getString(R.string.main_input_administrator_code))
                setRightBtnListener{
                    // The entered code must match the decrypted admin password
                    if (it == AESUtils("YOUR_AES_KEY").decrypt(adminPwd)){
                        val dataSet = ArrayList<DeviceSetDetail>()

                        dataSet.add(DeviceSetDetail("0001", DefinitionEnum.FACTORYRESET.value,getString(BaseR.string.common_text_confirm),
                            binding.btnFactoryReset.text.toString()))

                        // Unlike the date update, the serial number here comes from the loaded
                        // deviceSerialNumberLD value instead of the argument, and no UTC time is
                        // passed.
                        val setBean = DistributionSetBean(viewModel.deviceSerialNumberLD.value?.data.toString(),plantId, IssueSetTypeEnum.ADVANCED_SETUP.value,dataSet)

                        viewModel.distributionSet(setBean)
                    }else{
                        // When the code does not match, only a toast is shown and no reset command
                        // is sent.
                        showNormalToast(getString(R.string.main_password_error))
                    }
                }
            }.show()
        }

    }

    override fun initViewObservable() {
        // Each observer puts the data of one loaded setting into its row; a null setting shows as
        // the text "null".
        viewModel.deviceModeLD.observe(this){
           binding.tvModelName.setRightText(it?.data.toString())
        }

        viewModel.deviceSerialNumberLD.observe(this){
            binding.tvSerialNumber.setRightText(it?.data.toString())
        }

        viewModel.masterSoftwareVersionLD.observe(this){
            binding.tvMasterVersion.setRightText(it?.data.toString())
        }

        viewModel.slaveFirmwareVersionLD.observe(this){
            binding.tvSlaveVersion.setRightText(it?.data.toString())
        }

        viewModel.emsFirmwareVersionLD.observe(this){
            binding.tvCsbVersion.setRightText(it?.data.toString())
        }

        viewModel.dcdcFirmwareVersionLD.observe(this){
            binding.tvConverterVersion.setRightText(it?.data.toString())
        }

        viewModel.dateTimeLD.observe(this){
            binding.tvDateTime.setRightText(it?.data.toString())
        }

    }

    override fun useBaseLayout(): Boolean = true
}
