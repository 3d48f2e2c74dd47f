/*
 * Binds UserSessionMapper records to the shared EntityRepositoryImpl base by passing it the
 * context and the user-session local and remote data sources, and adds no operations of its own.
 */
package sollalor.repositories

import android.content.Context
import sollalor.adaptors.datasources.local.UserSessionLocalDataSource
import sollalor.adaptors.datasources.remote.UserSessionRemoteDataSource
import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.adaptors.repositories.EntityRepositoryImpl

abstract class UserSessionRepository (
    context:           Context,
    localDataSource:   UserSessionLocalDataSource,
    remoteDataSource:  UserSessionRemoteDataSource

) : EntityRepositoryImpl <UserSessionMapper> (context, localDataSource, remoteDataSource) {}
