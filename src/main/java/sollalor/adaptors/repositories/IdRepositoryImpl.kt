/*
 * Forwards create, update, delete, read, count and existence calls to the remote data source, and
 * blocks the calling thread with runBlocking until each suspend call returns. newIds makes a
 * one-off HTTP GET to the remote endpoint and parses the body as a JSON list of Long with the
 * shared Gson instance. The list is returned only when the status is OK.
 */
package sollalor.adaptors.repositories

import android.content.Context
import com.google.gson.reflect.TypeToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.local.IdLocalDataSource
import sollalor.adaptors.datasources.remote.IdRemoteDataSource
import sollalor.adaptors.mapper.IdMapper
import sollalor.adaptors.mapper.Mappable
import sollalor.frameworks.utils.elog
import sollalor.repositories.IdRepository

class IdRepositoryImpl(
    override var context: Context,
    override var localDataSource: IdLocalDataSource,
    override var remoteDataSource: IdRemoteDataSource
) :
    IdRepository(context, localDataSource, remoteDataSource) {

    /**
     * runBlocking lets callers outside coroutines use the suspend API of the data source, at the
     * cost of holding their thread for the whole call.
     */
    override fun create(data: IdMapper): Long = runBlocking { remoteDataSource.create(data) }

    override fun update(_id: Long, data: IdMapper): Boolean =
        runBlocking { remoteDataSource.update(_id, data) }

    override fun delete(_id: Long): Boolean = runBlocking { remoteDataSource.delete(_id) }

    override fun read(_id: Long): IdMapper? = runBlocking { remoteDataSource.read(_id) }

    override fun reads(): List<IdMapper> = runBlocking { remoteDataSource.reads() }

    override fun count(): Long = runBlocking { remoteDataSource.count() }

    override fun exists(_id: Long): Boolean = runBlocking { remoteDataSource.exists(_id) }

    /**
     * Returns at once without touching either data source.
     */
    override fun sync() = runBlocking { }

    // Fetches a batch of fresh ids from the remote endpoint; an empty list on any error.
    override fun newIds(length: Int): List<Long> = runBlocking {
        async {
            val response: HttpResponse
            val text: String
            try {
                val client = HttpClient()
                // use closes the client once the request returns, so each newIds call opens and
                // closes its own client.
                response = client.use { HttpStatement(HttpRequestBuilder().apply {
                    // For example, length 5 requests endpoint/bulk/5.
                    url("${remoteDataSource.endpoint}/bulk/$length")
                    contentType(ContentType.Application.Json)
                    method = HttpMethod.Get
                }, it).execute() }
                text = response.body()
                // Parsing runs before the status check, so a body that is not a JSON list throws
                // and ends in the catch below.
                val result: List<Long> = Mappable.gson.fromJson(text, object :
                    TypeToken<List<Long>>() {}.type)
                elog("get_new_ids --> ${response.status} $text $result")
                // A list parsed from a non-OK response is logged but discarded.
                if (response.status == HttpStatusCode.OK) {
                    return@async result
                }
                emptyList<Long>()
            } catch (e: Exception) {
                elog("--> get_new_ids error : ${e.message}")
                emptyList<Long>()
            }
        }.await()
    }
}
