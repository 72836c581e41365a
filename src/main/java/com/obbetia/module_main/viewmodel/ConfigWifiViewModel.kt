/*
 * Has no state or behaviour of its own; everything comes from BaseViewModel and the repository.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository

class ConfigWifiViewModel constructor(application: MyApplication, model: DataRepository): BaseViewModel<DataRepository>(application, model) {

}
