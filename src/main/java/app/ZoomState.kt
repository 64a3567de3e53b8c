/*
 * Holds zoom scale limits, scale step, offset, size, velocity, friction and a timestamp, all set
 * by write from a KeyInputHandler.
 */
package app

class ZoomState {
    var velocity = 0.0f
    var offset = 0.0f
    var scaleStep = 0.0f
    var width = 0.0f
    var height = 0.0f
    /**
     * Both limits default to 1.0 until write copies the handler's values.
     */
    var minScale = 1.0f
    var maxScale = 1.0f
    var friction = 8f
    /**
     * Taken when the instance is created; write replaces it with the handler's time.
     */
    var time = Clock.now()

    constructor()

    /**
     * Copies the scale limits, scale step, offset, size, velocity, friction and time from [config].
     */
    fun write(config: KeyInputHandler) {
        minScale = config.minScale()
        maxScale = config.maxScale()
        scaleStep = config.scaleStep()
        offset = config.offset()
        height = config.height()
        width = config.width()
        velocity = config.velocity()
        friction = config.friction()
        time = config.time()
    }

    object Attrs {
        val attrs = intArrayOf(
            2130969948,
            2130969949
        )
    }
}
