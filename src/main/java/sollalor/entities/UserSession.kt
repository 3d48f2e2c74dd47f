package sollalor.entities

/**
 * This is the data class for user session record
 *
 * @property _id is the session row id
 * @property user_id is user identity
 * @property session_id is the session id
 * @property app_id is the application identity
 * @property app_version is the app version
 * @property language_code is the language code
 * @property ipv4_public is our public ip address
 * @property ipv4_local is the local area network ip address
 * @property country_code is the country code
 * @property country_name is the country name
 * @property latitude is geographic latitude
 * @property longitude is geographic longitude
 */
data class UserSession (val _id:Long, val user_id: Long, val session_id:String, val app_id: String,
                        val app_version:String, val language_code: String, val ipv4_public: String,
                        val ipv4_local: String, val country_code: String, val country_name: String,
                        val latitude: Double, val longitude: Double)
