/*
 * Declares shared, lazily built gesture defaults and a composable that derives a foreground colour
 * from an elevation.
 */
@file:JvmName("GestureDefaults")

package o

import androidx.compose.runtime.Composable
import kotlin.math.ln

val pointerUpAction: LazyValue<Transition> = LazyInitializer(DefaultTransitionProvider)
val offsetValue: LazyValue<DP> = OffsetInfo(
    sizeRequirement = FillParentMaxHeightInfo.instance!!,
    defaultRequirement = ZeroFloatProvider
)

@Composable
fun calculateForegroundColor(color: Long, elevation: Float): Long {
    // The foreground alpha grows logarithmically with the elevation.
    val alpha = ((4.5f * ln(elevation + 1)) + 2f) / 100f
    // At elevation 0, ln(1) is 0, so alpha is 0.02, and the colour read here is blended with that
    // alpha.
    val base = DragState.readColor(color)
    return ColorConverter.blend(base, alpha)
}
