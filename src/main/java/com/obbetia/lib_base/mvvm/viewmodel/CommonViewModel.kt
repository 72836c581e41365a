package com.obbetia.lib_base.mvvm.viewmodel

import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository

/**
 * des: 容器页的 ViewModel
 */
class CommonViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model)
