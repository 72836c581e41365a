/*
 * Renders one device tile for an energy-system dashboard: a name label, a value label, a unit
 * symbol and an optional remaining-time label, all taken from an inflated view binding. The device
 * type comes first from the device_type XML attribute and can later be replaced through
 * setDeviceType, which resets the value colour and re-runs setInitData. setInitData picks the name
 * text for each type. The power setters turn raw integers into W or kW strings through
 * formatNumber and formatUnit. Those two helpers share the same 10000 threshold, so the number and
 * its unit always agree.
 */
package com.obbetia.module_main.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.StringUtils
import com.obbetia.lib_base.R
import com.obbetia.lib_base.data.enums.DeviceTypeEnum
import com.obbetia.module_main.databinding.MainComponentDevicerunBinding
import java.util.Locale
import kotlin.math.abs
import com.obbetia.module_main.R as MainR

class DeviceRunComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    /**
     * Holds a DeviceTypeEnum value. It is read by setInitData, setOffLineStatus and setValue to
     * decide the name text, the offline text and whether to reset the colour.
     */
    var deviceType = 0
        private set
    private var binding: MainComponentDevicerunBinding

    init {
        orientation = VERTICAL
        // Inflating with this view as the parent attaches the layout's children directly under
        // this vertical LinearLayout.
        binding = MainComponentDevicerunBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DeviceRunComponent)
        // Defaults to 0 when the attribute is absent. The recycle call below must come after every
        // read from the array.
        deviceType = typedArray.getInt(R.styleable.DeviceRunComponent_device_type, 0)
        typedArray.recycle()
        setInitData()
        initListener()

    }

    fun setDeviceType(type : DeviceTypeEnum){
        deviceType = type.value
        setOnLineStatus()
        setInitData()
    }


    private fun setInitData(){
        // A type matching none of these branches leaves whatever name text the layout already
        // holds.
        when(deviceType){
            DeviceTypeEnum.PHOTO_VOLTAIC.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_photovoltaic)
            }
            DeviceTypeEnum.POWER_GRID.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_power_grid)
            }
            DeviceTypeEnum.ENERGY_STORAGE.value -> {
                binding.tvName.text = resources.getString(MainR.string.main_battery_rack)
            }
            DeviceTypeEnum.GENERATOR.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_generator)
            }
            DeviceTypeEnum.CRITICAL_LOAD.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_critical_load)
            }
            DeviceTypeEnum.GENERAL_LOAD.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_general_load)
            }

            DeviceTypeEnum.SMART_LOAD.value ->{
                binding.tvName.text = resources.getString(R.string.common_text_smart_load)
            }

            DeviceTypeEnum.INVERTER.value -> {
                binding.tvName.text = resources.getString(R.string.common_text_inverter)
                // Only the inverter hides the separate unit symbol. No branch here makes it
                // visible again.
                binding.tvSymbol.visibility = GONE
            }
        }
    }


    /**
     * 设置离线状态
     */
    fun setOffLineStatus() {
        // Inverters show an empty value while offline, and every other type shows the no-data
        // string. The text colour is left unchanged.
        binding.tvValue.text = if(deviceType == DeviceTypeEnum.INVERTER.value){
            ""
        }else{
            StringUtils.getString(MainR.string.main_text_no_data)
        }
    }

    /**
     * 设置在线状态
     */
    fun setOnLineStatus() {
        binding.tvValue.setTextColor(resources.getColor(R.color.common_title_default_313740))
    }

    /***
     * 设置Value
     * */
    fun setValue(value: String) {
        binding.tvValue.text = value
        // Only inverters get their colour reset here. Other types keep whatever colour was last
        // set.
        if(deviceType == DeviceTypeEnum.INVERTER.value){
            binding.tvValue.setTextColor(resources.getColor(R.color.common_title_default_313740))
        }
    }

    /***
     * 设置展示功率 不带符号的 数值转换单位为W和kW，当数值小于10000时 显示W（除以10 保留一位小数），大于10000（包括10000）时，显示kW（除以10000 保留两位小数）
     * ***/
    fun setValuePower(value: Int) {
        // Negative readings are shown by magnitude. For example, -12345 becomes "1.23" with the
        // symbol "kW", and 9999 becomes "999.9" with "W".
        binding.tvValue.text = formatNumber(abs(value))
        binding.tvSymbol.text = formatUnit(abs(value))
    }

    fun setValuePower(value1: Int,value2: Int) {
        // Writes two readings on two lines, each with its own unit inline. This is why the
        // separate symbol view is hidden.
        binding.tvValue.text = "${formatNumber(abs(value1))} ${formatUnit(abs(value1))}\n${formatNumber(abs(value2))} ${formatUnit(abs(value2))}"
        binding.tvSymbol.visibility = GONE
    }

    /**
     * 设置剩余时间
     */
    fun setRemainTime(value: String) {
        binding.tvRemainTime.visibility = VISIBLE
        binding.tvRemainTime.text = value
    }

    /**
     * The input is read as tenths of a watt: dividing by 10 gives W, and dividing by 10000 gives
     * kW. For example, 10000 gives "1.00". Zero returns "0" with no decimal.
     */
    private fun formatNumber(value: Int):String {
        return when {
            value == 0 -> {
                "0"
            }
            value < 10000 -> {
                String.format(Locale.ENGLISH, "%.1f", value / 10.0)
            }
            else -> {
                if (value >= 10000) {
                    String.format(Locale.ENGLISH, "%.2f", value / 10000.0)
                } else {
                    throw IllegalArgumentException("Invalid value: $value")
                }
            }
        }
    }

    private fun formatUnit(value: Int):String {
        return if (value < 10000) {
            "W"
        } else {
            if (value >= 10000) {
                "kW"
            } else {
                throw IllegalArgumentException("Invalid value: $value")
            }
        }
    }

    /***
     * 设置剩余时间点击事件
     * */
    fun setRemainTimeClickListener(listener: () -> Unit) {
        binding.tvRemainTime.setOnClickListener { listener.invoke() }
    }

    /***
     * 设置名称
     * */
    fun setName(name: String) {
        // setDeviceType re-runs setInitData, which overwrites this text. So call setName after any
        // type change.
        binding.tvName.text = name
    }

    private fun initListener(){

    }



}
