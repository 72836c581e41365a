/*
 * Collects a new plant's name, region, address and time zone, checks the inputs, and asks the view
 * model to create the plant. Region choice is a round trip: tapping the area field asks the view
 * model for regions, the country list it returns opens the city picker, and each level tapped in
 * the picker requests the next level, which the matching observer pushes back into the picker. The
 * picked codes sit in the four code fields until submit. Company and account choices share
 * currentCompanyId and currentAgentUserId, and picking or resetting a company always clears the
 * account. On success it posts a refresh event and offers to open the scan screen with the new
 * plant's id.
 */
package com.obbetia.module_main.ui.activity

import android.os.Bundle

import androidx.lifecycle.Observer

import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.AgentUserBean
import com.obbetia.lib_base.data.bean.CompanyBean
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.RegionBean
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.widget.citypicker.CityBean
import com.obbetia.lib_base.widget.citypicker.CountryBean
import com.obbetia.lib_base.widget.citypicker.DistrictBean
import com.obbetia.lib_base.widget.citypicker.JDCityPicker
import com.obbetia.lib_base.widget.citypicker.OnCityItemClickListener
import com.obbetia.lib_base.widget.citypicker.ProvinceBean
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.popwindow.ListBottomPopView
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityCreatePlantBinding
import com.obbetia.module_main.viewmodel.CreatePlantModel

import java.util.Date
import java.util.TimeZone

class CreatePlantActivity : BaseActivity<MainActivityCreatePlantBinding, CreatePlantModel>() {

    /**
     * These start as placeholders and only the picker's onSelected replaces them; the region check
     * on submit looks at the displayed area text, not at these codes.
     */
    var countryCode = "00" //国家编码
    var provinceCode = "0" //省编码
    var cityCode = "0" //城市编码
    var countyCode = "0" //地区编码

    /**
     * One picker is reused: each countryBeanLD emission re-inits it with the new country list and
     * replaces its listener.
     */
    private val cityPicker = JDCityPicker()

    /**
     * An empty string means nothing is chosen. currentCompanyId holds the company's deptId, while
     * currentAgentId holds its id.
     */
    var currentCompanyId: String = ""
    var currentAgentId: String = ""
    var currentAgentUserId: String = ""

    override fun initContentView(): Int {
        return R.layout.main_activity_create_plant
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Views and listeners are wired before loadData sets the time zone hint.
     */
    override fun initData() {
        super.initData()
        initView()
        initListener()
        loadData()
    }

    private fun loadData() {
        var timeZone = TimeZone.getDefault()
        var timeZoneName = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT)
        // Example: "GMT+08:00" becomes "UTC+08:00". The daylight name is used only while the zone
        // is currently in daylight time.
        timeZoneName = timeZoneName.replace("GMT", "UTC")
        // Set as a hint, not as text; createPlant receives whatever etTimeZone.getEndText()
        // returns at submit.
        binding.etTimeZone.setHint(timeZoneName)
    }

    private fun initView() {
        viewModel.tvTitle.set(getString(R.string.main_create_a_plant))

        // Checks run in order and the first failure shows a toast and stops; createPlant runs only
        // when all pass. The time zone is not checked.
        binding.btnLogin.setOnClickListener {
            if (binding.etPlantName.getEndText().length == 0) {
                showNormalToast(getString(R.string.main_tip_input_plant_name))
                return@setOnClickListener
            }

            // Both an empty field and the "please select" placeholder count as no region chosen.
            if (binding.etAdministrativeArea.getEndText().length == 0 || binding.etAdministrativeArea.getEndText() == getString(
                    com.obbetia.lib_base.R.string.common_please_select
                )
            ) {
                showNormalToast(getString(R.string.main_tip_input_country))
                return@setOnClickListener
            }

            if (binding.etPlantAddress.getEndText().length == 0) {
                showNormalToast(getString(R.string.main_tip_input_inverter_place))
                return@setOnClickListener
            }

            //选了公司时必须选择账号
            if (currentCompanyId.isNotEmpty() && currentAgentUserId.isEmpty()) {
                showNormalToast(getString(R.string.main_account_name))
                return@setOnClickListener
            }

            // Arguments go in this order: name, country, province, city, county codes, address,
            // time zone, a fixed empty string, company id, account id. With no company chosen,
            // both ids are sent as "".
            viewModel.createPlant(
                binding.etPlantName.getEndText(),
                countryCode,
                provinceCode,
                cityCode,
                countyCode,
                binding.etPlantAddress.getEndText(),
                binding.etTimeZone.getEndText(),
                "",
                currentCompanyId,
                currentAgentUserId
            )
        }
    }

    private fun initListener() {
        //选择所在地区
        binding.etAdministrativeArea.setOnRightViewListener {
            // The first request uses parent "0" and level -1; the picker callbacks below pass 4,
            // 0, 1 and 2 for country, province, city and area clicks.
            viewModel.getRegion("0", -1)
        }
    }

    override fun initViewObservable() {
        //创建电站回调
        viewModel.plantBeanLD.observe(this) { station_id ->
            showSuccessToast(getString(R.string.main_create_success))
            //发送刷新电站列表事件
            LiveBusCenter.postRefreshPlantListEvent()

            val dialog = CommonTwoButtonDialog(this@CreatePlantActivity)
            dialog.setTitle(getString(R.string.main_create_success))
            dialog.setMessage(getString(R.string.main_tip_add_inverter))
            dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_add))
            // Either button ends this activity: the left one directly, the right one after
            // navigating.
            dialog.setLeftBtnListener() {
                finish()
            }
            dialog.setRightBtnListener() {
                //跳转至扫码页面
                val bundle = Bundle()
                bundle.putString("plant_id", station_id)
                bundle.putString("from", "/main/CreatePlantActivity")
                // The name is read from the field when the button is clicked, not when the plant
                // was created.
                bundle.putString("plant_name", binding.etPlantName.getEndText())
                RouteCenter.navigate("/main/FullScreenQRCodeScanActivity", bundle)
                finish()
            }
            dialog.show()
        }

        //显示区域选择框
        viewModel.countryBeanLD.observe(this) {
            cityPicker.init(this, it)
            cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
                override fun onSelected(
                    countryBean: CountryBean,
                    province: ProvinceBean,
                    city: CityBean,
                    district: DistrictBean
                ) {
                    XLogHelper.i("setOnCityItemClickListener ${district}")
                    // Country, province and city ids are assigned as they are; only the district
                    // id is checked for null.
                    countryCode = countryBean.getIdStr()
                    provinceCode = province.getIdStr()
                    cityCode = city.getIdStr()
                    // A district without an id sets countyCode back to "0".
                    if (district.getIdStr() != null) {
                        countyCode = district.getIdStr()!!
                    } else {
                        countyCode = "0"
                    }
                    // The four names are joined with spaces, for example "A B C D". Submit checks
                    // this text to decide whether a region was chosen.
                    binding.etAdministrativeArea.setRightText("${countryBean.getName()} ${province.getName()} ${city.getName()} ${district.getName()}")
                }

                override fun onClickCountry(idStr: String) {
                    // Each click requests the children of the clicked id. The next level's list
                    // comes back through provinceBeanLD, cityBeanLD or areaBeanLD, and the
                    // observers below hand it to the picker.
                    viewModel.getRegion(idStr, 4)
                }

                override fun onClickProvince(idStr: String) {
                    viewModel.getRegion(idStr, 0)
                }

                override fun onClickCity(idStr: String) {
                    viewModel.getRegion(idStr, 1)
                }

                override fun onClickArea(idStr: String) {
                    viewModel.getRegion(idStr, 2)
                }

                override fun onCancel() {}
            })
            cityPicker.showCityPicker()
        }

        //省份点击回调
        viewModel.provinceBeanLD.observe(this) {
            // Each emission replaces the picker's list for that level.
            cityPicker.setProvinceList(it)
        }

        //城市点击回调
        viewModel.cityBeanLD.observe(this) {
            cityPicker.setCityList(it)
        }

        //地区点击回调
        viewModel.areaBeanLD.observe(this) {
            cityPicker.setAreaList(it)
        }

        viewModel.companyLD.observe(this, Observer {
            // A null or empty list shows a toast instead of the popup.
            if (!it.isNullOrEmpty()) {
                var configList = java.util.ArrayList<ConfigItem>()
                // The index is stored in each item so that onSelect can map the chosen position
                // back to the bean through it[position].
                it.forEachIndexed { index, companyBean ->
                    configList.add(ConfigItem(companyBean.deptId, index, companyBean?.companyName))
                }
                val dataItem = DataItem(currentCompanyId, "null", null, configList)
                val companyPopView = ListBottomPopView(
                    this,
                    binding.root,
                    dataItem,
                    getString(R.string.main_select_company_name)
                )
                companyPopView.showAttachView()
                companyPopView.showButton(true)
                companyPopView.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
                companyPopView.setServerStatusChangeListener(object :
                    ListBottomPopView.IStatusChangeListener {
                    override fun onSelect(position: Int, item: ConfigItem) {
                        // Choosing the company already chosen returns early, so the account picked
                        // for it is kept.
                        if (item.value == currentCompanyId) {
                            return
                        }
                        val companyBean = it[position]
                        currentCompanyId = companyBean.deptId
                        currentAgentId = companyBean.id

                        binding.tvCompany.setRightText(companyBean.companyName)

                        // A different company invalidates the earlier account, so it is cleared;
                        // submit then refuses until a new account is picked.
                        currentAgentUserId = ""
                        binding.tvName.setRightText("")
                    }
                })
                companyPopView.setLeftClickListener(object :
                    ListBottomPopView.ILeftClickListener {
                    override fun onClickLeft() {
                        // Reset clears both the company and the account, so submit no longer
                        // requires an account.
                        currentCompanyId = ""
                        binding.tvCompany.setRightText("")
                        currentAgentUserId = ""
                        binding.tvName.setRightText("")
                    }
                })
            } else {
                showNormalToast(getString(R.string.main_the_content_is_empty))
            }
        })

        viewModel.agentUserLD.observe(this, Observer {
            // A null or empty account list shows the not-installer toast and no popup.
            if (!it.isNullOrEmpty()) {
                var configList = java.util.ArrayList<ConfigItem>()
                it.forEachIndexed { index, agentUserBean ->
                    configList.add(ConfigItem(agentUserBean.id, index, agentUserBean?.realName))
                }
                val dataItem = DataItem(currentAgentUserId, "null", null, configList)
                val agentUserPopView = ListBottomPopView(
                    this,
                    binding.root,
                    dataItem,
                    getString(R.string.main_select_account_name)
                )
                agentUserPopView.showAttachView()
                agentUserPopView.showButton(true)
                agentUserPopView.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
                agentUserPopView.setServerStatusChangeListener(object :
                    ListBottomPopView.IStatusChangeListener {
                    override fun onSelect(position: Int, item: ConfigItem) {
                        // Unlike the company popup, there is no early return; picking the same
                        // account again just rewrites the same values.
                        val agentUserBean = it[position]
                        currentAgentUserId = agentUserBean.id
                        binding.tvName.setRightText(agentUserBean.realName)
                    }
                })
                agentUserPopView.setLeftClickListener(object :
                    ListBottomPopView.ILeftClickListener {
                    override fun onClickLeft() {
                        // Only the account is cleared here. If a company is still chosen, submit
                        // shows a toast until another account is picked.
                        currentAgentUserId = ""
                        binding.tvName.setRightText("")
                    }
                })
            } else {
                showNormalToast(getString(R.string.main_not_installer))
            }
        })
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

}
