package o

/**
 * Wraps an Int as an inline value whose toString names it by matching SelectionEventTypes codes.
 */
@JvmInline
value class SelectionEventType private constructor(private val value: Int) {

    override fun toString(): String {
        // Unmatched codes print Invalid.
        return when (value) {
            SelectionEventTypes.longPress() -> "LongPress"
            SelectionEventTypes.textHandleMove() -> "TextHandleMove"
            else -> "Invalid"
        }
    }

    companion object
}
