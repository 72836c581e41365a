/*
 * Date range filter options, each pairing a one-letter code with a localized label fixed when the
 * enum is first loaded.
 */
package com.obbetia.lib_base.data.enums

import com.blankj.utilcode.util.StringUtils
import com.obbetia.lib_base.R

enum class DateRangeEnum(val value:String, val description: String) {
    ALL("",StringUtils.getString(R.string.common_text_all)),
    LAST_YEAR("y",StringUtils.getString(R.string.common_text_last_year)),
    LAST_MONTH("m",StringUtils.getString(R.string.common_text_last_month)),
    LAST_WEEK("w",StringUtils.getString(R.string.common_text_last_week)),
    LAST_DAY("d",StringUtils.getString(R.string.common_text_today))
    ;
    companion object {
        /**
         * Looks up by exact label text, not by code; the first match in declaration order wins,
         * and null means no label matched.
         */
        fun fromValue(value: String): DateRangeEnum? {
            for (enum in values()) {
                if (enum.description == value) {
                    return enum
                }
            }
            return null
        }
    }
}
