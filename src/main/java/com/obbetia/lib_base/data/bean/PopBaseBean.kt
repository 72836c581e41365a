/*
 * Pairs a name that cannot be reassigned with a payload of any type T that can be replaced.
 */
package com.obbetia.lib_base.data.bean

data class PopBaseBean<T>(
    val name: String,
    var data: T
)
