/*
 * Builds the live-stream content screen and holds a Runnable that forwards a key and extras to a
 * processor's startWork. Content reads theme colors, a translator and the Android context from
 * composition locals, then lays out a column: a weighted box with the tab pager and optional
 * overlays, and below it a box with an animated submit bar and a poll panel. It also finds the
 * Polls and Questions tab positions and writes visibility and unseen flags back into the feedback
 * state, which later recompositions read. The private function classes supply the submit button's
 * click action and its label, which crossfades between a spinner and translated text.
 */
package app

import android.content.Context
import android.net.Uri
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.work.WorkerParameters
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Type
import kotlin.jvm.internal.Intrinsics

/**
 * Runnable that calls view.processor.startWork with the key and runtime extras given at
 * construction, on whatever thread runs it; both may be null and are passed through unchanged.
 */
class ContentTask(
    private val view: WorkScheduler,
    private val key: String?,
    private val parcelizer: WorkerParameters.RuntimeExtras?
) : Runnable {
    override fun run() {
        this.view.processor.startWork(this.key, this.parcelizer)
    }
}

/**
 * Draws nothing when feedback.hidden is true, but still registers the restart scope so a later
 * change can bring the content back. The last three Int parameters are bit masks read by the bit
 * tests and shifts below and combined into the flag words passed to child calls; only the 0x20 bit
 * of statusBarsLambda is tested directly.
 */
fun Content(
    isMore: Boolean,
    modifier: CardModifier,
    scope: InteractionScope?,
    question: LiveQuestion?,
    state: LiveStream.State?,
    interactive: Boolean,
    feedback: LiveStreamUiState,
    changePayload: PagesState,
    onSelectMultipleChoice: (String, Boolean) -> Unit,
    onOpenWordCloud: (String) -> Unit,
    onOpenQuiz: (String) -> Unit,
    onOpenAttachment: (Uri) -> Unit,
    onShowFeedback: (String) -> Unit,
    onSendMessage: (String) -> Unit,
    onAllowed: () -> Unit,
    headerActions: List<ContentTab>,
    overlayEnabled: Boolean,
    shouldEmitPages: Boolean,
    modifier2: Composer,
    updateActionsLambda: Int,
    moreButtonLambda: Int,
    statusBarsLambda: Int,
) {
    // Every group, node and restart scope opened from here on must be closed in reverse order
    // before endRestartGroup, or the composer's slot table goes out of step.
    val composer = modifier2.startRestartGroup(861171120)
    var isInteractive = interactive
    // bit 0x20 of the defaults mask: "interactive" was not passed by the caller
    if ((statusBarsLambda and 0x20) != 0) {
        isInteractive = false
    }
    val tracer = ComposeTracing.tracer
    // Runs only while a trace is in progress, so normal runs skip it.
    if (tracer != null && tracer.isTraceInProgress()) {
        Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.Content (Content.kt:39)", "")
    }
    val colors = composer.consume(LocalThemeColors.get()) as ThemeColors
    val resource = composer.consume(LocalTranslator.get()) as Translator
    val requireContextLambda = composer.consume(LocalAndroidContext.get()) as Context
    // Remembers the attachment handler across recompositions and rebuilds it only when
    // headerActions changes or nothing is stored yet.
    composer.startReplaceableGroup(1157296644)
    val headerActionsChanged: Boolean = composer.changed(headerActions)
    var obj: Any? = composer.rememberedValue()
    if (headerActionsChanged || obj === Composer.Markers.empty()) {
        // The handler exists only if some tab is an Attachments tab; otherwise null is remembered
        // and passed on to the pager.
        obj = if (headerActions.firstOrNull { it is ContentTab.Attachments } != null) {
            AttachmentHandler(requireContextLambda)
        } else {
            null
        }
        composer.updateRememberedValue(obj)
    }
    composer.endReplaceableGroup()
    val updateActions = obj as AttachmentHandler?

    if (!((feedback.hidden as ValueState).current() as Boolean)) {
        // Column background uses the first entry of colors.backgrounds on a rectangle shape; an
        // empty backgrounds list would throw here.
        val onOpenQuiz2 = Backgrounds.background(
            modifier,
            colors.backgrounds[0].color,
            Shapes.rectangle(),
        )
        // Column holding the pages box and the submit bar box
        composer.startReplaceableGroup(-483455358)
        val arrangement = Arrangements.top()
        val columnPolicy = ColumnLayouts.measurePolicy(arrangement, Alignments.Defaults.start(), composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val columnDensity = composer.consume(LayoutLocals.density())
        val columnDirection = composer.consume(LayoutLocals.layoutDirection())
        val columnViewConfiguration = composer.consume(LayoutLocals.viewConfiguration())
        val columnFactory = UiNode.Setters.factory()
        val columnContent = Materializer.of(onOpenQuiz2)
        // Each layout node needs a NodeApplier; any other applier makes this throw
        // IllegalStateException.
        if (composer.applier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the existing node is
        // reused, and the four setters push policy, density, direction and view configuration into
        // it.
        if (composer.inserting()) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        NodeUpdates.set(composer, columnPolicy, UiNode.Setters.setMeasurePolicy())
        NodeUpdates.set(composer, columnDensity, UiNode.Setters.setDensity())
        NodeUpdates.set(composer, columnDirection, UiNode.Setters.setLayoutDirection())
        NodeUpdates.set(composer, columnViewConfiguration, UiNode.Setters.setViewConfiguration())
        composer.enableReusing()
        columnContent.invoke(NodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = ColumnScopeHolder.instance as ColumnArea
        var i13 = 0
        var i: Int = 0
        var i2: Int = 0
        // Scans the tabs once: i13 ends as the index of the last Polls tab and i2 as the last
        // Questions tab, both 0 when absent. For [Overview, Questions, Polls] this gives i2 = 1
        // and i13 = 2.
        for (headerAction: ContentTab in headerActions) {
            if (headerAction is ContentTab.Polls) {
                i13 = i
            } else if (headerAction is ContentTab.Questions) {
                i2 = i
            } else if (headerAction !is ContentTab.Overview) {
                val isNotes = headerAction is ContentTab.Notes
            }
            i++
        }
        // Effect keyed on the question id and isMore; it scrolls the pager to the Polls tab only
        // when isMore, a scroll is pending and the question id is non-empty.
        Effects.launched(
            question?.id,
            isMore,
            {
                if (isMore && ((feedback.scrollPending as ValueState).current() as Boolean)) {
                    val sequence = question?.id
                    if (!(sequence == null || sequence.length == 0)) {
                        PagesState.scrollToPage(changePayload, i13)
                    }
                }
                // The pending scroll is cleared whenever isMore is true, even if no scroll
                // happened because the id was empty.
                if (isMore) {
                    feedback.scrollPending.update(false)
                }
            },
            composer,
            ((updateActionsLambda shl 3) and 0x70) or 0x200,
        )
        // With a null question both flags keep their last values instead of being reset.
        if (question != null) {
            // z4 is true only while the pager shows the Polls tab.
            val z4: Boolean = i13 == ((changePayload.currentPage as ValueState).current() as Number).toInt()
            // The submit bar shows only for an unanswered multiple-choice question with a
            // non-empty id and no answers, viewed on the Polls tab.
            val permitPollingMedia: Boolean = if (z4 && question.type == Type.MULTIPLE_CHOICE) {
                val questionId = question.id
                !(questionId == null || questionId.length == 0) && !question.answered && question.answers.isEmpty()
            } else {
                false
            }
            feedback.submitBarVisible.update(permitPollingMedia)
            // The word cloud shows for a word-cloud question on the Polls tab unless the stream
            // state is PUBLISHED.
            val z5: Boolean = z4 && question.type == Type.WORD_CLOUD && state != LiveStream.State.PUBLISHED
            feedback.wordCloudVisible.update(z5)
        }
        // Viewing a tab clears its unseen flag. When neither tab exists both indexes are 0, so
        // page 0 clears pollsUnseen and the else branch never clears questionsUnseen.
        val currentPage: Int = ((changePayload.currentPage as ValueState).current() as Number).toInt()
        if (currentPage == i13) {
            feedback.pollsUnseen.update(false)
        } else if (currentPage == i2) {
            feedback.questionsUnseen.update(false)
        }
        // Box with the pager and the overlays, taking the remaining height
        val weightedModifier = columnScope.weight(Sizing.fillMaxWidth(CardModifier.EMPTY), 1.0f, true)
        composer.startReplaceableGroup(733328855)
        val pagerBoxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.topStart(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val pagerBoxDensity = composer.consume(LayoutLocals.density())
        val pagerBoxDirection = composer.consume(LayoutLocals.layoutDirection())
        val pagerBoxViewConfiguration = composer.consume(LayoutLocals.viewConfiguration())
        val pagerBoxFactory = UiNode.Setters.factory()
        val pagerBoxContent = Materializer.of(weightedModifier)
        if (composer.applier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(pagerBoxFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        NodeUpdates.set(composer, pagerBoxPolicy, UiNode.Setters.setMeasurePolicy())
        NodeUpdates.set(composer, pagerBoxDensity, UiNode.Setters.setDensity())
        NodeUpdates.set(composer, pagerBoxDirection, UiNode.Setters.setLayoutDirection())
        NodeUpdates.set(composer, pagerBoxViewConfiguration, UiNode.Setters.setViewConfiguration())
        composer.enableReusing()
        pagerBoxContent.invoke(NodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        val pagerBoxScope = BoxScopeHolder.instance as BoxArea
        // i5 and i6 are reused for the overlay and poll panel flag words; i6 keeps bits 4–6 of
        // updateActionsLambda shifted right by 15.
        val i5 = updateActionsLambda shr 15
        val i6 = i5 and 0x70
        val i7 = moreButtonLambda shl 9
        ContentPager.render(
            null,
            feedback,
            changePayload,
            headerActions,
            onOpenAttachment,
            onShowFeedback,
            onSendMessage,
            shouldEmitPages,
            updateActions,
            composer,
            (i5 and 0x380) or (0x8001000 or i6) or (i7 and 0xe000) or (i7 and 0x70000) or (i7 and 0x380000) or (moreButtonLambda and 0x1c00000),
            1,
        )
        composer.startReplaceableGroup(-1802089844)
        // Both overlays are aligned to the bottom centre of the pager box, so they draw over the
        // pager's lower edge in call order.
        if (overlayEnabled) {
            val overlayModifier = pagerBoxScope.align(CardModifier.EMPTY, Alignments.Defaults.bottomCenter())
            val overlayFlags = i6 or 0x200
            InteractionOverlay.render(
                overlayModifier,
                feedback,
                scope,
                onSendMessage,
                columnScope,
                shouldEmitPages,
                composer,
                (moreButtonLambda and 0x1c00) or overlayFlags or 0x6000 or ((moreButtonLambda shr 6) and 0x70000),
            )
            // Gets the Polls index so it can compare it with the pager's current page itself.
            QuestionOverlay.render(
                pagerBoxScope.align(CardModifier.EMPTY, Alignments.Defaults.bottomCenter()),
                feedback,
                question,
                changePayload,
                i13,
                columnScope,
                composer,
                ((updateActionsLambda shr 12) and 0x1c00) or overlayFlags or 0x30000,
            )
        }
        // Closes, in reverse order, the overlay group, the two box content groups, the node and
        // the two groups opened before the pager box node.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Box with the animated submit bar and the poll panel
        composer.startReplaceableGroup(733328855)
        val submitBoxModifier = CardModifier.EMPTY
        val submitBoxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.topStart(), false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val submitBoxDensity = composer.consume(LayoutLocals.density())
        val submitBoxDirection = composer.consume(LayoutLocals.layoutDirection())
        val submitBoxViewConfiguration = composer.consume(LayoutLocals.viewConfiguration())
        val submitBoxFactory = UiNode.Setters.factory()
        val submitBoxContent = Materializer.of(submitBoxModifier)
        if (composer.applier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(submitBoxFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        NodeUpdates.set(composer, submitBoxPolicy, UiNode.Setters.setMeasurePolicy())
        NodeUpdates.set(composer, submitBoxDensity, UiNode.Setters.setDensity())
        NodeUpdates.set(composer, submitBoxDirection, UiNode.Setters.setLayoutDirection())
        NodeUpdates.set(composer, submitBoxViewConfiguration, UiNode.Setters.setViewConfiguration())
        composer.enableReusing()
        submitBoxContent.invoke(NodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        val submitBoxScope = BoxScopeHolder.instance as BoxArea
        // Read from the flag written above during this same composition.
        val booleanValue = (feedback.submitBarVisible as ValueState).current() as Boolean
        val resume = Fades.fadeIn(null, 3)
        val release = Fades.fadeOut(null, 3)
        val paddedModifier = Paddings.padding(
            CardModifier.EMPTY,
            Dimens.dp(16.0f),
            0.0f,
            Dimens.dp(16.0f),
            Dimens.dp(16.0f),
            2,
        )
        VisibilityAnimations.animated(
            columnScope,
            booleanValue,
            submitBoxScope.align(paddedModifier, Alignments.Defaults.bottomCenter()),
            resume,
            release,
            null,
            Lambdas.composable(composer, 1080269770, { _: VisibilityScope, innerComposer: Composer, _: Int ->
                val innerTracer = ComposeTracing.tracer
                if (innerTracer != null && innerTracer.isTraceInProgress()) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.ui.livestream.compose.composables.Content.<anonymous>.<anonymous>.<anonymous> (Content.kt:145)",
                        "",
                    )
                }
                // Full-width button at the standard minimum height; its disabled colors are accent
                // and on-accent at 20% alpha.
                val buttonModifier = Sizing.fillMaxWidth(Sizing.height(CardModifier.EMPTY, ButtonStyles.minHeight()))
                val buttonColors = ButtonStyles.colors(
                    colors.accent,
                    colors.onAccent,
                    ColorValues.withAlpha(colors.accent, 0.2f),
                    ColorValues.withAlpha(colors.onAccent, 0.2f),
                    innerComposer,
                    32768,
                    0,
                )
                // The button is enabled only when at least one option is selected.
                val empty = (feedback.selectedOptions as Collection<*>).isEmpty()
                // Remembers the click wrapper and rebuilds it only when onAllowed changes, so the
                // button receives the same lambda across recompositions.
                innerComposer.startReplaceableGroup(1157296644)
                val onAllowedChanged = innerComposer.changed(onAllowed)
                var onClick: Any? = innerComposer.rememberedValue()
                if (onAllowedChanged || onClick === Composer.Markers.empty()) {
                    onClick = ContentActionLambda(onAllowed)
                    innerComposer.updateRememberedValue(onClick)
                }
                innerComposer.endReplaceableGroup()
                Buttons.button(
                    onClick as () -> Unit,
                    buttonModifier,
                    !empty,
                    null,
                    null,
                    null,
                    null,
                    buttonColors,
                    null,
                    Lambdas.composable(innerComposer, 1336095194, ContentHeaderLambda(feedback, resource))
                        as (FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int) -> Unit,
                    innerComposer,
                    805306368,
                    376,
                )
            }) as (VisibilityScope, Composer, Int) -> Unit,
            composer,
            1600518,
            16,
        )
        // Poll panel shows only when the submit bar is hidden and there is an interaction scope or
        // a visible word cloud. If the word cloud is hidden it shows; if the word cloud is visible
        // it hides once the question is answered. Example: scope present, word cloud hidden gives
        // true; word cloud visible with an answered question gives false.
        val showPollPanel: Boolean = if (!((feedback.submitBarVisible as ValueState).current() as Boolean)
            && (scope != null || (feedback.wordCloudVisible as ValueState).current() as Boolean)
        ) {
            if (!((feedback.wordCloudVisible as ValueState).current() as Boolean)) {
                true
            } else {
                !(question != null && question.answered)
            }
        } else {
            false
        }
        if (showPollPanel) {
            PollPanel.render(
                null,
                feedback,
                question,
                onSelectMultipleChoice,
                onOpenWordCloud,
                onOpenQuiz,
                scope?.active ?: false,
                isInteractive,
                false,
                composer,
                (i5 and 0x1c00) or (i6 or 0x200) or (i5 and 0xe000) or ((moreButtonLambda shl 15) and 0x70000) or ((updateActionsLambda shl 6) and 0x1c00000),
                257,
            )
        }
        // Closes the submit box groups and node, then the column's content groups, node and outer
        // groups, matching the starts in reverse order.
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
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // Re-runs Content with the same arguments, the already resolved isInteractive and bit 1
        // set in updateActionsLambda.
        restartScope.updateScope { restartComposer: Composer, _: Int ->
            Content(
                isMore,
                modifier,
                scope,
                question,
                state,
                isInteractive,
                feedback,
                changePayload,
                onSelectMultipleChoice,
                onOpenWordCloud,
                onOpenQuiz,
                onOpenAttachment,
                onShowFeedback,
                onSendMessage,
                onAllowed,
                headerActions,
                overlayEnabled,
                shouldEmitPages,
                restartComposer,
                updateActionsLambda or 1,
                moreButtonLambda,
                statusBarsLambda,
            )
        }
    }
}

/**
 * Click action for the submit button; calling it just calls onAllowed.
 */
private class ContentActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.action()
    }
}

/**
 * Button label content that shows a spinner while its Boolean is true and the translated submit
 * text otherwise.
 */
private class ContentStatusLambda(private val resource: Translator) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(booleanValue: Boolean, modifier: Composer, intValue: Int) {
        // When the caller gave no change state for the Boolean (bits 1–3 clear), the composer
        // decides it: 4 if changed, 2 if unchanged.
        val dirty = if ((intValue and 0xe) == 0) {
            intValue or (if (modifier.changedBoolean(booleanValue)) 4 else 2)
        } else {
            intValue
        }
        // Skips when the Boolean is unchanged and bit 0x10 is set: intValue 0x10 with an unchanged
        // value gives dirty 0x12, and 0x12 and 0x5b is 18, so a skipping composer jumps to the
        // group end.
        if ((dirty and 0x5b) == 18 && modifier.skipping()) {
            modifier.skipToGroupEnd()
            return
        }
        val tracer = ComposeTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.composables.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Content.kt:161)",
                "",
            )
        }
        // Each branch opens its own replaceable group with a distinct key, so switching branches
        // replaces the old content instead of reusing it.
        if (booleanValue) {
            // Centered progress indicator while submitting
            modifier.startReplaceableGroup(-510654843)
            val boxModifier = Sizing.fillMaxSize(CardModifier.EMPTY)
            modifier.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.topStart(), false, modifier, 0)
            modifier.startReplaceableGroup(-1323940314)
            val density = modifier.consume(LayoutLocals.density())
            val direction = modifier.consume(LayoutLocals.layoutDirection())
            val viewConfiguration = modifier.consume(LayoutLocals.viewConfiguration())
            val factory = UiNode.Setters.factory()
            val boxContent = Materializer.of(boxModifier)
            if (modifier.applier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier")
            }
            modifier.startReusableNode()
            if (modifier.inserting()) {
                modifier.createNode(factory)
            } else {
                modifier.useNode()
            }
            modifier.disableReusing()
            NodeUpdates.set(modifier, boxPolicy, UiNode.Setters.setMeasurePolicy())
            NodeUpdates.set(modifier, density, UiNode.Setters.setDensity())
            NodeUpdates.set(modifier, direction, UiNode.Setters.setLayoutDirection())
            NodeUpdates.set(modifier, viewConfiguration, UiNode.Setters.setViewConfiguration())
            modifier.enableReusing()
            boxContent.invoke(NodeUpdater(modifier), modifier, 0)
            modifier.startReplaceableGroup(2058660585)
            modifier.startReplaceableGroup(-2137368960)
            val boxScope = BoxScopeHolder.instance as BoxArea
            // Square white progress indicator that fills the box height and is centred in it.
            val squareModifier = AspectRatios.aspectRatio(Sizing.fillMaxHeight(CardModifier.EMPTY), 1.0f)
            val centeredModifier = boxScope.align(squareModifier, Alignments.Defaults.center())
            ProgressIndicators.circular(centeredModifier, ColorValues.white(), 0.0f, modifier, 48, 4)
            modifier.endReplaceableGroup()
            modifier.endReplaceableGroup()
            modifier.endNode()
            modifier.endReplaceableGroup()
            modifier.endReplaceableGroup()
            modifier.endReplaceableGroup()
        } else {
            modifier.startReplaceableGroup(-510654284)
            val textModifier = Sizing.fillMaxSize(CardModifier.EMPTY)
            // Label comes from the translator under the submit key and is centred in the full
            // size.
            val label = this.resource.translate("live-stream.polling.submit")
            val alignment = TextAlignment.wrap(TextAlignment.center())
            Texts.text(
                label, textModifier, 0L, 0L, null, null,
                null, 0L, null, alignment, 0L, 0, false, 0, null, null, modifier, 48, 0, 65020,
            )
            modifier.endReplaceableGroup()
        }
    }
}

/**
 * Content lambda for the submit button that crossfades on feedback.submitting, handing each state
 * to ContentStatusLambda.
 */
private class ContentHeaderLambda(
    private val feedback: LiveStreamUiState,
    private val resource: Translator,
) : Function3<FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int, Unit> {
    override fun invoke(buttonScope: FragmentStrictMode.RemoteActionCompatParcelizer, modifier: Composer, intValue: Int) {
        // Skips when bits 0x51 of the flags equal 16 and the composer is skipping, leaving the
        // previous crossfade in place.
        if ((intValue and 0x51) == 16 && modifier.skipping()) {
            modifier.skipToGroupEnd()
            return
        }
        val tracer = ComposeTracing.tracer
        if (tracer != null && tracer.isTraceInProgress()) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.ui.livestream.compose.composables.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Content.kt:160)",
                "",
            )
        }
        Crossfades.crossfade(
            (this.feedback.submitting as ValueState).current() as Boolean,
            null,
            null,
            Lambdas.composable(modifier, 801858042, ContentStatusLambda(this.resource))
                as (Boolean, Composer, Int) -> Unit,
            modifier,
            3072,
            6,
        )
    }
}
