/*
 * Context extensions that build a fresh CacheUtils, NetworkUtils or PlatformUtils from the
 * receiver on every call.
 */
@file:JvmName("ContextUtilsKt")

package sollalor.frameworks.utils

import android.content.Context

fun Context.getCacheUtils(): CacheUtils = CacheUtils(this)
fun Context.getNetworkUtils(): NetworkUtils = NetworkUtils(this)
fun Context.getPlatformUtils(): PlatformUtils = PlatformUtils(this)
