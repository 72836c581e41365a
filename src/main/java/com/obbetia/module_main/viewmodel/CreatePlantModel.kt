/*
 * Drives plant creation: it sends a new plant's details to DataRepository and loads the form's
 * lookup data, namely regions, companies and agent users. Each public method builds a repository
 * request, applies RxThreadHelper.rxSchedulerHelper(this), calls showLoading on subscribe, and
 * calls dismissLoading in both onResult and onFailed. Results go into private MutableLiveData
 * fields that observers see as LiveData through asLiveData, and errors go to showErrorToast. The
 * calls share no state, so the caller picks their order, such as loading a parent region before
 * its children.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.AgentUserBean
import com.obbetia.lib_base.data.bean.CompanyBean
import com.obbetia.lib_base.data.bean.RegionBean
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper

class CreatePlantModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Holds the data string the server returns after a plant is created; it changes only when
     * errorCode is 200 and data is not null.
     */
    private val _plantBeanLD: MutableLiveData<String> = MutableLiveData()
    val plantBeanLD: LiveData<String> = asLiveData(_plantBeanLD)

    /**
     * Each of the four region holders receives a whole RegionBean from getRegion, picked by the
     * tabIndex argument rather than by anything inside the response.
     */
    private val _countryBeanLD: MutableLiveData<RegionBean> = MutableLiveData()
    val countryBeanLD: LiveData<RegionBean> = asLiveData(_countryBeanLD)
    private val _provinceBeanLD: MutableLiveData<RegionBean> = MutableLiveData()
    val provinceBeanLD: LiveData<RegionBean> = asLiveData(_provinceBeanLD)
    private val _cityBeanLD: MutableLiveData<RegionBean> = MutableLiveData()
    val cityBeanLD: LiveData<RegionBean> = asLiveData(_cityBeanLD)
    private val _areaBeanLD: MutableLiveData<RegionBean> = MutableLiveData()
    val areaBeanLD: LiveData<RegionBean> = asLiveData(_areaBeanLD)

    /**
     * Company list for the form, set only by a successful queryCompany whose data is not null.
     */
    private val _companyLD: MutableLiveData<List<CompanyBean>> = MutableLiveData()
    val companyLD: LiveData<List<CompanyBean>> = asLiveData(_companyLD)

    private val _agentUserLD: MutableLiveData<List<AgentUserBean>> = MutableLiveData()
    val agentUserLD: LiveData<List<AgentUserBean>> = asLiveData(_agentUserLD)

    /**
     * 创建电站
     * @param plantName 电站名称
     * @param countryCode 国家标识
     * @param provinceCode 省份标识
     * @param cityCode 城市标识
     * @param countyCode 区县标识
     * @param detailAddress 详细地址
     * @param timeZone 时区
     * @param installCapacity 安装容量
     * @param operationCompanyId 所属机构标识
     * @param operationUserId 运维用户标识
     */
    fun createPlant(
        plantName: String,
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        countyCode: String,
        detailAddress: String,
        timeZone: String,
        installCapacity: String,
        operationCompanyId: String,
        operationUserId: String
    ) {
        // All ten arguments go to plantAdd unchanged and in this order. They are all Strings, so
        // the compiler will not catch a swapped pair if either signature is reordered.
        model.plantAdd(
            plantName,
            countryCode,
            provinceCode,
            cityCode,
            countyCode,
            detailAddress,
            timeZone,
            installCapacity,
            operationCompanyId,
            operationUserId
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiSubscriberHelper<BaseBean<String>>() {
                override fun onResult(t: BaseBean<String>) {
                    dismissLoading()
                    // Only errorCode 200 counts as success, and any other code shows errorMsg. A
                    // 200 with null data leaves plantBeanLD unchanged, so observers get no signal
                    // in that case, though loading is still dismissed.
                    if (t.errorCode == 200) {
                        t.data?.let {
                            _plantBeanLD.value = it
                        }
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                // Failures reported by ApiSubscriberHelper arrive as a nullable Int, which is
                // passed as is to showErrorToast; loading is dismissed first so the indicator
                // closes on this path too.
                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 获取行政区域
     * @param parentCode 上级区域编码
     * @param tabIndex 一级标识index
     */
    fun getRegion(parentCode: String, tabIndex: Int) {
        // Fetches the child regions of parentCode; tabIndex only selects which LiveData receives
        // the answer.
        model.getRegion(parentCode)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiSubscriberHelper<RegionBean>() {
                override fun onResult(t: RegionBean) {
                    dismissLoading()
                    // Unlike the other methods, a code other than 200 here publishes nothing and
                    // shows no toast, and RegionBean is read directly rather than through
                    // BaseBean.
                    if (t.code == 200) {
                        // The mapping is -1 to country, 4 to province, 0 to city and 1 to area.
                        // For example, getRegion(code, 0) updates cityBeanLD only, and any other
                        // index such as 2 drops the result after loading is dismissed.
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
     * 获取电站所属公司
     */
    fun queryCompany() {
        model.queryCompany()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiSubscriberHelper<BaseBean<List<CompanyBean>>>() {
                override fun onResult(t: BaseBean<List<CompanyBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        t.data?.let {
                            _companyLD.value = it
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
     * 代理商客户列表
     */
    fun queryAgentUser(agentId: String, deptId: String) {
        // Both ids are passed unchanged to queryAgentUser; a later call replaces the previous list
        // in agentUserLD rather than adding to it.
        model.queryAgentUser(agentId, deptId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiSubscriberHelper<BaseBean<List<AgentUserBean>>>() {
                override fun onResult(t: BaseBean<List<AgentUserBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        t.data?.let {
                            _agentUserLD.value = it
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
