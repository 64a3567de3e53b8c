/*
 * Supplies one shared, stateless callback linking a scope's node to the source of that scope's
 * owner.
 */
package o

private object LinkNodeToOwnerSource : Function1<@ParameterName(name = "scope") AnchorScope, Unit> {
    override operator fun invoke(scope: AnchorScope) {
        AnchorLinker.instance.applyTo(scope.node, scope.owner.source, null)
    }
}

fun createLinkNodeToOwnerSource(): (AnchorScope) -> Unit = LinkNodeToOwnerSource
