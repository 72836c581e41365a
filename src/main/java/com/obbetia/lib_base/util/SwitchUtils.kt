/*
 * Converts switch states between the string flags "1"/"0", Booleans and localized on/off labels
 * from string resources.
 */
package com.obbetia.lib_base.util

import android.content.Context
import com.obbetia.lib_base.R

object SwitchUtils {
    private const val STATUS_ON = "1"
    private const val STATUS_OFF = "0"

    fun stringToBoolean(data: String?): Boolean {
        // Only "1" or "1.0" count as on, so null, "0", "true" and any other text give false.
        return data == STATUS_ON || data == "1.0"
    }

    fun getTextByBoolean(context: Context, data: Boolean): String {
        return if (data){
            context.getString(R.string.common_text_on)
        }else{
            context.getString(R.string.common_text_off)
        }
    }

    fun getTextByString(context: Context, data: String?): String {
        return if (data == STATUS_ON || data == "1.0"){
            context.getString(R.string.common_text_on)
        }else{
            context.getString(R.string.common_text_off)
        }
    }

    fun booleanToString(data: Boolean): String {
        // The output of this method round-trips through stringToBoolean.
        return if (data) STATUS_ON else STATUS_OFF
    }
}
