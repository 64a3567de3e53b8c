/*
 * Animates the pull offset to the given target offset and returns the result.
 */
package o

class FlowOffsetCollector(private val info: PullRefreshState,private val offset : Float) {
    suspend operator fun invoke(): Any? {
        return info.animatable.animateTo(offset)
    }
}
