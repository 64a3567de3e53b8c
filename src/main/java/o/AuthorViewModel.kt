package o

import android.os.Bundle

class AuthorViewModel(
    @JvmField val repository: Repository = RepositoryLocator.getRepository(),
    savedStateHandle: ArgumentsHolder
) : ViewModelBase() {

    @JvmField
    val authorId: String? = savedStateHandle.read["ARGS_AUTHOR_ID"] as String?

    class Factory(
        owner: SavedStateOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateFactory(owner, defaultArgs) {

        override fun <T : ViewModelBase> create(
            key: String,
            modelClass: Class<T>,
            handle: ArgumentsHolder
        ): T {
            @Suppress("UNCHECKED_CAST")
            return AuthorViewModel(
                savedStateHandle = handle
            ) as T
        }
    }
}
