/*
 * No-argument callback; because it is a fun interface, a Kotlin lambda can implement it.
 */
package com.obbetia.lib_base.binding.command

/**
 * des: 无参数的绑定回调
 */
fun interface BindingAction {
    fun call()
}
