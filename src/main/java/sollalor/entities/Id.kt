package sollalor.entities

/**
 * Define our id type in project
 */
data class Id (val _id: Long)
