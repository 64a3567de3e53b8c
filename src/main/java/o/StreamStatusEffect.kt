/*
 * Supplies the content that draws the stream status, passing the stored input state and the status
 * from the model state to StreamStatusView.Content.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics

internal class StreamStatusEffect(
    private val inputState: PendingState,
    private val state: StreamLessModel.ReadState,
    private val changed: Int
) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, flags: Int) {
        val tracer = ComposerDefaults.compositionTracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.StreamLessScreen.<anonymous>.<anonymous>.<anonymous> (StreamLessScreen.kt:98)",
                ""
            )
        }
        // Only bits 0x70 of changed pass through, and 0xc00 is always ORed in; for example,
        // changed 0x7F gives 0xC70.
        StreamStatusView.Content(
            null,
            inputState,
            state.status,
            true,
            composer,
            (changed and 0x70) or 0xc00,
            1
        )
    }
}
