/*
 * Supplies a cached user id and three HTTP helpers. getUserID creates a random UUID with an
 * epoch-millis suffix in MyCache on first use, and reads it back afterwards.
 * fetchJsonUsingHttpURLConnection blocks and returns the body. The Ktor helpers return at once and
 * later pass the callback either a 200 response body or defaultValue, which covers any other
 * status or any exception.
 */
package com.sollalor.adx.objecs

import android.content.Context
import com.sollalor.adx.utils.ID_USER
import com.sollalor.adx.utils.MyCache
import com.sollalor.adx.utils.elog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns the value re-read from the cache rather than new_uuid; any cache exception yields
 * "unknow".
 */
fun Context.getUserID(): String {
    var userId = ID_USER
    try {
        if (MyCache.getStringValueByName(this@getUserID, ID_USER).length == 0) {
            val uuid = UUID.randomUUID().toString()
            val dt = System.currentTimeMillis()
            val new_uuid = "$uuid-$dt"
            MyCache.putStringValueByName(this@getUserID, ID_USER, new_uuid)
        }
        userId = MyCache.getStringValueByName(this@getUserID, ID_USER)
    } catch (ex: Exception) {
        userId = "unknow"
    }
    return userId
}


    /**
     * Blocks until the body is read. Failures, including error statuses that make inputStream
     * throw, reach the caller after disconnect runs.
     */
    fun fetchJsonUsingHttpURLConnection(urlString: String): String {
        // Create the connection object
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"

        try {
            // Read the response
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Close the connection
            connection.disconnect()
        }
    }

fun getJsonFromUrlByKtor(url: String,defaultValue:String,callback:  (jsonString: String) -> Unit) {
    // The callback runs on a background coroutine thread, not on the caller's thread.
    GlobalScope.launch {
        var result = defaultValue
        try {

            val httpClient = HttpClient(Android) {
                install(HttpTimeout) {
                    socketTimeoutMillis = 5000
                    connectTimeoutMillis = 5000
                    requestTimeoutMillis = 5000
                }
                engine {
                    pipelining = true
                }
                // Non-2xx responses do not throw, so the status check below picks body or
                // defaultValue.
                expectSuccess = false
            }


            val httpRequest = request {
                url(url)
                method = HttpMethod.Get
            }

            // use closes the client after this request, so every call builds its own.
            val httpResponse = httpClient.use { it.request(httpRequest) }

            if (httpResponse.status == HttpStatusCode.OK) {
                result = httpResponse.body<String>()
            }
        } catch (e: Exception) {
            e.message?.let { elog("hihoayGetJsonFromUrlByKtor error", it) }
        }

        // Any other status or any exception sends defaultValue to the callback.
        callback(result)
    }

}

fun postJsonToUrlByKtor(server: String,json: String,defaultValue:String,callback:  (jsonString: String) -> Unit) {
    GlobalScope.launch {
        var result = defaultValue
        try {

            // No timeouts are installed here, unlike the GET helper.
            val httpClient = HttpClient(Android)


            val httpRequest = request {
                method = HttpMethod.Post
                url(server)

                contentType(ContentType.Application.Json)
                setBody(json)

            }

            val httpResponse = httpClient.use { it.request(httpRequest) }

            if (httpResponse.status == HttpStatusCode.OK) {
                result = httpResponse.body<String>()
            }
        } catch (e: Exception) {
            // errors fall through to the default value
        }

        // Errors are not logged here, unlike the GET helper, so failures show only as
        // defaultValue.
        callback(result)
    }

}
