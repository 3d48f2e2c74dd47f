/*
 * Stores session values by type and reads them back without conversion; upCount builds a counter
 * on both. On a fresh key with default 0 and step 1, upCount stores and returns 1, and the next
 * call gives 2.
 */
package sollalor.frameworks.utils

import android.content.Context

/**
 * Key-value cache of the session layer in one SharedPreferences file. Booleans, Ints, Longs and
 * Floats keep their type; anything else is stored as its string form.
 */
class CacheUtils(context: Context) {
    private val prefs = context.getSharedPreferences("sollalor_cache", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        prefs.edit().apply {
            // A Double or any other unlisted type is written as its toString, so reading it back
            // needs a String default.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    // The stored value must have the default's type.
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = (prefs.all[key] ?: default) as T

    /**
     * Like put, apply writes in the background while the in-memory copy changes at once.
     */
    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun clear() = prefs.edit().clear().apply()
}

// Adds step to the counter under key (starting from default) and returns the new count.
fun upCount(cacheUtils: CacheUtils, key: String, step: Int, default: Int): Int =
    (cacheUtils.get(key, default) + step).also { cacheUtils.put(key, it) }
