/*
 * Base view model that holds the Model and exposes toolbar state and click commands for the
 * layouts. Requests such as showLoading, toasts, opening a container page or finish become events
 * on UC, which BaseActivity and BaseFragment observe. It also collects RxJava subscriptions and
 * clears them when the view model is cleared.
 */
package com.obbetia.lib_base.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.event.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * des: ViewModel 基类：持有 Model、通用标题栏的状态，并通过 UC 把界面操作交给宿主页面
 */
open class BaseViewModel<M : BaseModel>(private val application: MyApplication, val model: M) :
    ViewModel(), Consumer<Disposable> {

    /**
     * Filled by addSubscribe and accept, and cleared in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /** 通用标题栏 */
    val tvTitle = ObservableField<String>()
    val toolbarRightText = ObservableField<String>()
    val btnRightTextVisibility = ObservableField<Boolean>()
    val ivToolbarIconRes = ObservableInt()

    /**
     * The back button posts finishEvent. The icon and the right text both go through
     * setToolbarRightClick, so a subclass overriding it handles both.
     */
    val IvToolbarBackOnClick = BindingCommand<Void>(BindingAction { finish() })
    val IvToolbarIconOnClick = BindingCommand<Void>(BindingAction { setToolbarRightClick() })
    val IvToolbarRightTextOnClick = BindingCommand<Void>(BindingAction { setToolbarRightClick() })

    /** 界面操作事件，由 BaseActivity / BaseFragment 观察 */
    val UC = UIChangeLiveData()

    class UIChangeLiveData {
        val showLoadingEvent = SingleLiveEvent<Any?>()
        val dismissLoadingEvent = SingleLiveEvent<Any?>()
        val normalToastEvent = SingleLiveEvent<String?>()
        val errorToastEvent = SingleLiveEvent<String?>()
        val successToastEvent = SingleLiveEvent<String?>()
        val startContainerActivityEvent = SingleLiveEvent<Pair<String, Bundle?>>()
        val finishEvent = SingleLiveEvent<Any?>()
        // BaseActivity and BaseFragment do not observe this event; only code observing it directly
        // receives right clicks.
        val onRightClickEvent = SingleLiveEvent<Any?>()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Context> getApplication(): T = application as T

    fun addSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Lets this view model serve as an RxJava Consumer<Disposable>, adding each disposable it
     * receives to compositeDisposable.
     */
    override fun accept(disposable: Disposable) {
        addSubscribe(disposable)
    }

    open fun setToolbarRightClick() {
        // Default right-click handling; subclasses can override it to react directly instead of
        // through the event.
        UC.onRightClickEvent.postValue(null)
    }

    fun showLoading() {
        UC.showLoadingEvent.postValue(null)
    }

    fun dismissLoading() {
        UC.dismissLoadingEvent.postValue(null)
    }

    /**
     * A null resId posts a null message rather than skipping the toast.
     */
    fun showNormalToast(resId: Int?) = showNormalToast(resId?.let { application.getString(it) })

    fun showNormalToast(msg: String?) {
        UC.normalToastEvent.postValue(msg)
    }

    fun showErrorToast(resId: Int?) = showErrorToast(resId?.let { application.getString(it) })

    fun showErrorToast(msg: String?) {
        UC.errorToastEvent.postValue(msg)
    }

    fun showSuccessToast(resId: Int) = showSuccessToast(application.getString(resId))

    fun showSuccessToast(msg: String?) {
        UC.successToastEvent.postValue(msg)
    }

    fun startContainerActivity(route: String, bundle: Bundle? = null) {
        UC.startContainerActivityEvent.postValue(Pair(route, bundle))
    }

    fun finish() {
        UC.finishEvent.postValue(null)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every collected subscription, stopping work this view model started.
        compositeDisposable.clear()
    }
}
