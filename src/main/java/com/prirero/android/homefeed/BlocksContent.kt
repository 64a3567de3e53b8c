/*
 * Builds the element for the block list's writePostScript and passes it to
 * `ScrollExtensionsKt$animateScrollBy$2$1`.read. It hands over three parts: a WritePostFabClick
 * handler for that script, a background color read from the default theme's navigation_bar
 * settings, and FabContent wrapped as the inner content. When the holder has no writePostScript,
 * nothing is passed.
 */
package com.prirero.android.homefeed

import com.prirero.android.helpers.ThemeHelper

import kotlin.jvm.internal.Intrinsics

import o.AudioAttributesImplApi21Parcelizer
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.`ScrollExtensionsKt$animateScrollBy$2$1`
import o.`TextFieldKeyInput$process$2$2`

internal class BlocksContent(
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val fragment: HomeFeedComposeFragment
) : Function2<`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override operator fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, flags: Int) {
        // The body runs unless (flags and 0xb) equals 2 and the composer's check returns true;
        // flags 3 always runs it because 3 and 0xb is 3, while flags 2 with the check true takes
        // the else branch.
        if ((flags and 0xb) != 2 || !composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
            val tracing = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            // The location label is only handed over while the static tracing object exists and
            // reports true, and it has no effect on the result.
            if (tracing != null && tracing.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.homefeed.HomeFeedComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeFeedComposeFragment.kt:110)",
                    ""
                )
            }
            // With a null writePostScript the body ends here, so neither the click handler nor the
            // inner content is created.
            holder.writePostScript?.let { fab ->
                val themeHelper: ThemeHelper = fragment.themeHelper
                // The color is the default theme's navigation_bar.background_color text, with
                // Color.WHITE passed to parseColor as the fallback. The ARGB int is widened to
                // ULong and shifted into the upper 32 bits, so WHITE (0xFFFFFFFF) becomes
                // 0xFFFFFFFF00000000 and the sign-extended bits are shifted out.
                `ScrollExtensionsKt$animateScrollBy$2$1`.read(
                    WritePostFabClick(fragment, fab),
                    null,
                    null,
                    null,
                    `TextFieldKeyInput$process$2$2`.write(themeHelper.parseColor(themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(), android.graphics.Color.WHITE).toULong() shl 32),
                    0L,
                    null,
                    AudioAttributesImplApi21Parcelizer.write(composer, -1586355738, FabContent(fragment)),
                    composer,
                    12582912,
                    110
                )
            }
        } else {
            composer.PlaybackStateCompat()
        }
    }

}
