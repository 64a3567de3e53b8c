/*
 * Builds one level of nested content for the composer passed to invoke. When the skip test fails,
 * it first hands an OnCreateViewDialogLambda for the fragment to RatingCompat. It then wraps an
 * OnCreateViewInnerContent built from the stored colours, sessions, event, fragment and mapView
 * and passes that wrapper on. The constructor values are only stored and forwarded unchanged.
 */
package com.prirero.android.offline

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import o.AudioAttributesImplApi21Parcelizer
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.RatingCompat
import o.`ScrollableKt$ModifierLocalScrollableContainer$1`
import o.`SwipeableState$latestNonEmptyAnchorsFlow$1`
import o.startResource
import o.toLongTaskSchemaType

internal class OnCreateViewContent(
    private val fragment: OfflineHomeFragment,
    private val dark: Boolean,
    private val event: startResource,
    private val topBarColor: Long,
    private val topBarContentColor: Long,
    private val sessions: toLongTaskSchemaType,
    private val contentColor: Long,
    private val contentSecondaryColor: Long,
    private val mapView: `SwipeableState$latestNonEmptyAnchorsFlow$1`
) : Lambda<Unit>(2), (`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int) -> Unit {

    /**
     * The mask keeps bits 0, 1 and 3 of changed. For example, changed = 6 gives 6 and 11 = 2, so
     * the skip branch runs if the composer also agrees. changed = 3 gives 3, so the content is
     * built.
     */
    override fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
            composer.PlaybackStateCompat()
        } else {
            // The trace call runs only when the shared traceState exists and reports true, and it
            // does not change what is built.
            val traceState = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            if (traceState != null && traceState.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.offline.OfflineHomeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (OfflineHomeFragment.kt:105)", "")
            }
            RatingCompat.AudioAttributesCompatParcelizer(false, OnCreateViewDialogLambda(fragment), composer, 0, 1)
            // The inner content is wrapped with the composer and a fixed constant before being
            // handed on, and the three leading arguments stay null.
            `ScrollableKt$ModifierLocalScrollableContainer$1`.RemoteActionCompatParcelizer(null, null, null, AudioAttributesImplApi21Parcelizer.write(composer, 470225095, OnCreateViewInnerContent(dark, event, topBarColor, topBarContentColor, sessions, contentColor, contentSecondaryColor, fragment, mapView)), composer, 3072, 7)
        }
    }
}
