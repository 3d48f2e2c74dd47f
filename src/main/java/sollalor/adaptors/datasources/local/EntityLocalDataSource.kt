/*
 * Adapts a JsonDatabase store to the DataSource contract. Each call passes through to box, and
 * thrown exceptions become neutral results (0L, null or false) after logging. Subclasses supply
 * the store and the map conversions, and create uses toMap to read back the entity's id.
 */
package sollalor.adaptors.datasources.local

import sollalor.adaptors.datasources.DataSource
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.elog
import java.util.logging.Logger

open class EntityLocalDataSource<E>(
    var box: JsonDatabase<E>,
    val fromMap: (map: Map<String, Any?>) -> E,
    val toMap: (data: E) -> Map<String, Any?>

) : DataSource<E>() {

    open val logger: Logger = Logger.getLogger(EntityLocalDataSource::class.java.name)


    override suspend fun count(): Long {
        return box.count()
    }

    override suspend fun create(data: E): Long = try {
        // The insert runs inside this log message's template, so deleting the log line would also
        // skip storing the data. The method returns the entity's own "_id" from toMap, not the
        // store's result; a missing or non-Long "_id" throws a cast exception that is caught here
        // and becomes 0L.
        elog("--> create $data Result : ${box.create(data)}")
        toMap(data)["_id"] as Long
    } catch (e: java.lang.Exception) {
        elog("--> create error : ${e.message}")
        0L
    }

    override suspend fun read(_id: Long): E? = try {
        box.read(_id)
    } catch (e: java.lang.Exception) {
        elog("--> read error : ${e.message}")
        null
    }

    override suspend fun reads(): List<E> = box.reads()

    override suspend fun update(_id: Long, data: E): Boolean {
        elog("------------------Data updpate: $data")
        return try {
            box.update(_id, data)
        } catch (e: java.lang.Exception) {
            elog("--> update error : ${e.message}")
            false
        }
    }

    override suspend fun delete(_id: Long): Boolean = try {
        elog("delete _id : $_id")
        box.delete(_id)
    } catch (e: java.lang.Exception) {
        elog("--> delete error : ${e.message}")
        false
    }

    /**
     * Goes through read, so a lookup that throws also counts as absent.
     */
    override suspend fun exists(_id: Long): Boolean = read(_id) !== null

}
