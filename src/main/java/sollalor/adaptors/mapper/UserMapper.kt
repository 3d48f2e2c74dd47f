/*
 * Holds user, device and location details and converts them to a User entity, a plain map and
 * JSON. toEntity and toMap copy the same seventeen properties, and toJson serializes the entity,
 * so all three outputs agree.
 */
package sollalor.adaptors.mapper

import sollalor.entities.User

class UserMapper : Mapper<User>() {
    var _id: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var username: String = ""
    var password: String = ""
    var app_id: String = ""
    var device_id: String = ""
    var app_version: String = ""
    var language_code: String = ""
    var ipv4_public: String = ""
    var ipv4_local: String = ""
    var country_code: String = ""
    var country_name: String = ""
    var name: String = ""
    var device_type: String = ""
    var os_version: String = ""
    var device_model: String = ""
    /**
     * Neither toEntity nor toMap copies these two tokens, so they never reach the entity, the map
     * or the JSON output.
     */
    var access_token: String = ""
    var refresh_token: String = ""

    override fun toEntity(): User {
        return User(
            _id = _id,
            username = username,
            password = password,
            app_id = app_id,
            device_id = device_id,
            app_version = app_version,
            language_code = language_code,
            ipv4_public = ipv4_public,
            ipv4_local = ipv4_local,
            country_code = country_code,
            country_name = country_name,
            latitude = latitude,
            longitude = longitude,
            name = name,
            device_type = device_type,
            os_version = os_version,
            device_model = device_model,
        )
    }

    /**
     * Serializing the entity instead of the mapper keeps the tokens out of the JSON, because User
     * is built without them.
     */
    override fun toJson(): String {
        return Mappable.gson.toJson(toEntity())
    }

    /**
     * Keys spell the property names exactly, and latitude and longitude appear as Double values
     * rather than strings.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "_id" to _id,
            "username" to username,
            "password" to password,
            "app_id" to app_id,
            "device_id" to device_id,
            "app_version" to app_version,
            "language_code" to language_code,
            "ipv4_public" to ipv4_public,
            "ipv4_local" to ipv4_local,
            "country_code" to country_code,
            "country_name" to country_name,
            "latitude" to latitude,
            "longitude" to longitude,
            "name" to name,
            "device_type" to device_type,
            "os_version" to os_version,
            "device_model" to device_model,
        )
    }
}
