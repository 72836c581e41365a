/*
 * Shows the "other" advanced settings of one device and sends changes to it. initData reads the
 * plant id, serial number and model from the fragment arguments, asks the view model for the
 * current setup, and then registers the listeners. Toggling a switch or pressing the reset button
 * builds a one-item DistributionSetBean and passes it to the view model. The observers in
 * initViewObservable write the queried values back into the switches and the strength title. A
 * reset status of "0001" shows a success toast.
 */
package com.obbetia.module_main.ui.fragment

import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentOtherSetBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

class OtherSetFragment : BaseFragment<MainFragmentOtherSetBinding, AdvanceSetViewModel>() {
    private var plantId: String = ""
    private var deviceSerialNumber: String = ""
    private var deviceModel: String = ""


    override fun initContentView(): Int {
        return R.layout.main_fragment_other_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {
        // getString returns null for a missing key, and toString() turns that into the text
        // "null", so these fields are not empty when a key is absent.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        deviceModel = arguments?.getString("device_model").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_hybrid_other))
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryCommonSetup(deviceSerialNumber, plantId)

            // Only this exact model string changes visibility; for any other model the layout's
            // default visibility is kept.
            if (deviceModel == "PhotovoltaicInverter") {
                binding.btParallelMode.visibility = View.GONE
                binding.btSupportNormalLoad.visibility = View.GONE

                binding.btAfd.visibility = View.VISIBLE
                binding.btAfdStrength.visibility = View.VISIBLE
                binding.btnAfdReset.visibility = View.VISIBLE

            }
        }
        // Listeners are attached after the query has been requested, whether or not a serial
        // number was present.
        initListener()

    }

    private fun initListener() {
        // The checked state is sent twice: as the data string from booleanToString, and as
        // localized text from getTextByBoolean for the description.
        binding.btParallelMode.setCheckedChangeListener {
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.PARALLELMODEFUNCTION.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
               binding.btParallelMode.getTitle()

            )
        }



        binding.btSupportNormalLoad.setCheckedChangeListener {
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.SUPPORTNORMALLOADFUNCTION.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btSupportNormalLoad.getTitle()
            )
        }


        binding.btAfd.setCheckedChangeListener {
            distributionSet(
                SwitchUtils.booleanToString(it),
                DefinitionEnum.ARCFAULTDETECTFUNCTION.value,
                SwitchUtils.getTextByBoolean(requireContext(), it),
                binding.btAfd.getTitle()
            )
        }


        // The reset sends the fixed value "0001", the same value the arcFaultResetStatusLD
        // observer treats as success.
        binding.btnAfdReset.setOnClickListener {
            distributionSet(
                "0001",
                DefinitionEnum.ARCFAULTRESETSTATUS.value,
                getString(com.obbetia.lib_base.R.string.common_text_confirm),
                binding.btnAfdReset.text.toString()
            )
        }
    }

    /**
     * Wraps one setting in a single-element list, so each toggle or click sends exactly one
     * DeviceSetDetail.
     */
    private fun distributionSet(
        data: String,
        definition: String,
        dataDesc: String,
        definitionDesc: String
    ) {
        val advanceSetupList = ArrayList<DeviceSetDetail>()
        advanceSetupList.add(
            DeviceSetDetail(
                data,
                definition,
                dataDesc, definitionDesc
            )
        )
        val bean =
            DistributionSetBean(
                viewModel.deviceSerialNumberLD.value?.data.toString(),
                plantId,
                IssueSetTypeEnum.ADVANCED_SETUP.value,
                advanceSetupList
            )
        viewModel.distributionSet(bean)
    }


    override fun initViewObservable() {
        //并机功能
        viewModel.parallelModeFunctionLD.observe(this) {
            // The fetched value is applied through setChangeWithoutListener rather than through
            // the listeners in initListener, which send settings.
            binding.btParallelMode.setChangeWithoutListener(
                SwitchUtils.stringToBoolean(
                    it?.data
                )
            )
        }

        //是否支持正常负载
        viewModel.supportNormalLoadFunctionLD.observe(this) {
            binding.btSupportNormalLoad.setChangeWithoutListener(
                SwitchUtils.stringToBoolean(
                    it?.data
                )
            )
        }


        //电弧检测功能
        viewModel.arcFaultDetectFunctionLD.observe(this) {
            binding.btAfd.setChangeWithoutListener(
                SwitchUtils.stringToBoolean(
                    it?.data
                )
            )
        }

        //电弧故障检测强度
        viewModel.arcFaultStrengthSettingValueLD.observe(this) {
            // The strength is only shown as title text; when the data is null, the previous title
            // stays.
            it?.data?.let { value ->
                binding.btAfdStrength.setTitle(value)
            }
        }

        //电弧故障清除状态
        viewModel.arcFaultResetStatusLD.observe(this) {
            it?.data?.let { value ->
                if (value == "0001"){
                    showSuccessToast(getString(R.string.main_successful_operation))
                }
            }
        }


    }


    override fun useBaseLayout(): Boolean {
        return true
    }


}
