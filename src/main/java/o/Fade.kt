/*
 * Pairs a target alpha with the Compose spec that animates toward it.
 */
package o

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)
