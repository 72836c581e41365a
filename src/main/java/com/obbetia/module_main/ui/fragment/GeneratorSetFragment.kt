/*
 * Shows and edits the generator settings of one device. initData reads the plant id and serial
 * number from the arguments, asks the view model to load the common setup, then wires the
 * listeners. The observers in initViewObservable write each loaded value into its row and show or
 * hide the generator rows according to the generator port switch. Every edit, whether from the
 * switch, a number dialog or a bottom list, goes through distributionSet, which wraps one
 * DeviceSetDetail in an advanced-setup DistributionSetBean and hands it to the view model.
 */
package com.obbetia.module_main.ui.fragment

import android.view.View
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentGeneratorSetBinding
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel

class GeneratorSetFragment: BaseFragment<MainFragmentGeneratorSetBinding, AdvanceSetViewModel>() {
    private var plantId = ""//系统id
    private var deviceSerialNumber = ""
    override fun initContentView(): Int {
        return R.layout.main_fragment_generator_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // If the arguments or the key are missing, toString on null yields the text "null" rather
        // than an empty string, so the isNotEmpty check below skips the query only for an
        // explicitly empty serial number.
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_generator))
        if (deviceSerialNumber.isNotEmpty()) {
            viewModel.queryCommonSetup(deviceSerialNumber,plantId)
        }
        initListener()
    }

    private fun initListener() {
        // The switch sends its state as the text from SwitchUtils under the GENPORT definition,
        // with the switch title as the description.
        binding.btGenerator.setOnCheckedChangeListener{b: Boolean ->
            val data = SwitchUtils.booleanToString(b)
            val definition = DefinitionEnum.GENPORT.value
            val dataDesc = SwitchUtils.getTextByBoolean(requireContext(),b)
            val definitionDesc = binding.btGenerator.title
           distributionSet(data,definition,dataDesc,definitionDesc)
        }
        // Each row opens its editor only once its LiveData holds an item, so taps before the query
        // returns do nothing.
        binding.tvMaximumInputGenerator.setOnItemClickListener {
            val item = viewModel.maximumInputPowerFromGeneratorLD.value
            if (item != null) {
                showSetValueDialog(item, binding.tvMaximumInputGenerator.getTopTitle())
            }
        }
        binding.tvMaximumGenChargePower.setOnItemClickListener {
            val item = viewModel.maximumGenChargePowerLD.value
            if (item != null) {
                showSetValueDialog(item, binding.tvMaximumGenChargePower.getTopTitle())
            }
        }
        binding.tvGeneratorStartSoc.setOnItemClickListener {
            val item = viewModel.generatorStartSocLD.value
            if (item != null) {
                showSetValueDialog(item, binding.tvGeneratorStartSoc.getTopTitle())
            }
        }
        binding.tvGeneratorEndSoc.setOnItemClickListener {
            val item = viewModel.generatorEndSocLD.value
            if (item != null) {
                showSetValueDialog(item, binding.tvGeneratorEndSoc.getTopTitle())
            }
        }
        // Dry force is picked from the item's listed options in a bottom list instead of being
        // typed as a number.
        binding.tvDryForce.setOnItemClickListener {
            val item = viewModel.generatorDryForceOnOrOffLD.value
            if (item != null) {
                showBottomPop(item, binding.tvDryForce.getTopTitle())
            }
        }
    }

    private fun showBottomPop(
        dataItem: DataItem,
        definitionDesc: String
    ) {
        val listBottomPopView = ListBottomPopView(requireActivity(), binding.root, dataItem, definitionDesc)
        listBottomPopView.showAttachView()
        listBottomPopView.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
            // The chosen option's value becomes the data and its name the description, both under
            // the original item's definition.
            override fun onSelect(position: Int, localItem: ConfigItem) {
                val data = localItem.value.toString()
                val definition = dataItem.definition
                val dataDesc = localItem.itemName.toString()
                distributionSet(data,definition,dataDesc,definitionDesc)
            }
        })

    }

    /**
     * 设置数值
     */
    private fun showSetValueDialog(dataItem: DataItem, definitionDesc: String) {
        // The "(%)" suffix is removed only from the description that is sent, while the dialog
        // title keeps it; for example, a title ending in "(%)" is sent without that suffix.
        val definitionDesc1 = definitionDesc.replace("(%)", "")
        val numberInputDialog = CommonNumberInputDialog(requireContext())
        numberInputDialog.setTitle(definitionDesc)
        numberInputDialog.setMessage(dataItem.data)
        numberInputDialog.setRange(dataItem.range)
        numberInputDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
        numberInputDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        // The entered text is used both as the data and as its description.
        numberInputDialog.setRightBtnListener { it ->
            distributionSet(it,dataItem.definition,it,definitionDesc1)
        }
        numberInputDialog.show()
    }

    private fun distributionSet(data:String,definition:String,dataDesc:String,definitionDesc: String) {
        val list = ArrayList<DeviceSetDetail>()
        val deviceSetDetail = DeviceSetDetail(data, definition, dataDesc, definitionDesc)
        list.add(deviceSetDetail)
        // The serial number comes from the view model's deviceSerialNumberLD, not from the
        // argument field; if that LiveData is empty, toString yields "null".
        val distributionSetBean = DistributionSetBean(viewModel.deviceSerialNumberLD.value?.data.toString(), plantId, IssueSetTypeEnum.ADVANCED_SETUP.value, list)
        viewModel.distributionSet(distributionSetBean)
    }
    override fun initViewObservable() {
        // setCheckedWithoutListener reflects the loaded state on the switch so that the check
        // listener, which issues a setting, is not driven by loaded data. All five rows are
        // visible only while the port is on.
        viewModel.genPortLD.observe(this){
            val genPort = SwitchUtils.stringToBoolean(it?.data)
            binding.btGenerator.setCheckedWithoutListener(genPort)
            binding.tvMaximumInputGenerator.visibility = if (genPort) View.VISIBLE else View.GONE
            binding.tvMaximumGenChargePower.visibility = if (genPort) View.VISIBLE else View.GONE
            binding.tvGeneratorStartSoc.visibility = if (genPort) View.VISIBLE else View.GONE
            binding.tvGeneratorEndSoc.visibility = if (genPort) View.VISIBLE else View.GONE
            binding.tvDryForce.visibility = if (genPort) View.VISIBLE else View.GONE
        }
        // A null item shows the text "null" as the title.
        viewModel.maximumInputPowerFromGeneratorLD.observe(this){
            binding.tvMaximumInputGenerator.setTitle(it?.data.toString())
        }
        viewModel.maximumGenChargePowerLD.observe(this){
            binding.tvMaximumGenChargePower.setTitle(it?.data.toString())
        }
        viewModel.generatorStartSocLD.observe(this){
            binding.tvGeneratorStartSoc.setTitle(it?.data.toString())
        }
        viewModel.generatorEndSocLD.observe(this){
            binding.tvGeneratorEndSoc.setTitle(it?.data.toString())
        }
        // The title shows the name of the option whose value equals the current data; if no option
        // matches, the title is left unchanged.
        viewModel.generatorDryForceOnOrOffLD.observe(this){
            it?.items?.forEach { item ->
                if (it.data == item.value) {
                    binding.tvDryForce.setTitle(item.itemName.toString())
                }
            }
        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
