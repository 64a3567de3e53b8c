/*
 * Divides a successfully loaded painter's intrinsic width by its height, for example 1600 by 900
 * gives about 1.78, otherwise returns 1.
 */
package o

import coil.compose.AsyncImagePainter

class AspectRatioProvider(
    private val fragment: AsyncImagePainter
) : () -> Float {
    override fun invoke(): Float {
        val painted = fragment.state as? AsyncImagePainter.State.Success
        return if (painted != null) {
            painted.painter.intrinsicSize.width / painted.painter.intrinsicSize.height
        } else {
            1f
        }
    }
}
