package com.obbetia.module_login.viewmodel

import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository

/**
 * des: 开屏页 ViewModel
 */
class SplashViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model)
