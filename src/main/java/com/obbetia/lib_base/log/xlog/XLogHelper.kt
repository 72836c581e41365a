/*
 * Thin wrapper over android.util.Log. The one-argument forms log under one shared default tag, and
 * the two-argument forms log under the tag passed in.
 */
package com.obbetia.lib_base.log.xlog

import android.util.Log

/**
 * des: 日志，写到 android.util.Log
 */
object XLogHelper {
    private const val TAG = "obbetia"

    fun i(msg: String) = i(TAG, msg)

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
