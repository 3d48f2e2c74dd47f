/*
 * App-level helpers: version info from the package manager, an int counter in MyCache, JSON text
 * to map, and a user metrics record.
 */
package com.sollalor.adx.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.sollalor.fcm.toMap as jsonObjectToMap
import org.json.JSONObject

/**
 * Uses the long version code, which on newer platforms also carries the major version.
 */
fun Context.getAppVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

fun Context.getAppVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName.toString()

fun setCount(context: Context, key: String, count: Int) {
    MyCache.putIntValueByName(context, key, count)
}

/** A JSON object string as a map, nested objects and arrays included. */
fun String.toMap(): Map<String, Any?> = JSONObject(this).jsonObjectToMap()

data class UserMetrics(
    val userId: String,
    val firstOpen: Long,
    val lastOpen: Long,
    val totalRevenue: Long
)
