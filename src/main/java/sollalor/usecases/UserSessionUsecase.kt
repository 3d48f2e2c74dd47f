/*
 * Exposes the generic entity operations for user sessions and adds nothing of its own.
 */
package sollalor.usecases

import sollalor.adaptors.mapper.UserSessionMapper
import sollalor.repositories.UserSessionRepository

class UserSessionUsecase (
    userSessionRepository: UserSessionRepository
) : EntityUsecase <UserSessionMapper>(userSessionRepository) {


}
