/*
 * Loads, edits and deletes plants for the plant screens, and fetches the regions, operating
 * companies and agent users those forms need. Each public request method calls one DataRepository
 * method and applies RxThreadHelper's scheduler transform, bound to this view model. It then hands
 * the result either to a private MutableLiveData, exposed read-only through asLiveData, or to a
 * one-shot SingleLiveEvent in uc. Most requests show a loading indicator on subscribe and dismiss
 * it in both callbacks; deletePlant shows none. Success is checked as errorCode == 200, except for
 * region lookups, which check code == 200.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.AgentUserBean
import com.obbetia.lib_base.data.bean.CompanyBean
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.data.bean.RegionBean
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.PlantActivity

import java.io.Serializable

class PlantEditModel(application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * One-off results for the screen to observe; the subscriber callbacks post them with
     * postValue, and each SingleLiveEvent delivers a result once rather than replaying it like the
     * LiveData fields.
     */
    val uc = UiChangeEvent()

    /**
     * 新建电站 顺序: 1.国家 2.省 3.市 4.区
     */
    private val _countryBeanLD = MutableLiveData<RegionBean>()
    /**
     * getRegion fills the four region fields; its tabIndex argument picks which one receives the
     * response.
     */
    val countryBeanLD = _countryBeanLD.asLiveData()
    private val _provinceBeanLD = MutableLiveData<RegionBean>()
    val provinceBeanLD = _provinceBeanLD.asLiveData()
    private val _cityBeanLD = MutableLiveData<RegionBean>()
    val cityBeanLD = _cityBeanLD.asLiveData()
    private val _areaBeanLD = MutableLiveData<RegionBean>()
    val areaBeanLD = _areaBeanLD.asLiveData()

    /**
     * 运营商相关
     */
    private val _companyLD = MutableLiveData<MutableList<CompanyBean>>()
    /**
     * The company and agent-user lists change only when a query returns errorCode 200 with
     * non-null data, so a failed query leaves the previous list in place.
     */
    val companyLD = _companyLD.asLiveData()
    private val _agentUserLD = MutableLiveData<MutableList<AgentUserBean>>()
    val agentUserLD = _agentUserLD.asLiveData()

    inner class UiChangeEvent {
        /**修改电站成功*/
        val editPlantCompleteEvent = SingleLiveEvent<Any>()

        /**删除电站成功*/
        val deletePlantCompleteEvent = SingleLiveEvent<Boolean>()

        /**查询电站列表成功*/
        val queryPlantListCompleteEvent = SingleLiveEvent<PlantBean>()

        /**查询电站成功*/
        val queryPlantCompleteEvent = SingleLiveEvent<PlantBean.Record>()
    }

    /**
     * 添加按钮的点击事件
     */
    val onAddClickCommand: BindingCommand<Void> = BindingCommand(BindingAction {
        // Bound to the add button; it only navigates, and no result comes back to this view model.
        addPlant()
    })

    /**
     * 添加电站
     */
    fun addPlant() {
        RouteCenter.navigate("/main/CreatePlantActivity")
    }


    /**
     * 编辑电站
     */
    fun plantEdit(
        plantName: String,
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        countyCode: String?,
        detailAddress: String,
        timeZone: String,
        plantId: String,
        operationCompanyId: String,
        operationUserId: String
    ) {
        // The ten arguments are passed to the repository in the same order; only countyCode may be
        // null.
        model.plantEdit(
            plantName,
            countryCode,
            provinceCode,
            cityCode,
            countyCode,
            detailAddress,
            timeZone,
            plantId,
            operationCompanyId,
            operationUserId
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                // Runs when the subscription starts; both onResult and onFailed call
                // dismissLoading, so every exit path clears the indicator.
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // The payload is null; observers only react to the event firing.
                        uc.editPlantCompleteEvent.postValue(null)
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 查询地区
     */
    fun getRegion(parentCode: String, tabIndex: Int) {
        model.getRegion(parentCode)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<RegionBean>() {
                override fun onResult(t: RegionBean) {
                    dismissLoading()
                    // Region responses report status in code, not errorCode. A non-200 code
                    // dismisses loading but shows no toast and leaves every region field
                    // unchanged.
                    if (t.code == 200) {
                        // tabIndex maps -1 to country, 4 to province, 0 to city and 1 to area. Any
                        // other value, for example 2, still makes the request but stores nothing.
                        when (tabIndex) {
                            -1 -> {
                                _countryBeanLD.value = t
                            }
                            0 -> {
                                _cityBeanLD.value = t
                            }
                            1 -> {
                                _areaBeanLD.value = t
                            }
                            4 -> {
                                _provinceBeanLD.value = t
                            }
                        }
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 删除电站
     */
    fun deletePlant(plantId: String) {
        // No loading indicator here; the outcome reaches the screen only through
        // deletePlantCompleteEvent or the 100028 branch.
        model.deletePlant(plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    if (t.errorCode == 200) {
                        uc.deletePlantCompleteEvent.postValue(true)
                    } else {
                        showErrorToast(t.errorMsg)
                        // For errorCode 100028, after the toast it posts a plant-list refresh on
                        // LiveBusCenter, closes PlantActivity through AppManager and finishes this
                        // screen. The return skips posting false, so deletePlantCompleteEvent
                        // never fires in this case.
                        if (t.errorCode == 100028) {
                            LiveBusCenter.postRefreshPlantListEvent()
                            AppManager.getInstance().finishActivity(PlantActivity::class.java)
                            finish()
                            return
                        }
                        uc.deletePlantCompleteEvent.postValue(false)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.deletePlantCompleteEvent.postValue(false)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 获取电站列表
     */
    private var isFirst = true
    /**
     * isFirst makes only the first call on this instance show loading; later calls, such as
     * refreshes, run silently. dismissLoading is still called on every result.
     */
    fun queryPlantList() {
        // The list is requested for the login_name value stored in SpHelper.
        model.queryPlantList(SpHelper.decodeString("login_name"))
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                // 只第一次获取列表的时候显示加载
                if (isFirst) {
                    showLoading()
                    isFirst = false
                }
            }.subscribe(object : ApiSubscriberHelper<BaseBean<PlantBean>>() {
                override fun onResult(t: BaseBean<PlantBean>) {
                    XLogHelper.e("queryPlantList")
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // t.data may be null here, so observers can receive null even on success;
                        // records are cached only when data is present.
                        uc.queryPlantListCompleteEvent.postValue(t.data)
                        t.data?.let {
                            saveCacheListData(it.records)
                        }
                    } else {
                        // A non-200 code posts null without a toast, while onFailed below posts
                        // null and also toasts. Observers must treat null as "no list".
                        uc.queryPlantListCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryPlantListCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }
    /**
     * 获取电站
     */
    fun queryPlant(plantId:String) {
        // queryPlant follows the same pattern as queryPlantList but always shows loading. On a
        // non-200 code it posts null without a toast.
        model.queryPlant(plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                    showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<PlantBean.Record>>() {
                override fun onResult(t: BaseBean<PlantBean.Record>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.queryPlantCompleteEvent.postValue(t.data)
                    } else {
                        uc.queryPlantCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryPlantCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     *  缓存列表数据
     */
    fun <T : Serializable> saveCacheListData(list: List<T>) {
        // Delegates to the repository; the Serializable bound is what lets queryPlantList pass its
        // records list.
        model.saveCacheListData(list)
    }

    /**
     * 查询运营公司
     */
    fun queryCompany() {
        model.queryCompany()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<List<CompanyBean>>>() {
                override fun onResult(t: BaseBean<List<CompanyBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        t.data?.let {
                            // toMutableList gives the LiveData its own list rather than the
                            // response's list.
                            _companyLD.value = it.toMutableList()
                        }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 查询代理商下管理员
     */
    fun queryAgentUser(agentId: String, deptId: String) {
        // Loads the users for the given agentId and deptId into agentUserLD; errors only toast and
        // keep the old list.
        model.queryAgentUser(agentId, deptId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<List<AgentUserBean>>>() {
                override fun onResult(t: BaseBean<List<AgentUserBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        t.data?.let {
                            _agentUserLD.value = it.toMutableList()
                        }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

}
