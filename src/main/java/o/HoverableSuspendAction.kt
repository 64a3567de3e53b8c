package o

internal suspend fun HoverableSuspendAction(
    focusGroup: FocusGroupLambda,
    saveableProvider: SaveableStateProviderLambda,
    progress: ProgressSemanticsLambda,
    layoutEntry: LayoutCache.Entry,
    saver: SaveableSaverLambda
) {
    val state = progress.state
    val node = layoutEntry.layout

    // The selection end is passed through saver.mapOffset before it is used as an index into the
    // laid-out text.
    var index = saver.mapOffset(DeactivateHelper.selectionEnd(saveableProvider.selection))

    // Past the end of the text: use the last character, or a default-sized box when the text is empty.
    val bounds = if (index >= node.input.text.length) {
        // Only reached for empty text, since index is already at least the text length.
        if (index == 0) {
            val size = MagnifierHelper.computeSize(state.style, state.density, state.fontResolver)
            // A box one unit wide at the origin, as tall as the computed size.
            ArcData(
                0f,
                0f,
                1f,
                Geometry.height(size)
            )
        } else {
            node.measured.boundingBox(index-1)
        }
    } else {
        node.measured.boundingBox(index)
    }
    focusGroup.bringIntoView(bounds)
}
