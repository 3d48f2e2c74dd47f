/*
 * Specializes the local data source for UserMapper records, by default stored in a JsonDatabase
 * file named after UserMapper's class under the app's files directory.
 */
package sollalor.adaptors.datasources.local

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserMapper
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment
import java.io.File
import java.util.logging.Logger

public class UserLocalDataSource(
    box: JsonDatabase<UserMapper> = JsonDatabase(
        File(
            AppEnvironment.applicationContext?.filesDir!!.absolutePath,
            UserMapper::class.java.name
        ).absolutePath, UserMapper::class.java
    )
) : EntityLocalDataSource<UserMapper>(
    box,
    { map: Map<String, Any?> -> Mappable.fromMap(map, UserMapper::class.java) },
    { userMapper: UserMapper -> userMapper.toMap() }
) {

    override val logger: Logger = Logger.getLogger(
        UserLocalDataSource::class.java.name
    )

}
