package sollalor.entities

/**
 * This is our singleton for shared app state
 *
 * @property firstTracking is our first tracking variable
 * @property isLogin is the user login state
 * @property headers is the map of headers
 */
object Singleton {
    var firstTracking: Boolean = false
    var isLogin: Boolean = false
    /**
     * Starts empty; the read-only Map type means updates must assign a new map.
     */
    var headers: Map<String, String> = emptyMap()
}
