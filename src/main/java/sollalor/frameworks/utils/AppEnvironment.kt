/*
 * Holds process-wide settings as mutable fields of one object: service addresses, event and key
 * names, and a shared Ktor HTTP client. setup derives the environment name and the session URL and
 * socket path from SERVICE_URL, so any change to SERVICE_URL must come before setup.
 */
package sollalor.frameworks.utils

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout

object AppEnvironment {
    var IS_TESTING = false
    var applicationContext: Context? = null
    val USER_AUTH_KEY = "USER_AUTH_KEY"
    val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    var APP_MESSAGE = "app_message"
    var SERVICE_URL = "https://production.service.example/"
    var SESSION_SERVICE_LOAD_BALANCER = "session/service/"
    var SESSION_SERVICE_URL = ""
    var SESSION_SOCKET_PATH = ""
    var ENV: String = "Develop"

    var CONTEXT_INITED_EVENT = "CONTEXT_INITED_EVENT"
    var NETWORK_CONNECTED = "NETWORK_CONNECTED"
    var NETWORK_DISCONNECTED = "NETWORK_DISCONNECTED"


    /**
     * Request, connect and socket timeouts are each 15 seconds for this shared client.
     */
    var httpClient = HttpClient(Android) {
        install(HttpTimeout) {
            requestTimeoutMillis = 15000
            connectTimeoutMillis = 15000
            socketTimeoutMillis = 15000
        }
    }

    /**
     * For Develop, IS_TESTING becomes true, SESSION_SERVICE_URL becomes SERVICE_URL plus
     * "develop/session/service/", and SESSION_SOCKET_PATH becomes
     * "/develop/session/service/socket.io/".
     */
    fun setup(appEnvironmentEnum: AppEnvironmentEnum) {
        IS_TESTING =
            appEnvironmentEnum == AppEnvironmentEnum.Testing || appEnvironmentEnum == AppEnvironmentEnum.Develop
        ENV = appEnvironmentEnum.name
        SESSION_SERVICE_URL = "${SERVICE_URL}${ENV.lowercase()}/$SESSION_SERVICE_LOAD_BALANCER"
        SESSION_SOCKET_PATH = "/${ENV.lowercase()}/${SESSION_SERVICE_LOAD_BALANCER}socket.io/"
    }

}
