/*
 * Adds account operations to the generic use case for users. Login, register, both status checks
 * and the user id are each forwarded to the typed UserRepository, which is held alongside the base
 * repository.
 */
package sollalor.usecases

import sollalor.adaptors.mapper.UserMapper
import sollalor.repositories.UserRepository

class UserUsecase (
    var userRepository: UserRepository

) : EntityUsecase <UserMapper>(userRepository) {

    @Throws(InterruptedException::class)
    fun login(): Boolean {
        return userRepository.login()
    }
    @Throws(InterruptedException::class)
    fun register(): Boolean {
        return userRepository.register()
    }
    fun isRegister(): Boolean {
        return userRepository.isRegister()
    }
    fun isLogin(): Boolean {
        return userRepository.isLogin()
    }
    fun getUserID(): Long {
        return userRepository.getUserID()
    }

}
