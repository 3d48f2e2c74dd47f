/*
 * Binds EntityRemoteDataSource to the user_tokens endpoint with UserTokenMapper converters; a
 * token encoded by toMap or toJson carries only its _id.
 */
package sollalor.adaptors.datasources.remote

import java.util.logging.Logger

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.frameworks.utils.AppEnvironment

/**
 * UserTokenLocalDataSource stores the same mapper type, so the local and remote sides share one
 * map shape.
 */
class UserTokenRemoteDataSource : EntityRemoteDataSource<UserTokenMapper>(
    AppEnvironment.SESSION_SERVICE_URL + "/api/v1/user_tokens/",
    { Mappable.fromMap<UserTokenMapper>(it, UserTokenMapper::class.java) },
    { it.toMap() },
    { Mappable.fromJson<UserTokenMapper>(it) },
    { it.toJson() },
    { Mappable.fromJsons<UserTokenMapper>(it) },
) {
    override var logger: Logger = Logger.getLogger(UserTokenRemoteDataSource::class.java.name)
}
