/*
 * Extends the shared repository base for UserMapper records with account steps: registering,
 * logging in, checking both states and reading the user id.
 */
package sollalor.repositories

import android.content.Context
import sollalor.adaptors.datasources.local.UserLocalDataSource
import sollalor.adaptors.datasources.remote.UserRemoteDataSource
import sollalor.adaptors.mapper.UserMapper
import sollalor.adaptors.repositories.EntityRepositoryImpl

abstract class UserRepository (
    context:           Context,
    localDataSource:   UserLocalDataSource,
    remoteDataSource:  UserRemoteDataSource

) : EntityRepositoryImpl <UserMapper> (context, localDataSource, remoteDataSource) {

    @Throws(InterruptedException::class)
    abstract fun register(): Boolean
    @Throws(InterruptedException::class)
    abstract fun login(): Boolean

    /**
     * Unlike register and login, these queries declare no InterruptedException.
     */
    abstract fun isRegister(): Boolean
    abstract fun isLogin(): Boolean
    abstract fun getUserID(): Long

}
