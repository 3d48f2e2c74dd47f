package sollalor.containers

import sollalor.usecases.SessionEventUsecase

class SessionEventContainer(repositoryContainer: RepositoryContainer) {
    var usecase: SessionEventUsecase

    init {
        // Wraps the shared session event repository in a usecase.
        usecase =
            SessionEventUsecase(repositoryContainer.sessionEventRepository)
    }
}
