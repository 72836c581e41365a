/*
 * Shows one battery group of a plant, and the battery_type argument chooses which group: "2" means
 * the second group and any other value the first. Its list of battery packs and the group summary
 * come from two requests, which are sent again on every resume and after each delete. Live
 * readings arrive through LiveBusCenter and overwrite the summary views field by field. Deleting a
 * pack runs through a confirm dialog and then the administrator check. That check uses the
 * password fetched by queryPwd at start, and it stores a flag so the check is skipped on later
 * deletes.
 */
package com.obbetia.module_main.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.bean.BatteryPackBean
import com.obbetia.lib_base.data.bean.MqttBean
import com.obbetia.lib_base.data.enums.BatteryStatusEnum
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.AESUtils
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentBatteryListBinding
import com.obbetia.module_main.viewbinder.BatteryItemViewBinder
import com.obbetia.module_main.viewmodel.BatteryListViewModel

/**
 * @description 电池列表：一组电池（battery_type 1 或 2）的概况与实时数据，其下的电池包可新增、删除
 */
class BatteryListFragment : BaseFragment<MainFragmentBatteryListBinding, BatteryListViewModel>() {
    /**
     * The adapter is set on the RecyclerView once, and from then on it points at batteryList,
     * which is filled in place.
     */
    private lateinit var actionAdapter: MultiTypeAdapter
    /**
     * This same list object stays the adapter's items, so a reload clears and refills it instead
     * of replacing it.
     */
    private val batteryList = mutableListOf<BatteryPackBean.Data>()
    private var bundle = Bundle()
    private var plantId = ""
    private var deviceSerialNumber = ""
    /**
     * "2" picks the second battery's MQTT fields in setLiveData, and any other value picks the
     * first.
     */
    private var batteryType = "1"

    override fun initContentView(): Int = R.layout.main_fragment_battery_list

    override fun initVariableId(): Int = BR.viewModel

    override fun useBaseLayout(): Boolean = false

    override fun isBackFinish(): Boolean = true

    override fun initData() {
        bundle = requireArguments()
        plantId = bundle.getString("plant_id").toString()
        deviceSerialNumber = bundle.getString("deviceSerialNumber").toString()
        // A missing battery_type falls back to the first group.
        batteryType = bundle.getString("battery_type") ?: "1"
        binding.tvMyPlant.text = getString(R.string.main_battery_pack)
        // The live status known to the opening page is shown until the detail arrives.
        bundle.getString("device_status")?.let { showBatteryStatus(it) }

        actionAdapter = MultiTypeAdapter().apply {
            // The binder gets an empty first callback, and onDeleteClick as the second, which is
            // given the id of the pack to delete.
            register(BatteryPackBean.Data::class.java, BatteryItemViewBinder({}, ::onDeleteClick))
        }
        binding.ryBattery.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = actionAdapter
        }
        actionAdapter.items = batteryList

        binding.ivAddPlant.setOnClickListener { viewModel.onAddClickCommand.execute() }
        // The stored password is fetched up front, so showPassWordDialog can compare against it
        // later without waiting.
        viewModel.queryPwd()
    }

    override fun onResume() {
        super.onResume()
        // The scanner adds a battery and just closes, so the list is reloaded on every return.
        loadData()
    }

    private fun loadData() {
        viewModel.queryBatteryList(plantId, batteryType)
        viewModel.queryDeviceDetail(plantId, deviceSerialNumber, batteryType)
    }

    override fun initViewObservable() {
        viewModel.uc.queryBatteryListCompleteEvent.observe(this) {
            // A null reply or null data leaves the current list on screen, and an empty list
            // clears it.
            it?.data?.let { list ->
                batteryList.clear()
                batteryList.addAll(list)
                // The whole list is redrawn, because it was replaced as a whole.
                actionAdapter.notifyDataSetChanged()
            }
        }
        viewModel.uc.queryDeviceDetailCompleteEvent.observe(this) {
            // Each field is applied only when present, so a partial reply keeps whatever the
            // screen showed before.
            it?.batteryInfo?.apply {
                batteryStatus?.let { status -> showBatteryStatus(status) }
                totalRatedCapacity?.let { value -> binding.tvTotalRatedCapacity.text = value }
                numberOfBattery?.let { value -> binding.tvNumberBatteryPacks.setRightText(value) }
                batterySoc?.let { value -> binding.tvSoc.text = value }
                batteryCurrent?.let { value -> binding.tvOverallCurrent.setRightText(value) }
                batteryPower?.let { value -> binding.tvOverallPower.setRightText(value) }
            }
        }
        viewModel.uc.delBatteryCompleteEvent.observe(this) {
            // A null result counts as a failure: no toast and no reload.
            if (it != null) {
                showSuccessToast(getString(R.string.main_successful_operation))
                loadData()
            }
        }
        viewModel.uc.onAddClickEvent.observe(this) {
            // The scanner gets the same plant, device and battery type as this page, along with
            // this route as "from".
            val bundle = Bundle()
            bundle.putString("plant_id", plantId)
            bundle.putString("deviceSerialNumber", deviceSerialNumber)
            bundle.putString("battery_type", batteryType)
            bundle.putString("from", "/main/BatteryListFragment")
            RouteCenter.navigate("/main/FullScreenQRCodeScanActivity", bundle)
        }
        // Live readings that PlantFragment receives over MQTT, for this group of batteries.
        LiveBusCenter.observeRefreshBatteryStatusEvent(this) { setLiveData(it.status) }
    }

    private fun setLiveData(mqttBean: MqttBean) {
        // With batteryType "2", every field below is read from its second-battery twin.
        val second = batteryType == "2"
        with(binding) {
            (if (second) mqttBean.SOC2 else mqttBean.SOC)?.let { tvSoc.text = "$it%" }
            (if (second) mqttBean.number_battery2 else mqttBean.number_battery)?.let { tvNumberBatteryPacks.setRightText(it.toString()) }
            (if (second) mqttBean.Battery2_SOH else mqttBean.Battery_SOH)?.let { tvBatterySoh.setRightText(it.toString()) }
            (if (second) mqttBean.Battery2_maximum_cycles_times else mqttBean.Battery_maximum_cycles_times)?.let { tvBatteryMaxCyclesTime.setRightText(it.toString()) }
            (if (second) mqttBean.Battery2_voltage else mqttBean.Battery_voltage)?.let { tvOverallVoltage.setRightText(it.toString()) }
            (if (second) mqttBean.battery2_current else mqttBean.battery_current)?.let { tvOverallCurrent.setRightText(it.toString()) }
            (if (second) mqttBean.battery2_power else mqttBean.battery_power)?.let { tvOverallPower.setRightText(it.toString()) }
            (if (second) mqttBean.Battery2_maximum_cell_temperature else mqttBean.Battery_maximum_cell_temperature)?.let { tvHighestCellTemperature.setRightText(it.toString()) }
            (if (second) mqttBean.Battery2_minimum_cell_temperature else mqttBean.Battery_minimum_cell_temperature)?.let { tvLowestCellTemperature.setRightText(it.toString()) }
        }
    }

    private fun showBatteryStatus(status: String) {
        // The status strings are matched against the enum values. An unknown or unmatched status
        // shows as offline.
        binding.tvStatus.text = getString(
            when (status) {
                BatteryStatusEnum.CHARGING.value -> R.string.main_battery_status_charging
                BatteryStatusEnum.DISCHARGE.value -> R.string.main_battery_status_discharge
                BatteryStatusEnum.SLEEP.value -> R.string.main_battery_status_sleep
                BatteryStatusEnum.FAULT.value -> R.string.main_battery_status_fault
                BatteryStatusEnum.NORMAL.value -> R.string.main_battery_status_online
                else -> R.string.main_battery_status_offline
            }
        )
    }

    private fun onDeleteClick(batteryMapDeviceId: String) {
        CommonTwoButtonDialog(requireContext()).apply {
            setMessage(getString(R.string.main_tip_delete_battery))
            setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
            setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            // Only the confirm button moves on to the password step, and cancel deletes nothing.
            setRightBtnListener { showPassWordDialog(batteryMapDeviceId) }
            show()
        }
    }

    /**
     * Same administrator check as the advanced settings: once passed, it is not asked again until
     * the next start.
     */
    private fun showPassWordDialog(batteryMapDeviceId: String) {
        // With the flag already stored, the delete is sent at once, with no dialog.
        val isCache = SpHelper.decodeBoolean("aes_key_cache", false)
        if (isCache) {
            viewModel.batteryDelete(batteryMapDeviceId)
        } else {
            val dialog = CommonInputDialog(requireContext())
            dialog.setTitle(getString(R.string.main_login_as_administrator))
            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_sure))
            dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            dialog.setMessageHint(getString(R.string.main_input_administrator_code))
            dialog.setRightBtnListener {
                val pwd = viewModel.getPwd()
                // The typed text must equal the decrypted stored password. If no password was
                // fetched, the text is compared with null instead.
                if (it == if (pwd == null) null else AESUtils("YOUR_AES_KEY").decrypt(pwd)) {
                    viewModel.batteryDelete(batteryMapDeviceId)
                    // The flag is stored only after a matching entry, so a wrong entry keeps
                    // asking on every delete.
                    SpHelper.encode("aes_key_cache", true)
                } else {
                    // On a mismatch nothing is deleted and the dialog's own handling decides
                    // whether it stays open.
                    showNormalToast(getString(R.string.main_password_error))
                }
            }
            dialog.show()
        }
    }
}
