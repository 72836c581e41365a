/*
 * Hashes the text's UTF-8 bytes to 32 lowercase hex characters, two for each digest byte.
 */
package com.obbetia.lib_base.util

import java.security.MessageDigest

/**
 * des: MD5，小写十六进制
 */
object MD5Utils {
    fun encrypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
