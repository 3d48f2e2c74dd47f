/*
 * Specializes the local data source for UserSessionMapper records, converted through Mappable and
 * UserSessionMapper.toMap, with a default JsonDatabase file named after the class in the app's
 * files directory.
 */
package sollalor.adaptors.datasources.local

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment
import java.io.File
import java.util.logging.Logger

public class UserSessionLocalDataSource(
    box: JsonDatabase<UserSessionMapper> = JsonDatabase(
        File(
            AppEnvironment.applicationContext?.filesDir!!.absolutePath,
            UserSessionMapper::class.java.name
        ).absolutePath, UserSessionMapper::class.java
    )
) : EntityLocalDataSource<UserSessionMapper>(
    box,
    { map: Map<String, Any?> -> Mappable.fromMap(map, UserSessionMapper::class.java) },
    { userSessionMapper: UserSessionMapper -> userSessionMapper.toMap() }
) {

    override val logger: Logger = Logger.getLogger(
        UserSessionLocalDataSource::class.java.name
    )

}
