/*
 * Three independent helpers. One parses the bundled country_code.json asset into CountryCodeBean
 * objects, one reads the SIM's country ISO code, and one formats the device's current UTC offset.
 */
package com.obbetia.lib_base.util

import android.content.Context
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obbetia.lib_base.data.bean.CountryCodeBean
import java.util.Locale
import java.util.TimeZone

/**
 * des: 国家/地区区号表（assets/country_code.json）、SIM 卡国家、当前时区
 */
object CountryCodeUtils {

    fun getCountryArray(context: Context): ArrayList<CountryCodeBean> {
        // Reads the whole asset again on every call. A missing asset throws IOException to the
        // caller.
        val json = context.assets.open("country_code.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CountryCodeBean items instead of plain maps.
        return Gson().fromJson(json, object : TypeToken<ArrayList<CountryCodeBean>>() {}.type)
    }

    fun getSimCountryCode(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso

    /** 当前时区，例如 "UTC+08:00" */
    fun getUTCTime(): String {
        // getOffset at the current instant includes daylight saving, and integer division
        // truncates to whole minutes; for example, -34200000 ms becomes -570.
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        val sign = if (offsetMinutes < 0) "-" else "+"
        val absMinutes = Math.abs(offsetMinutes)
        // For -570 the sign is -, 570 / 60 = 9 and 570 % 60 = 30, which gives UTC-09:30. Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "UTC%s%02d:%02d", sign, absMinutes / 60, absMinutes % 60)
    }
}
