/*
 * Puts a use-case layer in front of any EntityRepository. Each call is forwarded unchanged to the
 * repository and its result is returned. Subclasses therefore gain the whole set of entity
 * operations just by passing a repository up.
 */
package sollalor.usecases

import sollalor.repositories.EntityRepository

open class EntityUsecase<E> (
    val repository: EntityRepository<E>
) {

    fun create(data: E): Long {
        return repository.create(data)
    }
    @Throws(InterruptedException::class)
    fun update(_id: Long, data: E): Boolean {
        return repository.update(_id, data)
    }
    @Throws(InterruptedException::class)
    fun delete(_id: Long): Boolean {
        return repository.delete(_id)
    }
    @Throws(InterruptedException::class)
    fun read(_id: Long): E? {
        return repository.read(_id)
    }

    @Throws(InterruptedException::class)
    fun reads(): List<E> {
        return repository.reads()
    }
    @Throws(InterruptedException::class)
    fun count(): Long {
        return repository.count()
    }

    @Throws(InterruptedException::class)
    fun exists(_id: Long): Boolean {
        return repository.exists(_id)
    }

    /**
     * Only setting and reading the cache are forwarded, and clear_cache and sync have no
     * pass-through here.
     */
    fun set_cache(key: String, data: Any) {
        return repository.set_cache(key, data)
    }
    fun <T> get_cache(key: String, default_value: T): T {
        return repository.get_cache(key, default_value)
    }
}
