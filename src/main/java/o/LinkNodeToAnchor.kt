/*
 * Wraps a fixed anchor as a scope callback that links each scope's node to that anchor.
 */
package o

private class LinkNodeToAnchor(
    private val anchor: Anchor
) : Function1<@ParameterName(name = "scope") AnchorScope, Unit> {
    override operator fun invoke(scope: AnchorScope) {
        AnchorLinker.instance.applyTo(scope.node, anchor, null)
    }
}

fun createLinkNodeToAnchor(anchor: Anchor): (AnchorScope) -> Unit {
    return LinkNodeToAnchor(anchor)
}
