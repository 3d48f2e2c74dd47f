/*
 * Binds the shared EntityRemoteDataSource base to the session_events endpoint and passes its
 * converters in a fixed order: map decode, map encode, JSON decode, JSON encode and JSON list
 * decode.
 */
package sollalor.adaptors.datasources.remote

import java.util.logging.Logger

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.frameworks.utils.AppEnvironment

class SessionEventRemoteDataSource : EntityRemoteDataSource<SessionEventMapper>(
    AppEnvironment.SESSION_SERVICE_URL + "/api/v1/session_events/",
    { Mappable.fromMap<SessionEventMapper>(it, SessionEventMapper::class.java) },
    { it.toMap() },
    { Mappable.fromJson<SessionEventMapper>(it) },
    { it.toJson() },
    { Mappable.fromJsons<SessionEventMapper>(it) },
) {
    override var logger: Logger = Logger.getLogger(SessionEventRemoteDataSource::class.java.name)
}
