package o

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.models.AppScriptInfo
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

/**
 * run() only builds an empty list and drops it; tracker is stored but not read by any code in this
 * class.
 */
class FooterBlockElementComposable(
    @JvmField val tracker: `setBackgroundEventTracking$dd_sdk_android_release`
) : Runnable {

    override fun run() {
        Collections.emptyList<Any>()
    }

    companion object {
        // Renders a clickable row with an optional 16dp icon followed by the element's text.
        @JvmStatic
        fun toComposable(
            element: FooterBlockElement,
            onScriptClicked: (String, AppScriptInfo) -> Unit,
            style: `ComposerImpl$endRestartGroup$1$1`,
            parentComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`,
            changed: Int
        ) {
            val composer = parentComposer.RemoteActionCompatParcelizer(1089509454)
            val tracing = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            // The source string is a non-null literal, so this check cannot throw. The step only
            // runs when tracing exists and its call returns true.
            if (tracing != null && tracing.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.homefeed.composables.toComposable (FooterBlockElementComposable.kt:20)",
                    ""
                )
            }
            val verticalAlignment =
                `ComposableSingletons$BasicTextFieldKt$lambda_2$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`()
            // Clicking the row reports the element's script
            val rowModifier = `AnimatedVisibilityKt$AnimatedVisibility$3`.read(
                `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                false, null, null, { onScriptClicked(element.scriptName(), element.scriptInfo) }, 7
            )
            composer.read(693286680)
            val measurePolicy = `VectorConvertersKt$DpToVector$2`.AudioAttributesCompatParcelizer(
                `MutatorMutex$mutate$2`.RemoteActionCompatParcelizer(),
                verticalAlignment, composer, 48
            )
            composer.read(-1323940314)
            val density = composer.read(`SwipeableState$processNewAnchors$1`.read())
                    as `DrawModifierKt$drawWithCache$$inlined$debugInspectorInfo$1`
            val layoutDirection = composer.read(`SwipeableState$processNewAnchors$1`.AudioAttributesImplBaseParcelizer())
                    as LayoutDirection
            val viewConfiguration = composer.read(`SwipeableState$processNewAnchors$1`.MediaMetadataCompat())
                    as `TextFieldImplKt$CommonDecorationBox$3$1$1`
            val constructor: Function0<`ScaffoldKt$Scaffold$1`> = `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.read()
            val materialized = `MaterialThemeKt$MaterialTheme$1$1`.read(rowModifier)
            // Any other applier type stops composition here with IllegalStateException, before any
            // node is created or updated.
            if (composer.RatingCompat() !is `IntrinsicMeasureBlocks$HorizontalMinWidth$1$1`) {
                throw IllegalStateException("Invalid applier")
            }
            composer.initViewTreeOwners()
            // Only one of these two calls runs on each pass. constructor is passed only on the
            // first branch.
            if (composer.`MediaSessionCompat$QueueItem`()) {
                composer.write(constructor)
            } else {
                composer.ResultReceiver()
            }
            composer.AudioAttributesCompatParcelizer()
            // These four calls pair measurePolicy, density, layoutDirection and viewConfiguration,
            // in that order, each with its own value from the same companion.
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                composer, measurePolicy,
                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer()
            )
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                composer, density,
                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.IconCompatParcelizer()
            )
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                composer, layoutDirection,
                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.AudioAttributesCompatParcelizer()
            )
            `LazyItemScopeImpl$fillParentMaxWidth$$inlined$debugInspectorInfo$1`.read(
                composer, viewConfiguration,
                `ScaffoldKt$Scaffold$1`.RemoteActionCompatParcelizer.`MediaBrowserCompat$ItemReceiver`()
            )
            composer.IconCompatParcelizer()
            materialized.invoke(
                `SizeKt$height_3ABfNKs$$inlined$debugInspectorInfo$1`<`ScaffoldKt$Scaffold$1`>(composer),
                composer, 0
            )
            composer.read(2058660585)
            composer.read(-678309503)
            // An empty icon string is treated like a missing one, so no image is requested and
            // only the text is drawn.
            var icon: String? = element.icon
            if (icon.isNullOrEmpty()) {
                icon = null
            }
            composer.read(-802495409)
            if (icon != null) {
                val iconSource = NdkCrashHandler.read(icon, null, true, 2, null)
                composer.read(1998134191)
                val painter = AudioAttributesImplApi21Parcelizer.write(iconSource, composer)
                composer.AudioAttributesImplApi26Parcelizer()
                `ColorVectorConverterKt$ColorToVector$1$2`.AudioAttributesCompatParcelizer(
                    painter as `TextFieldSelectionManagerKt$TextFieldSelectionHandle$1`,
                    null,
                    `VectorConvertersKt$IntOffsetToVector$2`.read(
                        `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                            `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                            0.0f, 0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(4.0f), 0.0f, 11
                        ),
                        `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(16.0f)
                    ),
                    null, null, 0.0f, null, composer, 432, 120
                )
            }
            composer.AudioAttributesImplApi26Parcelizer()
            // The font size argument packs 1L shl 32 with the raw bits of 12.0f: 0x41400000
            // becomes 0x141400000. The 0xffffffffL mask stops the int bits from sign-extending
            // into the high word. (changed shl 9) and 0x70000 keeps bits 7 to 9 of changed, moved
            // to 16 to 18; for example 0x380 gives 0x70000.
            `AspectRatioKt$aspectRatio$$inlined$debugInspectorInfo$1`.IconCompatParcelizer(
                element.text,
                `VectorConvertersKt$DpOffsetToVector$1`.RemoteActionCompatParcelizer(
                    `CoreTextFieldKt$CoreTextField$2`.AudioAttributesImplApi26Parcelizer,
                    0.0f, 0.0f, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(8.0f), 0.0f, 11
                ),
                0L,
                // 12 packed together with its unit flag
                `ShadowKt$shadow_s4CzXII$$inlined$debugInspectorInfo$1`.AudioAttributesCompatParcelizer(
                    0x100000000L or (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL)
                ),
                null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                style, composer, 3120, (changed shl 9) and 0x70000, 32756
            )
            // Each read(key) call above is later matched by one AudioAttributesImplApi26Parcelizer
            // call, in reverse order. The icon branch keeps its own pair inside the if, so both
            // paths end even.
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi21Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            composer.AudioAttributesImplApi26Parcelizer()
            val scope = composer.`MediaBrowserCompat$CustomActionResultReceiver`()
            // With a null scope, no re-run lambda is registered. The lambda passes changed or 1,
            // which sets the lowest bit (0 becomes 1) and leaves the others as they were.
            if (scope != null) {
                // Re-runs this function when the scope is invalidated
                scope.read { nextComposer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, _: Int ->
                    toComposable(element, onScriptClicked, style, nextComposer, changed or 1)
                }
            }
        }
    }
}
