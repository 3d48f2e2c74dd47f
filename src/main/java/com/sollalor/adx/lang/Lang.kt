/*
 * Small helpers: string values kept in the adx_lang preferences, and a one-shot delayed call.
 */
package com.sollalor.adx.lang

import android.content.Context
import android.os.Handler
import android.os.Looper

private const val PREFS = "adx_lang"

/**
 * A missing key reads as the empty string.
 */
fun getData(context: Context, key: String): String =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "") ?: ""

fun setData(context: Context, key: String, value: String) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

/** Runs callback once on the main thread after millis. */
fun timerInterval(context: Context, millis: Long, callback: () -> Unit) {
    // The handler is bound to the main looper, so callback runs there whatever thread calls this.
    Handler(Looper.getMainLooper()).postDelayed({ callback() }, millis)
}
