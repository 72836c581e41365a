/*
 * Joins the non-blank warning texts into one string, separated by a fixed run of spaces; blank
 * entries are skipped and an empty list gives an empty string.
 */
package com.obbetia.module_main.warn

data class CheckEntry(var warns: ArrayList<String>) {
    fun getContent(): String {
        val sb = StringBuilder()
        warns.forEach { warnItem ->
            if (warnItem.isNotBlank()) {
                if (sb.isEmpty()) {
                    sb.append(warnItem)
                } else {
                    sb.append("                                          ").append(warnItem)
                }

            }
        }
        return sb.toString()
    }
}
