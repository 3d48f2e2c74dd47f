/*
 * Carries an event name and an arbitrary data map and copies all three properties into both the
 * SessionEvent entity and the map form; its JSON comes from Gson applied to the entity.
 */
package sollalor.adaptors.mapper

import sollalor.entities.SessionEvent

class SessionEventMapper : Mapper<SessionEvent>() {
    var _id: Long = 0
    var event: String = ""
    var data: Map<String, Any> = emptyMap()

    override fun toEntity(): SessionEvent {
        return SessionEvent(
            _id = _id,
            event = event,
            data = data,
        )
    }

    override fun toJson(): String {
        return Mappable.gson.toJson(toEntity())
    }

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "_id" to _id,
            "event" to event,
            "data" to data,
        )
    }
}
