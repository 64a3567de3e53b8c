package o

class LayoutWeightImpl(
    private val weight: Float,
    private val fill: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectableModifier(inspectorInfo), ParentDataModifier {

    override fun Density.modifyParentData(parentData: Any?): Any {
        // Reuses an incoming ParentDataHolder or creates one, and overwrites its weight and fill.
        return ((parentData as? ParentDataHolder) ?: ParentDataHolder()).also {
            it.weight = weight
            it.fill = fill
        }
    }

    /**
     * Equality uses only weight and fill and ignores inspectorInfo. hashCode uses the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifier = other as? LayoutWeightImpl ?: return false

        return weight == otherModifier.weight &&
                fill == otherModifier.fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }

    override fun toString(): String = "LayoutWeightImpl(weight=$weight, fill=$fill)"
}
