package sollalor.containers

import sollalor.usecases.UserTokenUsecase

class UserTokenContainer(repositoryContainer: RepositoryContainer) {
    var usecase: UserTokenUsecase

    init {
        // Wraps the shared user token repository in a usecase.
        usecase = UserTokenUsecase(repositoryContainer.userTokenRepository)
    }
}
