/*
 * Alarm status options, each pairing a nullable numeric code with a localized label that is fixed
 * when the enum is first loaded.
 */
package com.obbetia.lib_base.data.enums

import com.blankj.utilcode.util.StringUtils
import com.obbetia.lib_base.R

enum class AlarmStatusEnum(val value: Int?, val description: String) {
    /**
     * ALL has a null code, so any reader of value must handle null.
     */
    ALL(null, StringUtils.getString(R.string.common_text_all)),
    UN_RECOVERED(0, StringUtils.getString(R.string.common_text_unrecovered)),
    RECOVERED(1, StringUtils.getString(R.string.common_text_recovered)),
    FOLLOWUP(2, StringUtils.getString(R.string.common_text_followup)),
    SYSTEM_NOTIFICATION(3, StringUtils.getString(R.string.common_text_system_notification)),
    ;

    companion object {
        /**
         * Matches on the exact localized description, not the numeric code, and returns null when
         * no label equals the input.
         */
        fun fromValue(value: String): AlarmStatusEnum? {
            for (enum in values()) {
                if (enum.description == value) {
                    return enum
                }
            }
            return null
        }
    }
}
