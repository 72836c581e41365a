/*
 * Declares a lookup from an integer network error code to an optional message string.
 */
package com.obbetia.lib_base.data.net.code

class NetErrorCode {
    fun getErrorString(errorCode: Int): String? {

        return null
    }
}
