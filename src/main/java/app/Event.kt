package app

/** What EventEmitter sends to its collectors: the player's play/pause toggle, or a text message. */
sealed class Event {
    data class Toggle(val isPlaying: Boolean) : Event()

    data class Message(val visible: Boolean, val text: String) : Event()
}
