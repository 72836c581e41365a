/*
 * One setup entry; data is untyped and every field is nullable.
 */
package com.obbetia.lib_base.data.bean

data class DeviceSetDetail(
    val data: Any?,
    val definition: String?,
    val dataDesc: String?,
    val definitionDesc: String?,
)
