/*
 * Draws a close icon from a drawable resource, labelled "close" and tinted with the palette's
 * first color; it skips drawing when the change flags and composer allow it.
 */
package o

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

internal class CloseIconLambda(
    private val palette: ColorPalette
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip recomposition when nothing relevant changed
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.compositionTracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.HighlightedQuestionCard.<anonymous>.<anonymous>.<anonymous> (Questions.kt:203)", "")
            }
            // palette.colors must hold at least one entry, because index 0 is read on every draw.
            ImageComposables.icon(PainterResources.painterResource(com.honda.hondaevents.R.drawable.close, p1), "close", null, palette.colors[0].value, p1, 56, 4)
        }
    }
}
