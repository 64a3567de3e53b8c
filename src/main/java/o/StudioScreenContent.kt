/*
 * Compose content lambda that sizes and shows the studio modal sheet from its layout constraints.
 * It converts the sheet height to dp with the current density and reads the sheet, content and
 * scrim colors. It then passes a header lambda and a body lambda to SheetLayouts.modalSheet. The
 * header gets only sizing and state values. Every callback and data value captured in the
 * constructor is forwarded unchanged to StudioScreenBody. Invoke skips all of this work when the
 * composer reports no change and permits skipping.
 */
package o

import android.net.Uri
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Renders the studio screen as a sheet layout. The sheet height is the available height, or,
 * when the header state's flag is set, what remains below a 16:9 area of the available width.
 */
internal class StudioScreenContent(
    private val flags: ActionDropped,
    private val state: ScrollState2,
    private val filterCount: Int,
    private val studioHeaderText: FrozenFrameCount,
    private val dropped: LongTaskCount.Holder,
    private val uploadItems: List<UploadItem>,
    private val onSwipe: () -> Unit,
    private val visibleHeight: List<ViewDuration>,
    private val onTap: ChangePayload,
    private val onTabSelected: (Boolean) -> Unit,
    private val onNothingClicked: () -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onMoreClick: () -> Unit,
    private val onDashboard: Int,
    private val onDelete: (String, Boolean) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val onTextSubmit: (String) -> Unit,
    private val onUriSelected: (Uri) -> Unit,
    private val onLinkOpen: (String) -> Unit,
    private val onItemSelect: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val stringProvider: StringProvider,
) : Lambda<Unit>(3), Function3<TransitAttributes, Composer, Int, Unit> {

    override fun invoke(drawContainerBackground: TransitAttributes, interceptUri: Composer, unregisterDashboardReceiver: Int) {
        var unregisterDashboardReceiver = unregisterDashboardReceiver
        // When the caller passed no change information for the constraints argument, it is filled
        // in here by asking the composer whether that argument changed.
        if ((unregisterDashboardReceiver and 14) == 0) {
            unregisterDashboardReceiver = unregisterDashboardReceiver or (if (interceptUri.changed(drawContainerBackground)) 4 else 2)
        }
        // Skips the whole body only when the flags match this pattern and the composer allows
        // skipping; otherwise everything below runs again.
        if ((unregisterDashboardReceiver and 91) == 18 && interceptUri.getSkipping()) {
            interceptUri.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.StudioScreen.<anonymous>.<anonymous> (StudioScreen.kt:78)", "")
            }
            // This is the maximum width in pixels; the header flag reserves a 16:9 area of this
            // width.
            val width = ConstraintsScope.maxWidth(drawContainerBackground.getConstraints()).toFloat()
            val interceptUriMap = (interceptUri.consume(AnchorsProvider.density()) as DrawContext)
            // For example, a max width of 1080 px and a max height of 2000 px give 2000 - 607.5 =
            // 1392.5 px, then converted to dp. Without the flag, the full 2000 px is converted.
            val sheetHeight = if (((studioHeaderText.videoVisibleState as StateValue).getValue() as Boolean)) {
                val unregisterDashboardReceiverCompat = ConstraintsScope.maxHeight(drawContainerBackground.getConstraints()) - width * 9f / 16f
                interceptUriMap.pxToDp(unregisterDashboardReceiverCompat)
            } else {
                interceptUriMap.intPxToDp(ConstraintsScope.maxHeight(drawContainerBackground.getConstraints()))
            }
            // The first entry of the flags' color list becomes the sheet background.
            val sheetColor = flags.colors.get(0).value
            val contentColor = ColorConverter.contentColor()
            val scrimColor = ColorConverter.scrimColor()
            // Header and body are wrapped in composable lambdas with fixed keys, so the composer
            // can match them across recompositions.
            SheetLayouts.modalSheet(
                ComposeHelper.composableLambda(interceptUri, 2114172109,
                    StudioScreenHeader(sheetHeight, this.dropped, this.studioHeaderText, this.uploadItems, this.filterCount)),
                null, this.state, null, 0.0f,
                sheetColor, contentColor, scrimColor,
                ComposeHelper.composableLambda(interceptUri, -659631291,
                    StudioScreenBody(this.studioHeaderText, this.dropped, drawContainerBackground, this.filterCount,
                        this.onSwipe, this.uploadItems, this.visibleHeight, this.onTap,
                        this.onTabSelected, this.onNothingClicked, this.onPrimaryClick,
                        this.onSecondaryClick, this.onMoreClick, this.onDashboard,
                        this.onDelete, this.onTextChange, this.onTextSubmit,
                        this.onUriSelected, this.onLinkOpen,
                        this.onItemSelect, this.onDismiss, this.stringProvider)),
                interceptUri,
                ((filterCount shr 3) and 0x380) or 0x6d80006, 26
            )
        }
    }

}
