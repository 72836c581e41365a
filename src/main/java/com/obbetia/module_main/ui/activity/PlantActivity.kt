/*
 * Hosts a plant screen with four pages in a ViewPager2 and a matching bottom navigation bar.
 * initData copies plant and device values from the launching intent. It may then show one of two
 * dialogs that route elsewhere with the same extras. After that it builds the bar and the pager.
 * The view model's two events keep the pager and the bar in step, so both must list the four pages
 * in the same order.
 */
package com.obbetia.module_main.ui.activity

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.obbetia.lib_base.adapter.ViewPagerFmAdapter
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.BottomNavigationBarUtils
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityMainBinding
import com.obbetia.module_main.viewmodel.MainViewModel
import me.yokeyword.fragmentation.SupportFragment

/**
 * @description 电站
 **/
class PlantActivity : BaseActivity<MainActivityMainBinding,MainViewModel>() {

    /**
     * Each of these stays empty until initData copies the matching intent extra into it; a missing
     * extra leaves the default in place.
     */
    var plantId = ""
    var deviceSerialNumber: String = ""
    var plantName: String = ""
    var deviceModel = ""
    var inverterModel = ""


    override fun initContentView(): Int {
        return R.layout.main_activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        //Fragment切换通知
        viewModel.uc.tabChangeLiveEvent.observe(this, {
            // Passing false switches to the page without a scroll animation.
            binding.viewPager2.setCurrentItem(it,false)
        })

        viewModel.uc.pageChangeLiveEvent.observe(this, {
            // The event carries a tab index: 0 home, 1 data, 2 device, 3 set. This is the order
            // used by both the bar and the pager.
            binding.bottomBar.selectTab(it)
        })


    }

    override fun initData() {
        // Unlike the fields below, a missing plant_id extra becomes the text "null" through
        // toString(), not an empty string.
        plantId = intent.getStringExtra("plant_id").toString()
        intent.getStringExtra("deviceSerialNumber")?.let { deviceSerialNumber = it }
        intent.getStringExtra("plant_name")?.let { plantName = it }
        intent.getStringExtra("device_model")?.let { deviceModel = it }
        intent.getStringExtra("inverter_model")?.let { inverterModel = it }
        XLogHelper.i("plantId = ${plantId} deviceSerialNumber = $deviceSerialNumber  plantName = $plantName ")
        // A missing extra reads as 0, so only an explicit 1 shows the no-network dialog.
        val inverterConfigureNetwork = intent.getIntExtra("inverterConfigureNetwork", 0)
        XLogHelper.i("AppConstants.BundleKey.INVERTER_CONFIGURE_NETWORK $inverterConfigureNetwork")
        if (inverterConfigureNetwork == 1) { // 1-提示未联网，可跳转配网页
            val netDialog = CommonTwoButtonDialog(this)
            netDialog.setMessage(getString(R.string.main_no_connect_net))
            netDialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_OK))
            netDialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            // The OK button opens the Wi-Fi configuration screen and forwards every extra of this
            // intent. The cancel button gets no listener here.
            netDialog.setRightBtnListener {
                //跳配网页
                RouteCenter.navigate("/main/ConfigWifiActivity",intent.extras)
                return@setRightBtnListener
            }
            netDialog.show()
        }else if(intent.getIntExtra("startupByBackstage", 0) == 1){// 设备状态为待快捷配置 ，跳转快捷页面
            val dialog = CommonTwoButtonDialog(this)
            dialog.setMessage(getString(R.string.main_no_quick_setup_title))
            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
            dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
            dialog.setRightBtnListener {
                RouteCenter.navigate("/main/InverterSettingActivity",intent.extras)
            }
            dialog.show()
        }
        // The bar and the pager are built even while a dialog is showing, so the screen fills in
        // behind it.
        initBottomBar()
        initViewPager()
    }


    private fun initViewPager() {
        // Swiping is off, so pages change only through the tab index events.
        binding.viewPager2.isUserInputEnabled = false
        val plantFragment = RouteCenter.navigate("/main/PlantFragment") as? SupportFragment
        val deviceFragment =
            RouteCenter.navigate("/main/PlantDeviceFragment") as? SupportFragment
        val dataFragment =
            RouteCenter.navigate("/main/PlantDataFragment") as? SupportFragment
        val setFragment = RouteCenter.navigate("/main/PlantSetFragment") as? SupportFragment
        // If any route does not give back a SupportFragment, the pager gets no adapter and shows
        // nothing.
        if (plantFragment == null || deviceFragment == null || dataFragment == null ||setFragment ==null) return
        // Data comes before device here, unlike the order of the routes above. This matches the
        // bar order, so index 1 is data and index 2 is device.
        val array = arrayListOf(plantFragment,dataFragment,deviceFragment,setFragment)

        binding.viewPager2.apply {
            adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, array)
            // With the limit equal to the page count (4), every page stays alive once created, so
            // switching tabs does not rebuild it.
            offscreenPageLimit = array.size
        }
    }
    private fun initBottomBar() {
        binding.bottomBar.apply {
            setMode(BottomNavigationBar.MODE_FIXED)
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            setInActiveColor(com.obbetia.lib_base.R.color.common_text_secondary_474d57)

            // Items are added in the same order as the pager pages. Each item shows its "on" icon
            // in the primary color when active and its "off" icon otherwise. Position 0 starts
            // selected.
            addItem(
                BottomNavigationItem(
                    R.drawable.main_ic_plant_home_on,
                    getString(R.string.main_tab_plant_home)
                ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                    .setInactiveIconResource(R.drawable.main_ic_plant_home_off)
            ).addItem(
                    BottomNavigationItem(
                        R.drawable.main_ic_plant_data_on,
                        getString(R.string.main_tab_plant_data)
                    ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                        .setInactiveIconResource(R.drawable.main_ic_plant_data_off)
                ).addItem(
                    BottomNavigationItem(
                        R.drawable.main_ic_plant_device_on,
                        getString(R.string.main_tab_plant_device)
                    ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                        .setInactiveIconResource(R.drawable.main_ic_plant_device_off)

                ).addItem(
                    BottomNavigationItem(
                        R.drawable.main_ic_plant_set_on,
                        getString(R.string.main_tab_plant_set)
                    ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                        .setInactiveIconResource(R.drawable.main_ic_plant_set_off)

                ).setFirstSelectedPosition(0)
        }.initialise()

        //底部按钮之间的间距
        BottomNavigationBarUtils.setIconItemMargin(binding.bottomBar, 12)
    }


    /**
     * Returning false tells BaseActivity not to use its base layout for this screen.
     */
    override fun useBaseLayout(): Boolean {
        return false
    }

}
