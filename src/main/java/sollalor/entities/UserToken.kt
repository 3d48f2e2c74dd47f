package sollalor.entities

/**
 * Data type of user token id
 *
 * @property _id is the id property of token
 */
data class UserToken (val _id: Long)
