/*
 * Every conversion goes through the single shared gson, so maps, JSON strings and typed objects
 * all follow the same number rule. fromMap turns a map into an object by writing it to JSON and
 * reading that back as the class.
 */
package sollalor.adaptors.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * Shared Gson conversions between JSON, maps and mappers. Untyped numbers are read as Long when
 * they are whole, so ids keep their value through a map.
 */
object Mappable {
    val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    fun <T> fromMap(map: Map<String, Any?>, clazz: Class<T>): T = gson.fromJson(gson.toJson(map), clazz)

    inline fun <reified T> fromJson(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    inline fun <reified T> fromJsons(json: String): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type)

    /**
     * Under the number rule, {"id":3,"r":2.5} gives id as 3L and r as 2.5 as a Double.
     */
    fun jsonToMap(json: String): Map<String, Any?> =
        gson.fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
}
