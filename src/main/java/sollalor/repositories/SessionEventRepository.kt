/*
 * Binds SessionEventMapper records to the shared EntityRepositoryImpl base and adds no operations
 * of its own.
 */
package sollalor.repositories

import android.content.Context
import sollalor.adaptors.datasources.local.SessionEventLocalDataSource
import sollalor.adaptors.datasources.remote.SessionEventRemoteDataSource
import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.adaptors.repositories.EntityRepositoryImpl

/**
 * The parameters override the base's properties, so the session-event data source types are
 * visible here.
 */
abstract class SessionEventRepository (
    override var context:           Context,
    override var localDataSource:   SessionEventLocalDataSource,
    override var remoteDataSource:  SessionEventRemoteDataSource

) : EntityRepositoryImpl <SessionEventMapper> (context, localDataSource, remoteDataSource) {
}
