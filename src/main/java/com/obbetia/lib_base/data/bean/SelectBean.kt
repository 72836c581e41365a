/*
 * Holds a nullable name with a selection flag that defaults to false.
 */
package com.obbetia.lib_base.data.bean

data class SelectBean(
    var name:String? = null,
    var isSelect:Boolean? =false
)
