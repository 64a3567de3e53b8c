/*
 * Draws the close icon just as CloseIconBinder does and differs only in its trace label. When the
 * composer reports no change it skips its group. Otherwise it draws the close drawable tinted with
 * the colour of the held PollStyle's first item.
 */
package o

import com.honda.hondaevents.R
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

internal class CloseIconContent(
    private val action: PollStyle,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        // Nothing changed since the last pass: let the composer skip this group
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = TraceState.handler
            if (tracer != null && tracer.isTracing()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.PollInformationCard.<anonymous>.<anonymous>.<anonymous> (Polling.kt:573)",
                    "",
                )
            }
            // Because the colour is looked up again on each pass, replacing the style's first item
            // recolours the icon on the next redraw. Items must not be empty.
            ImageComposables.Image(
                ComposeHelpers.painterResource(R.drawable.close, composer),
                "close",
                null,
                action.items.get(0).color,
                composer,
                56,
                4,
            )
        }
    }
}
