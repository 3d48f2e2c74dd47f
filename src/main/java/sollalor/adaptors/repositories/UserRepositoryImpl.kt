/*
 * Registers and logs in a device user against a remote endpoint, keeping all its state in a local
 * cache. createNewUser builds credentials from two fresh ids plus device and geo-IP details.
 * register posts them and, on 201 Created, caches the server-assigned id and the user JSON with
 * blank tokens. login reads that cached user back, posts it, and on 200 OK caches the access token
 * and sets the shared Singleton.headers. isRegister, isLogin and getUserID only read the cache, so
 * register must succeed before login has a user to send; each network call blocks the calling
 * thread through runBlocking.
 */
package sollalor.adaptors.repositories

import android.content.Context
import com.google.gson.reflect.TypeToken
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import sollalor.adaptors.datasources.local.UserLocalDataSource
import sollalor.adaptors.datasources.remote.UserRemoteDataSource
import sollalor.adaptors.mapper.UserMapper
import sollalor.entities.Singleton
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.elog
import sollalor.frameworks.utils.getNetworkUtils
import sollalor.frameworks.utils.getPlatformUtils
import sollalor.frameworks.utils.gson
import sollalor.repositories.UserRepository
import sollalor.usecases.IdUsecase

class UserRepositoryImpl(
    override var context: Context,
    override var localDataSource: UserLocalDataSource,
    override var remoteDataSource: UserRemoteDataSource,
    var idUsecase: IdUsecase
):UserRepository(context, localDataSource, remoteDataSource) {
    /**
     * Returns true only when the server answers Created; any exception thrown inside the block,
     * including a failed null assertion, turns into false.
     */
    override fun register(): Boolean {
        val userMapper = createNewUser()
        return runBlocking {
            val register =  async {
                try {
                    // If createNewUser fell back to a bare UserMapper, this check fails, either
                    // through the !! throwing or through an empty name, so no request is sent and
                    // false is returned.
                    if(userMapper.username!!.length > 0) {
                        val response = AppEnvironment.httpClient.post(
                            remoteDataSource.endpoint + "register/",
                        ) {
                            contentType(ContentType.Application.Json)
                            setBody(userMapper.toJson())
                        }
                        var bodyAsText = response.body<String>()
                        elog("register --> ${response.status} ${bodyAsText} " )
                        if (response.status == HttpStatusCode.Created) {
                            val userCreated = gson.fromJson<UserMapper>(bodyAsText, object : TypeToken<UserMapper>() {}.type)
                            if(userCreated!=null){
                                // Stored under the literal key "USER_ID", which getUserID reads
                                // back with 0L as the default.
                                set_cache("USER_ID", userCreated._id)
                                // apply mutates userMapper itself: tokens are blanked and the id
                                // is replaced by the server's, so the cached JSON keeps the
                                // generated username and password that login later resends.
                                set_cache(AppEnvironment.USER_AUTH_KEY, userMapper.apply {
                                    access_token=""
                                    refresh_token=""
                                    _id=userCreated._id
                                }.toJson())
                            }
                        }
                        // The status alone decides the result, so a Created response whose body
                        // parses to null still returns true even though nothing was cached.
                        return@async response.status == HttpStatusCode.Created
                    }else{
                        return@async false
                    }
                } catch (e: Exception) {
                  return@async false
                }

            }
             register.await()
        }
    }

    /**
     * Never throws: on any exception, or when newIds does not return exactly two values, it
     * returns a default UserMapper.
     */
    fun createNewUser(): UserMapper{
        return runBlocking {
            var userMapper = UserMapper()
            try{
                val ip= context.getNetworkUtils().getGeoIP()
                val data = idUsecase.newIds(2)
                // data[0] becomes the username and data[1] the password.
                if(data.size==2){
                    userMapper = UserMapper().apply {
                        username= data[0].toString()
                        password= data[1].toString()
                        language_code= context.getPlatformUtils().locale
                        country_code= ip.country_code
                        // "-" marks a missing coordinate and maps to 0.0; any other non-numeric
                        // text throws, and the catch below discards the whole user.
                        longitude= if(ip.longitude !="-" ) ip.longitude.toDouble() else 0.0
                        latitude= if(ip.latitude !="-" ) ip.latitude.toDouble() else 0.0
                        country_name= ip.country_name
                        ipv4_local= context.getNetworkUtils().getLocalIpV4Address()
                        ipv4_public=ip.IPv4
                        name=context.getPlatformUtils().modelName
                        device_model=context.getPlatformUtils().deviceName
                        app_version=context.getPlatformUtils().appVersion
                        os_version=context.getPlatformUtils().osVersion
                        device_type=context.getPlatformUtils().deviceName
                        device_id=context.getPlatformUtils().androidId
                        app_id=context.getPlatformUtils().appID
                    }
                }
            }catch (e: Exception){
                userMapper = UserMapper()
            }
            elog("userMaper", userMapper.toMap().toString())
            userMapper
        }
    }

    override fun isRegister(): Boolean {
        // A missing cache entry parses from "{}" into a default UserMapper rather than null, so
        // the id and username checks are what decide.
        var user = getUserFromCache()
        // A cached user with a non-zero id and a username counts as registered
        return !(user==null || user._id==0L || (user.username?.length ?:0) <= 0)
    }

    override fun isLogin(): Boolean{
        val accessToken= get_cache(AppEnvironment.ACCESS_TOKEN_KEY, "")
        var login=accessToken.length >0;
        // A stored token also installs the shared headers, so calling this restores authorization
        // without a new login request.
        if (login) Singleton.headers= mapOf("User-Authorization" to "Bearer $accessToken", "Content-Type" to "application/json")
        return login
    }

    fun getUserFromCache(): UserMapper? {
        // Gson turns the "{}" default into an object with default fields, not null.
        return get_cache(AppEnvironment.USER_AUTH_KEY, "{}").let{
            gson.fromJson<UserMapper>(it, object : TypeToken<UserMapper>() {}.type)
        }
    }

    override fun login(): Boolean{
        var userToLogin= getUserFromCache()
        return runBlocking {
            val login =  async {
                try {
                    // With no cached user or no username the !! throws, the catch logs it and
                    // returns false.
                    if(userToLogin!!.username!!.length > 0) {
                        val response = AppEnvironment.httpClient.post(
                            remoteDataSource.endpoint + "login/",
                        ) {
                            contentType(ContentType.Application.Json)
                            setBody(userToLogin.toJson())
                        }
                        var bodyAsText = response.body<String>()
                        elog("login --> ${response.status} ${bodyAsText} " )
                        if (response.status == HttpStatusCode.OK) {
                            val userLogged = gson.fromJson<UserMapper>(bodyAsText, object : TypeToken<UserMapper>() {}.type)
                            if(userLogged!=null){
                                // Only the access token from the response is cached.
                                set_cache(AppEnvironment.ACCESS_TOKEN_KEY, userLogged.access_token)
                                Singleton.headers= mapOf("User-Authorization" to "Bearer ${userLogged.access_token}", "Content-Type" to "application/json")

                            }
                        }
                        // As in register, the status alone decides the result, even if the body
                        // could not be parsed.
                        return@async response.status == HttpStatusCode.OK
                    }else{
                        return@async false
                    }
                } catch (e: Exception) {
                    elog("login error ${e.message}" )
                    return@async false
                }

            }
            login.await()
        }
    }

    /**
     * 0L means register has not yet cached a server id.
     */
    override fun getUserID(): Long{
        return get_cache("USER_ID", 0L)
    }
}
