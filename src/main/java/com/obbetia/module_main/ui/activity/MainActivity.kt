/*
 * Hosts the home screen as two pages in a ViewPager2, home and me, driven by a fixed two-item
 * bottom bar. Pages change only through the view model's events: a tab event moves the pager, and
 * a page event moves the bar. On start it routes push notifications, builds the bar and pages, and
 * asks the view model for the latest app version and the alarm configuration. A new-version reply
 * opens an update dialog. While that dialog is up, the view model is told it is showing, and it is
 * told again when the dialog is dismissed.
 */
package com.obbetia.module_main.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.obbetia.lib_base.adapter.ViewPagerFmAdapter
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.AppLatestVersionBean
import com.obbetia.lib_base.jpush.JPushNotificationHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.BottomNavigationBarUtils
import com.obbetia.lib_base.widget.dialog.CommonUpdateDialog
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityMainBinding
import com.obbetia.module_main.viewmodel.MainViewModel
import me.yokeyword.fragmentation.SupportFragment

/**
 * @description 首页：电站列表与我的两个 tab
 **/
class MainActivity : BaseActivity<MainActivityMainBinding, MainViewModel>() {

    override fun initContentView(): Int {
        return R.layout.main_activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    /**
     * Each event has one job: one drives the pager and the other the bar, so the two stay on the
     * same index without calling each other.
     */
    override fun initViewObservable() {
        //Fragment切换通知
        viewModel.uc.tabChangeLiveEvent.observe(this, {
            // The jump to the page has no scroll animation.
            binding.viewPager2.setCurrentItem(it, false)
        })

        viewModel.uc.pageChangeLiveEvent.observe(this, {
            binding.bottomBar.selectTab(it)
        })

        //新版本提示
        viewModel.uc.getVersionLiveEvent.observe(this, { bean: AppLatestVersionBean? ->
            if (bean != null && bean.isNewVersion == 1) {
                // The dialog opens only when the reply is present and isNewVersion is exactly 1,
                // and any other value shows nothing.
                showUpdateDialog(bean)
            }
        })
    }

    override fun initData() {
        // A push about a plant's device opens that plant; any other push opens home.
        JPushNotificationHelper.setIntentActivity(PlantActivity::class.java, MainActivity::class.java)
        // The bar and pager are built before the version and alarm requests start, so their
        // replies find the views ready.
        initBottomBar()
        initViewPager()
        viewModel.getAppLatestVersion()
        viewModel.getAlarmConfigList()
    }

    private fun initViewPager() {
        // Swiping is off, so pages change only through the tab and page events.
        binding.viewPager2.isUserInputEnabled = false
        // A route that does not resolve to a SupportFragment gives null here.
        val homeFragment = RouteCenter.navigate("/main/HomeFragment") as? SupportFragment
        val userFragment = RouteCenter.navigate("/user/UserFragment") as? SupportFragment
        // If either fragment is missing, no adapter is set and the pager stays empty, rather than
        // the pages falling out of step with the two tabs.
        if (homeFragment == null || userFragment == null) return
        // The page order matches the bottom bar items: home, me.
        val array = arrayListOf(homeFragment, userFragment)

        binding.viewPager2.apply {
            adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, array)
            // The limit equals the page count, which is 2, so both fragments stay alive when the
            // user switches tabs.
            offscreenPageLimit = array.size
        }
    }

    private fun initBottomBar() {
        binding.bottomBar.apply {
            setMode(BottomNavigationBar.MODE_FIXED)
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            setInActiveColor(com.obbetia.lib_base.R.color.common_text_secondary_474d57)

            addItem(
                BottomNavigationItem(
                    R.drawable.main_ic_home_on,
                    getString(R.string.main_tab_home)
                ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                    .setInactiveIconResource(R.drawable.main_ic_home_off)
            ).addItem(
                BottomNavigationItem(
                    R.drawable.main_ic_me_on,
                    getString(R.string.main_tab_me)
                ).setActiveColorResource(com.obbetia.lib_base.R.color.common_primary)
                    .setInactiveIconResource(R.drawable.main_ic_me_off)
            ).setFirstSelectedPosition(0)
        }.initialise()

        //底部按钮之间的间距
        BottomNavigationBarUtils.setIconItemMargin(binding.bottomBar, 12)
    }

    /**
     * While the dialog shows, HomeFragment does not open a single plant by itself.
     */
    private fun showUpdateDialog(bean: AppLatestVersionBean) {
        val dialog = CommonUpdateDialog(this)
        // The version number is appended straight after the localized prefix.
        dialog.setTitle(getString(R.string.main_new_version_detected) + bean.versionNumber)
        dialog.setRightBtnStr(getString(R.string.main_update_now))
        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_not_update))
        // A forced upgrade hides "not now", which also blocks the back key, and keeps the dialog
        // open after "update now".
        if (bean.whetherToForceUpgrade == 1) {
            dialog.setLeftBtnVisibility(false)
            dialog.setAutoDismiss(false)
        }
        dialog.setRightBtnListener {
            try {
                // The store page is looked up by this app's own package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // A device with no app that can handle the market URI gets an error toast instead
                // of a crash.
                showErrorToast(getString(R.string.main_update_failed))
            }
        }
        dialog.setDismissListener {
            // The flag is cleared on every dismissal, whichever button closed the dialog.
            viewModel.setDialogShowingStatus(false)
        }
        // The flag is set before show, so it is already true by the time the dialog is visible.
        viewModel.setDialogShowingStatus(true)
        dialog.show()
    }
}
