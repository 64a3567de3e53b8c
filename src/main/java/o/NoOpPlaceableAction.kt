package o

// 不放置任何内容
internal object NoOpPlaceableAction : (PlaceableRef.Placement) -> Unit {
    /**
     * Used when there are no anchors, so the layout places nothing.
     */
    override fun invoke(p1: PlaceableRef.Placement) {
    }
}
