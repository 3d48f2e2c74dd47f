/*
 * Specializes the local data source for SessionEventMapper records, converted through Mappable and
 * SessionEventMapper.toMap, with a default JsonDatabase file in the app's files directory.
 */
package sollalor.adaptors.datasources.local

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment
import java.io.File
import java.util.logging.Logger

public class SessionEventLocalDataSource(
    box: JsonDatabase<SessionEventMapper> = JsonDatabase(
        File(
            AppEnvironment.applicationContext?.filesDir!!.absolutePath,
            SessionEventMapper::class.java.name + ".json"
        ).absolutePath,
        SessionEventMapper::class.java
    )
) : EntityLocalDataSource<SessionEventMapper>(
    box,
    { map: Map<String, Any?> -> Mappable.fromMap(map, SessionEventMapper::class.java) },
    { sessionEventMapper: SessionEventMapper -> sessionEventMapper.toMap() }
) {

    override val logger: Logger = Logger.getLogger(
        SessionEventLocalDataSource::class.java.name
    )

}
