/*
 * Fetches remote settings from the session service in the background and keeps them in memory:
 * key-value data in dataConfigs and ad slots in remoteAdxies. On a parse failure, both setup
 * functions log and keep their old values. Either way they call onDone on the main thread, so
 * startup can wait on them.
 */
package com.sollalor.adx.objecs

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollalor.adx.utils.AD_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.DATA_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.SESSION_SERVICE
import com.sollalor.adx.utils.elog
import com.sollalor.adx.utils.remoteAdxies
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import sollalor.frameworks.utils.getNetworkUtils

/** The app's remote data config: key to value. */
var dataConfigs = ConcurrentHashMap<String, String>()

private class DataConfig(var key: String = "", var value: String = "")

/**
 * Asks the session service for the remote config of this app and type (config, data or ads) at
 * the given version, for the device's country; onReply gets the JSON array, or "[]" on failure.
 */
private fun Context.postRemoteConfig(type: String, version: String, onReply: (String) -> Unit) {
    GlobalScope.launch {
        val countryCode = try {
            // Any failure of the geo lookup sends "-" as the country.
            getNetworkUtils().getGeoIP().country_code.lowercase()
        } catch (e: Exception) {
            "-"
        }
        val body = RemoteVersion(type, packageName, version, countryCode)
        postJsonToUrlByKtor(SESSION_SERVICE + "api/v1/remotes/view/", Gson().toJson(body), "[]", onReply)
    }
}

fun getDataConfigString(key: String, defaultValue: String): String = dataConfigs[key] ?: defaultValue

/**
 * The value this app's remote config holds under key, or "" when it has none. The remote config
 * comes from the session service (setupDataRemote).
 */
fun getFirebaseRemoteData(key: String, callback: (String) -> Unit) {
    // The callback runs at once, before this returns, with whatever setupDataRemote has stored so
    // far.
    callback(dataConfigs[key] ?: "")
}

fun Context.setupDataRemote(onDone: () -> Unit) {
    postRemoteConfig("config", DATA_CONFIG_VERSION_DEFAULT) { json ->
        try {
            val configs = Gson().fromJson<List<DataConfig>>(json, object : TypeToken<List<DataConfig>>() {}.type)
            // Keys are merged, not replaced: keys missing from the reply keep their earlier
            // values, and a repeated key keeps its last value.
            for (config in configs) dataConfigs[config.key] = config.value
        } catch (e: Exception) {
            elog("setupDataRemote", e.message)
        }
        MainScope().launch { onDone() }
    }
}

/** Replaces the ad config with the one the session service sends; onDone runs on the main thread either way. */
fun Context.getAdsRemote(onDone: () -> Unit) {
    postRemoteConfig("ads", AD_CONFIG_VERSION_DEFAULT) { json ->
        try {
            val ads = Gson().fromJson<List<MyAd>>(json, object : TypeToken<List<MyAd>>() {}.type)
            // The fallback reply "[]" parses to an empty list, so a failed fetch keeps the current
            // ad config instead of clearing it.
            if (ads.isNotEmpty()) {
                remoteAdxies.clear()
                remoteAdxies.addAll(ads)
            }
        } catch (e: Exception) {
            elog("getAdsRemote", e.message)
        }
        elog("getAdsRemote", "ads: ${remoteAdxies.size}")
        MainScope().launch { onDone() }
    }
}
