package sollalor.containers

import sollalor.repositories.UserSessionRepository
import sollalor.usecases.UserSessionUsecase

class UserSessionContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserSessionUsecase

    init {
        // Wraps the shared user session repository, typed by its interface, in a usecase.
        usecase =
            UserSessionUsecase(repositoryContainer.userSessionRepository as UserSessionRepository)
    }
}
