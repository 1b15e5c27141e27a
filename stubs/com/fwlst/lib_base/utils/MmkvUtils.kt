// Stand-in for the maker's private library com.fwlst.lib_base (not published): its MMKV key-value
// store, kept in SharedPreferences because MMKV's native library cannot load on the JVM.
package com.fwlst.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.fwlst.lib_base.BaseApplication

object MmkvUtils {
    private val prefs: SharedPreferences
        get() = BaseApplication.getApplication().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int, Long or Float; any other value is stored as its toString(). */
    @JvmStatic
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun get(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun get(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
