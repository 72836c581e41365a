/*
 * Shows one energy statistic tile: a name chosen by a numeric type, a value, a unit and an
 * optional divider line. The type and the divider flag come from the statistics_type and show_line
 * XML attributes, which are read once in init. setInitData then applies them to the name and the
 * divider. setValue and setUnit fill empty input with fallbacks, so the tile never shows blank
 * text.
 */
package com.obbetia.module_main.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.StringUtils
import com.obbetia.lib_base.R
import com.obbetia.module_main.databinding.MainComponentStatisticsBinding
import com.obbetia.module_main.R as MainR

class StatisticsComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet){

    private var binding : MainComponentStatisticsBinding
    private var deviceType = 0
    private var isShowLine : Boolean = false


    init {

        orientation = VERTICAL
        binding = MainComponentStatisticsBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StatisticsComponent)
        deviceType = typedArray.getInt(R.styleable.StatisticsComponent_statistics_type, 0)
        // When show_line is absent, the default false hides the divider.
        isShowLine = typedArray.getBoolean(R.styleable.StatisticsComponent_show_line,false)
        typedArray.recycle()
        setInitData()
        initListener()

    }


    private fun setInitData() {
        // Types 0 to 5 pair as day and total for three statistics. Any other value leaves the
        // layout's name text.
        when (deviceType) {
            0 -> {
                binding.tvName.text = resources.getString(R.string.common_text_es_day)
            }

            1 -> {
                binding.tvName.text = resources.getString(R.string.common_text_es_total)
            }

            2 -> {
                binding.tvName.text = resources.getString(R.string.common_text_pv_day)
            }

            3 -> {
                binding.tvName.text = resources.getString(R.string.common_text_pv_total)
            }

            4 -> {
                binding.tvName.text = resources.getString(R.string.common_text_ed_day)
            }
            5->{
                binding.tvName.text = resources.getString(R.string.common_text_ed_total)
            }
        }

        binding.viewLine.visibility = if(isShowLine){
            VISIBLE
        }else{
            GONE
        }
    }

    /***
     * 设置值
     * ***/
    fun setValue(value: String) {
        // An empty string is replaced by the no-data text. Any non-empty value, even whitespace,
        // is shown as given.
        binding.tvValue.text = value.ifEmpty {
            StringUtils.getString(MainR.string.main_text_no_data)
        }
    }

    /***
     * 设置单位
     * ***/
    fun setUnit(unit: String) {
        // Always prefixes a slash. For example, "MWh" becomes "/MWh", and an empty unit becomes
        // "/kWh".
        binding.tvUnit.text = "/${unit.ifEmpty {
            "kWh"
        }}"
    }



    private fun initListener(){

    }

    fun setDeviceType(type : Int){
        // Stores the type only. setInitData, which maps the type to a name, is called from init
        // alone.
        deviceType = type
    }




}
