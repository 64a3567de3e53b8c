/*
 * Builds the next nested level with one call to TapGestureDetectorKt...read. That call receives a
 * wrapped OnCreateViewTopBarLambda, a background colour and a wrapped OnCreateViewItemsLambda. The
 * top bar wrapper gets only event and the two top bar colours. The items wrapper gets the
 * sessions, dark flag, event, content colours, fragment and mapView. The dark flag is used twice:
 * it picks the background here and is forwarded to the items.
 */
package com.prirero.android.offline

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import o.AudioAttributesImplApi21Parcelizer
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.`SwipeableState$latestNonEmptyAnchorsFlow$1`
import o.`TapGestureDetectorKt$awaitSecondDown$2`
import o.`TextFieldKeyInput$process$2$2`
import o.startResource
import o.toLongTaskSchemaType

internal class OnCreateViewInnerContent(
    private val dark: Boolean,
    private val event: startResource,
    private val topBarColor: Long,
    private val topBarContentColor: Long,
    private val sessions: toLongTaskSchemaType,
    private val contentColor: Long,
    private val contentSecondaryColor: Long,
    private val fragment: OfflineHomeFragment,
    private val mapView: `SwipeableState$latestNonEmptyAnchorsFlow$1`
) : Lambda<Unit>(2), (`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int) -> Unit {

    override fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
            composer.PlaybackStateCompat()
        } else {
            // Only a trace step that depends on the shared traceState; the layout below is built
            // either way.
            val traceState = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            if (traceState != null && traceState.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.offline.OfflineHomeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OfflineHomeFragment.kt:109)", "")
            }
            // Background colour depends on the dark flag
            val backgroundColor = if (dark) `TextFieldKeyInput$process$2$2`.write((4279769370uL and 0xffffffffuL) shl 32) else `TextFieldKeyInput$process$2$2`.write((4294111986uL and 0xffffffffuL) shl 32)
            // Both wrappers share the composer but get different fixed constants, and the other
            // Long arguments are passed as 0L.
            `TapGestureDetectorKt$awaitSecondDown$2`.read(null, null, AudioAttributesImplApi21Parcelizer.write(composer, 138029218, OnCreateViewTopBarLambda(event, topBarColor, topBarContentColor)), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor, 0L, AudioAttributesImplApi21Parcelizer.write(composer, 1227661257, OnCreateViewItemsLambda(sessions, dark, event, contentColor, contentSecondaryColor, fragment, mapView)), composer, 384, 12582912, 98299)
        }
    }
}
