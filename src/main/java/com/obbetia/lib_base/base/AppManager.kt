/*
 * Keeps a process-wide stack of live activities in one eagerly created instance. BaseActivity
 * pushes itself in onCreate and removes itself in onDestroy, so the top is the newest activity
 * still alive.
 */
package com.obbetia.lib_base.base

import android.app.Activity
import java.util.Stack

/**
 * des: Activity 栈管理
 */
class AppManager private constructor() {
    private val activityStack = Stack<Activity>()

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** 栈顶的 Activity */
    fun currentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    fun finishActivity(cls: Class<*>) {
        // Matches the exact class only, so subclasses of cls are not finished.
        activityStack.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        // finish() only requests closing, so the stack is emptied at once rather than by each
        // onDestroy.
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }
}
