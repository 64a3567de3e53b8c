/*
 * Bundles the values for drawing one image and hands each back through an ImageScope accessor,
 * while every ParentScope member is delegated to parentScope. Equality, hashing and toString cover
 * all seven constructor values, so two scopes built from the same inputs compare equal.
 */
package o

internal class RealSubcomposeAsyncImageScope(
    private val parentScope: ParentScope,
    private val painterSource: PainterSource,
    private val description: String?,
    private val alignmentSpec: SizeSpec,
    private val scaleSource: ScaleSaverSource,
    private val alphaValue: Float,
    private val filter: DrawParams?
) : ImageScope, ParentScope by parentScope {

    override fun painter(): PainterSource = painterSource

    override fun contentDescription(): String? = description

    override fun alignment(): SizeSpec = alignmentSpec

    override fun contentScale(): ScaleSaverSource = scaleSource

    override fun alpha(): Float = alphaValue

    override fun colorFilter(): DrawParams? = filter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSubcomposeAsyncImageScope) return false

        if (parentScope != other.parentScope) return false
        if (painterSource != other.painterSource) return false
        if (description != other.description) return false
        if (alignmentSpec != other.alignmentSpec) return false
        if (scaleSource != other.scaleSource) return false
        // Float compareTo counts NaN as equal to itself and tells 0.0 from -0.0, which agrees with
        // the Float hashCode below, so equal scopes hash alike.
        if (alphaValue.compareTo(other.alphaValue) != 0) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order as in equals by multiplying by 31 and adding, and
        // a null description or filter adds 0.
        var result = parentScope.hashCode()
        result = 31 * result + painterSource.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + alignmentSpec.hashCode()
        result = 31 * result + scaleSource.hashCode()
        result = 31 * result + alphaValue.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels use the accessor names, not the field names.
        return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painterSource, " +
            "contentDescription=$description, alignment=$alignmentSpec, contentScale=$scaleSource, " +
            "alpha=$alphaValue, colorFilter=$filter)"
    }
}
