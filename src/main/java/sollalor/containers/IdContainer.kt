package sollalor.containers

import sollalor.usecases.IdUsecase

class IdContainer(repositoryContainer: RepositoryContainer) {
    /**
     * Built once from the container's id repository.
     */
    var usecase: IdUsecase = IdUsecase(repositoryContainer.idRepository)
}
