/*
 * Shows a plant's alarm logs page by page, with a horizontal category menu, a bottom popup for
 * date and status filters, and a search box that filters the loaded rows locally. Every request
 * goes through loadMoreData to the view model. The observer of queryLogListCompleteEvent adds the
 * returned records to sourceDateList. It then re-applies the search text through filterData, which
 * rebuilds logList and pushes it to logAdapter. The fields currentPage, exceptionType, timeValue
 * and statusValue are shared state: choosing a menu entry or applying the popup sets currentPage
 * to 0, so the next response replaces the list instead of appending to it.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lljjcoder.style.citylist.sortlistview.CharacterParser
import com.lljjcoder.style.citylist.sortlistview.PinyinComparator
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.LogItem
import com.obbetia.lib_base.data.bean.SelectBean
import com.obbetia.lib_base.data.enums.AlarmStatusEnum
import com.obbetia.lib_base.data.enums.DateRangeEnum
import com.obbetia.lib_base.data.enums.DeviceCategoryEnum
import com.obbetia.lib_base.widget.popwindow.BottomFilterPopWindow
import com.obbetia.lib_base.widget.popwindow.viewbinder.MenuSelectItemViewBinder
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityAlarmLogBinding
import com.obbetia.module_main.viewbinder.AlarmLogItemViewBinder
import com.obbetia.module_main.viewmodel.LogViewModel

class AlarmLogActivity : BaseActivity<MainActivityAlarmLogBinding, LogViewModel>() {

    private lateinit var logAdapter: MultiTypeAdapter
    private lateinit var menuAdapter: MultiTypeAdapter
    private var bundle: Bundle = Bundle()

    //变量 父页面传递过来的
    private var deviceSerialNumber: String? = null

    //变量
    internal var currentPage = 0//当前页
    private lateinit var plantId: String


    //存储展示的日志List
    private val logList = mutableListOf<LogItem>()
    //存储筛选设备  默认传递全部
    internal var exceptionType = DeviceCategoryEnum.ALL.value

    // 存储所有原始数据用于搜索过滤
    private val sourceDateList = mutableListOf<LogItem>()

    private var characterParser: CharacterParser? = null //转义拼音字符串解析类
    private var pinyinComparator: PinyinComparator? = null //转义拼音字符串 比较器


    //日期筛选
    internal var timeValue = ""

    //状态筛选
    internal var statusValue = ""

    override fun initContentView(): Int {
        return R.layout.main_activity_alarm_log
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // The activity must be started with extras, or this throws.
        bundle = intent.extras!!
        // The string template turns a missing key into the text null, so plantId is never null.
        plantId = "${bundle!!.getString("plant_id")}"
        deviceSerialNumber="${bundle!!.getString("deviceSerialNumber")}"
        viewModel.tvTitle.set(getString(R.string.main_alarm_log))

        //初始化所有拼音转义类
        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()

        timeValue=getString(com.obbetia.lib_base.R.string.common_text_all)
        statusValue=getString(com.obbetia.lib_base.R.string.common_text_all)

        // The list view is set up before the first request, so logAdapter exists when the response
        // reaches filterData.
        initListView()
        loadMoreData()
        initListener()
    }


    // 初始化所有监听器
    private fun initListener() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivFilter.setOnClickListener {
            // A new popup is built on each tap and is handed the current time and status labels.
            val filterPopWindow = BottomFilterPopWindow(this@AlarmLogActivity, binding.root,timeValue,statusValue)
            filterPopWindow.showAttachView()
            filterPopWindow.showButton(true)
            filterPopWindow.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
            filterPopWindow.setServerStatusChangeListener(object :
                BottomFilterPopWindow.IStatusChangeListener {
                override fun onSelect(time: String, status: String) {

                    timeValue=time
                    statusValue=status
                    // Setting this to 0 makes the observer clear both lists, so filtered results
                    // replace the old rows instead of being appended.
                    currentPage=0
                    loadMoreData(exceptionType, AlarmStatusEnum.fromValue(statusValue)?.value, DateRangeEnum.fromValue(timeValue)?.value)
                }
            })
        }

        /**
         * 监听searchView输入 模糊筛选表格
         */
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit filters only records already loaded and sends no request.
                filterData(s.toString())
            }
        })
    }

    // 重置并加载选择的设备数据
    private fun resetAndLoadData(type: String): Boolean {
        // setText fires the TextWatcher, so filterData runs here with an empty string.
        binding.etSearch.setText("")//筛选文本重置为空
        logList.clear()
        currentPage = 0
        exceptionType=type
        timeValue=getString(com.obbetia.lib_base.R.string.common_text_all)
        statusValue=getString(com.obbetia.lib_base.R.string.common_text_all)
        loadMoreData(exceptionType, null, null)
        return true
    }

    // 加载更多数据
    internal fun loadMoreData(
        exceptionType: String? = null,
        status: Int? = null,
        dateRangeType: String? = null
    ) {

        // Asks for page currentPage + 1 with 20 rows, e.g. page 1 when currentPage is 0. When
        // called with the defaults, as initData does, no category, status or date is sent.
        viewModel.getAlarmLog(
            plantId,
            currentPage + 1,
            20,
            exceptionType,
            status,
            dateRangeType
        )
    }

    // 初始化表格视图
    private fun initListView() {

        /**
         * 告警日志展示
         */
        logAdapter = MultiTypeAdapter().apply {
            register(
                LogItem::class.java,
                AlarmLogItemViewBinder(this@AlarmLogActivity::onItemClick)
            )

        }

        binding.ryLog.run {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = logAdapter
        }

        binding.layoutRefresh.setOnLoadMoreListener {

            // Load-more resends the current category and converts the stored labels to status and
            // date codes.
            loadMoreData(exceptionType, AlarmStatusEnum.fromValue(statusValue)?.value,
                DateRangeEnum.fromValue(timeValue)?.value)

        }


        /**
         * 菜单展示
         */
        menuAdapter = MultiTypeAdapter().apply {
            register(
                SelectBean::class.java,
                MenuSelectItemViewBinder(this@AlarmLogActivity::onSelected)
            )
            // Entries are added in the order that onSelected maps by position: all, converter,
            // battery rack and security guard, with the first one selected.
            menuList.add(
                SelectBean(
                    resources.getString(com.obbetia.lib_base.R.string.common_text_all),
                    true
                )
            )
            menuList.add(
                SelectBean(
                    resources.getString(com.obbetia.lib_base.R.string.common_text_converter),
                )
            )
            menuList.add(
                SelectBean(
                    resources.getString(com.obbetia.lib_base.R.string.common_battery_rack),
                )
            )
            menuList.add(
                SelectBean(
                    resources.getString(R.string.main_security_guard),
                )
            )
            // items is menuList itself, so isSelect changes made in onSelected show up after
            // notifyDataSetChanged.
            items = menuList
        }
        binding.ryNavigation.run {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = menuAdapter
        }
        menuAdapter.notifyDataSetChanged()
    }

    private val menuList = mutableListOf<SelectBean>()
    /**
     * Marks only the tapped entry as selected, then reloads using the category mapped to that
     * position.
     */
    internal fun onSelected(position: Int) {
        //更新列表状态
        menuList.forEachIndexed { index, selectBean ->
            selectBean.isSelect = index == position
        }

        when (position) {
            0 -> resetAndLoadData(DeviceCategoryEnum.ALL.value)  // 全部
            1 -> resetAndLoadData(DeviceCategoryEnum.DEVICE.value)
            2 -> resetAndLoadData(DeviceCategoryEnum.BATTERY_PACK.value)
            3 -> resetAndLoadData(DeviceCategoryEnum.GUARDIAN.value)
            4 -> resetAndLoadData(DeviceCategoryEnum.CIRCUIT_BREAKER.value)
        }

        menuAdapter.notifyDataSetChanged()
    }

    override fun initViewObservable() {
        // Closes any running refresh or load-more indicator first. A null page empties both lists.
        viewModel.uc.queryLogListCompleteEvent.observe(this) { pageVo ->
            if (binding.layoutRefresh.isLoading || binding.layoutRefresh.isRefreshing) {
                binding.layoutRefresh.closeHeaderOrFooter()
            }

            if (pageVo == null) {
                logList.clear()
                sourceDateList.clear()
                // 更新适配器
                updateAdapter()
                return@observe
            }


            // Page 0 means a fresh query, so old rows are dropped; otherwise the new page is
            // appended.
            if (currentPage == 0) {
                logList.clear()
                sourceDateList.clear()
            }
            currentPage = pageVo.current

            // Disables further load-more once the current page reaches the page count, e.g. page 3
            // of 3.
            binding.layoutRefresh.setNoMoreData(pageVo.current >= pageVo.pages)


            sourceDateList.addAll(pageVo.records)

            // Re-applies the current search text so that newly added rows obey it too.
            filterData(binding.etSearch.text.toString())
        }
    }

    /**
     * Used on the null-page path; unlike filterData it leaves the padding unchanged.
     */
    private fun updateAdapter() {
        logAdapter.items = logList
        logAdapter.notifyDataSetChanged()
    }


    // 点击跳转item详情
    internal fun onItemClick(item: LogItem) {

        // Logs whose type name equals the security guard label don't open a detail page.
        if (item.exceptionTypeName == getString(R.string.main_security_guard)){
            return
        }

        val bundle = Bundle()
        // The detail page receives the log's id under plant_id and its message under plant_name.
        bundle.putString("plant_id", item.id)
        bundle.putString("plant_name", item.exceptionMessage)
        startContainerActivity("/main/AlarmDetailFragment", bundle)
    }

    override fun useBaseLayout(): Boolean = false

    /**
     * 按关键字或拼音筛选日志
     */
    private fun filterData(filterStr: String) {
        // 根据输入内容筛选，如果为空则显示全部内容
        if (filterStr.isEmpty()) {
            logList.clear()
            logList.addAll(sourceDateList)
        } else {
            logList.clear()

            for (item in sourceDateList) {
                val exceptionMessage = item.exceptionMessage.toString()
                val exceptionTypeName = item.exceptionTypeName.toString()
                val serialNumber = item.serialNumber.toString()
                // 获取拼音
                val messageP = characterParser?.getSelling(exceptionMessage)
                val typeNameP = characterParser?.getSelling(exceptionTypeName)
                val serialNumberP = characterParser?.getSelling(serialNumber)
                // 筛选
                if (exceptionMessage.indexOf(filterStr) != -1 || messageP != null && messageP.startsWith(
                        filterStr
                    ) ||
                    exceptionTypeName.indexOf(filterStr) != -1 || typeNameP != null && typeNameP.startsWith(
                        filterStr
                    ) ||
                    serialNumber.indexOf(filterStr) != -1 || serialNumberP != null && serialNumberP.startsWith(
                        filterStr
                    )
                ) {
                    logList.add(item)
                }
            }


        }

        // logList is never null, so this is just an emptiness check.
        setRyPadding(logList.isNullOrEmpty())
        logAdapter.items = logList
        logAdapter.notifyDataSetChanged()
    }

    /**
     * 数据为空 设置padding  防止下滑
     */
    private fun setRyPadding(isListEmpty: Boolean) {
        if (!isListEmpty) {
            binding.ryLog.run {
                setPadding(0, 20, 0, 20)

            }
        } else {
            binding.ryLog.run {
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
