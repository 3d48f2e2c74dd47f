/*
 * Holds a bare _id and turns it into an Entity; toJson serializes that Entity with the shared Gson
 * instance rather than the mapper itself.
 */
package sollalor.adaptors.mapper

import sollalor.entities.Entity

open class EntityMapper : Mapper<Entity>() {
    var _id: Long = 0

    override fun toEntity(): Entity {
        return Entity(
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
