/*
 * Returns a zero Dp on every call; GestureDefaults passes it as defaultRequirement.
 */
package o

import androidx.compose.ui.unit.Dp as DP

object ZeroFloatProvider : () -> DP {
    override fun invoke(): DP = DP(0f)
}
