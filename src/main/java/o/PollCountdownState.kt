package o

/** The countdown of a poll that closes at a set time (PollUiState.pollCountdownState; no caller reads it yet). */
class PollCountdownState
