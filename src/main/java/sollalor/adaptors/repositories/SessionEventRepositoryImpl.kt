/*
 * Implements the session event repository by sending each create, read, update, delete, count and
 * existence call to the remote data source. Every call runs inside runBlocking, so the caller's
 * thread waits until the remote call finishes, and the value assigned inside the block is then
 * returned.
 */
package sollalor.adaptors.repositories

import android.content.Context
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.local.SessionEventLocalDataSource
import sollalor.adaptors.datasources.remote.SessionEventRemoteDataSource
import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.repositories.SessionEventRepository

class SessionEventRepositoryImpl(
    context: Context, 
    localDataSource: SessionEventLocalDataSource,
    remoteDataSource: SessionEventRemoteDataSource
) : SessionEventRepository(context, localDataSource, remoteDataSource) {
    /**
     * Overrides the base-class properties with the constructor arguments, so these methods use the
     * sources passed in.
     */
    override var context = context
    
    override var localDataSource = localDataSource
    
    override var remoteDataSource = remoteDataSource

    override fun create(data: SessionEventMapper) : Long {
        var result: Long = -1
        
        // runBlocking rethrows any exception thrown in its block, so a failing remote call reaches
        // the caller instead of returning the preset default.
        runBlocking {
            result = remoteDataSource.create(data)
        }

        return result
    }
    
    override fun update(_id: Long, data: SessionEventMapper) : Boolean {
        var result: Boolean = false

        runBlocking {
            result = remoteDataSource.update(_id, data)
        }

        return result
    }

    override fun delete(_id: Long) : Boolean {
        var result: Boolean = false

        runBlocking {
            result = remoteDataSource.delete(_id)
        }

        return result
    }
    
    override fun read(_id: Long) : SessionEventMapper?  {
        var result : SessionEventMapper? = null

        runBlocking {
            result = remoteDataSource.read(_id)
        }

        return result
    }
    
    override fun reads() : List<SessionEventMapper> {
        var result : List<SessionEventMapper> = arrayListOf()
        
        runBlocking {
            result = remoteDataSource.reads()
        }

        return result
    }

    override fun count() : Long {
        var result = 0.toLong()
        
        runBlocking {
            result = remoteDataSource.count()
        }

        return result
    }

    override fun exists(_id: Long): Boolean {
        var result = false

        runBlocking {
            result = remoteDataSource.exists(_id)
        }

        return result
    }

    /**
     * Runs an empty runBlocking block, so sync returns at once and moves no data between the
     * sources.
     */
    override fun sync() {
        // No-op
        runBlocking {
            
        }
    }

}
