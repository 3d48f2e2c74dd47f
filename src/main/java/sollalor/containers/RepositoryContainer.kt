/*
 * Builds the repositories for entities, ids, users, user sessions, session events and user tokens,
 * each pairing the Android context with a local and a remote data source. Only the entity
 * repository is configured in detail: it stores data in a JSON file in the app's files directory
 * and calls a remote entities endpoint, with lambdas converting between EntityMapper objects, maps
 * and JSON. The other containers read these fields to build their usecases, so this object must be
 * fully constructed first.
 */
package sollalor.containers

import android.content.Context
import java.io.File
import sollalor.adaptors.datasources.local.EntityLocalDataSource
import sollalor.adaptors.datasources.local.IdLocalDataSource
import sollalor.adaptors.datasources.local.SessionEventLocalDataSource
import sollalor.adaptors.datasources.local.UserLocalDataSource
import sollalor.adaptors.datasources.local.UserSessionLocalDataSource
import sollalor.adaptors.datasources.local.UserTokenLocalDataSource
import sollalor.adaptors.datasources.remote.EntityRemoteDataSource
import sollalor.adaptors.datasources.remote.IdRemoteDataSource
import sollalor.adaptors.datasources.remote.SessionEventRemoteDataSource
import sollalor.adaptors.datasources.remote.UserRemoteDataSource
import sollalor.adaptors.datasources.remote.UserSessionRemoteDataSource
import sollalor.adaptors.datasources.remote.UserTokenRemoteDataSource
import sollalor.adaptors.mapper.EntityMapper
import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.repositories.EntityRepositoryImpl
import sollalor.adaptors.repositories.IdRepositoryImpl
import sollalor.adaptors.repositories.SessionEventRepositoryImpl
import sollalor.adaptors.repositories.UserRepositoryImpl
import sollalor.adaptors.repositories.UserSessionRepositoryImpl
import sollalor.adaptors.repositories.UserTokenRepositoryImpl
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment

class RepositoryContainer // Dependency inversion
    (var context: Context) {

    var entityRepository: EntityRepositoryImpl<EntityMapper>

    val idRepository: IdRepositoryImpl

    var userRepository: UserRepositoryImpl

    var userSessionRepository: UserSessionRepositoryImpl

    val sessionEventRepository: SessionEventRepositoryImpl

    var userTokenRepository: UserTokenRepositoryImpl

    init {

        // The JSON database file is named after EntityMapper's class name inside the files
        // directory, and the !! throws if AppEnvironment.applicationContext has not been set
        // before this container is built. The remote source gets five converters: map to entity,
        // entity to map, one JSON item to entity, entity to JSON, and a JSON string to a list.
        entityRepository = EntityRepositoryImpl(
            context, EntityLocalDataSource(
            JsonDatabase(File(
                AppEnvironment.applicationContext?.filesDir!!.absolutePath, EntityMapper::class.java.name
            ).absolutePath, EntityMapper::class.java
            ),
            { map -> Mappable.fromMap(map, EntityMapper::class.java) },
            { entity -> entity.toMap() }), EntityRemoteDataSource(
            AppEnvironment.SESSION_SERVICE_URL + "/api/v1/entities/", { map -> Mappable.fromMap(map, EntityMapper::class.java) },
            { entity -> entity.toMap() }, { item -> Mappable.fromJson(item) as EntityMapper }, { entityMapper -> entityMapper.toJson() }, { items : String ->
                Mappable.fromJsons(
                    items
                )
            },
        )
        )
        idRepository = IdRepositoryImpl(context, IdLocalDataSource(), IdRemoteDataSource())
        // This must stay after the idRepository assignment, because IdContainer(this) reads
        // idRepository from this partly built object while init is still running.
        userRepository = UserRepositoryImpl(context, UserLocalDataSource(), UserRemoteDataSource(), IdContainer(this).usecase)
        userSessionRepository = UserSessionRepositoryImpl(
            context, UserSessionLocalDataSource(), UserSessionRemoteDataSource()
        )
        sessionEventRepository = SessionEventRepositoryImpl(
            context, SessionEventLocalDataSource(), SessionEventRemoteDataSource()
        )
        userTokenRepository = UserTokenRepositoryImpl(
            context, UserTokenLocalDataSource(), UserTokenRemoteDataSource()
        )
    }
}
