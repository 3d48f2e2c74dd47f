/*
 * Answers the app's connectivity questions: whether a network is connected, what the public
 * address and its location are, what the device's own IPv4 address is, and whether a URL responds.
 * The suspend lookups use the shared HTTP client and turn every exception into a fallback value
 * instead of throwing. waitForOnline polls isOnline from a background coroutine and reports
 * through its callback. Nothing is cached, so each call reads the system or the network again.
 */
package sollalor.frameworks.utils

import android.content.Context
import android.net.ConnectivityManager
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sollalor.adaptors.mapper.Mappable

class NetworkUtils(val context: Context) {

    // The geo-IP lookup is served by the session service host.
    val geoIpUrl: String
        get() = "${AppEnvironment.SERVICE_URL}geoip/json/"

    /**
     * Only a connected active network counts. With no active network the safe call gives null, and
     * null == true is false.
     */
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Looks up the public address and its location; any failure gives a GeoIP of "-" fields.
     */
    suspend fun getGeoIP(): GeoIP = try {
        val response = AppEnvironment.httpClient.get(geoIpUrl)
        // Only a 200 body is parsed as JSON. Any other status also gives the default GeoIP.
        if (response.status == HttpStatusCode.OK) Mappable.gson.fromJson(response.body<String>(), GeoIP::class.java) else GeoIP()
    } catch (e: Exception) {
        elog("getGeoIP error", e.message)
        GeoIP()
    }

    // The first IPv4 address of a non-loopback interface, or "-" when there is none.
    fun getLocalIpV4Address(): String = try {
        // Interfaces are searched in the order the system lists them, so when several are up the
        // result is the first matching address in that order.
        NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress ?: "-"
    } catch (e: Exception) {
        "-"
    }

    /**
     * Checks every second until the device is online or timeoutMillis has passed, then calls
     * onResult once, off the main thread, with whether it is online.
     */
    fun waitForOnline(timeoutMillis: Long = 30_000, onResult: (Boolean) -> Unit) {
        GlobalScope.launch {
            val end = System.currentTimeMillis() + timeoutMillis
            // The final check runs after the loop, so a network that comes up right at the timeout
            // still reports true. With timeoutMillis 0 the loop never sleeps and onResult runs at
            // once.
            while (!isOnline() && System.currentTimeMillis() < end) delay(1000)
            onResult(isOnline())
        }
    }

    // True when the URL answers with any HTTP response.
    suspend fun isUrlReachable(url: String): Boolean = try {
        // The response itself is discarded, and the result depends only on whether the call
        // throws.
        AppEnvironment.httpClient.get(url)
        true
    } catch (e: Exception) {
        false
    }
}
