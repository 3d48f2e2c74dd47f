package sollalor.containers

import sollalor.repositories.IdRepository
import sollalor.usecases.IdUsecase

class IdContainer(repositoryContainer: RepositoryContainer) {
    /**
     * Built once from the container's id repository, typed by its interface.
     */
    var usecase: IdUsecase = IdUsecase(repositoryContainer.idRepository as IdRepository)
}
