/*
 * Declares a suspending CRUD contract for entities of type E keyed by Long ids, which the local
 * sources implement.
 */
package sollalor.adaptors.datasources

abstract class DataSource<E> {

    abstract suspend fun count(): Long

    abstract suspend fun create(data: E): Long

    abstract suspend fun read(_id: Long): E?

    abstract suspend fun reads(): List<E>

    abstract suspend fun update(_id: Long, data: E): Boolean

    abstract suspend fun delete(_id: Long): Boolean

    abstract suspend fun exists(_id: Long): Boolean
}
