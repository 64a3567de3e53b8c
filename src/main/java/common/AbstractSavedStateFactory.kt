package common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A view-model factory whose models get a SavedStateHandle holding the screen's default arguments.
 * (androidx's AbstractSavedStateViewModelFactory of the served lifecycle-viewmodel-savedstate 2.6.2 calls
 * ViewModel.setTagIfAbsent, which the build's lifecycle-viewmodel 2.8.3 no longer has.)
 */
abstract class AbstractSavedStateFactory(
        @Suppress("UNUSED_PARAMETER") owner: SavedStateRegistryOwner,
        private val defaultArgs: Bundle?
) : ViewModelProvider.Factory {

    abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = defaultArgs ?: Bundle()
        @Suppress("DEPRECATION")
        return create(modelClass.name, modelClass, SavedStateHandle(args.keySet().associateWith { args.get(it) }))
    }
}
