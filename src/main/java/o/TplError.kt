package o

/** A failure of the event list's invitation loading: its error code and the translation key of its message. */
data class TplError(val code: Int, val messageKey: String)
