/*
 * Opens a Socket.IO connection to the service, sending the first stored header value as
 * User-Authorization and a session profile as extra headers. The profile is built from geo-IP and
 * device details by getNewUserSession, which connect calls while building its options. The socket
 * is held in a lateinit field that only connect sets. The onConnect callback runs when the server
 * emits new_session, not on the plain connect event.
 */
package sollalor.frameworks.socket

import android.content.Context
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.entities.AppMessage
import sollalor.entities.Singleton
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.elog
import sollalor.frameworks.utils.getNetworkUtils
import sollalor.frameworks.utils.getPlatformUtils

class AppSocket(private val context: Context) {

    /**
     * Reading this before connect has run throws UninitializedPropertyAccessException.
     */
    private lateinit var socket: Socket

    fun getNewUserSession(): UserSessionMapper {
        // runBlocking holds the calling thread until the geo-IP lookup returns.
        return runBlocking {
            try {
                val ip = context.getNetworkUtils().getGeoIP()
                UserSessionMapper().apply {
                    language_code = "en"
                    country_code = ip.country_code
                    // A "-" coordinate means no value and becomes 0.0; other text is parsed, and a
                    // parse failure lands in the catch below.
                    longitude = if (ip.longitude != "-") ip.longitude.toDouble() else 0.0
                    latitude = if (ip.latitude != "-") ip.latitude.toDouble() else 0.0
                    country_name = ip.country_name
                    ipv4_local = context.getNetworkUtils().getLocalIpV4Address()
                    ipv4_public = ip.IPv4
                    app_version = context.getPlatformUtils().appVersion
                    app_id = context.getPlatformUtils().appID
                }
            } catch (e: Exception) {
                // Any failure yields a default UserSessionMapper instead of an exception.
                UserSessionMapper()
            }
        }
    }

    fun connect(
        onConnect: () -> Unit,
        onAppMessage: (AppMessage) -> Unit
    ) {
        // At least one header is required, since only the first value of Singleton.headers is sent
        // for authorization.
        if (Singleton.headers.isEmpty()) {
            throw Exception("Headers is empty!")
        }

        val options = IO.Options().apply {
            extraHeaders = mapOf(
                "User-Authorization" to listOf(Singleton.headers.values.first()),
                "Content-Type" to listOf("application/json"),
                "Session-Profile" to listOf(getNewUserSession().toJson())
            )
            transports = arrayOf("websocket", "polling")
            reconnection = true
            secure = true
            // After three failed reconnection attempts the client stops retrying.
            reconnectionAttempts = 3
            path = AppEnvironment.SESSION_SOCKET_PATH
            upgrade = true
            rememberUpgrade = true
        }

        elog("Socket.io connect to..." + AppEnvironment.SERVICE_URL + AppEnvironment.SESSION_SOCKET_PATH)
        // The path comes from AppEnvironment.setup, so setup must run first or the path is empty.
        socket = IO.socket(URI.create(AppEnvironment.SERVICE_URL), options).apply {
            on(Socket.EVENT_CONNECT) { elog("Socket EVENT_CONNECT ") }
            on("new_session") {
                elog("new_session")
                onConnect()
            }
            on(Socket.EVENT_CONNECT_ERROR) { args ->
                args.forEach { obj ->
                    elog("AppSocket","Connect error event: $obj")
                }
            }
            on(AppEnvironment.APP_MESSAGE) {
                try {
                    elog("New Message",it.size)

                } catch (e: Exception) {
                    e.message?.let { elog(it) }
                }
            }
            // connect runs last so every handler is registered before any event can arrive.
            connect()
        }
    }

}
