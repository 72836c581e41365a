/*
 * Edits an existing plant record. On start it reads the plant id from the launching intent, asks
 * the view model for the record, and copies its name, region names and codes, address, company and
 * account user into the form. Tapping the administrative area starts a region request whose reply
 * opens a city picker, and the final picker choice overwrites the four region codes. Company and
 * account user are chosen from bottom list popups built from view-model lists, and changing the
 * company clears the account user. Submit validates the form and sends the field texts plus the
 * stored codes and ids. Delete asks for confirmation first, and both completion events refresh the
 * plant list and close this screen together with PlantActivity.
 */
package com.obbetia.module_main.ui.activity

import androidx.lifecycle.Observer

import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.data.bean.ConfigItem
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.event.LiveBusCenter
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
import com.obbetia.module_main.databinding.MainActivityPlantEditBinding
import com.obbetia.module_main.viewmodel.PlantEditModel

import java.util.Date
import java.util.TimeZone

class PlantEditActivity : BaseActivity<MainActivityPlantEditBinding, PlantEditModel>() {
    /**
     * County code as sent on submit; it stays null until a loaded record or a picker selection
     * sets it.
     */
    var countyCode : String ? = null
    lateinit var plantId : String
    /**
     * These default region codes are replaced by the loaded record or by a full picker selection
     * before submit reads them.
     */
    var countryCode = "00"
    var provinceCode = "0"
    var cityCode = "0"
    /**
     * The same picker instance is reused: every countryBeanLD emission initialises it again with
     * the new data.
     */
    private val  cityPicker = JDCityPicker()
    /**
     * Ids of the current company, agent and account user choice. An empty string means nothing is
     * chosen, and the submit check relies on that.
     */
    var currentCompanyId = ""
    var currentAgentId = ""
    var currentAgentUserId=""


    override fun initContentView(): Int { return R.layout.main_activity_plant_edit }

    override fun initVariableId(): Int { return BR.viewModel }

    /**
     * The order matters: the button listeners exist before loadData starts the query, and loadData
     * assigns the lateinit plantId that submit and delete read later.
     */
    override fun initData() {
        super.initData()
        initView()
        initListener()
        loadData()
    }

    private fun loadData() {
        // This is the short name of the device zone, in daylight time only while the zone is in
        // it, e.g. "GMT+08:00" shown as "UTC+08:00". It is only a hint; the submitted value is
        // whatever text the field holds.
        val id = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
        val des_id=id.replace("GMT","UTC")
        binding.etTimeZone.setHint(des_id)
        plantId = intent.getStringExtra("plant_id").toString()
        // The record arrives later through queryPlantCompleteEvent, which fills the form via
        // getPlantInfo.
        if (plantId.isNotEmpty()) viewModel.queryPlant(plantId)
    }

    private fun getPlantInfo(it: PlantBean.Record) {
        binding.etPlantName.setRightText(it.plantName)
        // A space follows each name, so the text ends with a trailing space. For example, country
        // A, province B, city C and county D give "A B C D ".
        val administrativeAreaText = StringBuffer()
            .append(it.countryName).append(" ")
            .append(it.provinceName).append(" ")
            .append(it.cityName).append(" ")
            .append(it.countyName).append(" ")
        // Only non-null parts of the company and account user overwrite the ids and labels, so a
        // missing part leaves the earlier values as they were.
        it.companyInfo?.let { company ->
            company.deptId?.let { currentCompanyId =it }
            company.id?.let { currentAgentId=it }
            company.companyName?.let { binding.tvCompany.setRightText(it) }
        }
        it.agentUserInfo?.let { agentUser ->
            agentUser.id?.let { currentAgentUserId =it }
            agentUser.realName?.let { binding.tvName.setRightText(it) }
        }
        binding.etAdministrativeArea.setRightText(administrativeAreaText.toString())
        binding.etPlantAddress.setRightText(it.detailAddress)
        // The codes are copied so that a region left untouched is submitted unchanged; only a full
        // picker selection replaces them.
        countryCode = it.countryCode
        provinceCode = it.provinceCode
        cityCode = it.cityCode
        countyCode = it.countyCode.toString()
    }

    private fun initView() {
        viewModel.tvTitle.set(getString(R.string.main_energy_station_edit))
        // The checks run in order and stop at the first failure: name, region text, address, then
        // the account rule. For example, with a company picked but no account user, the
        // account-name tip shows; with no company, the account may stay empty.
        binding.btnSubmit.setOnClickListener {
            if (binding.etPlantName.getEndText().isEmpty()) {
                showNormalToast(getString(R.string.main_tip_input_plant_name))
            } else if (binding.etAdministrativeArea.getEndText().isEmpty()) {
                showNormalToast(getString(R.string.main_tip_input_country))
            } else if (binding.etPlantAddress.getEndText().isEmpty()) {
                showNormalToast(getString(R.string.main_tip_input_inverter_place))
            } else if (!(currentCompanyId.isEmpty())&&currentAgentUserId.isEmpty()) {
                showNormalToast(getString(R.string.main_account_name))
            }else {
                // Named and positional arguments are mixed here: the time zone text follows
                // detailAddress, and the company and account user ids follow plantId.
                viewModel.plantEdit(
                    plantName = binding.etPlantName.getEndText(),
                    countryCode = countryCode,
                    provinceCode = provinceCode,
                    cityCode = cityCode,
                    countyCode = countyCode,
                    detailAddress = binding.etPlantAddress.getEndText(), binding.etTimeZone.getEndText(),
                    plantId = plantId,
                    currentCompanyId,currentAgentUserId
                )
            }
        }
        binding.btnDelete.setOnClickListener {
            deletePlant()
        }
    }

    private fun initListener() {
        // Requests the top-level region list with parent "0"; the reply on countryBeanLD opens the
        // picker.
        binding.etAdministrativeArea.setOnClickListener { viewModel.getRegion("0",-1) }
    }

    override fun initViewObservable() {
        // After a successful edit, the plant list is told to refresh, PlantActivity and this
        // screen are closed, and the main screen is opened.
        viewModel.uc.editPlantCompleteEvent.observe(this) { _: Any? ->
            showSuccessToast(getString(R.string.main_edit_success))
            LiveBusCenter.postRefreshPlantListEvent()
            AppManager.getInstance().finishActivity(PlantActivity::class.java)
            finish()
            RouteCenter.navigate("/main/MainActivity")
        }
        // Each emission sets up the shared picker again, replaces its click listener and shows it.
        viewModel.countryBeanLD.observe(this) { it ->
            cityPicker.init(this, it)
            cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
                override fun onSelected(
                    countryBean: CountryBean,
                    province: ProvinceBean,
                    city: CityBean,
                    district: DistrictBean
                ) {
                    countryCode = countryBean.getIdStr()
                    provinceCode = province.getIdStr()
                    cityCode = city.getIdStr()
                    // The county code always follows the selected district, and is null when the
                    // district has no id.
                    countyCode = district.getIdStr()
                    binding.etAdministrativeArea.setRightText( (countryBean.getName() + " " + province.getName() + " " + city.getName() + " "+district.getName()) )
                }
                // The second argument of getRegion is the region level being requested
                override fun onClickCountry(idStr: String) {
                    viewModel.getRegion(idStr,4)
                }
                override fun onClickProvince(idStr: String) {
                    viewModel.getRegion(idStr,0)
                }
                override fun onClickCity(idStr: String) {
                    viewModel.getRegion(idStr,1)
                }
                override fun onClickArea(idStr: String) {
                    viewModel.getRegion(idStr,2)
                }
                override fun onCancel() {}
            })
            cityPicker.showCityPicker()
        }

        // Region lists arriving on these three streams are pushed into the picker at the matching
        // level.
        viewModel.provinceBeanLD.observe(this) { cityPicker.setProvinceList(it) }

        viewModel.cityBeanLD.observe(this) { cityPicker.setCityList(it) }

        viewModel.areaBeanLD.observe(this) { cityPicker.setAreaList(it) }

        // Only a true result counts as success. The plant list then refreshes and both
        // PlantActivity and this screen close, without routing to the main screen.
        viewModel.uc.deletePlantCompleteEvent.observe(this, Observer {
            if (it == true) {
                LiveBusCenter.postRefreshPlantListEvent()
                showSuccessToast(getString(R.string.main_plant_delete_succeed))
                AppManager.getInstance().finishActivity(PlantActivity::class.java)
                finish()
            }
        })

        // A null record is ignored, so the form keeps its current content.
        viewModel.uc.queryPlantCompleteEvent.observe(this, Observer {
            if (it != null) {
                getPlantInfo(it)
            }
        })
        viewModel.companyLD.observe(this){
            // A null or empty company list shows a toast instead of a popup.
            if (it != null&&it.isNotEmpty()) {
                val firmList: MutableList<ConfigItem> = mutableListOf()
                // Each popup item is built from deptId, the list index and companyName, and
                // selection reads the company back with it[position].
                it.forEachIndexed { index, responseBean -> firmList.add(ConfigItem(responseBean.deptId, index, responseBean.companyName)) }
                val listPop =
                    ListBottomPopView(this, this.binding.root,DataItem( currentCompanyId, "null", null, firmList), getString(R.string.main_select_company_name))
                listPop.showAttachView()
                listPop.showButton(true)
                listPop.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
                listPop.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
                    override fun onSelect(position: Int, localItem: ConfigItem) {

                        // Picking the company already held changes nothing. Another company
                        // replaces the ids and name and clears the account user, so a user picked
                        // under the earlier company is not submitted with the new one.
                        if (localItem.value == currentCompanyId){
                            return
                        }else{
                            val bean= it[position]
                            currentCompanyId = bean.deptId
                            currentAgentId = bean.id
                            binding.tvCompany.setRightText(bean.companyName)
                            currentAgentUserId=""
                            binding.tvName.setRightText("")

                        }

                    }

                })
                // Reset clears the company and the account user. With currentCompanyId empty,
                // submit no longer requires an account user.
                listPop.setLeftClickListener(object : ListBottomPopView.ILeftClickListener {
                    override fun onClickLeft() {
                        currentCompanyId = ""
                        binding.tvCompany.setRightText("")
                        currentAgentUserId =""
                        binding.tvName.setRightText("")
                    }

                })
            } else {
                showNormalToast(getString(R.string.main_the_content_is_empty))
            }
        }
        viewModel.agentUserLD.observe(this){
            // A null or empty account user list shows the installer toast instead of a popup.
            if (it != null&&it.isNotEmpty()) {
                val firmList: MutableList<ConfigItem> = mutableListOf()
                it.forEachIndexed { index, responseBean -> firmList.add(ConfigItem(responseBean.id, index, responseBean.realName)) }
                val listPop =
                    ListBottomPopView(this, this.binding.root,DataItem( currentAgentUserId, "null", null, firmList), getString(R.string.main_select_account_name))
                listPop.showAttachView()
                listPop.showButton(true)
                listPop.setLeftButtonText(getString(com.obbetia.lib_base.R.string.common_text_reset))
                listPop.setServerStatusChangeListener(object : ListBottomPopView.IStatusChangeListener {
                    override fun onSelect(position: Int, localItem: ConfigItem) {
                       // Unlike the company popup, picking the same user again is not filtered
                       // out; the entry at the given position always overwrites the id and name.
                       val  bean= it[position]
                            currentAgentUserId =bean.id
                            binding.tvName.setRightText(bean.realName)

                    }

                })
                listPop.setLeftClickListener(object : ListBottomPopView.ILeftClickListener {
                    // Clearing the account user alone keeps the company, so submit will stop on
                    // the account rule until a user is picked again.
                    override fun onClickLeft() {
                        currentAgentUserId =""
                        binding.tvName.setRightText("")
                    }

                })
            } else {
                showNormalToast(getString(R.string.main_not_installer))
            }
        }
    }

    /**
     * Only the right button gets a listener, so deletion starts only on confirm. Its outcome is
     * handled by deletePlantCompleteEvent.
     */
    private fun deletePlant()  {
        val dialog = CommonTwoButtonDialog(this)
        dialog.setTitle(getString(R.string.main_tip_delete_plant))
        dialog.setRightBtnStr(getString(com.obbetia.lib_base.R.string.common_text_confirm))
        dialog.setLeftBtnStr(getString(com.obbetia.lib_base.R.string.common_text_cancel))
        dialog.setRightBtnListener {
            viewModel.deletePlant(plantId)
        }
        dialog.show()
    }

    override fun useBaseLayout():Boolean{
        return true
    }
}
