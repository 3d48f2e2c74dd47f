/*
 * Connects the shared EntityRemoteDataSource base to the user_sessions endpoint and supplies
 * UserSessionMapper converters between maps, JSON objects and JSON lists, in the order the base
 * constructor takes them.
 */
package sollalor.adaptors.datasources.remote

import java.util.logging.Logger

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.frameworks.utils.AppEnvironment

class UserSessionRemoteDataSource : EntityRemoteDataSource<UserSessionMapper>(
    AppEnvironment.SESSION_SERVICE_URL + "/api/v1/user_sessions/",
    { Mappable.fromMap<UserSessionMapper>(it, UserSessionMapper::class.java) },
    { it.toMap() },
    { Mappable.fromJson<UserSessionMapper>(it) },
    { it.toJson() },
    { Mappable.fromJsons<UserSessionMapper>(it) },
) {
    override var logger: Logger = Logger.getLogger(UserSessionRemoteDataSource::class.java.name)
}
