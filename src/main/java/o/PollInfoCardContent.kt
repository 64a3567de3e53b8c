package o

import androidx.fragment.app.strictmode.FragmentStrictMode
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Shows a fixed label inside the card. The scope argument is never read.
 */
internal class PollInfoCardContent(
    private val label: String,
) : Lambda<Unit>(3), Function3<FragmentStrictMode.RemoteActionCompatParcelizer, UiComposer, Int, Unit> {

    override fun invoke(scope: FragmentStrictMode.RemoteActionCompatParcelizer, composer: UiComposer, changed: Int) {
        // Nothing changed since the last pass: let the composer skip this group
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The trace hook only runs when a handler is set and is tracing.
            val tracer = TraceState.handler
            if (tracer != null && tracer.isTracing()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.PollInformationCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Polling.kt:562)",
                    "",
                )
            }
            val modifier = IntOffsetVectors.toModifier(CardModifier.instance)
            // The text takes the card modifier. The label is the only value the caller supplies.
            ContentComposables.Text(
                label, modifier, 0L, 0L, null, null, null, 0L, null,
                FocusWrapper.wrap(FocusWrapper.currentId()), 0L, 0, false, 0, null, null,
                composer, 48, 0, 65020,
            )
        }
    }
}
