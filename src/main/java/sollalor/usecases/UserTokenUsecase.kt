package sollalor.usecases

import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.repositories.UserTokenRepository

/**
 * Adds nothing to EntityUsecase; it only fixes the entity type to UserTokenMapper.
 */
class UserTokenUsecase (
    private val repositoryUserToken: UserTokenRepository
) : EntityUsecase <UserTokenMapper>(repositoryUserToken) {
}
