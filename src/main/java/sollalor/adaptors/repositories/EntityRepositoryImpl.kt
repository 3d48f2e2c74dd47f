/*
 * Each CRUD call wraps the remote source's suspend function in runBlocking, so the calling thread
 * waits for the result and any exception from the source is rethrown to the caller. The cache
 * methods bypass both sources and go through the context's CacheUtils, and sync is the only path
 * that reads the local source.
 */
package sollalor.adaptors.repositories

import android.content.Context
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.DataSource
import sollalor.frameworks.utils.getCacheUtils
import sollalor.repositories.EntityRepository

/**
 * Base of every repository: CRUD goes to the remote data source and blocks the caller until it
 * returns; the local data source holds records kept on the device, which sync sends to the remote
 * one. The cache is kept in the app's CacheUtils preferences, so clearing those also clears it.
 */
open class EntityRepositoryImpl<E>(
    open val context: Context,
    open val localDataSource: DataSource<E>,
    open val remoteDataSource: DataSource<E>
) : EntityRepository<E>() {

    override fun create(data: E): Long = runBlocking { remoteDataSource.create(data) }

    override fun update(_id: Long, data: E): Boolean = runBlocking { remoteDataSource.update(_id, data) }

    override fun delete(_id: Long): Boolean = runBlocking { remoteDataSource.delete(_id) }

    override fun read(_id: Long): E? = runBlocking { remoteDataSource.read(_id) }

    override fun reads(): List<E> = runBlocking { remoteDataSource.reads() }

    override fun count(): Long = runBlocking { remoteDataSource.count() }

    override fun exists(_id: Long): Boolean = runBlocking { remoteDataSource.exists(_id) }

    override fun set_cache(key: String, data: Any) = context.getCacheUtils().put(key, data)

    /**
     * No type check is made: the stored value is returned as T, so default_value must have the
     * type the key was stored with, and an absent key gives default_value back.
     */
    override fun <T> get_cache(key: String, default_value: T): T = context.getCacheUtils().get(key, default_value)

    override fun clear_cache(key: String) = context.getCacheUtils().remove(key)

    // Sends every local record to the remote source; the local copies stay where they are.
    override fun sync() = runBlocking { localDataSource.reads().forEach { remoteDataSource.create(it) } }
}
