/*
 * Renders one pager page as a single layout node with a box measure policy. The four-argument
 * invoke takes a scope, a page index, a composer and changed bits, and first decides whether the
 * whole body can be skipped. Otherwise it builds a modifier by passing a nested-scroll-connected
 * chain through the scope's read. It then emits the node with values from composition locals and
 * calls the captured content lambda inside it with the captured item scope and the page index.
 */
package o

import androidx.compose.ui.unit.LayoutDirection
import androidx.preference.PreferenceGroup
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * The recordScope is used as the nested-scroll connection for the modifier, and content is the
 * page body. The pagerState, not the runtime scope argument, is what content receives, and the
 * 0x380 bits of changedFlags are forwarded to it.
 */
internal class ComposeContentLambda(
    private val recordScope: ScrollHandling.RecordScope,
    private val content: Function4<PagerScopes.ItemScope, Int, UiComposer, Int, Unit>,
    private val pagerState: PagerScopes.ItemScope,
    private val changedFlags: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?) {
        val invoke = scopeArg as PreferenceGroup.read
        val index = (pageArg as Number).toInt()
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When the caller left the scope's bits (mask 0xE) unset, the composer is asked whether
        // the scope changed, and 4 or 2 is ORed in.
        if ((changed and 0xE) == 0) {
            dirty = changed or (if (composer.isChanged(invoke)) 4 else 2)
        }
        var dirty2 = dirty
        // The page index is handled the same way under mask 0x70, adding 0x20 if changed or 0x10
        // if not.
        if ((changed and 0x70) == 0) {
            dirty2 = dirty or (if (composer.isIntChanged(index)) 0x20 else 0x10)
        }
        // For example, changed = 0x80 with the scope and index both unchanged gives 0x82, then
        // 0x92; masked by 0x2DB this still equals 0x92, so a skipping composer skips the group.
        // With changed = 0 the result is 0x12, which never skips.
        if ((dirty2 and 0x2DB) == 0x92 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            val traceMethod = ComposerHolder.tracer
            if (traceMethod != null && traceMethod.isTracing()) {
                Intrinsics.checkNotNullParameter(
                    "com.google.accompanist.pager.Pager.<anonymous>.<anonymous>.<anonymous> (Pager.kt:415)",
                    ""
                )
            }
            val modifier = SizeModifiers.wrapContent(
                invoke.read(
                    NestedScrolling.withConnection(
                        ModifierChain.EMPTY,
                        recordScope as ColorMixer,
                        null
                    ),
                    1.0f
                ),
                null,
                3
            )
            // Each startGroup, together with startNode, must be matched in reverse order by the
            // endNode and endGroup calls at the end of this branch.
            composer.startGroup(733328855)
            val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignments.Defaults.defaultAlignment(), false, composer, 0)
            composer.startGroup(-1323940314)
            val density = composer.consumeLocal(CompositionLocals.density()) as DensityInfo
            val layoutDirection = composer.consumeLocal(CompositionLocals.layoutDirection()) as LayoutDirection
            val viewSettings = composer.consumeLocal(CompositionLocals.viewSettings()) as ViewSettings
            val nodeFactory = UiNode.NodeCompanion.nodeFactory()
            val materializer = Materializers.materializerOf(modifier)
            // Node creation below assumes a node applier, so any other applier fails immediately.
            if (composer.applier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startNode()
            // A new node is created from the factory only while inserting; otherwise the existing
            // node at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.reuseNode()
            }
            // The measure policy, density, layout direction and view settings are written to the
            // node while reusing is disabled, then reusing is turned back on.
            composer.disableReusing()
            NodeUpdates.set(composer, measurePolicy, UiNode.NodeCompanion.measurePolicySetter())
            NodeUpdates.set(composer, density, UiNode.NodeCompanion.densitySetter())
            NodeUpdates.set(composer, layoutDirection, UiNode.NodeCompanion.layoutDirectionSetter())
            NodeUpdates.set(composer, viewSettings, UiNode.NodeCompanion.viewSettingsSetter())
            composer.enableReusing()
            materializer.invoke(NodeUpdater<UiNode>(composer), composer, 0)
            composer.startGroup(2058660585)
            composer.startGroup(-2137368960)
            // Only the index's changed bits from dirty2 are combined with the captured flags'
            // 0x380 bits for the content call.
            content.invoke(pagerState, index, composer, (dirty2 and 0x70) or (changedFlags and 0x380))
            composer.endGroup()
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
        }
    }
}
