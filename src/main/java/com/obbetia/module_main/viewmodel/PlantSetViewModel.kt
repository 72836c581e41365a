/*
 * Fetches a stored password from the repository and caches it in LiveData, so views can observe it
 * and callers can read it directly. queryPwd subscribes through the shared scheduler helper. An
 * error code of 200 publishes the password, which is null when the response has no data. Any other
 * code, or a failure, shows an error toast and keeps the previous value. getPwd reads the cached
 * value, so it returns null until a successful query has delivered one.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.PwdBean
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper

class PlantSetViewModel(application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    private val _advancedPwdLD = MutableLiveData<String>()
    val advancedPwdLD: LiveData<String> = _advancedPwdLD.asLiveData()

    fun queryPwd(){
        model.queryPwd()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<PwdBean>>(){
                override fun onResult(t: BaseBean<PwdBean>) {
                    if (t.errorCode == 200){
                        _advancedPwdLD.value = t.data?.password
                    }else{
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    showErrorToast(msg)
                }
            })
    }

    fun getPwd():String?{
        return _advancedPwdLD.value
    }
}
