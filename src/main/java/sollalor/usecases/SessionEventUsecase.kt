/*
 * Gives session events the generic use-case operations, with no additions.
 */
package sollalor.usecases

import sollalor.adaptors.mapper.SessionEventMapper
import sollalor.repositories.SessionEventRepository

class SessionEventUsecase (repository: SessionEventRepository) : EntityUsecase <SessionEventMapper>(repository)
