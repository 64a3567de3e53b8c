package o

/** A one-time effect that the home feed's state asks its screen to run (HomeFeedUiState.sideEffects). */
interface SideEffect
