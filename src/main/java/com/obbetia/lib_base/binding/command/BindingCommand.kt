/*
 * Wraps either a no-argument action or a one-argument consumer, depending on the constructor used.
 * execute() runs only the action and execute(parameter) runs only the consumer, so the mismatched
 * call does nothing.
 */
package com.obbetia.lib_base.binding.command

/**
 * des: 布局事件到 ViewModel 的命令，无参或带参执行
 */
class BindingCommand<T> {
    private var execute: BindingAction? = null
    private var consumer: BindingConsumer<T>? = null

    constructor(execute: BindingAction) {
        this.execute = execute
    }

    constructor(execute: BindingConsumer<T>) {
        this.consumer = execute
    }

    fun execute() {
        execute?.call()
    }

    fun execute(parameter: T?) {
        consumer?.call(parameter)
    }
}
