package sollalor.entities

/**
 * Data class for session and event data
 *
 * @property _id is the row id
 * @property event is the event name of session
 * @property data is the event content
 */
data class SessionEvent (val _id:Long, val event:String, var data:Map<String, Any>)
