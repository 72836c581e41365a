/*
 * One-argument callback; it is not a fun interface, so Kotlin callers implement it with an object
 * expression.
 */
package com.obbetia.lib_base.binding.command

/**
 * des: 带一个参数的绑定回调
 */
interface BindingConsumer<T> {
    fun call(t: T?)
}
