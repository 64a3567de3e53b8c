package o

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.ui.livestream.model.PollAnswer
import kotlin.jvm.internal.Intrinsics
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PollPanel : PollPanelContract {

    companion object {

        @JvmStatic
        private fun formatDuration(ms: Long): String {
            val duration = ms.toDuration(DurationUnit.MILLISECONDS)
            // Hours are not capped at 24, so 5,400,000 ms gives "01:30:00" and 26 hours gives
            // "26:00:00"; minutes and seconds stay within 0..59.
            return duration.inWholeHours.let { h ->
                duration.minutesComponent.let { m ->
                    duration.secondsComponent.let { s ->
                        duration.nanosecondsComponent.let { ns ->
                            String.format("%02d:%02d:%02d", h, m, s)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showPoll(
            poll: PollState,
            act: PollResource,
            ws: PollDrop,
            uid: List<String>,
            parentComposer: UiComposer,
            changed: Int,
        ) {
            // This restart group is closed by endRestartGroup at the end, and every replaceable
            // group opened below must be closed in reverse order before it.
            val composer = parentComposer.startRestartGroup(1466737917)
            // remains of the composition trace hook
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTracing()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.showPoll (Polling.kt:230)",
                    "",
                )
            }

            // outer column node
            val outerModifier = SizeModifiers.fillMaxSize(UiModifier.EMPTY)
            composer.startReplaceableGroup(-483455358)
            val outerPolicy = ColumnSupport.measurePolicy(UiArrangement.top(), UiAlignment.Defaults.start(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(UiLocals.density()) as UiDensity
            val layoutDirection = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewConfiguration = composer.consume(UiLocals.viewConfiguration()) as UiViewConfiguration
            val factory = UiNode.Factory.constructor()
            val materialized = ModifierMaterializer.materialize(outerModifier)
            // Nodes can only be emitted through a UiApplier; any other applier aborts composition
            // here.
            if (composer.applier !is UiApplier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startReusableNode()
            // On first composition a new column node is created; on recomposition the existing
            // node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The property setters run with reusing disabled and reusing is turned back on right
            // after them.
            composer.disableReusing()
            NodeUpdater.set(composer, outerPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, density, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, layoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, viewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            materialized(UiSkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val outerScope: UiColumnScope = ColumnScopeSingleton.INSTANCE
            // The answered panel shows only while the poll is open and something is selected; the
            // unanswered panel below uses the opposite selection test, so at most one is visible
            // and neither shows once closed.
            VisibilityTransitions.animatedVisibility(
                outerScope,
                poll.selectedIds.isNotEmpty() && !poll.isClosed,
                null, null, null, null,
                ComposeHelpers.composableLambda(composer, 639452143, AnsweredContent(act)),
                composer, 1572870, 30,
            )

            // inner scrollable column taking the remaining space
            val weighted = outerScope.weight(UiModifier.EMPTY, 1.0f, true)
            val scrollState = ScrollSupport.rememberScrollState(composer)
            val innerModifier = ScrollSupport.scroll(weighted, scrollState, false, null, true, true)
            composer.startReplaceableGroup(-483455358)
            val innerPolicy = ColumnSupport.measurePolicy(UiArrangement.top(), UiAlignment.Defaults.start(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val innerDensity = composer.consume(UiLocals.density()) as UiDensity
            val innerLayoutDirection = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val innerViewConfiguration = composer.consume(UiLocals.viewConfiguration()) as UiViewConfiguration
            val innerFactory = UiNode.Factory.constructor()
            val innerMaterialized = ModifierMaterializer.materialize(innerModifier)
            if (composer.applier !is UiApplier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(innerFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, innerPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, innerDensity, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, innerLayoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, innerViewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            innerMaterialized(UiSkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val innerScope: UiColumnScope = ColumnScopeSingleton.INSTANCE
            VisibilityTransitions.animatedVisibility(
                innerScope,
                poll.selectedIds.isEmpty() && !poll.isClosed,
                null, null, null, null,
                ComposeHelpers.composableLambda(composer, -645067335, UnansweredContent(poll)),
                composer, 1572870, 30,
            )
            // More than one allowed answer switches rows and the click handler to multiple-choice
            // mode.
            val multi = poll.answerCount > 1
            ComposeHelpers.spacer(SizeModifiers.height(UiModifier.EMPTY, DpUnits.dp(16.0f)), composer, 6)
            // The group keeps the slot layout the same whether or not lastContent is null.
            composer.startReplaceableGroup(-112751756)
            poll.lastContent?.let {
                TextComposables.text(
                    it,
                    SizeModifiers.fillMaxWidth(UiModifier.EMPTY),
                    ws.colors[0].value,
                    0L, null,
                    FontWeights.emphasized(),
                    null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 196656, 0, 65496,
                )
            }
            composer.endReplaceableGroup()
            ComposeHelpers.spacer(SizeModifiers.height(UiModifier.EMPTY, DpUnits.dp(16.0f)), composer, 6)
            VisibilityTransitions.animatedVisibility(
                innerScope,
                multi && poll.selectedIds.isEmpty(),
                null, null, null, null,
                ComposeHelpers.composableLambda(composer, -1673738078, MultipleChoiceContent(act, poll, ws)),
                composer, 1572870, 30,
            )
            // Answers without an entry in answerRatios, or with no ratio map at all, show a ratio
            // of 0.
            for (answer: PollAnswer in poll.answers) {
                val contains = uid.contains(answer.id)
                val ratio = poll.answerRatios?.get(answer.id) ?: 0.0f
                // Rows accept input only while the poll is open and nothing has been selected yet.
                showAnswer(
                    answer,
                    ratio,
                    poll.selectedIds.contains(answer.id),
                    poll.isClosed,
                    contains,
                    !poll.isClosed && poll.selectedIds.isEmpty(),
                    AnswerClick(multi, contains, uid, poll, answer),
                    multi,
                    composer,
                    0,
                )
                ComposeHelpers.spacer(SizeModifiers.size(UiModifier.EMPTY, DpUnits.dp(16.0f)), composer, 6)
            }
            // These ends close the inner groups and node, then the outer ones, exactly mirroring
            // the starts.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The restart scope reruns showPoll with the same arguments when this scope
            // recomposes.
            composer.endRestartGroup()?.updateScope(ShowPollRestart(poll, act, ws, uid, changed))
        }
    }

}
