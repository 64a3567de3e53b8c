package o

import androidx.fragment.app.strictmode.FragmentStrictMode
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Shows a fixed label. The scope argument is never read.
 */
internal class PollInfoCardLabel(
    private val label: String,
) : Lambda<Unit>(3), Function3<FragmentStrictMode.RemoteActionCompatParcelizer, UiComposer, Int, Unit> {

    override fun invoke(scope: FragmentStrictMode.RemoteActionCompatParcelizer, composer: UiComposer, changed: Int) {
        // Nothing changed since the last pass: let the composer skip this group
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = TraceState.handler
            if (tracer != null && tracer.isTracing()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.PollInformationCard.<anonymous>.<anonymous>.<anonymous> (Polling.kt:609)",
                    "",
                )
            }
            // No modifier is passed here, unlike PollInfoCardContent, so the text gets no card
            // modifier.
            ContentComposables.Text(
                label, null, 0L, 0L, null, null, null, 0L, null,
                FocusWrapper.wrap(FocusWrapper.currentId()), 0L, 0, false, 0, null, null,
                composer, 0, 0, 65022,
            )
        }
    }
}
