/*
 * Implements the user session repository over a remote data source, turning each suspend call into
 * a blocking one. Each method runs one remote operation inside runBlocking and hands its result
 * straight back, so the calling thread waits for the whole remote round trip.
 */
package sollalor.adaptors.repositories

import android.content.Context
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.local.UserSessionLocalDataSource
import sollalor.adaptors.datasources.remote.UserSessionRemoteDataSource
import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.repositories.UserSessionRepository

/**
 * The overriding properties are also passed to the UserSessionRepository constructor.
 */
class UserSessionRepositoryImpl(override var context: Context,
   override var localDataSource: UserSessionLocalDataSource,
   override var remoteDataSource: UserSessionRemoteDataSource) : UserSessionRepository(context, localDataSource, remoteDataSource)
{
    override fun create(data: UserSessionMapper): Long {
        // runBlocking runs its block in place exactly once, so result is definitely assigned
        // before it is returned.
        var result: Long
        runBlocking {
            result = remoteDataSource.create(data)
        }
        return result
    }

    override fun update(_id: Long, data: UserSessionMapper): Boolean {
        var result: Boolean
        runBlocking {
            result = remoteDataSource.update(_id, data)
        }
        return result
    }

    override fun delete(_id: Long): Boolean {
        var result: Boolean
        runBlocking {
            result = remoteDataSource.delete(_id)
        }
        return result
    }

    /**
     * Returns null whenever the remote read yields null.
     */
    override fun read(_id: Long): UserSessionMapper? {
        var result: UserSessionMapper?
        runBlocking {
            result = remoteDataSource.read(_id)
        }
        return result
    }

    /**
     * The remote list is returned as is, so an empty remote result gives an empty list.
     */
    override fun reads(): List<UserSessionMapper> {
        var results: List<UserSessionMapper>
        runBlocking {
            results = remoteDataSource.reads()
        }
        return results
    }

    override fun count(): Long {
        var result: Long
        runBlocking {
            result = remoteDataSource.count()
        }
        return result
    }

    override fun exists(_id: Long): Boolean {
        var result: Boolean
        runBlocking {
            result = remoteDataSource.exists(_id)
        }
        return result
    }

    override fun sync() {
        runBlocking {

        }

    }
}
