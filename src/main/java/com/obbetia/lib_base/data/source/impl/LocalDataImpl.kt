/*
 * Implements LocalDataSource on top of SpHelper. The user is kept as Gson JSON under user_data,
 * flags are kept as booleans, and the list cache is a Java-serialized ArrayList encoded in Base64.
 * Logging out overwrites the login keys with empty strings, which the readers treat as absent.
 */
package com.obbetia.lib_base.data.source.impl

import android.util.Base64
import com.google.gson.Gson
import com.obbetia.lib_base.data.bean.UserBean
import com.obbetia.lib_base.data.source.LocalDataSource
import com.obbetia.lib_base.util.SpHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * des: 本地数据源，存于 SpHelper
 */
class LocalDataImpl : LocalDataSource {

    companion object {
        private const val KEY_USER = "user_data"
        private const val KEY_FOLLOW_SYS_MODE = "follow_sys_ui_mode"
        private const val KEY_UI_MODE = "ui_mode_night"
        const val KEY_CACHE_LIST = "cache_list_data"
    }

    override fun getLocalData(): String = SpHelper.decodeString(KEY_USER)

    override fun getLoginName(): String = SpHelper.decodeString("login_name")

    override fun saveUserData(userBean: UserBean) {
        SpHelper.encode(KEY_USER, Gson().toJson(userBean))
    }

    override fun getUserData(): UserBean? {
        val json = SpHelper.decodeString(KEY_USER)
        // A blank value means no user and gives null; malformed JSON makes Gson throw.
        return if (json.isBlank()) null else Gson().fromJson(json, UserBean::class.java)
    }

    /**
     * A missing or non-numeric id gives 0; for example, "42" gives 42 and "" gives 0.
     */
    override fun getUserId(): Int = SpHelper.decodeString("user_id").toIntOrNull() ?: 0

    override fun clearLoginState() {
        listOf(KEY_USER, "login_name", "user_id", "access_token", "refresh_token").forEach {
            // Writing empty strings instead of removing the keys still makes getUserData return
            // null and getUserId return 0.
            SpHelper.encode(it, "")
        }
    }

    override fun saveFollowSysModeFlag(isFollow: Boolean) = SpHelper.encode(KEY_FOLLOW_SYS_MODE, isFollow)

    /**
     * With nothing saved, the default is to follow the system mode.
     */
    override fun getFollowSysUiModeFlag(): Boolean = SpHelper.decodeBoolean(KEY_FOLLOW_SYS_MODE, true)

    override fun saveUiMode(nightModeFlag: Boolean) = SpHelper.encode(KEY_UI_MODE, nightModeFlag)

    override fun getUiMode(): Boolean = SpHelper.decodeBoolean(KEY_UI_MODE)

    override fun <T : Serializable?> saveCacheListData(list: List<T>) {
        val bytes = ByteArrayOutputStream()
        // Copying into an ArrayList yields a serializable list whatever the input type; each
        // element must be serializable, or writeObject throws.
        ObjectOutputStream(bytes).use { it.writeObject(ArrayList(list)) }
        // Always stored under KEY_CACHE_LIST, so reading it back needs
        // getCacheListData(KEY_CACHE_LIST).
        SpHelper.encode(KEY_CACHE_LIST, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable?> getCacheListData(key: String): List<T> {
        val data = SpHelper.decodeString(key)
        if (data.isBlank()) return emptyList()
        // NO_WRAP matches the flag used when saving. The element type is not checked, so a wrong T
        // fails only when the elements are used.
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP))).use {
            it.readObject() as List<T>
        }
    }
}
