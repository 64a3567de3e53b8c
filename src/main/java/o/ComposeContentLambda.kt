/*
 * Compose content that skips recomposition when its scroll info and dp value are unchanged, and
 * otherwise renders MenuContent tinted with the theme's primary color.
 */
package o

import com.prirero.android.helpers.Themer
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

object ComposeContentLambda : Lambda<Unit>(4), Function4<ScrollOffsetInfo, DpConverter, Composer, Int, Unit> {

    override fun invoke(scrollOffsetInfo: ScrollOffsetInfo, dpConverter: DpConverter, composer: Composer, changed: Int) {
        val f = dpConverter.value
        var i = changed
        // Flags are computed only when the caller left them unset: 4 or 2 mean scrollOffsetInfo
        // changed or not, and 32 or 16 mean the same for the dp float.
        if ((changed and 14) == 0) {
            i = i or if (composer.changed(scrollOffsetInfo)) 4 else 2
        }
        if ((changed and 112) == 0) {
            i = i or if (composer.changedFloat(f)) 32 else 16
        }
        if ((i and 731) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val tracer = TracerHolder.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            // Composition trace marker
            Intrinsics.checkNotNullParameter("com.prirero.android.spotmanmenu.ComposableSingletons\$SpotManMenuComposeFragmentKt.lambda-1.<anonymous> (SpotManMenuComposeFragment.kt:160)", "")
        }
        val color: Int = Themer.getPrimaryColor()
        // The primary color moves into the Long's upper 32 bits, so 0xFF112233 becomes
        // 0xFF11223300000000.
        MenuContent.show(scrollOffsetInfo, f, null, false, false, false, 0L, ColorConverter.of((color.toULong() shl 32).toLong()), null, 0.0f, false, 0.0f, composer, (i and 14) or (i and 112), 0, 3964)
    }
}
