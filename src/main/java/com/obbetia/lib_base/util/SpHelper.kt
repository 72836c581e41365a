/*
 * Wraps one private SharedPreferences file. Strings, ints and booleans are written with apply and
 * read back with defaults.
 */
package com.obbetia.lib_base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * des: 本地键值存储，基于 SharedPreferences
 */
object SpHelper {
    /**
     * init must run before any encode or decode call; otherwise reading sp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("obbetia", Context.MODE_PRIVATE)
    }

    /**
     * apply writes to disk in the background, but a read right after it already sees the new
     * value.
     */
    fun encode(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun encode(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun encode(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * An absent key gives an empty string, never null.
     */
    fun decodeString(key: String): String = sp.getString(key, "") ?: ""

    fun decodeInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun decodeBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
}
