package sollalor.entities

/**
 * This is a data class for user authentication and current login session key
 *
 * @property username is the user name field
 * @property password is the password field
 * @property access_token is the access token of session
 * @property refresh_token is the refresh token
 * @property user_id is our user identity
 */
class UserAuth (var username:String, var password:String, var access_token:String,
                var refresh_token: String, var user_id: Long)
