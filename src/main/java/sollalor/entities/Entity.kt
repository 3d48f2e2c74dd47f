package sollalor.entities

/**
 * Our Basic Entity
 */
open class Entity (var _id:Long)
