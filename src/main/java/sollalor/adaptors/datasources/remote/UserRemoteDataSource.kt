/*
 * Binds EntityRemoteDataSource to the users endpoint with UserMapper converters; encoding goes
 * through UserMapper.toMap and toJson, and both leave out access_token and refresh_token.
 */
package sollalor.adaptors.datasources.remote

import java.util.logging.Logger

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserMapper
import sollalor.frameworks.utils.AppEnvironment

class UserRemoteDataSource : EntityRemoteDataSource<UserMapper>(
    AppEnvironment.SESSION_SERVICE_URL + "/api/v1/users/",
    { Mappable.fromMap<UserMapper>(it, UserMapper::class.java) },
    { it.toMap() },
    { Mappable.fromJson<UserMapper>(it) },
    { it.toJson() },
    { Mappable.fromJsons<UserMapper>(it) },
) {
    override var logger: Logger = Logger.getLogger(UserRemoteDataSource::class.java.name)
}
