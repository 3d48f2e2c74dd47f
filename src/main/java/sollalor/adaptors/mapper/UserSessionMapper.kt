/*
 * Holds one session's user link, app and location details and converts them to a UserSession
 * entity, a map and JSON. toEntity and toMap each copy all twelve properties, and toJson
 * serializes the entity through Mappable.gson.
 */
package sollalor.adaptors.mapper

import sollalor.entities.UserSession

class UserSessionMapper : Mapper<UserSession>() {
    var _id: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * user_id is a Long like _id, while session_id is kept as a String.
     */
    var user_id: Long = 0
    var session_id: String = ""
    var app_id: String = ""
    var app_version: String = ""
    var language_code: String = ""
    var ipv4_public: String = ""
    var ipv4_local: String = ""
    var country_code: String = ""
    var country_name: String = ""

    override fun toEntity(): UserSession {
        return UserSession(
            _id = _id,
            user_id = user_id,
            session_id = session_id,
            app_id = app_id,
            app_version = app_version,
            language_code = language_code,
            ipv4_public = ipv4_public,
            ipv4_local = ipv4_local,
            country_code = country_code,
            country_name = country_name,
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(): String {
        return Mappable.gson.toJson(toEntity())
    }

    /**
     * Map keys repeat the property names, with latitude and longitude placed last rather than
     * where they are declared.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "_id" to _id,
            "user_id" to user_id,
            "session_id" to session_id,
            "app_id" to app_id,
            "app_version" to app_version,
            "language_code" to language_code,
            "ipv4_public" to ipv4_public,
            "ipv4_local" to ipv4_local,
            "country_code" to country_code,
            "country_name" to country_name,
            "latitude" to latitude,
            "longitude" to longitude,
        )
    }
}
