/*
 * Thin wrappers over one SharedPreferences file. Writes use apply, so they are saved
 * asynchronously but are visible at once to reads in this process.
 */
package com.sollalor.adx.utils

import android.content.Context

/** Named values kept in the app's private preferences. */
object MyCache {
    private const val PREFS = "my_cache"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * A missing name returns default, which is the empty string unless one is given.
     */
    fun getStringValueByName(context: Context, name: String, default: String = ""): String =
        prefs(context).getString(name, default) ?: default

    fun putStringValueByName(context: Context, name: String, value: String) {
        prefs(context).edit().putString(name, value).apply()
    }

    fun getBooleanValueByName(context: Context, name: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(name, default)

    fun putBooleanValueByName(context: Context, name: String, value: Boolean) {
        prefs(context).edit().putBoolean(name, value).apply()
    }

    /**
     * Reading a name that was stored with another type throws ClassCastException.
     */
    fun getIntValueByName(context: Context, name: String, default: Int = 0): Int =
        prefs(context).getInt(name, default)

    fun putIntValueByName(context: Context, name: String, value: Int) {
        prefs(context).edit().putInt(name, value).apply()
    }
}
