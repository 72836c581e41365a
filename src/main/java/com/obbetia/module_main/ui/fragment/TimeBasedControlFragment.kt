/*
 * Shows and edits a device's time-based control setting for a plant: a master switch plus three
 * schedule slots, each with a frequency and charge and discharge time ranges. initData reads the
 * plant id and device serial number from the arguments, and loadData asks PlantModeViewModel for
 * the current mode. The LiveData observers registered in initViewObservable push the results into
 * the switch and slot rows. Flipping the switch writes the setting through setPlantMode and shows
 * or hides the slots, and tapping a slot opens TimeBasedSetFragment for that slot.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.SwitchUtils
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentTimebasedControlBinding
import com.obbetia.module_main.viewmodel.PlantModeViewModel

class TimeBasedControlFragment :
    BaseFragment<MainFragmentTimebasedControlBinding, PlantModeViewModel>() {
    override fun initContentView(): Int = R.layout.main_fragment_timebased_control

    override fun initVariableId(): Int = BR.viewModel

    override fun useBaseLayout(): Boolean = true

    /**
     * Both ids stay empty until initData fills them, and loadData skips the query while either is
     * blank.
     */
    private var plantId: String = ""
    private var deviceSerialNumber: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingStatePage()
    }

    override fun initData() {
        super.initData()
        plantId = arguments?.getString("plant_id").toString()
        deviceSerialNumber = arguments?.getString("deviceSerialNumber").toString()
        XLogHelper.i("1111 $plantId")
        // The title is set here, and initData then queries before it wires up the switch listener.
        viewModel.tvTitle.set(getString(R.string.main_time_based_control))
        loadData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on every resume, so values changed in the slot editor show up on return.
        loadData()
    }

    private fun initListener() {
        // The switch value goes to setPlantMode as a DeviceSetDetail whose value comes from
        // SwitchUtils.booleanToString(check) and whose key is TIMEBASEDCONTROLENABLE. The slot
        // rows are then shown or hidden to match.
        binding.btChargeGrid.setCheckedChangeListener { check ->
            viewModel.setPlantMode(
                plantId,
                deviceSerialNumber,
                DeviceSetDetail(
                    SwitchUtils.booleanToString(check),
                    DefinitionEnum.TIMEBASEDCONTROLENABLE.value,
                    SwitchUtils.getTextByBoolean(requireContext(), check),
                    getString(R.string.main_time_based_control)
                )
            )
            setSetDetailVisible(check)
        }
        // Each row passes its own slot number, "1" to "3", as the "from" argument.
        binding.clLayout.setOnClickListener {
            toSetFragment("1")
        }
        binding.clLayout2.setOnClickListener {
            toSetFragment("2")
        }
        binding.clLayout3.setOnClickListener {
            toSetFragment("3")
        }
    }

    /**
     * All three slot rows share one visibility, so the slots can only be edited while the switch
     * is on.
     */
    private fun setSetDetailVisible(check: Boolean) {
        binding.clLayout.visibility = if (check) View.VISIBLE else View.GONE
        binding.clLayout2.visibility = if (check) View.VISIBLE else View.GONE
        binding.clLayout3.visibility = if (check) View.VISIBLE else View.GONE
    }

    private fun loadData() {
        // No query is sent unless both ids are non-blank.
        if (!plantId.isNullOrBlank() && !deviceSerialNumber.isNullOrBlank()) {
            viewModel.queryCurrentMode(plantId, deviceSerialNumber)
        }
    }

    override fun initViewObservable() {
        viewModel.timeBasedControlEnableLD.observe(this, Observer<DataItem> {
            XLogHelper.i("timeBasedControlEnable $it")
            if (it != null) {
                // The server value is applied only when it equals one of the item values. The
                // switch is set through setChangeWithoutListener rather than by a user toggle.
                it.items.forEach { item ->
                    if (it.data == item.value) {
                        binding.btChargeGrid.setChangeWithoutListener(
                            SwitchUtils.stringToBoolean(
                                it.data
                            )
                        )
                        setSetDetailVisible(SwitchUtils.stringToBoolean(it.data))
                    }
                }
            } else {
                // With no data the switch is shown as off, but the slot rows keep their current
                // visibility.
                binding.btChargeGrid.setChangeWithoutListener(
                    SwitchUtils.stringToBoolean("0")
                )
            }
        })
        viewModel.onceEverydayLD.observe(this, Observer<DataItem> {
            if (it != null) {
                // The frequency label takes the itemName of the item whose value equals data, and
                // it is left unchanged if none matches.
                it.items?.forEach { item ->
                    if (it.data == item.value) {
                        binding.tvFrequency.text = item.itemName
                    }
                }
            }
        })
        // Only the end-time LiveData is observed, and the start time is read at that moment. So a
        // range such as "08:00-12:00" is only current if the start value is posted before the end
        // value. A null start or end is written into the text as "null".
        viewModel.chargeEndTime1LD.observe(this, Observer<DataItem> {
            binding.itChargeStartTime.setEndText(
                viewModel.chargeStartTime1LD.value?.data + "-" + it?.data
            )
        })
        viewModel.dischargeEndTime1LD.observe(this, Observer<DataItem> {
            binding.itChargeEndTime.setEndText(
                viewModel.dischargeStartTime1LD.value?.data + "-" + it?.data
            )
        })
        viewModel.onceEveryday2LD.observe(this, Observer<DataItem> {
            if (it != null) {
                it.items?.forEach { item ->
                    if (it.data == item.value) {
                        binding.tvFrequency2.text = item.itemName
                    }
                }
            }
        })
        viewModel.chargeEndTime2LD.observe(this, Observer<DataItem> {
            binding.itChargeStartTime2.setEndText(
                viewModel.chargeStartTime2LD.value?.data + "-" + it?.data
            )
        })
        viewModel.dischargeEndTime2LD.observe(this, Observer<DataItem> {
            binding.itChargeEndTime2.setEndText(
                viewModel.dischargeStartTime2LD.value?.data + "-" + it?.data
            )
        })
        viewModel.onceEveryday3LD.observe(this, Observer<DataItem> {
            if (it != null) {
                it.items?.forEach { item ->
                    if (it.data == item.value) {
                        binding.tvFrequency3.text = item.itemName
                    }
                }
            }
        })
        viewModel.chargeEndTime3LD.observe(this, Observer<DataItem> {
            binding.itChargeStartTime3.setEndText(
                viewModel.chargeStartTime3LD.value?.data + "-" + it?.data
            )
        })
        viewModel.dischargeEndTime3LD.observe(this, Observer<DataItem> {
            binding.itChargeEndTime3.setEndText(
                viewModel.dischargeStartTime3LD.value?.data + "-" + it?.data
            )
        })
    }

    private fun toSetFragment(from: String) {
        // The target screen gets the slot number under "from" plus the same two ids it was opened
        // with.
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putString("plant_id", plantId)
        bundle.putString("deviceSerialNumber", deviceSerialNumber)
        startContainerActivity("/main/TimeBasedSetFragment", bundle)
    }
}
