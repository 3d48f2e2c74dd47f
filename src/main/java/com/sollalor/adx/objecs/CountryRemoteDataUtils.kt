/*
 * Loads a list of CountriesRemoteData from a remote service and reads single values from it.
 * setupCountriesRemoteData first gets the device's GeoIP country and a version from
 * getFirebaseRemoteData, then posts the package name, version and lowercase country code to
 * SESSION_SERVICE. It replaces the shared list with the parsed reply and then calls onDone on the
 * main scope. getDataRemote looks values up in that list and returns a default until the list is
 * filled.
 */
package com.sollalor.adx.objecs

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollalor.adx.utils.AD_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.DATA_CONFIG_VERSION_DEFAULT
import com.sollalor.adx.utils.DATA_VERSION
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.SESSION_SERVICE
import com.sollalor.adx.utils.elog
import com.sollalor.adx.utils.remoteAdxies
import sollalor.frameworks.utils.gson
import sollalor.frameworks.utils.getNetworkUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * This list is shared between the background fetch and its readers; copy-on-write lets
 * getDataRemote iterate over it while setup clears and refills it.
 */
var countriesRemoteDatas = CopyOnWriteArrayList<CountriesRemoteData>()
fun setupCountriesRemoteData(context: Context, onDone: () -> Unit) {
    // A filled list returns at once on the caller's thread. After a "[]" reply the list stays
    // empty, so the next call fetches again.
    if (countriesRemoteDatas.isNotEmpty()) {
        onDone.invoke()
        return
    }
    GlobalScope.launch {
        val geoIP = context.getNetworkUtils().getGeoIP()
        getFirebaseRemoteData(DATA_VERSION) { remoteVer ->
            DATA_CONFIG_VERSION_DEFAULT =
                remoteVer.ifEmpty { DATA_CONFIG_VERSION_DEFAULT }.run {
                    // Under IS_TESTING the fetched version is ignored and the current default is
                    // kept. Otherwise, an empty remoteVer also falls back to the default.
                    if (IS_TESTING) {
                        DATA_CONFIG_VERSION_DEFAULT
                    } else {
                        this
                    }
                }
            val startSetupCountriesRemoteData = System.currentTimeMillis()
            val body = RemoteVersion(
                "data",
                context.packageName,
                DATA_CONFIG_VERSION_DEFAULT,
                geoIP.country_code.lowercase()
            )
            val endpoint = SESSION_SERVICE + "api/v1/remotes/view/"
            elog("RemoteVersion: ", endpoint, gson.toJson(body))


            postJsonToUrlByKtor(
                endpoint, Gson().toJson(body), "[]"
            ) {
                // A "[]" reply leaves the list untouched; onDone runs either way.
                if (it != "[]") {
                    val dataConfigs = Gson().fromJson<List<CountriesRemoteData>>(
                        it, object : TypeToken<List<CountriesRemoteData>>() {}.type
                    ).toMutableList()
                    // The parsed reply replaces any earlier entries rather than merging with them.
                    countriesRemoteDatas.clear()
                    countriesRemoteDatas.addAll(dataConfigs)
                    CountriesRemoteData.toTable(countriesRemoteDatas)
                    MainScope().launch {
                        elog("setupDataCountriesRemote for `${(System.currentTimeMillis() - startSetupCountriesRemoteData) / 1000.0}s` Adx size: `${remoteAdxies.size}` `${AD_CONFIG_VERSION_DEFAULT}` version")
                        onDone.invoke()
                    }
                } else MainScope().launch { onDone.invoke() }
            }
        }
    }
}

fun <T> getDataRemote(obj: String, properties: String, defaultValue: T): T {
    return try {
        // Takes the Value of the first entry whose Object and Properties both match. If nothing
        // matches, first throws, and the catch turns that into defaultValue.
        countriesRemoteDatas.toMutableList().first {
            it.Properties == properties && obj == it.Object
        }.Value as T
    } catch (e: Exception) {
        elog("bị lỗi getDataRemote", e.message)
        defaultValue
    }
}
