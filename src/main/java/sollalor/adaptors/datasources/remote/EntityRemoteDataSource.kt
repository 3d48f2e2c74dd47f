/*
 * Connects a generic entity data source to a remote JSON endpoint through the shared Ktor client
 * in AppEnvironment. The create, update, delete, read and reads methods each send one request to
 * endpoint, with the id appended for single items. Each request carries every header from
 * Singleton.headers, and the status and body are logged through elog. Only one specific success
 * status per method counts as success. Thrown exceptions are caught and logged, so callers see
 * failure only as 0, false, null or an empty list.
 */
package sollalor.adaptors.datasources.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.util.logging.Logger
import sollalor.adaptors.datasources.DataSource
import sollalor.adaptors.mapper.Mappable
import sollalor.adaptors.mapper.Mapper
import sollalor.entities.Singleton
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.elog

open class EntityRemoteDataSource<E>(
    var endpoint: String,
    var fromMap: (Map<String, Any?>) -> E,
    var toMap: (E) -> Map<String, Any?>,
    var fromJson: (String) -> E,
    var toJson: (E) -> String,
    var fromJsons: (String) -> List<E>
) : DataSource<E>() {

    open var logger = Logger.getLogger(EntityRemoteDataSource::class.java.name)

    init {
        logger = Logger.getLogger(EntityRemoteDataSource::class.java.name)
        elog("Create URL : $endpoint")
    }

    /**
     * Copies the entries of Singleton.headers at the moment each request is built, so header
     * changes made between calls apply to the next request.
     */
    private fun addHeaders(httpRequestBuilder: HttpRequestBuilder) {
        httpRequestBuilder.headers {
            for ((key, value) in Singleton.headers) {
                append(key,value)
            }
        }
    }

    override suspend fun count(): Long {
        return 0
    }

    /**
     * The body comes from the entity's own Mapper.toJson, so E must implement Mapper; otherwise
     * the cast throws, the exception is caught here, and the method returns 0.
     */
    override suspend fun create(data: E): Long {
        try {
            val httpClient = AppEnvironment.httpClient
            val httpResponse: HttpResponse = httpClient.post(endpoint) {
                contentType(ContentType.Application.Json)
                setBody((data as Mapper<*>).toJson())
                addHeaders(this)
            }
            val body = httpResponse.body<String>()
            elog("--> create ${httpResponse.status} $body ${Mappable.jsonToMap(body)}")
            // Only 201 Created counts as success, and the returned id is read from the local
            // object's "_id" entry, not from the response. A missing or non-Long id throws, is
            // caught, and gives 0.
            if (httpResponse.status == HttpStatusCode.Created) {
            return (data as Mapper<*>).toMap()["_id"] as Long
            }
        } catch (e: Exception) {
            elog("--> create error : ${e.message}")
        }
        return 0
    }

    override suspend fun update(_id: Long, data: E): Boolean {
        try {
            val httpClient = AppEnvironment.httpClient
            // The URL is plain concatenation, so endpoint must end with its separator: endpoint
            // "items/" and id 7 give "items/7", while "items" would give "items7".
            val httpResponse: HttpResponse = httpClient.put(endpoint+_id) {
                contentType(ContentType.Application.Json)
                setBody((data as Mapper<*>).toJson())
                addHeaders(this)
            }
            val body = httpResponse.body<String>()
            elog("--> update ${httpResponse.status} $body ${Mappable.jsonToMap(body)}")
            // Only 200 OK is treated as success; any other status, including 204, returns false.
            if (httpResponse.status == HttpStatusCode.OK) {
                return true
            }
        } catch (e: Exception) {
            elog("--> update error : ${e.message}")
        }
        return false
    }

    override suspend fun delete(_id: Long): Boolean {
        try {
            val httpClient = AppEnvironment.httpClient
            val httpResponse: HttpResponse = httpClient.delete(endpoint+_id) {
                contentType(ContentType.Application.Json)
                addHeaders(this)
            }
            elog("--> delete ${httpResponse.status}")
            // Only 204 No Content is treated as success here, so a server answering 200 to a
            // delete makes this return false.
            if (httpResponse.status == HttpStatusCode.NoContent) {
                return true
            }
        } catch (e: Exception) {
            elog("--> delete error : ${e.message}")
        }
        return false
    }

    override suspend fun read(_id: Long): E? {
        try {
            val httpClient = AppEnvironment.httpClient
            val httpResponse: HttpResponse = httpClient.get(endpoint+_id) {
                contentType(ContentType.Application.Json)
                addHeaders(this)
            }
            val body = httpResponse.body<String>()
            // The body is parsed before the status is checked, so error bodies are logged too; a
            // body that is not valid JSON throws and the method returns null.
            val map = Mappable.jsonToMap(body)
            elog("--> read ${httpResponse.status} $body $map")
            if (httpResponse.status == HttpStatusCode.OK) {
                return fromMap.invoke(map)
            }
        } catch (e: Exception) {
            elog("--> read error : ${e.message}")
        }
        return null
    }

    override suspend fun reads(): List<E> {
        try {
            val httpClient = AppEnvironment.httpClient
            val httpResponse: HttpResponse = httpClient.get(endpoint) {
                contentType(ContentType.Application.Json)
                addHeaders(this)
            }
            val body = httpResponse.body<String>()
            elog("--> reads ${httpResponse.status} $body ")
            if (httpResponse.status == HttpStatusCode.OK) {
                // The whole response body is handed to fromJsons, which must accept the list
                // format the server returns.
                return fromJsons.invoke(body)
            }
        } catch (e: Exception) {
            elog("--> reads error : ${e.message}")
        }
        return emptyList()
    }

    override suspend fun exists(_id: Long): Boolean {
        // Performs a full GET; a network error or any non-200 status is reported as the entity not
        // existing.
        return read(_id)!=null
    }

}
