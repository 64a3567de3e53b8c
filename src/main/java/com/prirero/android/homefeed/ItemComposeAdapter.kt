/*
 * Composes one list entry per index. It records whether scope and index changed, and skips when
 * neither did and the composer allows it. Otherwise it renders items[index] through
 * fragment.toComposable with a value taken from content.
 */
package com.prirero.android.homefeed

import androidx.preference.PreferenceGroup

import kotlin.jvm.internal.Intrinsics

import o.ThemedSequence
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.`WrapContentModifier$measure$1`

class ItemComposeAdapter(
    private val items: MutableList<Any>,
    private val fragment: HomeFeedComposeFragment,
    private val content: `WrapContentModifier$measure$1`
) : Function4<PreferenceGroup.read, Int, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override operator fun invoke(scope: PreferenceGroup.read, index: Int, composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, flags: Int) {
        // Work out which arguments changed, so an unchanged item can be skipped
        var dirty = flags
        // Bits 0xe clear means scope's state is unknown, so the composer is asked: 4 if it
        // changed, 2 if not. Bits 0x70 do the same for index with 32 or 16.
        if ((flags and 0xe) == 0) {
            dirty = (if (composer.AudioAttributesCompatParcelizer(scope)) 4 else 2) or flags
        }
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if (composer.write(index)) 32 else 16)
        }
        // Skipping needs bit 128 from the incoming flags plus both unchanged marks. Flags 0x80
        // with nothing changed gives 128|2|16 = 146 and may skip, while flags 0 gives 18 and
        // always composes.
        if ((dirty and 0x2db) == 146 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
            composer.PlaybackStateCompat()
        } else {
            val tracing = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            if (tracing != null && tracing.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)", "")
            }
            // items[index] must be a ThemedSequence or the cast throws.
            fragment.toComposable(items[index] as ThemedSequence, HomeFeedComposeFragment.`_access$HomeFeedContent$lambda_7$lambda_6`(content), composer, 520)
        }
    }

}
