/*
 * Ties UserTokenMapper records to the shared EntityRepositoryImpl base by forwarding the context
 * and the user-token local and remote data sources, and declares nothing further.
 */
package sollalor.repositories

import android.content.Context
import sollalor.adaptors.datasources.local.UserTokenLocalDataSource
import sollalor.adaptors.datasources.remote.UserTokenRemoteDataSource
import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.adaptors.repositories.EntityRepositoryImpl

abstract class UserTokenRepository (
    context:           Context,
    localDataSource:   UserTokenLocalDataSource,
    remoteDataSource:  UserTokenRemoteDataSource

) : EntityRepositoryImpl <UserTokenMapper> (context, localDataSource, remoteDataSource) {
}
