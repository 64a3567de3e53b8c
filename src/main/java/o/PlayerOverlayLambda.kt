/*
 * Composable body that shows an unmute icon with 8 dp padding, followed by the "tap to unmute"
 * label translated through the translations the composer provides.
 */
package o

import androidx.fragment.app.strictmode.FragmentStrictMode
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

object PlayerOverlayLambda: Lambda<Unit>(3), Function3<FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int, Unit> {
	override fun invoke(p1: FragmentStrictMode.RemoteActionCompatParcelizer, p2: Composer, p3: Int) {
		// Skip recomposition when nothing relevant changed
		if ((p3 and 0x51) == 16 && p2.skipping) {
			p2.skipToGroupEnd()
		} else {
			val tracer = ComposerTracing.compositionTracer
			if (tracer != null && tracer.isTraceInProgress()) {
				Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.ComposableSingletons\$PlayerKt.lambda-1.<anonymous> (Player.kt:102)", "")
			}
			val modifier = PaddingModifiers.padding(CardModifier.Companion, DpConverter.toDp(8.0f))
			ImageComposables.icon(PainterResources.painterResource(com.honda.hondaevents.R.drawable.ic_live_unmute, p2), "", modifier, 0L, p2, 440, 8)
			// Translations is read from LocalTranslations on each draw, and the cast throws if the
			// provided value is not a Translations.
			TextComposables.text((p2.consume(LocalTranslations.provider()) as Translations).translate("player.controls.tap_to_unmute"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, p2, 0, 0, 65534)
		}
	}
}
