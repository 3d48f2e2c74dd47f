/*
 * Reads and writes the app's string settings in the private "compass" preferences file, which Java
 * code sees as SharedPreUtilKt.
 */
@file:JvmName("SharedPreUtilKt")

package sollalor.compass.Utils

import android.content.Context

private const val PREFS = "compass"

/** The value saved under [key], or "" when none is saved. */
fun getData(context: Context, key: String): String =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "") ?: ""

fun setData(context: Context, key: String, value: String) {
    // apply writes to disk in the background; the new value is readable at once.
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
