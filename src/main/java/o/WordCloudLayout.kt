/*
 * Measures every word with its minimum size lifted and fills the full maximum width and height. It
 * hands the measured words to WordCloudLayoutLambda, which does the placement pass.
 */
package o

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

internal object WordCloudLayout : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Zero minimums let each word take its natural text size instead of being stretched to the
        // parent's minimum.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val wordCloudWidth = looseConstraints.maxWidth
        val wordCloudHeight = looseConstraints.maxHeight

        val b = 1.5
        // For a 300 × 200 area, a = 300 × 1.5 / 200 = 2.25, so the spiral's x offset grows 2.25
        // times as fast as its y offset.
        val a = wordCloudWidth * b / wordCloudHeight
        // The shared spiral angle starts at 0.0, so the first word is tried at the exact center.
        val angle = Ref.DoubleRef()
        // Children are measured once here and reused by every placement pass.
        val placeables = measurables.map { it.measure(looseConstraints) }
        val placedRects = ArrayList<Rect>()
        val lambda = WordCloudLayoutLambda(placeables, wordCloudWidth, a, angle, wordCloudHeight, placedRects)

        // entries are placed along a spiral starting at the center
        return layout(wordCloudWidth, wordCloudHeight, emptyMap(), lambda)
    }
}
