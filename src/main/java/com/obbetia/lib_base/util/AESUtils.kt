package com.obbetia.lib_base.util

/**
 * des: AES/ECB/PKCS5Padding + Base64（同 AESUtilsJava）。解密失败（密钥长度不合法、密文不是 Base64
 * 或与密钥不符）返回 null
 */
class AESUtils(private val key: String) {

    fun decrypt(content: String): String? =
        try {
            AESUtilsJava.decrypt(content, key)
        } catch (e: Exception) {
            null
        }
}
