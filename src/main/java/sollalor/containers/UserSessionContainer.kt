package sollalor.containers

import sollalor.usecases.UserSessionUsecase

class UserSessionContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserSessionUsecase

    init {
        // Wraps the shared user session repository in a usecase.
        usecase =
            UserSessionUsecase(repositoryContainer.userSessionRepository)
    }
}
