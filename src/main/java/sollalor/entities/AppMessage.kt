package sollalor.entities

/**
 * Data class for app messages
 *
 * @property message is the app response message
 * @property content content of response is Map<String, Any>
 */
data class AppMessage (var message: String = "", var content: Map<String, Any> = emptyMap())
