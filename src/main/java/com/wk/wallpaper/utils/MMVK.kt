/*
 * Stores boolean flags in the private SharedPreferences file "mmvk", fetched from the app context
 * on each call. putBoolean writes with apply, so the new value reads back at once but reaches disk
 * asynchronously.
 */
package com.wk.wallpaper.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** Key-value store of the app, kept in SharedPreferences. */
object MMVK {
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("mmvk", Context.MODE_PRIVATE)

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
