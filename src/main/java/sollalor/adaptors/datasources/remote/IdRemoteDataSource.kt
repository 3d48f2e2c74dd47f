/*
 * Points the shared EntityRemoteDataSource base at the ids endpoint of the session service and
 * supplies IdMapper converters for maps, single JSON objects and JSON lists.
 */
package sollalor.adaptors.datasources.remote

import java.util.logging.Logger

import sollalor.adaptors.mapper.IdMapper
import sollalor.adaptors.mapper.Mappable
import sollalor.frameworks.utils.AppEnvironment

class IdRemoteDataSource : EntityRemoteDataSource<IdMapper>(
    AppEnvironment.SESSION_SERVICE_URL + "/api/v1/ids/",
    { Mappable.fromMap<IdMapper>(it, IdMapper::class.java) },
    { it.toMap() },
    { Mappable.fromJson<IdMapper>(it) },
    { it.toJson() },
    { Mappable.fromJsons<IdMapper>(it) },
) {
    override var logger: Logger = Logger.getLogger(IdRemoteDataSource::class.java.name)
}
