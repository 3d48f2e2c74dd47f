/*
 * Converts between JSON text and Kotlin objects or lists through one shared Gson instance.
 * Serialization goes through toJson or toJSON. Parsing either binds straight to a reified type,
 * or, in toArrayList, first reads plain maps and then rebuilds each element with mapToObject.
 * Because gson is a mutable top-level var, reassigning it changes every helper, including
 * JSONConvertable.toJSON.
 */
@file:JvmName("JSONKt")

package core.gallery.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

var gson = Gson()

public fun toJson(list: List<JSONConvertable>): String =
    gson.toJsonTree(list).toString()

public fun <T : JSONConvertable> ArrayList<T>.toJson(): String {
    return gson.toJsonTree(this).toString()
}


public inline fun <reified T : JSONConvertable> String.toObject(): T {
    return gson.fromJson(this, T::class.java)
}

public inline fun <reified T : JSONConvertable> String.JsonToList():
            ArrayList<T> {
    return try {
        // The anonymous TypeToken subclass lets Gson see the element type T. Any parse failure
        // yields an empty list instead of throwing.
        val listType = object : TypeToken<ArrayList<T?>?>() {}.type
        gson.fromJson(this, listType) as ArrayList<T>
    } catch (ex: java.lang.Exception) {
        ArrayList<T>()
    }
}

// Parses into plain maps first, then converts each map to T, skipping entries that fail to convert.
inline fun <reified T : JSONConvertable> String.toArrayList(): List<T> {
    if (this != "") {
        var returnList: List<T>? = null
        val responseMap: List<Map<String, Any>>? =
            gson.fromJson(this, object : TypeToken<ArrayList<Map<String, Any?>?>?>() {}.type)
        responseMap?.let {
            returnList = responseMap.mapNotNull { mapToObject(it, T::class.java) }
        }
        return ArrayList(returnList ?: emptyList())
    } else
        return ArrayList<T>()
}

fun <T : JSONConvertable> List<T>.toJSON(): String {
    return gson.toJson(this)
}

inline fun <reified T> fromJson(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

fun <T> mapToObject(map: Map<String, Any?>?, type: Class<T>): T? {
    if (map == null) return null
    // Writes the map back to JSON text so Gson can bind its keys onto the fields of type.
    return gson.toJson(map).run { gson.fromJson(this, type) }
}
