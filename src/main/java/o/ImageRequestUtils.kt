package o

import androidx.compose.runtime.Composable
import coil.size.Scale
import kotlin.math.roundToInt

private val ZeroSize = SizeBounds.fixed(0, 0)

/**
 * Create a new [ImageRequest] from [data] or return [data] if it's already an [ImageRequest].
 */
@Composable
internal fun toImageRequest(data: Any?): ImageRequest {
    return if (data is ImageRequest) data else ImageRequest.Builder(LocalContext.current).apply { this.data = data }.build()
}

internal fun zeroSize() = ZeroSize

internal fun scaleFor(scale: ScaleSaverSource) = when (scale) {
    // Only fit() and fill() map to Scale.FIT; any other scale maps to Scale.FILL.
    ScaleSaverSource.Companion.fit(),
    ScaleSaverSource.Companion.fill(),
    -> Scale.FIT
    else -> Scale.FILL
}

/**
 * Clamp [width] to the range of the minimum and maximum width of these bounds.
 */
internal fun SizeBounds.clampWidth(width: Float): Float {
    // coerceIn throws IllegalArgumentException if minWidth exceeds maxWidth.
    return width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())
}

/**
 * Clamp [height] to the range of the minimum and maximum height of these bounds.
 */
internal fun SizeBounds.clampHeight(height: Float): Float {
    return height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())
}

/** Round [Size] to the nearest integer. */
internal fun Size.roundSize(): IntSize {
    val roundedWidth = width.roundToInt()
    // Width goes in the high 32 bits, height in the low 32. The mask stops a negative height from
    // sign-extending over the width. Example: 3.6 x 2.2 packs as 0x0000000400000002.
    return IntSize((height.roundToInt().toLong() and 0xffffffffL) or (roundedWidth.toLong() shl 32))
}
