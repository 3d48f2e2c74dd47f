/*
 * Stores records of one class as a JSON array in a single file and offers create, read, update and
 * delete keyed by an _id field written into each record. Every public call reads the whole file
 * again, and each change writes the whole list back, so nothing is cached between calls. A
 * record's _id is found by turning it into a JSON tree and reading that property.
 */
package sollalor.frameworks.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type

class JsonDatabase<E>(
    private val filePath: String,
    private val clazz: Class<E>,
) {

    private val gson: Gson = Gson()

    /**
     * A missing file reads as an empty list, so the first create starts from an empty store.
     */
    private fun readData(): MutableList<E> {
        val file = File(filePath)
        if (!file.exists()) {
            return mutableListOf()
        }
        val jsonString = file.readText()
        // The token stands for MutableList<E> at runtime, because E is erased and Gson needs the
        // element class to build records rather than generic maps.
        val type: Type = TypeToken.getParameterized(MutableList::class.java, clazz).type
        // Gson returns null for an empty file, and that null becomes an empty list.
        return gson.fromJson(jsonString, type) ?: mutableListOf()
    }

    private fun writeData(data: MutableList<E>) {
        val jsonString = gson.toJson(data)
        val file = File(filePath)
        // The file is overwritten with the full list each time.
        file.writeText(jsonString)
    }

    // The _id stored in a record's JSON, or null when it has none.
    private fun idOf(record: E): Long? = gson.toJsonTree(record).asJsonObject.get("_id")?.asLong

    fun create(data: E): Long {
        // With stored ids 1, 2 and 5 the new id is 6; a record without _id counts as 0, and an
        // empty list gives 1.
        val list = readData()
        // The new _id is one past the highest stored _id, so ids of removed records are not reused.
        val id = (list.maxOfOrNull { idOf(it) ?: 0L } ?: 0L) + 1L
        val jsonTree = gson.toJsonTree(data).asJsonObject
        jsonTree.addProperty("_id", id)
        // Rebuilding from the tree is what puts _id into the stored record, and it is kept only if
        // clazz has a field that Gson maps to _id.
        val newData = gson.fromJson(jsonTree.toString(), clazz)
        list.add(newData)
        writeData(list)
        return id
    }

    // Records are looked up by the _id stored in them.
    fun update(_id: Long, data: E): Boolean {
        val list = readData()
        // Only the first record with a matching _id is replaced.
        val index = list.indexOfFirst { idOf(it) == _id }
        if (index == -1) return false

        val jsonTree = gson.toJsonTree(data).asJsonObject
        // The looked-up _id overrides any _id carried in data.
        jsonTree.addProperty("_id", _id)
        val newData = gson.fromJson(jsonTree.toString(), clazz)
        list[index] = newData
        writeData(list)
        return true
    }

    fun delete(_id: Long): Boolean {
        val list = readData()
        val newList = list.filterNot { idOf(it) == _id }
        // filterNot drops every record with that _id; an unchanged size means none matched, and
        // the file is not rewritten.
        if (newList.size == list.size) return false
        writeData(newList.toMutableList())
        return true
    }

    fun read(_id: Long): E? {
        return readData().find { idOf(it) == _id }
    }

    fun reads(): List<E> {
        return readData()
    }

    fun count(): Long {
        return readData().size.toLong()
    }

    fun exists(_id: Long): Boolean {
        return readData().any { idOf(it) == _id }
    }
}
