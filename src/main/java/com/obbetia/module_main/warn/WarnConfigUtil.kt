/*
 * Loads the alarm configuration as JSON, preferring a copy saved under the warn_config preference
 * key and falling back to the bundled warnConfig.json asset when that copy is blank.
 * setWarnConfigSp writes a config to the same key, so once a config is saved it replaces the asset
 * for every later getWarnConfig call.
 */
package com.obbetia.module_main.warn

import android.content.Context

import com.google.gson.Gson
import com.obbetia.lib_base.data.bean.AlarmConfigList
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.SpHelper

import java.io.IOException
import java.io.InputStream

class WarnConfigUtil {

    fun getWarnConfig(context: Context): AlarmConfigList {
        var json = SpHelper.decodeString("warn_config")
        if (json.isBlank()) {
            json = loadJSONFromAsset(context, "warnConfig.json").toString()

        }
        XLogHelper.i("getWarnConfig = $json")
        return Gson().fromJson(json, AlarmConfigList::class.java)

    }

    fun setWarnConfigSp(alarmConfigList: AlarmConfigList) {
        SpHelper.encode("warn_config", Gson().toJson(alarmConfigList))
    }

    private fun loadJSONFromAsset(context: Context, fileName: String): String? {
        val json: String?
        try {
            val `is`: InputStream = context.assets.open(fileName)
            // Sizes the buffer from available() and fills it with a single read, then decodes the
            // bytes as UTF-8.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

}
