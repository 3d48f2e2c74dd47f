package sollalor.containers

import sollalor.repositories.UserRepository
import sollalor.usecases.UserUsecase

class UserContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserUsecase

    init {
        // Wraps the shared user repository, typed by its interface, in a usecase.
        usecase = UserUsecase(repositoryContainer.userRepository as UserRepository)
    }
}
