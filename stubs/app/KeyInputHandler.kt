// Stand-in for the config that app/ZoomState.kt copies its values from (library type, not served):
// scale limits and step, offset, size, velocity, friction and time.
package app

interface KeyInputHandler {
    fun minScale(): Float
    fun maxScale(): Float
    fun scaleStep(): Float
    fun offset(): Float
    fun height(): Float
    fun width(): Float
    fun velocity(): Float
    fun friction(): Float
    fun time(): Long
}
