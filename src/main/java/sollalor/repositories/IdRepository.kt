/*
 * Specialises the shared EntityRepositoryImpl base for IdMapper records by passing it the context
 * and the id-specific local and remote data sources, and adds a request for a batch of new ids.
 */
package sollalor.repositories

import android.content.Context
import sollalor.adaptors.datasources.local.IdLocalDataSource
import sollalor.adaptors.datasources.remote.IdRemoteDataSource
import sollalor.adaptors.mapper.IdMapper
import sollalor.adaptors.repositories.EntityRepositoryImpl

abstract class IdRepository (
    context:           Context,
    localDataSource:   IdLocalDataSource,
    remoteDataSource:  IdRemoteDataSource

) : EntityRepositoryImpl <IdMapper> (context, localDataSource, remoteDataSource) {

    @Throws(InterruptedException::class)
    abstract fun newIds(length: Int): List<Long>
}
