/*
 * Draws the studio body at full width and the given height, passing on the UI state, details and
 * entries, unless the composer lets the unchanged group be skipped.
 */
package o

internal class StudioScreenHeader(
    private val height: Float,
    private val uiState: StudioModel.StudioUiState,
    private val details: StudioDetails,
    private val entries: List<StudioEntry>?,
    private val flags: Int
) : Function3<LayoutScope, UiComposer, Int, Unit> {
    override fun invoke(scope: LayoutScope, composer: UiComposer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the group can be skipped.
        if ((changed and 0x51) == 16 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = SizeModifiers.height(SizeModifiers.fillWidth(UiModifier.Companion), height)
            // Null entries reach the body as an empty list; only the 0x380 bits of flags pass
            // through, with 0x1040 added.
            StudioScreenBody(modifier, uiState, details, entries ?: emptyList(), composer, flags and 0x380 or 0x1040)
        }
    }
}
