package o

class PollPanelRenderFunction(
    private val scope: ActionScope,
    private val resource: ResourceLookup,
    private val dropped: ActionDropped,
    private val selectedIds: MutableList<String>,
    private val changed: Int
) : Function2<`IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit> {

    override fun invoke(composer: `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, composerChanged: Int) {
        FunctionPanel.showPoll(
            scope,
            resource,
            dropped,
            selectedIds,
            composer,
            changed or 1
        )
    }
}
