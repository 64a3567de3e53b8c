/*
 * Wraps a reference as a scope callback linking the scope's node to the reference's target, which
 * is read at each call rather than at creation.
 */
package o

private class LinkNodeToReference18(
    private val reference: AnchorReference
) : Function1<@ParameterName(name = "scope") AnchorScope, Unit> {
    override operator fun invoke(scope: AnchorScope) {
        AnchorLinker.instance.applyTo(scope.node, reference.target, null)
    }
}

fun createLinkNodeToReference18(reference: AnchorReference): (AnchorScope) -> Unit {
    return LinkNodeToReference18(reference)
}
