/*
 * Declares the store contract: Long-keyed create, read, update, delete, listing, count and
 * existence checks, plus a string-keyed cache and a sync step.
 */
package sollalor.repositories

abstract class EntityRepository<E> {

    abstract fun create(data: E): Long
    @Throws(InterruptedException::class)
    abstract fun update(_id: Long, data: E): Boolean
    @Throws(InterruptedException::class)
    abstract fun delete(_id: Long): Boolean
    @Throws(InterruptedException::class)
    abstract fun read(_id: Long): E?
    @Throws(InterruptedException::class)
    abstract fun reads(): List<E>
    @Throws(InterruptedException::class)
    abstract fun count(): Long

    @Throws(InterruptedException::class)
    abstract fun exists(_id: Long): Boolean

    abstract fun set_cache(key: String, data: Any)
    /**
     * T is fixed by the type of default_value, so each call site picks the type the cached value
     * comes back as.
     */
    abstract fun <T> get_cache(key: String, default_value: T): T
    abstract fun clear_cache(key: String)

    @Throws(InterruptedException::class)
    abstract fun sync()


}
