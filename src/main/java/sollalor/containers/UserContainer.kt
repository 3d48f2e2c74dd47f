package sollalor.containers

import sollalor.usecases.UserUsecase

class UserContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserUsecase

    init {
        // Wraps the shared user repository in a usecase.
        usecase = UserUsecase(repositoryContainer.userRepository)
    }
}
