/*
 * Specializes the local data source for IdMapper records, by default kept in a JsonDatabase file
 * in the app's files directory named after IdMapper's class.
 */
package sollalor.adaptors.datasources.local

import sollalor.adaptors.mapper.IdMapper
import sollalor.adaptors.mapper.Mappable
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment
import java.io.File
import java.util.logging.Logger

public class IdLocalDataSource(
    box: JsonDatabase<IdMapper> = JsonDatabase(
        File(
            AppEnvironment.applicationContext?.filesDir!!.absolutePath,
            IdMapper::class.java.name
        ).absolutePath, IdMapper::class.java
    )
) : EntityLocalDataSource<IdMapper>(
    box,
    { map: Map<String, Any?> -> Mappable.fromMap(map, IdMapper::class.java) },
    { idMapper: IdMapper -> idMapper.toMap() }
) {

    override val logger: Logger = Logger.getLogger(
        IdLocalDataSource::class.java.name
    )

}
