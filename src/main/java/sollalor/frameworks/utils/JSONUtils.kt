/*
 * Shares one Gson instance across helpers that turn lists of JSONConvertable types into JSON text
 * and back. Typed lists are parsed in one of two ways: JsonToList reads straight into the element
 * type and returns an empty list on any exception, while toArrayList parses each element into a
 * generic map and rebuilds it through mapToObject.
 */
package sollalor.frameworks.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.gallery.utils.JSONConvertable
import java.lang.reflect.Type

/**
 * A mutable top-level var, so reassigning it changes every helper here, the inline ones included.
 */
var gson = Gson()

fun toJson(list : List<JSONConvertable>) : String {
    return gson.toJsonTree(list).toString()
}

fun <T : JSONConvertable> ArrayList<T>.toJson() : String {
    return gson.toJsonTree(this).toString()
}

inline fun <reified T : JSONConvertable> String.toObject(): T{
    return gson.fromJson(this , T::class.java)
}

inline fun <reified T : JSONConvertable>String.JsonToList() : ArrayList<T>{
    try {
        val type: Type = object : TypeToken<ArrayList<T>?>(){}.type
        return gson.fromJson<ArrayList<T>>(this,type)
    }catch (e : Exception){
        return arrayListOf()
    }
}

inline fun <reified T : JSONConvertable> String.toArrayList() : List<T> {
    // An empty string returns an empty list without calling Gson.
    if (this == "") return arrayListOf<T>()
    val list: ArrayList<Map<String, Any>>? =
        gson.fromJson(this, object : TypeToken<ArrayList<Map<String, Any>>>() {}.getType())

    return ArrayList(list?.mapNotNull {
        mapToObject(it, T::class.java)
    } ?: emptyList())
}

fun <T : JSONConvertable> List<T>.toJSON() : String {
    return gson.toJson(this)
}

inline fun <reified T> fromJson(json: String): T {
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}

/**
 * Round-trips the map through JSON text so Gson binds its keys to the fields of type; a null map
 * gives null.
 */
fun <T> mapToObject(map: Map<String, Any>?, type: Class<T>): T? {
    if (map == null) {
        return null
    }
    // Chuyển Map thành JSON String bằng Gson
    val jsonString = gson.toJson(map)

    // Chuyển JSON String thành object tương ứng
    return gson.fromJson(jsonString, type)
}
