package sollalor.containers

import sollalor.repositories.UserTokenRepository
import sollalor.usecases.UserTokenUsecase

class UserTokenContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserTokenUsecase

    init {
        // Wraps the shared user token repository, typed by its interface, in a usecase.
        usecase = UserTokenUsecase(repositoryContainer.userTokenRepository as UserTokenRepository)
    }
}
