/*
 * MutableLiveData that delivers each setValue at most once. setValue raises a shared pending flag,
 * and every wrapped observer must clear that flag before it may forward the value, so re-observing
 * later replays nothing.
 */
package com.obbetia.lib_base.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward only values set since the last delivery
        super.observe(owner, Observer {
            // Atomically clears the flag, so with several observers only the first one run
            // receives the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue because that call dispatches to active observers
        // synchronously.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value.
     */
    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
