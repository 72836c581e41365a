/*
 * Both functions return the given object itself, typed only as LiveData; nothing is wrapped or
 * copied.
 */
package com.obbetia.lib_base.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * des: 对外只暴露不可变的 LiveData
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * The extension and this function would compile to the same static JVM signature, so this one gets
 * a different JVM name.
 */
@JvmName("asLiveDataOf")
fun <T> asLiveData(source: MutableLiveData<T>): LiveData<T> = source
