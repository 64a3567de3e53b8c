package app

/**
 * Stateless shared instance for places that need a ReadCallback but no action.
 */
object NoOpReadCallback : ReadCallback {

    override fun read() {
        // Do Nothing
    }
}
