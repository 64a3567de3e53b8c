package common

/** The view-model factory whose models get a SavedStateHandle with the screen's default arguments (lifecycle's). */
typealias AbstractSavedStateFactory = androidx.lifecycle.AbstractSavedStateViewModelFactory
