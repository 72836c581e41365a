/*
 * Draws a chart marker that lists the values of every visible data set at the touched x position,
 * plus a time label. The marker holds a RecyclerView whose MultiTypeAdapter binds MarkViewBean
 * rows through ChartMarkViewBinder. refreshContent rebuilds the shared markList in place and then
 * notifies the adapter. When type is 0, the chart is treated as LineData: it shows W or percent
 * values taken at the same x. Any other type offsets x per data set by 0.15 and shows kWh values
 * with two decimals.
 */
package com.obbetia.module_main.ui.component

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.obbetia.lib_base.data.bean.LogData
import com.obbetia.lib_base.widget.fontview.CustomTextView
import com.obbetia.module_main.R
import com.obbetia.module_main.viewbinder.ChartMarkViewBinder
import com.obbetia.lib_base.R as BaseR

class MyMarkerView(
    context: Context,
    layoutId: Int,
    private val labelName : List<LogData>,
    private val type: Int?,
    private val deviceMode: String,
    private val inverterMode: String
) : MarkerView(context, layoutId) {

    private val tvTime = findViewById<CustomTextView>(R.id.tv_time)
    private val rlMark = findViewById<RecyclerView>(R.id.rl_mark)

    private var markList : MutableList<MarkViewBean> = mutableListOf()
    private var actionAdapter : MultiTypeAdapter

    init {
        actionAdapter = MultiTypeAdapter()
        actionAdapter.register(MarkViewBean::class.java, ChartMarkViewBinder())
        //初始化操作列表
        rlMark.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rlMark.adapter = actionAdapter
        // refreshContent refills markList in place and never assigns items again, so clear and add
        // must be followed by notifyDataSetChanged.
        actionAdapter.items = markList
    }


    override fun getOffset(): MPPointF {
        // Centres the marker horizontally on the touched point and lifts it a further 20 px above
        // the point.
        return MPPointF(-width / 2f,(-height.toFloat() - 20))
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val x = e?.x
        markList.clear()
        if(type == 0){
            // This cast assumes the chart holds LineData whenever type is 0.
            val datas = (chartView.data as LineData).dataSets
            for (i in datas.indices){
                val dataSet = datas[i]
                if(dataSet.isVisible){
                    x?.let {
                        // The NaN y means no y preference. Each set's entry nearest to the touched
                        // x is looked up, so every line reports its value at the same moment.
                        val entryForXValue = dataSet.getEntryForXValue(it, Float.NaN)
                        entryForXValue?.let {
                            // The last set is shown as a percentage unless deviceMode is
                            // "PhotovoltaicInverter". For the listed inverterMode, sets 5 and 8
                            // are also shown as percentages. Everything else is in W.
                            val unit = if(i == datas.size - 1 && deviceMode != "PhotovoltaicInverter" ) {
                                "%"
                            }else if(inverterMode == "CVGNSW-30KW3P" && (i == 8 || i == 5)){
                                "%"
                            } else {
                                "W"
                            }
                            markList.add(
                                MarkViewBean(
                                    "${
                                        if(unit == "%") {
                                            entryForXValue.y.toInt()
                                        } else {
                                            entryForXValue.y
                                        }
                                    }$unit",
                                    getBg(i)
                                )
                            )
                        }
                    }
                }
            }
        }else {
            if(e != null && highlight != null){
                val currDataIndex = labelName.size
                val chosenDatasetIndex = highlight.dataSetIndex
                val dataSets = chartView.data.dataSets
                for ((index, dataSet) in dataSets.withIndex()) {
                    if (dataSet.isVisible) {
                        // Grouped bars sit 0.15 apart on x. For example, if set 1 is highlighted
                        // at x 3.15, set 0 is looked up at 3.0 and set 2 at 3.30.
                        dataSet?.getEntryForXValue(e.x + ((index - chosenDatasetIndex).toFloat() * 0.15f),
                            e.y)?.let {
                            markList.add(
                                MarkViewBean(
                                    "${String.format("%.2f", it.y)} kWh",
                                    getBg(index)
                                )
                            )
                        }


                    }

                }
            }
        }
        actionAdapter.notifyDataSetChanged()
        // The x value is truncated to an index into labelName, and that entry's key becomes the
        // time label. A null entry leaves the label empty.
        tvTime.text = e?.x?.toInt()?.let {  labelName[it].key}
        // The superclass call measures and lays out the marker after the new rows and time are
        // set.
        super.refreshContent(e, highlight)
    }


    /**
     * Maps a data-set index to a badge drawable so each row matches its series colour. Index 9 and
     * above reuse index 2's drawable.
     */
    private fun getBg(index:Int) : Int{
        return when(index){
            0 -> BaseR.drawable.common_shape_solid_d95040_radius_360
            1 -> BaseR.drawable.common_shape_solid_68bbc4_radius_360
            2 -> BaseR.drawable.common_shape_solid_5087ec_radius_360
            3 -> BaseR.drawable.common_shape_solid_5ad6a4_radius_360
            4 -> BaseR.drawable.common_shape_solid_ee752f_radius_360
            5 -> BaseR.drawable.common_shape_solid_945fb9_radius_360
            6 -> BaseR.drawable.common_shape_solid_6dc8ec_radius_360
            7 -> BaseR.drawable.common_shape_solid_f6bd16_radius_360
            8 -> BaseR.drawable.common_shape_solid_5d7092_radius_360
            else -> BaseR.drawable.common_shape_solid_5087ec_radius_360
        }
    }
}
