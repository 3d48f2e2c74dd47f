package sollalor.containers

import sollalor.repositories.SessionEventRepository
import sollalor.usecases.SessionEventUsecase

class SessionEventContainer(repositoryContainer: RepositoryContainer) {
    var usecase: SessionEventUsecase

    init {
        // Wraps the shared session event repository, typed by its interface, in a usecase.
        usecase =
            SessionEventUsecase(repositoryContainer.sessionEventRepository as SessionEventRepository)
    }
}
