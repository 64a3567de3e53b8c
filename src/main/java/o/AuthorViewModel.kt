package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.AppDependencies
import core.EventRepository

class AuthorViewModel(
    @JvmField val repository: EventRepository = AppDependencies.spanEventMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField
    val authorId: String? = savedStateHandle.get<String>("ARGS_AUTHOR_ID")

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return AuthorViewModel(
                savedStateHandle = handle
            ) as T
        }
    }
}
