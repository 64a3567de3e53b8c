/*
 * Places measured words along a spiral from the center. A word is first tried at its centered
 * position plus (a·θ·cos θ, θ·sin θ). θ then grows by 0.1 until the word's rectangle fits inside
 * the area without overlapping any placed word, or drifts beyond twice the area. θ is shared
 * across words, so each search resumes where the previous one stopped.
 */
package o

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin

internal class WordCloudLayoutLambda(
    private val measurables: List<Placeable>,
    private val p: Int,
    private val a: Double,
    private val angle: Ref.DoubleRef,
    private val height: Int,
    private val placedRects: MutableList<Rect>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Starting angle and rectangles are snapshotted so each placement pass can restore them.
     */
    private val initialAngle = angle.element
    private val initialRects = placedRects.toList()

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val root = this
        // Restoring state first makes a repeated placement pass produce the same positions instead
        // of continuing from the last angle.
        root.angle.element = root.initialAngle
        root.placedRects.clear()
        root.placedRects.addAll(root.initialRects)
        root.measurables.forEach { measurable ->
            var x = ((root.p - measurable.width) / 2 + root.a * root.angle.element * cos(root.angle.element)).toInt()
            var y = ((root.height - measurable.height) / 2 + root.angle.element * sin(root.angle.element)).toInt()
            var rect = Rect(
                Offset(x.toFloat(), y.toFloat()),
                Offset((x + measurable.width).toFloat(), (y + measurable.height).toFloat())
            )

            // Rect.overlaps is strict, so words whose edges only touch still count as
            // non-overlapping.
            while (rect.top < 0 || rect.bottom > root.height || rect.left < 0 || rect.right > root.p || root.placedRects.any { it.overlaps(rect) }) {
                val element = root.angle
                element.element = element.element + 0.1
                x = ((root.p - measurable.width) / 2 + root.a * root.angle.element * cos(root.angle.element)).toInt()
                y = ((root.height - measurable.height) / 2 + root.angle.element * sin(root.angle.element)).toInt()
                rect = Rect(
                    Offset(x.toFloat(), y.toFloat()),
                    Offset((x + measurable.width).toFloat(), (y + measurable.height).toFloat())
                )
                // Stops searching once the rectangle lies beyond twice the area in any direction;
                // the word is then placed at that last position.
                if (rect.left < -2 * root.p || rect.right > (root.p shl 1) || rect.top < -2 * root.height || rect.bottom > (root.height shl 1)) {
                    break
                }
            }

            // The rectangle is recorded even when the search stopped early, so later words also
            // avoid it.
            root.placedRects.add(rect)
            with(placementScope) { measurable.place(x, y) }
        }
    }
}
