/*
 * Builds one item's layout node during composition and runs the item content inside it. invoke
 * first folds change checks for the item scope and index into its flags, and skips the whole body
 * when those flags allow it and the composer is already skipping. Otherwise it creates or reuses a
 * node, pushes the measure policy and locals into it, applies the modifier, then calls content.
 */
package o

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Intrinsics

/**
 * Content of one pager item: a box hooked to the scrolling of [owner] that runs [content] for the item.
 */
internal class ComposeContentLambda(
    private val owner: ScrollHandling.Connection,
    private val content: (PageScopes.Scope, Int, ComposeRecorder, Int) -> Unit,
    private val state: PageScopes.Scope,
    private val changedFlags: Int,
) : (androidx.preference.PreferenceGroup.read, Int, ComposeRecorder, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.preference.PreferenceGroup.read,
        index: Int,
        composer: ComposeRecorder,
        capacity: Int,
    ) {
        var changedFlags = capacity
        // The item scope is tested only when the caller left the bits under mask 14 empty: changed
        // adds 4, unchanged adds 2.
        if (capacity and 14 == 0) {
            changedFlags =
                capacity or if (composer.changedObject(itemScope)) {
                    4
                } else {
                    2
                }
        }
        // The index is checked the same way under mask 112; e.g. capacity 0 with both changed
        // gives 4 or 32 = 36.
        if (capacity and 112 == 0) {
            changedFlags =
                changedFlags or
                    if (composer.changedInt(index)) {
                        32
                    } else {
                        16
                    }
        }
        // Skipping needs the masked flags to equal exactly 146, which is 2, 16 and 128; 128 can
        // only come from capacity, so capacity 0 never skips.
        if (changedFlags and 731 == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposeTracing.tracer
            if (tracer != null && tracer.isEnabled()) {
                Intrinsics.checkNotNullParameter(
                    "com.google.accompanist.pager.Pager.<anonymous>.<anonymous>.<anonymous> (Pager.kt:386)",
                    "",
                )
            }
            // The modifier starts empty, attaches owner as the scroll connection, goes through the
            // item scope's call with 1.0f and is then wrapped.
            val modifier =
                LayoutModifiers.wrap(
                    itemScope.RemoteActionCompatParcelizer(
                        ScrollModifiers.connect(
                            UiModifier.EMPTY as UiModifier,
                            owner as ScrollConnection,
                            null,
                        ),
                        1.0f,
                    ),
                    null,
                    3,
                )
            composer.startReplaceableGroup(733328855)
            val measurePolicy =
                BoxPolicies.rememberPolicy(
                    AlignmentValues.Presets.defaultAlignment(),
                    false,
                    composer,
                    0,
                )
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(UiLocals.density()) as ScreenDensity
            val layoutDirection = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewSettings = composer.consume(UiLocals.viewSettings()) as ViewSettings
            val factory = UiNode.Operations.factory()
            val materializer = Materializers.materializerOf(modifier)
            val applier = composer.applier()
            // Any applier other than a NodeApplier fails here, before a node is started.
            if (applier !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            // A new node is made from factory while inserting; on recomposition the existing node
            // is reused.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdates.set(composer, measurePolicy, UiNode.Operations.setPolicy())
            NodeUpdates.set(composer, density, UiNode.Operations.setDensity())
            NodeUpdates.set(composer, layoutDirection, UiNode.Operations.setLayoutDirection())
            NodeUpdates.set(composer, viewSettings, UiNode.Operations.setViewSettings())
            composer.enableReusing()
            materializer(NodeUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // Index bits come from this call and bits under 896 from the constructor flags; e.g.
            // 36 and 384 give 32 or 384 = 416.
            content(state, index, composer, (changedFlags and 112) or (this.changedFlags and 896))
            // These ends close the groups and the node in reverse order of their starts above, so
            // starts and ends must stay paired.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
