package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory as AbstractSavedStateFactory
import androidx.lifecycle.SavedStateHandle as ArgumentsHolder
import androidx.lifecycle.ViewModel as ViewModelBase
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import app.AppDependencies
import core.EventRepository

class AuthorViewModel(
    @JvmField val repository: EventRepository = AppDependencies.spanEventMapper,
    savedStateHandle: ArgumentsHolder
) : ViewModelBase() {

    @JvmField
    val authorId: String? = savedStateHandle.get<String>("ARGS_AUTHOR_ID")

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
