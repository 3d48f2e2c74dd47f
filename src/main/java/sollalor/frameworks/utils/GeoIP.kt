/*
 * Holds geolocation fields for an IP address, each defaulting to "-" when not set.
 */
package sollalor.frameworks.utils

data class GeoIP(
    var country_code: String = "-",
    var country_name: String = "-",
    var city: String = "-",
    var postal: String = "-",
    var latitude: String = "-",
    var longitude: String = "-",
    var IPv4: String = "-",
    var state: String = "-"
) {
    /**
     * Wraps every value in single quotes, e.g. city='Paris', unlike the default data class
     * rendering.
     */
    override fun toString(): String {
        return "GeoIP(country_code='$country_code', country_name='$country_name', city='$city', postal='$postal', latitude='$latitude', longitude='$longitude', IPv4='$IPv4', state='$state')"
    }
}
