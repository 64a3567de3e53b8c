package o

/**
 * Wraps an Int as an inline value with two named instances, Touch and Keyboard.
 */
@JvmInline
value class InputMode private constructor(private val value: Int) {

    override fun toString(): String {
        // Any other value prints Error.
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }
}
