/*
 * Builds a transformer for compose(): the upstream subscribes on the io scheduler and emits on the
 * Android main thread.
 */
package com.obbetia.lib_base.util

import com.obbetia.lib_base.base.BaseViewModel
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * des: 请求在 io 线程执行、结果回到主线程；传入 ViewModel 时由它管理订阅
 */
object RxThreadHelper {
    fun <T> rxSchedulerHelper(viewModel: BaseViewModel<*>? = null): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            val scheduled = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // With a ViewModel, each subscription's Disposable is handed to it through
            // doOnSubscribe. Without one, nothing here keeps the Disposable.
            if (viewModel == null) scheduled else scheduled.doOnSubscribe(viewModel)
        }
}
