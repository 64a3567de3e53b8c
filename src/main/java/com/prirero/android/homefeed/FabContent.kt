/*
 * Draws a tinted icon, building a 24 by 24 vector named Filled.Add from a fixed list of path nodes
 * when the static field AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi26Parcelizer is
 * null. It stores the result in that field, and later calls reuse it while it stays set. The icon
 * is then passed with the theme's icon color to
 * `ScrollableKt$pointerScrollable$1`.IconCompatParcelizer. BlocksContent supplies this class as
 * the inner content of its element.
 */
package com.prirero.android.homefeed

import kotlin.jvm.internal.Intrinsics

import o.AudioAttributesImplApi21Parcelizer
import o.`AndroidMenu_androidKt$DropdownMenu$1`
import o.`AndroidSelectionHandles_androidKt$DefaultSelectionHandle$1`
import o.`AppBarKt$AppBar$2`
import o.`BoxWithConstraintsKt$BoxWithConstraints$1$1`
import o.`DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1`
import o.`IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`
import o.`ScrollableKt$pointerScrollable$1`
import o.`TextFieldKeyInput$process$2$2`
import o.`TextFieldSelectionManager_androidKt$textFieldMagnifier$1$1`
import o.`TextFieldState$onValueChangeOriginal$1`
import o.`TextState$onTextLayout$1`
import o.isAbandoned

internal class FabContent(private val fragment: HomeFeedComposeFragment) :
    Function2<`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override operator fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, flags: Int) {
        // Same skip rule as in BlocksContent: with (flags and 0xb) equal to 2 and the composer's
        // check true, the icon is neither built nor drawn.
        if ((flags and 0xb) != 2 || !composer.`MediaSessionCompat$ResultReceiverWrapper`()) {
            val tracing = `IntrinsicMeasureBlocks$VerticalMaxHeight$1$1`.AudioAttributesCompatParcelizer
            if (tracing != null && tracing.RemoteActionCompatParcelizer()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.homefeed.HomeFeedComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeFeedComposeFragment.kt:121)",
                    ""
                )
            }
            // checkNotNullParameter throws if this static value is null, so it has to be set
            // before this content runs; the value is not used further here.
            Intrinsics.checkNotNullParameter(`BoxWithConstraintsKt$BoxWithConstraints$1$1`.IconCompatParcelizer.RemoteActionCompatParcelizer, "")
            // The filled "Add" icon is built on first use and then cached
            var addIcon = AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi26Parcelizer
            // Everything up to the store below runs only while the shared field is null, so a
            // stored icon skips all path building.
            if (addIcon == null) {
                // Both dimensions are 24.0f, wrapped the same way before going into the builder
                // together with the name Filled.Add.
                val width = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(24.0f)
                val height = `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`.write(24.0f)
                val builder = `TextFieldSelectionManager_androidKt$textFieldMagnifier$1$1`.AudioAttributesCompatParcelizer("Filled.Add", width, height)
                val fillType = `AppBarKt$AppBar$2`.write()
                val fill = `TextState$onTextLayout$1`(`TextFieldKeyInput$process$2$2`.IconCompatParcelizer(), 0.toByte())
                val strokeCap = `AndroidSelectionHandles_androidKt$DefaultSelectionHandle$1`.write()
                val strokeJoin = `TextFieldState$onValueChangeOriginal$1`.write()
                val path = isAbandoned()
                // Nodes are appended in order to the list the builder later receives. The order is
                // a start node at (19, 13), then twelve single-value nodes, then the shared node
                // from IconCompatParcelizer. Changing their order or values changes what is drawn.
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.AudioAttributesImplApi21Parcelizer(19.0f, 13.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.MediaItem(-6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ExtraBinderRequestResultReceiver(6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.MediaItem(-2.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ExtraBinderRequestResultReceiver(-6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.read(5.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ExtraBinderRequestResultReceiver(-2.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.MediaItem(6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ParcelableVolumeInfo(5.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.MediaItem(2.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ExtraBinderRequestResultReceiver(6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.MediaItem(6.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.ExtraBinderRequestResultReceiver(2.0f))
                path.IconCompatParcelizer.add(`AndroidMenu_androidKt$DropdownMenu$1`.IconCompatParcelizer.AudioAttributesCompatParcelizer)
                // The builder takes the node list, fill type, fill and the numeric stroke
                // settings, and read() on its result yields the value that is stored and drawn.
                addIcon = builder.write(
                    path.IconCompatParcelizer,
                    fillType,
                    "",
                    fill,
                    1.0f,
                    null,
                    1.0f,
                    1.0f,
                    strokeCap,
                    strokeJoin,
                    1.0f,
                    0.0f,
                    1.0f,
                    0.0f
                ).read()
                // Written to the same static field checked above, so the next call from any
                // FabContent instance finds it non-null.
                AudioAttributesImplApi21Parcelizer.AudioAttributesImplApi26Parcelizer = addIcon
            }
            // The tint is fragment.themeHelper.iconColor() packed like the background color in
            // BlocksContent, with the ARGB int in the upper 32 bits. It is read on every call,
            // while the icon shape stays stored.
            `ScrollableKt$pointerScrollable$1`.IconCompatParcelizer(
                addIcon,
                "",
                null,
                `TextFieldKeyInput$process$2$2`.write(fragment.themeHelper.iconColor().toULong() shl 32),
                composer,
                48,
                4
            )
        } else {
            // Reached only on the skip path from the check above.
            composer.PlaybackStateCompat()
        }
    }

}
