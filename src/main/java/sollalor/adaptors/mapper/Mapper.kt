/*
 * Sets the contract for mappers: each one converts itself into an entity, a map or JSON.
 */
package sollalor.adaptors.mapper

abstract class Mapper<E> {
    abstract fun toEntity(): E
    abstract fun toMap(): Map<String, Any?>
    abstract fun toJson(): String
}
