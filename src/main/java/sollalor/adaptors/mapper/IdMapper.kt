/*
 * Has the same shape as EntityMapper but produces an Id; toMap yields a single _id entry, and
 * toJson serializes the Id through Mappable.gson.
 */
package sollalor.adaptors.mapper

import sollalor.entities.Id

class IdMapper : Mapper<Id>() {
    var _id: Long = 0

    override fun toEntity(): Id {
        return Id(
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
