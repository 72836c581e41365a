/*
 * Turns the stored language_code into a Locale and applies it as the JVM default, to the given
 * context's resources and to the application's resources.
 */
package com.obbetia.lib_base.util

import android.content.Context
import java.util.Locale

/**
 * des: 语言。language_code：0 英语，1 德语，2 中文（默认），其他为跟随系统；
 * 语言列表的顺序为：跟随系统、英语、德语、中文
 */
object LanguageHelper {
    /**
     * Captured once, when the object is first loaded and before checkLanguage replaces the
     * default. Following the system therefore keeps returning that earlier locale.
     */
    private val systemLocale: Locale = Locale.getDefault()

    /**
     * Any other code falls back to systemLocale, including 3, which positionToIndex gives for list
     * position 0. For example, position 2 becomes code 1 (German), and getLocaleStrByCode returns
     * "de" for it.
     */
    private fun localeOf(code: Int): Locale = when (code) {
        0 -> Locale.ENGLISH
        1 -> Locale.GERMAN
        2 -> Locale.CHINESE
        else -> systemLocale
    }

    /** 接口使用的语言参数，例如 "en" */
    fun getLocaleStrByCode(code: Int): String = localeOf(code).language

    /** 语言列表的位置转成 language_code */
    fun positionToIndex(position: Int): Int = if (position == 0) 3 else position - 1

    /** 按 language_code 设置应用的语言 */
    @Suppress("DEPRECATION")
    fun checkLanguage(context: Context) {
        // With nothing stored the code is 2, so the app starts in Chinese.
        val locale = localeOf(SpHelper.decodeInt("language_code", 2))
        Locale.setDefault(locale)
        // Both resource objects are updated because the application's resources can be a separate
        // instance from the context's; updating only one would leave the other in the old
        // language.
        listOf(context.resources, context.applicationContext.resources).forEach {
            val config = it.configuration
            config.setLocale(locale)
            it.updateConfiguration(config, it.displayMetrics)
        }
    }
}
