/*
 * Records when the app was first and last opened in a private preferences file and turns that span
 * into whole days. Each open refreshes the last-open time, while the first-open time is written
 * only once, together with a "first_open" session event. Retention days are read back from the
 * same two keys, so they stay at zero until an open has been recorded.
 */
package com.sollalor.adx.utils

import android.content.Context
import sollalor.frameworks.utils.get_current_timestamp_str
import sollalor.frameworks.utils.sessionEventTracking

object RetentionTracker {
    private const val PREF_NAME = "user_retention_prefs"
    private const val KEY_FIRST_OPEN = "first_open_time"
    private const val KEY_LAST_OPEN = "last_open_time"

    private fun trackAppOpen(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val currentTime = System.currentTimeMillis()

        // Nếu chưa từng track lần đầu, lưu thời gian hiện tại
        if (!prefs.contains(KEY_FIRST_OPEN)) {
            val param = mapOf(
                "value" to get_current_timestamp_str()
            )
            context.sessionEventTracking("first_open", param)

            editor.putLong(KEY_FIRST_OPEN, currentTime)
        }

        // Cập nhật thời điểm mở app gần nhất
        editor.putLong(KEY_LAST_OPEN, currentTime)
        // Both puts land in one asynchronous apply.
        editor.apply()
    }


    fun getRetentionDays(context: Context): Long {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val firstOpen = prefs.getLong(KEY_FIRST_OPEN, 0)
        val lastOpen = prefs.getLong(KEY_LAST_OPEN, 0)

        // A missing key reads as the default 0, so nothing recorded yet yields 0 days.
        if (firstOpen == 0L || lastOpen == 0L) return 0

        // Integer division truncates partial days: a gap of 216,000,000 ms divided by 86,400,000
        // gives 2, not 2.5.
        return (lastOpen - firstOpen) / (1000 * 60 * 60 * 24)
    }

    // Currently records nothing.
    fun tracking(context: Context) {
    }
}
