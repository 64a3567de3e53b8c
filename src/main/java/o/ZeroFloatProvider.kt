package o

import androidx.compose.ui.unit.Dp

/**
 * Supplies a zero Dp; offsetValue uses it as its default requirement.
 */
object ZeroFloatProvider : () -> Dp {
    override fun invoke(): Dp = Dp(0f)
}
