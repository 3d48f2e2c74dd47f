package sollalor.entities

/**
 * Data class for user information
 */
class User (var _id:Long = 0, var username:String, var password:String, var app_id:String, var device_id:String,
                     var app_version:String, var language_code:String = "", var ipv4_public:String = "",
                     var ipv4_local:String = "", var country_code:String = "", var country_name:String = "",
                     var latitude:Double = 0.0, var longitude:Double = 0.0, var name:String = "",
                     var device_type:String = "", var os_version:String = "Android", var device_model:String = "")
