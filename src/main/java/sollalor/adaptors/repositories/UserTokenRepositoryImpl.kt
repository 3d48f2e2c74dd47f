/*
 * Implements the user-token repository by forwarding each create, read, update, delete, list,
 * count and existence call straight to the remote data source. Each call is wrapped in
 * runBlocking, so callers receive a plain synchronous value instead of suspending.
 */
package sollalor.adaptors.repositories

import android.content.Context
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.local.UserTokenLocalDataSource
import sollalor.adaptors.datasources.remote.UserTokenRemoteDataSource
import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.repositories.UserTokenRepository

class UserTokenRepositoryImpl(
    override var context: Context,
    override var localDataSource: UserTokenLocalDataSource,
    override var remoteDataSource: UserTokenRemoteDataSource
) : UserTokenRepository(context, localDataSource, remoteDataSource) {

    /**
     * runBlocking holds the calling thread until the remote call returns, so calling this from the
     * main thread stalls it for the whole remote call.
     */
    override fun create(data: UserTokenMapper): Long {
        return runBlocking {
            remoteDataSource.create(data)
        }
    }

    override fun update(_id: Long, data: UserTokenMapper): Boolean {
        return runBlocking {
            remoteDataSource.update(_id, data)
        }
    }

    override fun delete(_id: Long): Boolean {
        return runBlocking {
            remoteDataSource.delete(_id)
        }
    }

    /**
     * A null from the remote source is passed through unchanged; no local lookup is tried.
     */
    override fun read(_id: Long): UserTokenMapper? {
        return runBlocking {
            remoteDataSource.read(_id)
        }
    }

    override fun reads(): List<UserTokenMapper> {
        return runBlocking {
            remoteDataSource.reads()
        }
    }

    override fun count(): Long {
        return runBlocking {
            remoteDataSource.count()
        }
    }

    override fun exists(_id: Long): Boolean {
        return runBlocking {
            remoteDataSource.exists(_id)
        }
    }

    override fun sync() {
        runBlocking {  }
    }


}
