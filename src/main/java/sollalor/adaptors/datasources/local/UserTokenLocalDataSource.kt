/*
 * Keeps UserTokenMapper records in a local JsonDatabase by giving the shared EntityLocalDataSource
 * base a decoder from stored maps to mappers and an encoder back through toMap.
 */
package sollalor.adaptors.datasources.local

import java.io.File
import java.util.logging.Logger

import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment

/**
 * The default box is built at construction, and the !! throws NullPointerException unless
 * AppEnvironment.applicationContext has been set first.
 */
class UserTokenLocalDataSource(
    // Defaults to a file named after the mapper class in the app's files directory
    box: JsonDatabase<UserTokenMapper> = JsonDatabase(
        File(
            AppEnvironment.applicationContext!!.filesDir.absolutePath,
            UserTokenMapper::class.java.name
        ).absolutePath,
        UserTokenMapper::class.java,
    )
) : EntityLocalDataSource<UserTokenMapper>(
    box,
    { Mappable.fromMap<UserTokenMapper>(it, UserTokenMapper::class.java) },
    { it.toMap() }
) {
    override val logger: Logger = Logger.getLogger(UserTokenLocalDataSource::class.java.name)
}
