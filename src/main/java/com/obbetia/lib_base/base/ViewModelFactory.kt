/*
 * Creates any view model by reflection, so each view model class needs a public constructor taking
 * exactly (MyApplication, DataRepository); otherwise getConstructor throws NoSuchMethodException.
 */
package com.obbetia.lib_base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obbetia.lib_base.data.DataRepository

/**
 * des: 以 (MyApplication, DataRepository) 构造所有 ViewModel
 */
class ViewModelFactory(private val application: MyApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(MyApplication::class.java, DataRepository::class.java)
            .newInstance(application, application.repository)
}
