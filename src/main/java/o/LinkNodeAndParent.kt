/*
 * Wraps a reference as a scope callback that links the scope's node, then its parent, to the
 * reference's target.
 */
package o

private class LinkNodeAndParent(
    private val reference: AnchorReference
) : Function1<@ParameterName(name = "scope") AnchorScope, Unit> {
    override operator fun invoke(scope: AnchorScope) {
        AnchorLinker.instance.applyTo(scope.node, reference.target, null);
        AnchorLinker.instance.applyTo(scope.parent, reference.target, null)
    }
}

fun createLinkNodeAndParent(reference: AnchorReference): (AnchorScope) -> Unit {
    return LinkNodeAndParent(reference)
}
