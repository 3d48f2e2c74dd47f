/*
 * Exposes the generic entity operations for user tokens through their repository, with nothing
 * added.
 */
package sollalor.usecases

import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.repositories.UserTokenRepository

class UserTokenUsecase (
    userTokenRepository: UserTokenRepository
) : EntityUsecase <UserTokenMapper>(userTokenRepository) {
}
