package o

/**
 * Accepts a string and an optional second value and does nothing.
 */
internal object NoOpStringConsumer : (String, Any?) -> Unit {
    /**
     * Ignores both arguments and returns Unit, so every call has no effect.
     */
    override fun invoke(message: String, error: Any?) = Unit
}
