/*
 * Keeps per-device usage metrics in the "user_metrics" preferences file: first and last open times
 * plus a running revenue total in micros. Opens set the first time once and refresh the last time
 * every call. Revenue amounts are added to the stored total. A read gathers all three values, with
 * 0 for any missing key, into a UserMetrics alongside the caller's userId, which is never stored.
 */
package com.sollalor.adx.utils

import android.content.Context
import androidx.core.content.edit

object RevenueTracker {
    private const val PREF_NAME = "user_metrics"
    private const val KEY_FIRST_OPEN = "first_open"
    private const val KEY_LAST_OPEN = "last_open"
    private const val KEY_TOTAL_REVENUE = "total_revenue"

    fun trackAppOpen(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val currentTime = System.currentTimeMillis()

        // Only the first recorded open sets this key; later opens leave it untouched.
        if (!prefs.contains(KEY_FIRST_OPEN)) {
            editor.putLong(KEY_FIRST_OPEN, currentTime)
        }
        editor.putLong(KEY_LAST_OPEN, currentTime)
        editor.apply()
    }

    fun addRevenue(context: Context, amountMicros: Long) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Reads the stored total and writes the sum back as two separate steps.
        val currentRevenue = prefs.getLong(KEY_TOTAL_REVENUE, 0L)
        // Amounts accumulate in micros: 1,500,000 stored plus 250,000 added gives 1,750,000.
        val newRevenue = currentRevenue + amountMicros
        // The androidx edit extension applies asynchronously unless commit is requested.
        prefs.edit { putLong(KEY_TOTAL_REVENUE, newRevenue) }
    }

    /**
     * userId is passed straight into the result; a 0 in any field means that value was never
     * recorded.
     */
    fun getUserMetrics(context: Context, userId: String): UserMetrics {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return UserMetrics(
            userId,
            firstOpen = prefs.getLong(KEY_FIRST_OPEN, 0L),
            lastOpen = prefs.getLong(KEY_LAST_OPEN, 0L),
            totalRevenue = prefs.getLong(KEY_TOTAL_REVENUE, 0L)
        )
    }

    // Currently records nothing.
    fun tracking(context: Context, amountMicros: Long) {
    }
}
