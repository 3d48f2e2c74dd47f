/*
 * Adds the batch id request to the generic use case, keeping the typed IdRepository so that newIds
 * is reachable.
 */
package sollalor.usecases

import sollalor.adaptors.mapper.IdMapper
import sollalor.repositories.IdRepository

class IdUsecase (
    val idRepository: IdRepository
) : EntityUsecase <IdMapper>(idRepository) {

    @Throws(InterruptedException::class)
    fun newIds(length: Int): List<Long> {
        return idRepository.newIds(length)
    }
}
