package o

/**
 * Placement block that places nothing, for a layout with no items.
 */
object BackgroundNoopLambda : (PlaceableRef.Scope) -> Unit {
    override fun invoke(
        parcelizer: PlaceableRef.Scope
    ) {
    }
}
