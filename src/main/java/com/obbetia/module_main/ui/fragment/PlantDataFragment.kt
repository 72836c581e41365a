/*
 * Shows a plant's energy statistics: header totals, a self-sufficiency ring chart, and either a
 * day line chart or a week/month/year grouped bar chart with selectable series. initData reads
 * identifiers from the hosting PlantActivity, configures both charts with empty data sets, builds
 * the category tags and asks PlantViewModel for header and chart data. initViewObservable routes
 * each response into the views. Tabs switch the period type and the visible chart, and tag
 * selection toggles series visibility. Data set index, tag position and report field must stay in
 * step across initLine/initBar, initCategoryView, changeChart and the observer, because every
 * lookup is by position.
 */
package com.obbetia.module_main.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.bean.LogData
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.flowTag.CategoryBean
import com.obbetia.lib_base.widget.flowTag.TagAdapter
import com.obbetia.lib_base.widget.fontview.CustomTextView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPlantDataBinding
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.component.MyMarkerView
import com.obbetia.module_main.ui.component.StatisticsComponent
import com.obbetia.module_main.viewmodel.MainViewModel
import com.obbetia.module_main.viewmodel.PlantViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.obbetia.lib_base.R as BaseR

/**
 * Owns the binding and the PlantViewModel through BaseFragment, and keeps the chart, tag and date
 * state that its listeners share.
 */
class PlantDataFragment : BaseFragment<MainFragmentPlantDataBinding, PlantViewModel>() {
    /**
     * Activity-scoped instance obtained in initData.
     */
    private var mainViewModel: MainViewModel? = null
    private var myApplication: MyApplication? = null
    /**
     * Copied from PlantActivity in initView and sent with every header and chart query.
     */
    var plantId: String = ""
    /**
     * A blank serial number stops the pull-to-refresh query; it is still passed to the other
     * queries.
     */
    var deviceSerialNumber: String = ""
    private var plantName: String = ""
    /**
     * The value "PhotovoltaicInverter" selects the reduced layout: three categories, no battery
     * views and fewer chart sets.
     */
    private var deviceModel: String = ""
    /**
     * The value "CVGNSW-30KW3P" adds the second-battery series to the tags, line sets and bar
     * sets.
     */
    private var inverterModel: String = ""
    /**
     * Date whose period is queried. loadData and the data-choose observer reset it to now, and the
     * date picker sets it.
     */
    var currentDate = Date()
    /**
     * Largest value seen so far among the series of one response. The observer resets it to 0, and
     * setLineData/setBarData raise the y-axis only past it, so the axis only grows while a
     * response's series are applied.
     */
    private var currentMaxY: Float = 0f
    /**
     * Tag entries whose list positions must equal the chart data set indices; changeChart trims
     * and refills it when the period type changes.
     */
    private val categoryList: MutableList<CategoryBean> = mutableListOf()
    private lateinit var tagAdapter: TagAdapter<CategoryBean>
    /**
     * Positions of the currently selected tags. initLine seeds it with 0 and 1, the tag listener
     * replaces it, and changeChart reapplies it as set visibility after a chart swap.
     */
    private var currentSelected: MutableList<Int> = ArrayList()
    override fun initContentView() = R.layout.main_fragment_plant_data
    override fun initVariableId() = BR.viewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the base class loading state page as soon as the view exists.
        showLoadingStatePage()
    }

    override fun initData() {
        super.initData()
        // The provider is keyed on the activity, so this returns the activity's MainViewModel
        // instance rather than a fragment-scoped one.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The cast throws ClassCastException if the application object is not a MyApplication.
        myApplication = requireContext().applicationContext as MyApplication
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Title text goes through the data-bound view model field instead of the view directly.
        viewModel.tvTitle.set(getString(R.string.main_tab_plant_data))

        // These casts need PlantActivity as the host; any other activity throws ClassCastException
        // here.
        plantId = (requireActivity() as PlantActivity).plantId
        deviceSerialNumber = (requireActivity() as PlantActivity).deviceSerialNumber
        inverterModel = (requireActivity() as PlantActivity).inverterModel
        deviceModel = (requireActivity() as PlantActivity).deviceModel
        XLogHelper.i("PlantFragment plantId = $plantId deviceSerialNumber = $deviceSerialNumber /${deviceSerialNumber.isNotBlank()}" +
                " plantName = $plantName  deviceModel = $deviceModel")

        // For a plain photovoltaic inverter, hides the battery charge total, the consumption tip,
        // the self-sufficiency row, the ring chart and llFg, since this model reports no storage
        // figures.
        if(deviceModel.isNotEmpty()){
           if(deviceModel == "PhotovoltaicInverter"){
               //隐藏
               binding.scEsTotal.visibility = View.GONE
               binding.tvPcTip.visibility = View.GONE
               binding.llSs.visibility = View.GONE
               binding.piechartPc.visibility = View.GONE
               binding.llFg.visibility = View.GONE
           }
        }

        // Both charts get their empty data sets here, before loadData. setLineData and setBarData
        // fetch sets by index from chart.data and would fail if the data were still null when a
        // response arrives.
        setLineChart(binding.linechartPv)
        setBarChart(binding.barchart)

        // Zero ratios draw the placeholder ring (one transparent slice plus background image)
        // until the header response arrives.
        setPieChart(binding.piechartPc, 0, 0,  "--- kWh")

        // Starts with the day period (type "0") for the current date.
        loadData()
        // Tab positions 0 to 3 become the dataType values used everywhere: 0 day, 1 week, 2 month,
        // 3 year. TabLayout selects the first added tab on its own.
        setTabLayout()
        initCategoryView()
        // Lets the scroll view's ancestors intercept touches again. The chart touch listeners
        // toggle the same flag on their own parent.
        binding.nsView.requestDisallowInterceptTouchEvent(false)

        binding.tvPcTip.setOnClickListener {
            val dialog = CommonSingleButtonDialog(requireContext())
            dialog.setMessage(getString(R.string.main_the_power_consumption_tip))
            dialog.setButtonText(getString(BaseR.string.common_text_i_know))
            dialog.show()
        }

        // Pull-to-refresh reloads only the chart for the current type and currentDate, with the
        // extra false argument. The header is not queried again. When dataType is null nothing
        // runs.
        binding.layoutRefresh.setOnRefreshListener {
            val type = viewModel.dataType
            type?.let {
                if (deviceSerialNumber.isNotBlank()) {
                    viewModel.queryRunningChartState(
                        plantId,
                        deviceSerialNumber,
                        type.toString(),
                        simpleDateFormat(currentDate, type),
                        false
                    )
                } else {
                    // With no serial number no query is sent, so the refresh header is closed
                    // here. Otherwise the response observer closes it.
                    if (binding.layoutRefresh.isRefreshing)
                        binding.layoutRefresh.closeHeaderOrFooter()
                }
            }
        }
    }

    private fun setTabLayout() {
        // The order of these four tabs fixes the dataType numbering read by simpleDateFormat,
        // changeChart and the picker.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.main_text_day))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.main_text_week))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.main_text_month))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.main_text_year))
    }


    /**
     * Builds the category tags in data-set index order: 0 PV, 1 consumption, 2 grid, then 3 to 5
     * battery input, output and SOC for storage models, and 6 to 8 for the second battery. This
     * gives three tags for PhotovoltaicInverter, six for other models and nine for CVGNSW-30KW3P.
     */
    private fun initCategoryView() {
        tagAdapter = TagAdapter(requireContext())
        categoryList.add(
            CategoryBean(
                getString(R.string.main_text_pv_generation),
                getString(R.string.main_text_pv_generation_power),
                BaseR.drawable.common_shape_solid_d95040_radius_360
            )
        )
        categoryList.add(
            CategoryBean(
                getString(R.string.main_text_power_consumption),
                getString(R.string.main_text_power_consumption_power),
                BaseR.drawable.common_shape_solid_68bbc4_radius_360
            )
        )
        categoryList.add(
            CategoryBean(
                getString(R.string.main_text_grid_consumption),
                getString(R.string.main_text_grid_consumption_power),
                BaseR.drawable.common_shape_solid_5087ec_radius_360
            )
        )
        // Battery tags only exist for models other than PhotovoltaicInverter, matching the sets
        // built in initLine.
        if(deviceModel != "PhotovoltaicInverter"){
            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery_input),
                    getString(R.string.main_text_battery_input_power),
                    BaseR.drawable.common_shape_solid_5ad6a4_radius_360
                )
            )
            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery_output),
                    getString(R.string.main_text_battery_output_power),
                    BaseR.drawable.common_shape_solid_ee752f_radius_360
                )
            )
            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery_soc),
                    getString(R.string.main_text_battery_soc),
                    BaseR.drawable.common_shape_solid_945fb9_radius_360
                )
            )
        }
        // Second-battery tags follow the first battery so they land on positions 6 to 8, the line
        // set indices that newLineDataSet colours to match.
        if (inverterModel == "CVGNSW-30KW3P") {

            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery2_input),
                    getString(R.string.main_text_battery2_input_power),
                    BaseR.drawable.common_shape_solid_6dc8ec_radius_360
                )
            )

            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery2_output),
                    getString(R.string.main_text_battery2_output_power),
                    BaseR.drawable.common_shape_solid_f6bd16_radius_360
                )
            )

            categoryList.add(
                CategoryBean(
                    getString(R.string.main_text_battery2_soc),
                    getString(R.string.main_text_battery2_soc),
                    BaseR.drawable.common_shape_solid_5d7092_radius_360
                )
            )

        }

        // The listener below is attached before the tags are added by onlyAddAll at the end of
        // this method.
        binding.flowCategory.adapter = tagAdapter
        binding.flowCategory.setTagCheckedMode(2)
        // selectedList holds tag positions. They are used directly as data set indices of the line
        // chart for the day type and of the bar chart otherwise. maxY starts at 1 so the axis
        // keeps a nonzero range when nothing is selected or all visible values are zero.
        binding.flowCategory.setOnTagSelectListener { parent, selectedList ->
            currentSelected = selectedList
            when (viewModel.dataType) {
                0 -> {

                    // Index lists cover three, nine or six line sets, the same counts as the tags
                    // created for each model.
                    val indexList = if(deviceModel == "PhotovoltaicInverter")
                        arrayOf(0,1,2) else if(inverterModel == "CVGNSW-30KW3P")
                        arrayOf(0,1,2,3,4,5,6,7,8) else arrayOf(0,1,2,3,4,5)
                    var maxY = 1f
                    for (index in indexList){
                        XLogHelper.e("setOnTagSelectListener visible $index")
                        val linedateSet = binding.linechartPv.data.getDataSetByIndex(index) as LineDataSet

                        // Hidden sets are left out of the axis maximum, so deselecting a tall
                        // series shrinks the axis.
                        linedateSet.isVisible = selectedList.contains(index)
                        if(linedateSet.isVisible){//只有显示的才修改顶峰值
                           if(linedateSet.yMax > maxY){
                               maxY = linedateSet.yMax
                           }
                        }

                    }
                    // The axis is set to the largest visible yMax with no headroom. For example,
                    // visible peaks of 3.2 and 7.5 give 7.5, and no selection gives 1. fitScreen
                    // drops any previous zoom or pan before the redraw.
                    binding.linechartPv.apply {
                        axisLeft.axisMaximum = maxY
                        fitScreen()
                        data.notifyDataChanged()
                        invalidate()
                    }

                }

                else -> {

                    // For bar types only the first three or five bar sets follow the selection,
                    // matching the five tags that changeChart keeps for these types.
                    val indexList = if(deviceModel == "PhotovoltaicInverter")
                        arrayOf(0,1,2) else arrayOf(0,1,2,3,4)
                    var maxY = 1f

                    for (index in indexList){
                        val barDataSet = binding.barchart.data.getDataSetByIndex(index) as BarDataSet
                        barDataSet.isVisible = selectedList.contains(index)
                        if (selectedList.contains(index)) {
                            if (barDataSet.yMax > maxY)
                                maxY = barDataSet.yMax
                            // Hidden bar sets get a transparent highlight so a tap on their slot
                            // shows nothing.
                            barDataSet.highLightAlpha = 120
                        } else {
                            barDataSet.highLightAlpha = 0
                        }

                    }

                    // Turns off tap and drag highlighting when no series is selected.
                    binding.barchart.apply {
                        //没有选中的柱子时关闭高亮
                        setHighlightPerDragEnabled(selectedList.size > 0)

                        setHighlightPerTapEnabled(selectedList.size > 0)

                        // Clears any highlight, which may point into a set that was just hidden.
                        highlightValues(null)
                        axisLeft.axisMaximum = maxY
                        fitScreen()

                        data.notifyDataChanged()
                        invalidate()
                    }


                }
            }

        }
        // Passes the current type to the adapter before the tags are filled in.
        viewModel.dataType?.let {
            tagAdapter.setType(it)
        }

        tagAdapter.onlyAddAll(categoryList)
    }

    /**
     * Draws a two-slice ring from the self-use and grid ratios. abs() turns negative ratios into
     * positive slice sizes, and percent mode normalizes them, so 30 and 70 show as 30% and 70%.
     * When both are zero, a single transparent slice of 100 and a background drawable form the
     * empty state.
     */
    private fun setPieChart(
        pieChar: PieChart,
        lefPie: Int,
        rightPie: Int,
        total: String
    ) {
        //lefPie–自用比例
        //rightPie–电网比例
        var lefPieValue = abs(lefPie).toFloat()
        // These values are only read, never reassigned.
        var rightPieValue = abs(rightPie).toFloat()
        pieChar.description.isEnabled = false
        // Each space in the total becomes a line break, so "12.5 kWh" is drawn as two centred
        // lines.
        pieChar.setCenterText(total.replace(" ", "\n"))
        pieChar.setCenterTextSize(10f)
        pieChar.setDrawCenterText(true)
        pieChar.setDrawEntryLabels(false)
        pieChar.setDrawSliceText(false)
        pieChar.setDrawRoundedSlices(true)
        pieChar.setRotationEnabled(false)
        pieChar.setUsePercentValues(true)
        pieChar.setHoleColor(Color.TRANSPARENT)
        val legend: Legend = pieChar.getLegend()
        legend.isEnabled = false

        // The grid ratio comes first in the list, so it takes the first colour below and the
        // self-use ratio takes the second.
        val entries: List<PieEntry> = if (lefPieValue == 0f && rightPieValue == 0f) {
            listOf(PieEntry(100f, ""))
        } else {
            listOf(PieEntry(rightPieValue, ""), PieEntry(lefPieValue, ""))
        }

        val listColor = if (lefPieValue == 0f && rightPieValue == 0f) {
            listOf(pieChar.resources.getColor(BaseR.color.common_color_transparent))
        } else {
            listOf(Color.rgb(64, 128, 255), Color.rgb(18, 188, 156))
        }
        // The background image only appears in the empty state. It is removed otherwise so it does
        // not show through the transparent hole.
        pieChar.background =  if (lefPieValue == 0f && rightPieValue == 0f) {
            pieChar.resources.getDrawable(R.drawable.main_ic_pie_bg)
        }else{
            null
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(listColor)
        // A value text size of 0 hides the slice values while percent mode stays on.
        dataSet.valueTextSize = 0f
        // A 70% hole turns the pie into a thin ring around the centre text.
        pieChar.transparentCircleRadius = 20f
        pieChar.holeRadius = 70f
        pieChar.setData(PieData(dataSet)) // 设置数据
        pieChar.highlightValues(null)
        // 执行刷新视图
        pieChar.invalidate()
    }

    /**
     * 折线图的设置
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLineChart(lineChart: LineChart) {
        // disable description text
        lineChart.description.isEnabled = false

        // enable touch gestures
        lineChart.setTouchEnabled(true)
        // enable scaling and dragging
        lineChart.setDrawGridBackground(false)
        lineChart.setDragEnabled(true)
        // Dragging stays on with scaling off, so the user can pan but not zoom. fitScreen in the
        // tag listener resets the view.
        lineChart.setScaleEnabled(false)
        //当图表的X，Y轴同时可以缩放时，为真意味着是同等刻度的。
        lineChart.setPinchZoom(false)

        // Markers stay enabled; setLineData installs the marker view once data exists.
        lineChart.setDrawMarkers(true)

        //X轴
        val xAxis: XAxis = lineChart.xAxis
        xAxis.enableGridDashedLine(0f, 10f, 0f)
        xAxis.setCenterAxisLabels(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        //Y轴
        val leftAxis: YAxis = lineChart.axisLeft
        val rightAxis: YAxis = lineChart.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The 0 to 100 range only holds until data arrives. setLineData raises the maximum and the
        // tag listener replaces it.
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.needsOffset()

        // While a finger is on the chart, the parent is told not to intercept, so horizontal drags
        // reach the chart inside the scroll view. ACTION_UP releases the parent again.
        lineChart.setOnTouchListener { v, event ->
            if (v?.id == R.id.linechart_pv) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the chart's own gesture handling.
            false
        }

        // Empty data sets are created here so later updates can look them up by index.
        initLine(lineChart)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setBarChart(barChart: BarChart) {
        // disable description text
        barChart.description.isEnabled = false

        // enable touch gestures
        barChart.setTouchEnabled(true)
        // enable scaling and dragging
        barChart.setDrawGridBackground(false)
        // Same gesture setup as the line chart: drag on, scale and pinch zoom off.
        barChart.setDragEnabled(true)
        barChart.setScaleEnabled(false)
        //当图表的X，Y轴同时可以缩放时，为真意味着是同等刻度的。
        barChart.setPinchZoom(false)

        barChart.setDrawMarkers(true)
        // Bar highlighting on tap and drag starts enabled; the tag listener turns it off when no
        // series is selected.
        barChart.setFitBars(true)
        barChart.setHighlightPerDragEnabled(true)
        barChart.setHighlightPerTapEnabled(true)
        //X轴
        val xAxis: XAxis = barChart.xAxis
        xAxis.enableGridDashedLine(0f, 10f, 0f)
        // Labels are centred because each x step holds a group of side-by-side bars, not a single
        // bar.
        xAxis.setCenterAxisLabels(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // Granularity 1 with a minimum of 0 makes one label slot per group. groupBars in
        // setBarData starts the groups at x 0 and, with the widths chosen in initBar, spaces them
        // 1 apart.
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setAxisMinimum(0f)
        //Y轴
        val leftAxis: YAxis = barChart.axisLeft
        val rightAxis: YAxis = barChart.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f

        // Same parent-intercept handling as the line chart.
        barChart.setOnTouchListener { v, event ->
            if (v?.id == R.id.barchart) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Creates the empty grouped sets whose count and bar width setBarData's group width relies
        // on.
        initBar(barChart)
    }

    /**
     * @index 0 光伏电量 1 负载电量 2 电网电量 3 电池输入 4 电池输出 5 电池SOC
     */
    private fun setLineData(list: List<LogData>, index: Int) {
        // Replaces the values of line set `index` with one Entry per list item at x equal to its
        // position.
        val lineChart = binding.linechartPv
        val lineDateSet = lineChart.data.getDataSetByIndex(index) as LineDataSet
        val formatList: ArrayList<Entry> = ArrayList()
        val labelName: ArrayList<String> = ArrayList()
        lineChart.highlightValue(null)
        //刷新数据的时候，之前选中的数据需要取消
        var maxY = 0f
        // The lambda's index shadows the method parameter, so inside the loop it is the position
        // in the list, not the data set index.
        list.forEachIndexed { index, logData ->
            val value = logData.value.toFloat()
            // Every entry carries the same drawable resource name as its data object.
            val draw = resources.getResourceName(BaseR.drawable.common_shape_gradient_color_5087ec_trans)
            val entry = Entry(index.toFloat(), value, draw)
            formatList.add(entry)
            // Keeps only every 48th key as an axis label. For example, a 96-item list keeps the
            // keys at positions 0 and 48, so labelName has two entries.
            if (index % 48 == 0 ) labelName.add(logData.key)
            if (logData.value.toFloat() > maxY) maxY = logData.value.toFloat()
        }
        val xAxis = lineChart.xAxis
        // The label count equals the number of kept keys and is forced unless dataType is 2. The
        // line chart is only shown for type 0.
        xAxis.setLabelCount(labelName.size, viewModel.dataType != 2)

        // Each call installs a new formatter over its own labelName, so the last series applied in
        // a response decides the labels.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                val type = viewModel.dataType
                val mValue = value.toInt()
                // For the day type, x values on multiples of 48 map to labelName[x / 48]. Any
                // other x, and every x for other types, prints as the integer.
                if (type != 0) {
                    return mValue.toString()
                }
                if (mValue % 48 != 0) return mValue.toString()
                return labelName[mValue / 48]
            }
        }

        if (list.isNotEmpty()) {
            // The marker is built only once, from the first non-empty list and the dataType at
            // that moment; later calls keep it.
            if (lineChart.marker == null) {
                val mv = MyMarkerView(
                    requireContext(),
                    R.layout.main_view_markview,
                    list,
                    viewModel.dataType,
                    deviceModel,
                    inverterModel
                )
                mv.setChartView(lineChart)
                lineChart.setMarker(mv)
            }
        }
        lineChart.apply {
            // Raises the axis to 110% of this series' peak only if the set is visible and beats
            // every earlier series of the response. For example, peaks of 5, then 4, then 8 set
            // the axis to 5.5, leave it, then set 8.8.
            if (lineDateSet.isVisible && maxY > currentMaxY) {
                val newMax = maxY * 1.1f //在最大值上方留出空间
                if (newMax > 0f) {
                    val leftAxis: YAxis = lineChart.axisLeft
                    XLogHelper.e("setOnTagSelectListener newMax = $newMax")
                    leftAxis.setAxisMaximum(newMax)
                }
                currentMaxY = maxY
            }

            // The notify chain matters: the set recomputes its min and max, the data recomputes
            // the totals, the chart recomputes its axes, and invalidate redraws.
            lineDateSet.values = formatList
            lineDateSet.notifyDataSetChanged()
            data.notifyDataChanged()
            notifyDataSetChanged()
            invalidate()   //刷新图表
        }

    }

    /**
     * Replaces the values of bar set `index` with one BarEntry per list item and keeps every key
     * as a label.
     */
    private fun setBarData(list: List<LogData>, index: Int) {
        val barChart = binding.barchart
        val barDateSet = barChart.data.getDataSetByIndex(index) as BarDataSet
        val formatList: ArrayList<BarEntry> = ArrayList()
        val labelName: ArrayList<String> = ArrayList()
        barChart.highlightValue(null)
        var maxY = 0f
        list.forEachIndexed { index, logData ->
            val value = logData.value.toFloat()
            val entry = BarEntry(index.toFloat(), value)
            formatList.add(entry)
            labelName.add(logData.key)
            if (logData.value.toFloat() > maxY) maxY = logData.value.toFloat()
        }
        // Captured so the formatter below only indexes labelName inside its bounds.
        val xAxisDataSize = labelName.size
        // x values inside the data range show their key. For month (type 2) odd positions are left
        // blank to thin the labels, so with 30 items only positions 0, 2, 4 and so on are
        // labelled. Values outside the range print as integers.
        val customXAxisValueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                val type = viewModel.dataType
                val mValue = value.toInt()
                if (mValue in 0 until xAxisDataSize)
                    return if (type == 2 && mValue % 2 != 0) "" else labelName[mValue]
                return mValue.toString()
            }
        }
        val xAxis_: XAxis = barChart.xAxis
        // One more label than groups, forced except for month.
        xAxis_.setLabelCount(xAxisDataSize + 1, viewModel.dataType != 2)
        xAxis_.valueFormatter = customXAxisValueFormatter
        // Group width is groupSpace plus the set count times (barWidth + barSpace). With initBar's
        // widths this comes to 1.0 in every case: 0.10 + 4 × (0.195 + 0.03), 0.10 + 6 × (0.12 +
        // 0.03), or 0.10 + 7 × (0.9/7). The axis maximum therefore equals the number of groups.
        val groupWidth = barChart.barData?.getGroupWidth(0.10f, 0.03f)
        // barData is set by initBar before any response, which the non-null assertion relies on.
        xAxis_.axisMaximum = groupWidth?.times(xAxisDataSize)!!
        if (list.isNotEmpty()) {
            // Unlike the line chart, a new marker is installed on every non-empty call, so it
            // always holds the latest list and type.
            val mv =
                MyMarkerView(requireContext(), R.layout.main_view_markview, list,  viewModel.dataType, deviceModel, inverterModel)
            mv.setChartView(barChart)
            barChart.setMarker(mv)
        }
        barChart.apply {
            // Same 110% headroom rule as setLineData, sharing currentMaxY across all sets of one
            // response.
            if (barDateSet.isVisible && maxY > currentMaxY) {
                val newMax = maxY * 1.1f //在最大值上方留出空间
                if (newMax > 0f) {
                    val leftAxis: YAxis = barChart.axisLeft
                    leftAxis.axisMaximum = newMax
                }
                currentMaxY = maxY
            }

            barDateSet.values = formatList
            barDateSet.notifyDataSetChanged()
            data.notifyDataChanged()
            // groupBars rewrites the x positions of every set's entries into side-by-side groups
            // starting at 0. It has to run after the new values are in place, on every update.
            groupBars(0.0f, 0.10f, 0.03f)
            notifyDataSetChanged()
            invalidate()   //刷新图表
        }

    }

    /**
     * Creates the empty line sets, with only PV (0) and consumption (1) visible. It records both
     * in currentSelected so later chart swaps restore that selection.
     */
    private fun initLine(lineChart: LineChart) {
        val sets = mutableListOf<LineDataSet>()
        var lastSetIndex = 0
        if (deviceModel != "PhotovoltaicInverter") {
            lastSetIndex = 5
            if(inverterModel == "CVGNSW-30KW3P"){
                lastSetIndex = 8
            }
        } else {
            lastSetIndex = 3
        }
        // The range is inclusive: lastSetIndex 5 builds six sets, 8 builds nine, and 3 builds four.
        for (i in 0..lastSetIndex) {
            val set = newLineDataSet(i)
            if (i == 0 || i == 1) {
                set.isVisible = true
                currentSelected.add(i)
            } else {
                set.isVisible = false
            }
            sets.add(set)
        }
        // The list of concrete LineDataSet is passed as the interface list LineData expects.
        lineChart.data = LineData(sets as List<ILineDataSet>?)
        lineChart.invalidate()
    }

    /**
     * Creates the empty bar sets, again with only 0 and 1 visible and highlightable.
     */
    private fun initBar(barChart: BarChart) {
        val sets = mutableListOf<BarDataSet>()
        var lastSetIndex = 0
        if (deviceModel != "PhotovoltaicInverter") {
            lastSetIndex = 5
            if (inverterModel == "CVGNSW-30KW3P") {
                lastSetIndex = 6
            }
        } else {
            lastSetIndex = 3
        }
        // This builds six bar sets with storage (seven with the second battery) and four without;
        // no SOC bar set is built.
        for (i in 0..lastSetIndex) {
            val set = newBarDataSet(i)
            if(i == 0 || i == 1){
                set.isVisible = true
            }else{
                set.isVisible = false
            }
            // Highlight alpha follows visibility, the same rule the tag listener applies later.
            set.highLightAlpha = if (i == 0 || i == 1) 120 else 0
            sets.add(set)
        }
        // Bar widths make each group exactly 1.0 wide with groupSpace 0.10 and barSpace 0.03. For
        // example, seven sets at 0.9/7 − 0.03 each fill 0.9, and the 0.10 gap completes the unit.
        val barWidth = if (deviceModel != "PhotovoltaicInverter") {
            if (inverterModel == "CVGNSW-30KW3P") 0.9f / 7 - 0.03f else 0.12f
        } else {
            0.195f
        }

        val data = BarData(sets)
        data.barWidth = barWidth
        barChart.data = data
        barChart.invalidate()
    }

    /**
     * Line set colours and fill gradients follow the index order of the category tags, so each
     * series matches the dot colour of its tag. Indexes past 8 fall back to the grid colour.
     */
    private fun newLineDataSet(lineIndex: Int): LineDataSet {
        val set1 = LineDataSet(emptyList(), "")
        set1.setForm(Legend.LegendForm.NONE)
        val color = when (lineIndex) {
            0 -> {
                resources.getColor(BaseR.color.common_color_d95040)
            }
            1 -> {
                resources.getColor(BaseR.color.common_color_68bbc4)
            }
            2 -> {
                resources.getColor(BaseR.color.common_color_5087ec)
            }
            3 -> {
                resources.getColor(BaseR.color.common_color_5ad6a4)
            }
            4 -> {
                resources.getColor(BaseR.color.common_color_ee752f)
            }
            5 -> {
                resources.getColor(BaseR.color.common_color_945fb9)
            }
            6 -> {
                    resources.getColor(BaseR.color.common_color_6DC8EC)
            }
            7 -> {
                    resources.getColor(BaseR.color.common_color_F6BD16)
            }
            8 -> {
                    resources.getColor(BaseR.color.common_color_5D7092)
            }
            else -> {
                resources.getColor(BaseR.color.common_color_5087ec)
            }
        }
        val gradientLineColor = when (lineIndex) {
            0 -> {
                BaseR.drawable.common_shape_gradient_color_d95040_trans
            }
            1 -> {
                BaseR.drawable.common_shape_gradient_color_68bbc4_trans
            }
            2 -> {
                BaseR.drawable.common_shape_gradient_color_5087ec_trans
            }
            3 -> {
                BaseR.drawable.common_shape_gradient_color_5ad6a4_trans
            }
            4 -> {
                BaseR.drawable.common_shape_gradient_color_ee752f_trans
            }
            5 -> {
                BaseR.drawable.common_shape_gradient_color_945fb9_trans
            }
            6 -> {
                BaseR.drawable.common_shape_gradient_color_6dc8ec_trans
            }
            7 -> {
                BaseR.drawable.common_shape_gradient_color_f6bd16_trans
            }
            8 -> {
                BaseR.drawable.common_shape_gradient_color_5d7092_trans
            }
            else -> {
                BaseR.drawable.common_shape_gradient_color_5087ec_trans
            }
        }
        set1.color = color
        set1.setCircleColor(color)
        // On older platforms the plain line colour is used instead of the gradient drawable.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            val drawable = ContextCompat.getDrawable(requireContext(), gradientLineColor)
            set1.fillDrawable = drawable
        } else {

            set1.fillColor = color
        }
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        // Cubic Bézier mode smooths the curve between points. Circles are switched off below, so
        // the circle radius and colour have no visible effect.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.lineWidth = 1f
        set1.circleRadius = 1f
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 15f
        set1.valueTextSize = 9f
        // Dashed highlight lines mark the touched x position together with the marker view.
        set1.enableDashedHighlightLine(10f, 5f, 0f)
        set1.setDrawFilled(true)
        return set1
    }

    /**
     * Bar colours match tags 0 to 4. Bar sets 5 and 6 take the colours that line sets 6 and 7 use,
     * because the observer puts the second battery's input and output into bar indices 5 and 6.
     */
    private fun newBarDataSet(lineIndex: Int): BarDataSet {
        val set1 = BarDataSet(emptyList(), "")
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.setForm(Legend.LegendForm.NONE)

        val color = when (lineIndex) {
            0 -> {
                resources.getColor(BaseR.color.common_color_d95040)
            }
            1 -> {
                resources.getColor(BaseR.color.common_color_68bbc4)
            }
            2 -> {
                resources.getColor(BaseR.color.common_color_5087ec)
            }
            3 -> {
                resources.getColor(BaseR.color.common_color_5ad6a4)
            }
            4 -> {
                resources.getColor(BaseR.color.common_color_ee752f)
            }
            5 -> {
                resources.getColor(BaseR.color.common_color_6DC8EC)
            }
            6 -> {
                resources.getColor(BaseR.color.common_color_F6BD16)
            }
            else -> {
                resources.getColor(BaseR.color.common_color_5087ec)
            }
        }
        set1.color = color
        return set1
    }

    /**
     * Resets the view to the day type and today: it shows the date and sends the header and chart
     * queries with the same date string.
     */
    private fun loadData() {
        val simpleDateFormat = simpleShowDateFormat(0)
        currentDate = Date()
        binding.tvDatePicker.text = simpleDateFormat.format(currentDate)
        viewModel.apply {
            queryRunningHeaderState(plantId, deviceSerialNumber, "0", simpleDateFormat(currentDate, 0)
            )
            queryRunningChartState(
                plantId, deviceSerialNumber, "0", simpleDateFormat(currentDate, 0)
            )
        }
    }

    override fun initViewObservable() {
        // Handles each query response. It closes the refresh header first, then updates the
        // totals, the ring and whichever report types are present.
        viewModel.uc.queryRunningStateCompleteEvent.observe(this, { data ->

           //刷新完毕都要关闭
            if(binding.layoutRefresh.isRefreshing)
                binding.layoutRefresh.closeHeaderOrFooter()

            data?.apply {

                // Totals arrive as "value unit" strings and are split into the number and unit
                // views by replaceUnits.
                totalEnergy?.let {
                    replaceUnits(it, binding.scPvTotal)
                }

                batteryAccumulatedChargeEnergy?.let {
                    replaceUnits(it, binding.scEsTotal)
                }

                batteryAccumulatedDischargeEnergy?.let {
                    replaceUnits(it, binding.scPgTotal)
                }

                // A missing figure shows "--- kWh", which splits into "---" and "kWh".
                selfSufficiency?.let {
                    replaceUnits(it, binding.tvSsValue, binding.tvSsSymbol)
                }?: run{
                    replaceUnits("--- kWh", binding.tvSsValue, binding.tvSsSymbol)
                }

                fromGrid?.let {
                    replaceUnits(it, binding.tvFromGridValue, binding.tvFromGridSymbol)
                }?: run{
                    replaceUnits("--- kWh", binding.tvFromGridValue, binding.tvFromGridSymbol)
                }

                selfSufficiencyRatio?.let {
                    binding.tvSsPercent.text = "${it}%"
                }?:run{
                    binding.tvSsPercent.text = "--%"
                }

                fromGridRatio?.let {
                    binding.tvFromGridPercent.text = "${it}%"
                }?:run{
                    binding.tvFromGridPercent.text = "--%"
                }
                // If any of the total and the two ratios is missing, all three fall back to 0, 0
                // and "---\nkWh", which gives the empty ring. The asserted values below are
                // non-null after this check.
                var totalStr = selfSufficiencyAndFromGridTotal
                var selfSufficiencyRatioInt = selfSufficiencyRatio
                var fromGridPercent = fromGridRatio

                if(totalStr == null || selfSufficiencyRatioInt == null  || fromGridPercent == null) {
                    selfSufficiencyRatioInt = 0
                    fromGridPercent = 0
                    totalStr = "---\nkWh"
                }
                setPieChart(
                    binding.piechartPc, selfSufficiencyRatioInt!!,
                    fromGridPercent!!,
                    totalStr
                )

                // Resetting here lets the first visible series with a positive peak set the axis
                // for this response.
                currentMaxY = 0f
                // Day report series go to line sets by index, matching tag positions 0 to 8.
                // Battery series are skipped for PhotovoltaicInverter.
                dailyReport?.let {
                    it.pvGenerationList?.apply { setLineData(this, 0) }
                    it.powerConsumptionList?.apply { setLineData(this, 1) }
                    it.gridConsumptionList?.apply { setLineData(this, 2) }
                    if(deviceModel != "PhotovoltaicInverter") {
                        it.batteryInputList?.apply { setLineData(this, 3) }
                        it.batteryOutputList?.apply { setLineData(this, 4) }
                        it.batterySocList?.apply { setLineData(this, 5) }
                    }

                    if (inverterModel == "CVGNSW-30KW3P") {
                        it.batteryInput2List?.apply { setLineData(this, 6) }
                        it.batteryOutput2List?.apply { setLineData(this, 7) }
                        it.batterySoc2List?.apply { setLineData(this, 8) }
                    }
                }

                // Week, month and year reports fill the bar sets. The second battery's input and
                // output go to indices 5 and 6 because the bar chart has no SOC sets.
                weekReport?.let {
                    it.pvGenerationList?.apply { setBarData(this, 0) }
                    it.powerConsumptionList?.apply { setBarData(this, 1) }
                    it.gridConsumptionList?.apply { setBarData(this, 2) }
                    if(deviceModel != "PhotovoltaicInverter") {
                        it.batteryInputList?.apply { setBarData(this, 3) }
                        it.batteryOutputList?.apply { setBarData(this, 4) }
                    }
                    if (inverterModel == "CVGNSW-30KW3P") {
                        it.batteryInput2List?.apply { setBarData(this, 5) }
                        it.batteryOutput2List?.apply { setBarData(this, 6) }
                    }
                }

                monthlyReport?.let {
                    it.pvGenerationList?.apply { setBarData(this, 0) }
                    it.powerConsumptionList?.apply { setBarData(this, 1) }
                    it.gridConsumptionList?.apply { setBarData(this, 2) }
                    if(deviceModel != "PhotovoltaicInverter") {
                        it.batteryInputList?.apply { setBarData(this, 3) }
                        it.batteryOutputList?.apply { setBarData(this, 4) }
                    }
                    if (inverterModel == "CVGNSW-30KW3P") {
                        it.batteryInput2List?.apply { setBarData(this, 5) }
                        it.batteryOutput2List?.apply { setBarData(this, 6) }
                    }
                }

                annualReport?.let {
                    it.pvGenerationList?.apply { setBarData(this, 0) }
                    it.powerConsumptionList?.apply { setBarData(this, 1) }
                    it.gridConsumptionList?.apply { setBarData(this, 2) }
                    if(deviceModel != "PhotovoltaicInverter") {
                        it.batteryInputList?.apply { setBarData(this, 3) }
                        it.batteryOutputList?.apply { setBarData(this, 4) }
                    }
                    if (inverterModel == "CVGNSW-30KW3P") {
                        it.batteryInput2List?.apply { setBarData(this, 5) }
                        it.batteryOutput2List?.apply { setBarData(this, 6) }
                    }
                }

            }
        })

        // On each emitted type value, resets currentDate to now, shows it in the current type's
        // format, and queries the chart with the emitted value as the type string.
        viewModel.uc.dataChooseChangeEvent.observe(this) {
            Log.i("millisecond", "$it")
            viewModel.dataType?.let { dataType ->
                val simpleDateFormat = simpleShowDateFormat(dataType)
                currentDate = Date()
                binding.tvDatePicker.text = simpleDateFormat.format(currentDate)
                viewModel.queryRunningChartState(
                    plantId,
                    deviceSerialNumber,
                    it.toString(),
                    simpleDateFormat(currentDate, dataType)
                )
            }
        }

        // Opens a date picker whose display list depends on the current type: three entries for
        // day and week, two for month, and only 0 for year or null. This matches the precision of
        // simpleShowDateFormat.
        binding.tvDatePicker.setOnClickListener {
            val displayType: MutableList<Int> = arrayListOf(0)
            when (viewModel.dataType) {
                0, 1 -> {
                    displayType.add(1)
                    displayType.add(2)
                }
                2 -> {
                    displayType.add(1)
                }
                3, null -> {
                }
                else -> {
                    displayType.add(1)
                    displayType.add(2)
                }
            }
            val dialog = CardDatePickerDialog.builder(requireContext())
                .setTitle(getString(R.string.main_select_date))
                .showFocusDateInfo(false).setBackGroundModel(2)
                .setDisplayType(displayType).showBackNow(false).showDateLabel(false)
                .setOnCancel(resources.getString(BaseR.string.common_text_cancel))
                .setOnChoose(
                    resources.getString(BaseR.string.common_text_confirm)
                ) {
                    Log.i("millisecond", "$it")
                    val simpleDateFormat = viewModel.dataType?.let { dataType ->
                        simpleShowDateFormat(dataType)
                    }
                    // The picked milliseconds become currentDate. If dataType is null the label
                    // text becomes null and no query is sent.
                    currentDate = Date(it)
                    binding.tvDatePicker.text = simpleDateFormat?.format(currentDate)
                    viewModel.dataType?.let { dataType ->
                        viewModel.setDataChooseChange(dataType)
                        viewModel.queryRunningChartState(
                            plantId,
                            deviceSerialNumber,
                            dataType.toString(),
                            simpleDateFormat(currentDate, dataType)
                        )
                    }
                }.build()
            dialog.show()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab position is stored as the type first, so changeChart and the formatters read
            // the new value.
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.i("tabLayout", "${tab.position}")
                viewModel.setDataTypeChange(tab.position)
                changeChart(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Swaps between the line chart (type 0) and the bar chart, resizes the tag list to fit, and
     * reapplies currentSelected as set visibility.
     */
    private fun changeChart(type: Int) {

        tagAdapter.setType(type)
        if (type == 0) {
            binding.linechartPv.visibility = View.VISIBLE
            binding.barchart.visibility = View.GONE
            // A count of exactly 5 means a bar tab trimmed the list, so the SOC tag and, for
            // CVGNSW-30KW3P, the three second-battery tags are added back in their index order.
            // PhotovoltaicInverter has three tags and is never changed here.
            if (tagAdapter.count == 5) {
                categoryList.add(
                    CategoryBean(
                        getString(R.string.main_text_battery_soc),
                        getString(R.string.main_text_battery_soc),
                        BaseR.drawable.common_shape_solid_945fb9_radius_360
                    )
                )

                //在此添加电池2
                if(inverterModel == "CVGNSW-30KW3P") {
                    categoryList.add(
                        CategoryBean(
                            getString(R.string.main_text_battery2_input),
                            getString(R.string.main_text_battery2_input_power),
                            BaseR.drawable.common_shape_solid_6dc8ec_radius_360

                        )
                    )

                    categoryList.add(
                        CategoryBean(
                            getString(R.string.main_text_battery2_output),
                            getString(R.string.main_text_battery2_output_power),
                            BaseR.drawable.common_shape_solid_f6bd16_radius_360
                        )
                    )

                    categoryList.add(
                        CategoryBean(
                            getString(R.string.main_text_battery2_soc),
                            getString(R.string.main_text_battery2_soc),
                            BaseR.drawable.common_shape_solid_5d7092_radius_360
                        )
                    )
                }
                tagAdapter.clearAndAddAll(categoryList)
            }
            // Last line set index per model: 8, 5 or 2, covering every line set that has a tag.
            var index = if (deviceModel != "PhotovoltaicInverter") {
                if (inverterModel == "CVGNSW-30KW3P") {
                    8
                }else {
                    5
                }
            } else {
                2
            }
            for (i in 0..index) {
                binding.linechartPv.data.getDataSetByIndex(i).isVisible =
                    currentSelected.contains(i)
            }
            binding.linechartPv.data.notifyDataChanged()
            binding.linechartPv.invalidate()
        } else {
            binding.linechartPv.visibility = View.GONE
            binding.barchart.visibility = View.VISIBLE
            // Trims categoryList itself, not only the adapter, so a later switch to the day tab
            // sees a count of 5 and rebuilds the extra tags.
            if (categoryList.size > 5) {
                categoryList.subList(5, categoryList.size).clear()
            }
            tagAdapter.clearAndAddAll(categoryList.take(5).toMutableList())

            XLogHelper.e("categoryList size = ${tagAdapter.count}")
            // Bar visibility is reapplied only for indices 0 to 4, or 0 to 2, the positions of the
            // tags kept for bar types.
            var index = if (deviceModel == "PhotovoltaicInverter") {
                2
            } else {
                4
            }
            for (i in 0..index) {
                binding.barchart.data.getDataSetByIndex(i).isVisible =
                    currentSelected.contains(i)
            }

            binding.barchart.data.notifyDataChanged()
            binding.barchart.invalidate()

        }
    }

    /**
     * Splits "value unit" on a single space. For example, "12.34 kWh" becomes "12.34" and "kWh".
     * Anything after the second token is ignored, and a string with no space throws
     * IndexOutOfBoundsException at split[1].
     */
    private fun replaceUnits(str: String, component: StatisticsComponent) {
        val split = str.split(" ")
        val value = split[0]
        val units = split[1]
        component.setValue(value)
        component.setUnit(units)
    }

    /**
     * Same split as above, written into a pair of text views instead of a StatisticsComponent.
     */
    private fun replaceUnits(
        str: String,
        valueView: CustomTextView,
        unitView: CustomTextView
    ) {
        val split = str.split(" ")
        val value = split[0]
        val units = split[1]
        valueView.text = value
        unitView.text = units
    }

    /**
     * Formatter for the date label shown to the user. The pattern narrows with the period: day and
     * week show year, month and day, month shows year and month, and year shows only the year.
     * Unknown types fall back to the day pattern.
     */
    fun simpleShowDateFormat(type: Int): SimpleDateFormat {

        return when (type) {

            0, 1 -> SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            2 -> SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
            3 -> SimpleDateFormat("yyyy", Locale.ENGLISH)
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        }
    }

    /**
     * Builds the date string sent with queries, using the same patterns as simpleShowDateFormat.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
     */
    fun simpleDateFormat(date: Date, type: Int): String {

        return when (type) {
            0, 1 -> {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
            }
            2 -> {
                SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date)
            }
            3 -> {

                SimpleDateFormat("yyyy", Locale.ENGLISH).format(date)

            }
            else -> {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
            }
        }
    }

    override fun isBackFinish(): Boolean {
        return true
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
