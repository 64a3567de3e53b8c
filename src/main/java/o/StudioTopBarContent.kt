/*
 * Composable lambda that passes a vector painter of the navigation back image, a localized string
 * and the shared icon tint to ImageComposables.icon.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/** Back icon of the studio screen, labelled with the localized "general.back" text. */
internal class StudioTopBarContent(private val stringProvider: StringProvider) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Drawing is skipped only when the change flags show no change and the composer allows
        // skipping.
        if ((changed and 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.StudioScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudioScreen.kt:238)", "")
            }
            val painter = ComposeHelper.vectorPainter(NavigationIcons.back())
            // The string is looked up again on every recomposition that is not skipped.
            val text = stringProvider.getString("general.back")
            ImageComposables.icon(painter, text, null, ColorConverter.iconTint(), composer, 3072, 4)
        }
    }
}
