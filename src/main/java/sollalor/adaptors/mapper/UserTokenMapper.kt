/*
 * Wraps only a token's _id; toEntity, toMap and toJson each carry that single value, and the JSON
 * goes through Gson on the UserToken entity.
 */
package sollalor.adaptors.mapper

import sollalor.entities.UserToken

class UserTokenMapper : Mapper<UserToken>() {
    var _id: Long = 0

    override fun toEntity(): UserToken {
        return UserToken(
            _id = _id,
        )
    }

    override fun toJson(): String {
        return Mappable.gson.toJson(toEntity())
    }

    override fun toMap(): Map<String, Any?> {
        return mapOf("_id" to _id)
    }
}
