package o

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import coil.request.NullRequestDataException
import coil.size.Scale
import com.prirero.android.ui.livestream.model.Question
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

class QuestionListComposables(
    @JvmField val activity: AccountSaver,
    @JvmField val accountDeleter: AccountDeleter,
    tracer: CompositionTracing.Tracer
) {
    @JvmField
    val eventWriter: EventWriter = EventWriters.create(tracer)

    companion object {
        @JvmStatic
        fun QuestionList(
            modifier: CardModifier?,
            list: List<Question>,
            emptyText: String,
            imageUrl: String,
            onParticipantClick: (String) -> Unit,
            question: Question?,
            showAvatars: Boolean,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer.startRestartGroup(-472741329)
            // Bit 1 of defaults means the caller omitted modifier, and the list then fills the
            // available size. The restart call passes the same defaults mask, so this is
            // recomputed on every restart.
            val listModifier = if ((defaults and 1) != 0) {
                SizeModifiers.fillSize(CardModifier.base as CardModifier)
            } else {
                modifier
            }
            if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.QuestionList (Questions.kt:48)",
                    ""
                )
            }
            val palette = composer.consume(PaletteLocals.localPalette() as CompositionLocalKey) as AppPalette
            // An empty list shows only emptyText, centered with 32 dp padding on every side. No
            // list state, constraints or highlighted card are created in this branch.
            if (list.isEmpty()) {
                composer.startReplaceableGroup(169806779)
                val emptyModifier = PaddingModifiers.paddingAll(
                    SizeModifiers.fillSize(CardModifier.base as CardModifier),
                    DpConverter.dp(32.0F)
                )
                val textColor = palette.textColors[0].value
                TextViews.text(
                    emptyText, emptyModifier, textColor, 0L, null, null, null, 0L, null,
                    TextAlignment.of(TextAlignment.center()), 0L, 0, false, 0, null, null, composer,
                    ((changed shr 6) and 0xe) or 0x30, 0, 65016
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(169807024)
                val modifierFlags = changed and 0xe
                composer.startReplaceableGroup(-270267587)
                // Each remembered slot is created once, on the first composition, and reused
                // afterwards. The empty-slot check is what keeps the measurer, scope and state the
                // same instances across recompositions.
                composer.startReplaceableGroup(-3687241)
                var measurerSlot = composer.rememberedValue()
                if (measurerSlot === UiComposer.Slots.empty()) {
                    measurerSlot = LayoutMeasurer()
                    composer.updateRememberedValue(measurerSlot)
                }
                composer.endReplaceableGroup()
                val measurer = measurerSlot as LayoutMeasurer
                composer.startReplaceableGroup(-3687241)
                var scopeSlot = composer.rememberedValue()
                if (scopeSlot === UiComposer.Slots.empty()) {
                    scopeSlot = ConstraintScope()
                    composer.updateRememberedValue(scopeSlot)
                }
                composer.endReplaceableGroup()
                val scope = scopeSlot as ConstraintScope
                composer.startReplaceableGroup(-3687241)
                var stateSlot = composer.rememberedValue()
                if (stateSlot === UiComposer.Slots.empty()) {
                    stateSlot = UiSupport.stateOf(false, null)
                    composer.updateRememberedValue(stateSlot)
                }
                composer.endReplaceableGroup()
                // The policy and the helpers callback come from the remembered scope, state and
                // measurer. All three must exist before the layout that uses them is built.
                val policyPair = ConstraintPolicies.rememberPolicy(scope, stateSlot as UiState, measurer, composer)
                val policy = policyPair.component1()
                val onHelpersChanged = policyPair.component2()
                LayoutNodes.multiMeasureLayout(
                    Semantics.semantics(listModifier, false, { receiver: SemanticsReceiver ->
                        DesignInfo.setProvider(receiver, measurer as DesignTools.Provider)
                    }),
                    UiSupport.composableLambda(composer, -819894182, { innerComposer: UiComposer, innerChanged: Int ->
                        if (((innerChanged and 0xb) xor 2) == 0 && innerComposer.isSkipping()) {
                            innerComposer.skipToGroupEnd()
                        } else {
                            // The helpers hash is captured before reset, so the comparison at the
                            // end can tell whether this pass changed the constraint helpers.
                            val helpersBefore = scope.helpersHashCode
                            scope.reset()
                            val scopeFlags = ((modifierFlags shr 3) and 0x70) or 8
                            val scopeDirty = if ((scopeFlags and 0xe) == 0) {
                                scopeFlags or (if (innerComposer.changedValue(scope)) 4 else 2)
                            } else {
                                scopeFlags
                            }
                            if ((scopeDirty and 0x5b) == 18 && innerComposer.isSkipping()) {
                                innerComposer.skipToGroupEnd()
                            } else {
                                // The refs holder is created lazily, once, and kept on the
                                // remembered scope.
                                if (scope.refs == null) {
                                    scope.refs = scope.Refs()
                                }
                                // Both refs are created before either constraint block, because
                                // the list constraints take cardRef and the card constraints take
                                // listRef.
                                val cardRef = scope.createRef()
                                val listRef = scope.createRef()
                                val listState = ListStates.remember(innerComposer)
                                val scrolled = DerivedStates.of(ListScrollCondition(listState, list))
                                innerComposer.startReplaceableGroup(511388516)
                                val questionChanged = innerComposer.changedValue(question)
                                val cardRefChanged = innerComposer.changedValue(cardRef)
                                var listConstraints = innerComposer.rememberedValue()
                                // The list constraints are rebuilt only when the highlighted
                                // question or cardRef changes; otherwise the remembered block is
                                // reused. A null question is a valid key, so going from a question
                                // to none also rebuilds them.
                                if ((questionChanged or cardRefChanged) || listConstraints === UiComposer.Slots.empty()) {
                                    listConstraints = ListConstraints(question, cardRef)
                                    innerComposer.updateRememberedValue(listConstraints)
                                }
                                innerComposer.endReplaceableGroup()
                                LazyLists.column(
                                    ConstraintScope.constrainAs(
                                        CardModifier.base as CardModifier,
                                        listRef,
                                        listConstraints as (Any?) -> Unit
                                    ),
                                    listState, null, false, null, null, null, false,
                                    QuestionListItems(list, imageUrl, showAvatars, onParticipantClick, changed, palette),
                                    innerComposer, 0, 252
                                )
                                innerComposer.startReplaceableGroup(-2071792052)
                                // The highlighted card is placed only when question is non-null;
                                // the list is always placed.
                                if (question != null) {
                                    innerComposer.startReplaceableGroup(1157296644)
                                    val listRefChanged = innerComposer.changedValue(listRef)
                                    var cardConstraints = innerComposer.rememberedValue()
                                    // The card constraints are rebuilt only when listRef changes.
                                    if (listRefChanged || cardConstraints === UiComposer.Slots.empty()) {
                                        cardConstraints = HighlightedCardConstraints(listRef)
                                        innerComposer.updateRememberedValue(cardConstraints)
                                    }
                                    innerComposer.endReplaceableGroup()
                                    val cardModifier = ConstraintScope.constrainAs(
                                        CardModifier.base as CardModifier,
                                        cardRef,
                                        cardConstraints as (Any?) -> Unit
                                    )
                                    // The flag expression moves QuestionList's own slots to the
                                    // card's parameter positions. question goes from 0x70000 to
                                    // 0x380 (shift right 9). imageUrl stays at 0x1c00. showAvatars
                                    // goes from 0x380000 to 0xe000 (shift right 6).
                                    // onParticipantClick goes from 0xe000 to 0x70000 (shift left
                                    // 3).
                                    HighlightedQuestionCard(
                                        cardModifier, false, question, imageUrl, showAvatars, onParticipantClick,
                                        null, innerComposer,
                                        (((changed shr 9) and 0x380) or (changed and 0x1c00)
                                            or (0xe000 and (changed shr 6)) or ((changed shl 3) and 0x70000)),
                                        66
                                    )
                                }
                                innerComposer.endReplaceableGroup()
                                // The effect is called only while the derived scroll condition is
                                // true, and it is keyed on that value.
                                if (scrolled.value() as Boolean) {
                                    Effects.launched(
                                        scrolled.value() as Boolean,
                                        ListScrollEffect(listState, list, null),
                                        innerComposer, 64
                                    )
                                }
                            }
                            // Notifies the layout when the constraint helpers changed during this composition
                            if (scope.helpersHashCode != helpersBefore) {
                                onHelpersChanged.invoke()
                            }
                        }
                    }) as (UiComposer, Int) -> Unit,
                    policy, composer, 48, 0
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope({ nextComposer: UiComposer, _: Any? ->
                    QuestionList(
                        listModifier, list, emptyText, imageUrl, onParticipantClick, question, showAvatars,
                        nextComposer, changed or 1, defaults
                    )
                })
            }
        }

        @JvmStatic
        fun AnimatedHighlightedQuestionCard(
            modifier: CardModifier,
            cardState: HighlightedCardState,
            highlight: HighlightedQuestion?,
            onParticipantClick: (String) -> Unit,
            columnScope: ColumnLayoutScope,
            showAvatars: Boolean,
            parentComposer: UiComposer,
            changed: Int
        ) {
            val composer = parentComposer.startRestartGroup(1128820016)
            if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.composables.AnimatedHighlightedQuestionCard (Questions.kt:130)",
                    ""
                )
            }
            val question: Question? = highlight?.question
            // The card is shown only while the state's visibility is true and the highlight
            // carries a question. A null highlight keeps it hidden whatever the state says.
            Visibility.animated(
                columnScope,
                ((cardState.visibility as ReadableState).value() as Boolean) && question != null,
                modifier,
                Transitions.enter(SlideOffset.INSTANCE),
                Transitions.exit(null, 3),
                null,
                UiSupport.composableLambda(composer, -84858360, { _: VisibilityScope, innerComposer: UiComposer, _: Any? ->
                    if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                        Intrinsics.checkNotNullParameter(
                            "com.prirero.android.ui.livestream.compose.composables.AnimatedHighlightedQuestionCard.<anonymous> (Questions.kt:144)",
                            ""
                        )
                    }
                    val cardModifier = SizeModifiers.fillWidth(
                        PaddingModifiers.paddingAll(CardModifier.base as CardModifier, DpConverter.dp(16.0F))
                    )
                    val cardImageUrl = highlight?.imageUrl ?: ""
                    innerComposer.startReplaceableGroup(1157296644)
                    val stateChanged = innerComposer.changedValue(cardState)
                    var dismissSlot = innerComposer.rememberedValue()
                    // The dismiss action is rebuilt only when cardState changes, so the card
                    // receives the same lambda instance across recompositions.
                    if (stateChanged || dismissSlot === UiComposer.Slots.empty()) {
                        dismissSlot = HighlightedCardDismiss(cardState)
                        innerComposer.updateRememberedValue(dismissSlot)
                    }
                    innerComposer.endReplaceableGroup()
                    val onDismiss = dismissSlot as () -> Unit
                    // Always dismissible here, so the close button is shown and the primary shape
                    // is used.
                    HighlightedQuestionCard(
                        cardModifier, true, question, cardImageUrl, showAvatars, onParticipantClick, onDismiss,
                        innerComposer,
                        ((0xe000 and (changed shr 3)) or 0x36 or ((changed shl 6) and 0x70000)),
                        0
                    )
                }) as (VisibilityScope, UiComposer, Int) -> Unit,
                composer,
                (0x186c00 or ((changed shr 12) and 0xe) or ((changed shl 6) and 0x380)),
                16
            )
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope({ nextComposer: UiComposer, _: Any? ->
                    AnimatedHighlightedQuestionCard(
                        modifier, cardState, highlight, onParticipantClick, columnScope, showAvatars,
                        nextComposer, changed or 1
                    )
                })
            }
        }

        @JvmStatic
        fun HighlightedQuestionCard(
            modifier: CardModifier?,
            dismissible: Boolean,
            question: Question?,
            imageUrl: String,
            showAvatars: Boolean,
            onParticipantClick: (String) -> Unit,
            onDismiss: (() -> Unit)?,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer.startRestartGroup(-1752736213)
            val modifierDefault = defaults and 1
            var cardModifier = modifier
            // Each argument owns one 3-bit slot. A defaulted argument sets both flag bits of its
            // slot (6, 0x30, ...). If the caller passed no flag for it, the composer compares the
            // value and records 4, 32, ... for changed or 2, 16, ... for unchanged.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changedValue(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val dismissibleDefault = defaults and 2
            if (dismissibleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFlag(dismissible)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedValue(question)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedValue(imageUrl)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFlag(showAvatars)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(onParticipantClick)) 131072 else 65536)
            }
            val onDismissDefault = defaults and 0x40
            var dismissAction = onDismiss
            if (onDismissDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(onDismiss)) 1048576 else 524288)
            }
            var isDismissible = dismissible
            // The skip test compares against 599186, which is the sum of every "unchanged" value
            // chosen above (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288). The body is skipped only
            // when the masked flags equal that sum and the composer allows skipping. Any argument
            // flagged as changed runs the body again.
            if ((0x2db6db and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved only when the body runs. On a skipped pass these locals
                // keep the raw arguments, and the restart call still passes the original defaults
                // mask, so they are resolved again there.
                if (modifierDefault != 0) {
                    cardModifier = SizeModifiers.fillWidth(CardModifier.base as CardModifier)
                }
                if (dismissibleDefault != 0) {
                    isDismissible = false
                }
                if (onDismissDefault != 0) {
                    dismissAction = NoOpAction.INSTANCE
                }
                if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.ui.livestream.compose.composables.HighlightedQuestionCard (Questions.kt:160)",
                        ""
                    )
                }
                val palette = composer.consume(PaletteLocals.localPalette() as CompositionLocalKey) as AppPalette
                // A question without a pid uses the second card color, and one with a pid uses the
                // first. QuestionRow applies the same rule when it gets no explicit background.
                val background = if (question?.pid == null) {
                    palette.cardColors[1].value
                } else {
                    palette.cardColors[0].value
                }
                // A dismissible card uses the theme's primary shape; otherwise it uses the
                // secondary shape.
                val shape = if (isDismissible) {
                    composer.startReplaceableGroup(-1203369289)
                    val dismissibleShape = ThemeShapes.current(composer, 8).primaryShape
                    composer.endReplaceableGroup()
                    dismissibleShape
                } else {
                    composer.startReplaceableGroup(-1203369240)
                    val defaultShape = ThemeShapes.current(composer, 8).secondaryShape
                    composer.endReplaceableGroup()
                    defaultShape
                }
                val elevation = DpConverter.dp(8.0F)
                val contentColor = UiColor.transparent()
                UiSupport.card(
                    cardModifier, shape as UiShape, background, contentColor, null, elevation,
                    UiSupport.composableLambda(composer, 413965416, { innerComposer: UiComposer, innerChanged: Int ->
                        if ((innerChanged and 0xb) == 2 && innerComposer.isSkipping()) {
                            innerComposer.skipToGroupEnd()
                        } else {
                            if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                                Intrinsics.checkNotNullParameter(
                                    "com.prirero.android.ui.livestream.compose.composables.HighlightedQuestionCard.<anonymous> (Questions.kt:185)",
                                    ""
                                )
                            }
                            val boxModifier = SizeAnimations.animatedSize(CardModifier.base as CardModifier)
                            innerComposer.startReplaceableGroup(733328855)
                            val boxPolicy = BoxLayouts.rememberPolicy(Alignments.Values.topStart(), false, innerComposer, 0)
                            innerComposer.startReplaceableGroup(-1323940314)
                            val density = innerComposer.consume(UiLocals.density() as CompositionLocalKey) as UiDensity
                            val layoutDirection =
                                innerComposer.consume(UiLocals.layoutDirection() as CompositionLocalKey) as LayoutDirection
                            val viewConfiguration =
                                innerComposer.consume(UiLocals.viewConfiguration() as CompositionLocalKey) as UiViewConfiguration
                            val nodeFactory = UiNode.Operations.factory()
                            val materializer = LayoutNodes.materializerOf(boxModifier)
                            // Layout nodes can only be emitted into a NodeApplier. Any other
                            // applier fails with IllegalStateException before a node is created.
                            if (innerComposer.getApplier() !is NodeApplier) {
                                throw IllegalStateException("Invalid applier")
                            }
                            innerComposer.startReusableNode()
                            // A new node is created only while inserting. On recomposition the
                            // existing node is reused and only its properties are updated.
                            if (innerComposer.isInserting()) {
                                innerComposer.createNode(nodeFactory)
                            } else {
                                innerComposer.useNode()
                            }
                            // Reusing is turned off while the measure policy, density, layout
                            // direction and view configuration are written. It is turned back on
                            // before the modifier is materialized.
                            innerComposer.disableReusing()
                            NodeUpdater.set(innerComposer, boxPolicy, UiNode.Operations.setMeasurePolicy())
                            NodeUpdater.set(innerComposer, density, UiNode.Operations.setDensity())
                            NodeUpdater.set(innerComposer, layoutDirection, UiNode.Operations.setLayoutDirection())
                            NodeUpdater.set(innerComposer, viewConfiguration, UiNode.Operations.setViewConfiguration())
                            innerComposer.enableReusing()
                            materializer.invoke(SkippableNodeUpdater<UiNode>(innerComposer), innerComposer, 0)
                            innerComposer.startReplaceableGroup(2058660585)
                            innerComposer.startReplaceableGroup(-2137368960)
                            val boxScope = BoxScopeImpl.INSTANCE as BoxAlignScope
                            innerComposer.startReplaceableGroup(-1916077074)
                            // Without a question the card still renders, showing only the close
                            // button, and only if the card is dismissible.
                            if (question != null) {
                                val rowBackground = UiColor.box(UiColor.transparent())
                                // Shifting left by three moves the card's argument slots up one
                                // position to match QuestionRow's parameter order. For example,
                                // showAvatars sits in card bits 0xe000 and lands in 0x70000, the
                                // row's showAvatars slot. onParticipantClick moves from 0x70000 to
                                // 0x380000. imageUrl goes the other way, from 0x1c00 down to 0x380
                                // through the right shift. 0x6030 fills the slots of the constant
                                // true and the boxed background. The question slot is left at
                                // zero, so the row compares the question itself.
                                val shiftedDirty = dirty shl 3
                                QuestionRow(
                                    question, true, imageUrl, null, rowBackground, showAvatars, onParticipantClick,
                                    innerComposer,
                                    (((dirty shr 3) and 0x380) or 0x6030 or (0x70000 and shiftedDirty)
                                        or (shiftedDirty and 0x380000)),
                                    8
                                )
                            }
                            innerComposer.endReplaceableGroup()
                            if (isDismissible) {
                                // Shifting dirty right by 18 moves onDismiss's flags from 0x380000
                                // down to 0xe. That is the slot of the button's first argument,
                                // the click action.
                                Buttons.iconButton(
                                    dismissAction,
                                    boxScope.align(CardModifier.base as CardModifier, Alignments.Values.topEnd()),
                                    false, null,
                                    UiSupport.composableLambda(innerComposer, -1336289973, CloseIconContent(palette))
                                        as (UiComposer, Int) -> Unit,
                                    innerComposer, ((dirty shr 18) and 0xe) or 0x6000, 12
                                )
                            }
                            innerComposer.endReplaceableGroup()
                            innerComposer.endReplaceableGroup()
                            innerComposer.endNode()
                            innerComposer.endReplaceableGroup()
                            innerComposer.endReplaceableGroup()
                        }
                    }) as (UiComposer, Int) -> Unit,
                    composer, (dirty and 0xe) or 0x1b0c00, 16
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope({ nextComposer: UiComposer, _: Any? ->
                    HighlightedQuestionCard(
                        cardModifier, isDismissible, question, imageUrl, showAvatars, onParticipantClick,
                        dismissAction, nextComposer, changed or 1, defaults
                    )
                })
            }
        }

        @JvmStatic
        fun QuestionRow(
            question: Question,
            answeringNow: Boolean,
            imageUrl: String,
            modifier: CardModifier?,
            background: UiColor?,
            showAvatars: Boolean,
            onParticipantClick: (String) -> Unit,
            parentComposer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer.startRestartGroup(-1915445227)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changedValue(question)) 4 else 2) or changed
            } else {
                changed
            }
            val answeringNowDefault = defaults and 2
            if (answeringNowDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFlag(answeringNow)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedValue(imageUrl)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var rowModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedValue(modifier)) 2048 else 1024)
            }
            val backgroundDefault = defaults and 0x10
            var rowBackground = background
            if (backgroundDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(background)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFlag(showAvatars)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(onParticipantClick)) 1048576 else 524288)
            }
            var showBadge = answeringNow
            // Same skip rule as the highlighted card. 599186 is the sum of the seven "unchanged"
            // values picked above, so the body is skipped only when the masked flags match it and
            // the composer allows skipping.
            if ((dirty and 0x2db6db) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (answeringNowDefault != 0) {
                    showBadge = false
                }
                if (modifierDefault != 0) {
                    rowModifier = SizeModifiers.fillWidth(CardModifier.base as CardModifier)
                }
                if (backgroundDefault != 0) {
                    rowBackground = null
                }
                if (ComposerTracing.tracer?.isTraceInProgress() == true) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.ui.livestream.compose.composables.QuestionRow (Questions.kt:216)",
                        ""
                    )
                }
                val strings = composer.consume(StringLocals.current() as CompositionLocalKey) as StringResolver
                val palette = composer.consume(PaletteLocals.localPalette() as CompositionLocalKey) as AppPalette
                // getDateTimeInstance uses the default locale and default styles, so the sent text
                // follows the device settings.
                val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
                // The 1000L multiplier keeps the millisecond value in Long arithmetic. In Int
                // arithmetic, 2,147,484 seconds would already exceed Int.MAX_VALUE once converted
                // to milliseconds.
                val sent = question.sent
                // The sent time is in seconds
                val date = Date(sent * 1000L)
                val boxModifier = PaddingModifiers.paddingAll(
                    Backgrounds.background(
                        rowModifier,
                        if (rowBackground != null) {
                            rowBackground.value
                        } else if (question.pid == null) {
                            palette.cardColors[1].value
                        } else {
                            palette.cardColors[0].value
                        },
                        Shapes.rectangle()
                    ),
                    DpConverter.dp(16.0F)
                )

                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayouts.rememberPolicy(Alignments.Values.topStart(), false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val boxDensity = composer.consume(UiLocals.density() as CompositionLocalKey) as UiDensity
                val boxLayoutDirection =
                    composer.consume(UiLocals.layoutDirection() as CompositionLocalKey) as LayoutDirection
                val boxViewConfiguration =
                    composer.consume(UiLocals.viewConfiguration() as CompositionLocalKey) as UiViewConfiguration
                val boxFactory = UiNode.Operations.factory()
                val boxMaterializer = LayoutNodes.materializerOf(boxModifier)
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                NodeUpdater.set(composer, boxPolicy, UiNode.Operations.setMeasurePolicy())
                NodeUpdater.set(composer, boxDensity, UiNode.Operations.setDensity())
                NodeUpdater.set(composer, boxLayoutDirection, UiNode.Operations.setLayoutDirection())
                NodeUpdater.set(composer, boxViewConfiguration, UiNode.Operations.setViewConfiguration())
                composer.enableReusing()
                boxMaterializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)

                val columnModifier = SizeModifiers.fillWidth(CardModifier.base as CardModifier)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayouts.policy(Arrangements.top(), Alignments.Values.start(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnDensity = composer.consume(UiLocals.density() as CompositionLocalKey) as UiDensity
                val columnLayoutDirection =
                    composer.consume(UiLocals.layoutDirection() as CompositionLocalKey) as LayoutDirection
                val columnViewConfiguration =
                    composer.consume(UiLocals.viewConfiguration() as CompositionLocalKey) as UiViewConfiguration
                val columnFactory = UiNode.Operations.factory()
                val columnMaterializer = LayoutNodes.materializerOf(columnModifier)
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                NodeUpdater.set(composer, columnPolicy, UiNode.Operations.setMeasurePolicy())
                NodeUpdater.set(composer, columnDensity, UiNode.Operations.setDensity())
                NodeUpdater.set(composer, columnLayoutDirection, UiNode.Operations.setLayoutDirection())
                NodeUpdater.set(composer, columnViewConfiguration, UiNode.Operations.setViewConfiguration())
                composer.enableReusing()
                columnMaterializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                composer.startReplaceableGroup(2034237382)
                if (showBadge) {
                    val badgeModifier = PaddingModifiers.paddingAll(
                        Backgrounds.background(
                            PaddingModifiers.padding(
                                CardModifier.base as CardModifier,
                                0.0F, 0.0F, 0.0F, DpConverter.dp(8.0F), 7
                            ),
                            palette.accentColors[0].value,
                            RoundedShapes.rounded(DpConverter.dp(4.0F)) as UiShape
                        ),
                        DpConverter.dp(4.0F)
                    )
                    // The badge is uppercased with Locale.ROOT, so it does not pick up
                    // locale-specific casing rules such as the Turkish dotted i.
                    val badgeText = strings.get("qna.answering_now").uppercase(Locale.ROOT)
                    // The size argument packs the float bits of 10.0 into the low 32 bits and a
                    // type tag of 1 into the bit above them. The date text below packs 12.0 the
                    // same way.
                    TextViews.text(
                        badgeText, badgeModifier, UiColor.white(),
                        TextUnits.of((java.lang.Float.floatToIntBits(10.0F).toLong() and 0xffffffffL) or 0x100000000L),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 3456, 0, 65520
                    )
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(693286680)
                val rowContentModifier = CardModifier.base as CardModifier
                val rowPolicy = RowLayouts.policy(Arrangements.start(), Alignments.Values.top(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val rowDensity = composer.consume(UiLocals.density() as CompositionLocalKey) as UiDensity
                val rowLayoutDirection =
                    composer.consume(UiLocals.layoutDirection() as CompositionLocalKey) as LayoutDirection
                val rowViewConfiguration =
                    composer.consume(UiLocals.viewConfiguration() as CompositionLocalKey) as UiViewConfiguration
                val rowFactory = UiNode.Operations.factory()
                val rowMaterializer = LayoutNodes.materializerOf(rowContentModifier)
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                NodeUpdater.set(composer, rowPolicy, UiNode.Operations.setMeasurePolicy())
                NodeUpdater.set(composer, rowDensity, UiNode.Operations.setDensity())
                NodeUpdater.set(composer, rowLayoutDirection, UiNode.Operations.setLayoutDirection())
                NodeUpdater.set(composer, rowViewConfiguration, UiNode.Operations.setViewConfiguration())
                composer.enableReusing()
                rowMaterializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-678309503)
                val rowScope = RowScopeHolder.instance as FragmentStrictMode.RemoteActionCompatParcelizer
                val avatarModifier = rowScope.write(
                    SizeModifiers.size(CardModifier.base as CardModifier, DpConverter.dp(32.0F)),
                    Alignments.Values.centerVertically()
                )
                // A question without a pid shows imageUrl clipped to a circle. A question with a
                // pid shows a generated avatar or, when showAvatars is off, a placeholder icon.
                if (question.pid == null) {
                    composer.startReplaceableGroup(-346422078)
                    val clippedModifier = LayerModifiers.graphicsLayer(
                        avatarModifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L,
                        RoundedShapes.circle() as UiShape, true, null, 0L, 0L, 59391
                    )
                    composer.startReplaceableGroup(309201794)
                    val context = composer.consume(AndroidLocals.context() as CompositionLocalKey) as Context
                    val builder = ImageLoadRequest.Builder(context)
                    builder.data = imageUrl
                    builder.scale = Scale.FILL
                    val painter = UiSupport.rememberImagePainter(builder.build(), composer)
                    composer.endReplaceableGroup()
                    Images.image(painter as UiPainter, "", clippedModifier, null, null, 0.0F, null, composer, 48, 120)
                } else {
                    composer.startReplaceableGroup(-346421695)
                    if (showAvatars) {
                        composer.startReplaceableGroup(-346421645)
                        composer.startReplaceableGroup(-492369756)
                        var avatarSlot = composer.rememberedValue()
                        // The avatar bitmap is built once for this slot and reused; later
                        // recompositions do not draw it again.
                        if (avatarSlot === UiComposer.Slots.empty()) {
                            // The size in pixels is 32 times the system display density,
                            // truncated. At density 2.75 that is 88 px; at 1.5 it is 48 px.
                            val bitmap = UiSupport.toBitmap(
                                QuestionAvatars.drawableFor(question) as Drawable,
                                (Resources.getSystem().displayMetrics.density * 32.0F).toInt(),
                                (Resources.getSystem().displayMetrics.density * 32.0F).toInt(),
                                null, 4
                            )
                            avatarSlot = AndroidBitmapImage(bitmap) as UiBitmap
                            composer.updateRememberedValue(avatarSlot)
                        }
                        composer.endReplaceableGroup()
                        val avatar = avatarSlot as UiBitmap
                        val avatarImageModifier = rowScope.write(
                            SizeModifiers.size(CardModifier.base as CardModifier, DpConverter.dp(32.0F)),
                            Alignments.Values.centerVertically()
                        )
                        Images.bitmapImage(avatar, "", avatarImageModifier, composer, 56)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-346421048)
                        val placeholderUrl = AssetPaths.url("icon.nophoto/file.png", null, false, 6, null)
                        composer.startReplaceableGroup(309201794)
                        val context = composer.consume(AndroidLocals.context() as CompositionLocalKey) as Context
                        val builder = ImageLoadRequest.Builder(context)
                        builder.data = placeholderUrl
                        // The placeholder goes through AvatarTransformation and the standard image
                        // options; the imageUrl branch above uses neither.
                        builder.transformations = UiSupport.transformationList(
                            arrayOf(AvatarTransformation() as ImageTransformation).toList()
                        )
                        builder.scale = Scale.FILL
                        builder.configure(ImageOptions.standard)
                        val painter = UiSupport.rememberImagePainter(builder.build(), composer)
                        composer.endReplaceableGroup()
                        val placeholderModifier = rowScope.write(
                            SizeModifiers.size(CardModifier.base as CardModifier, DpConverter.dp(32.0F)),
                            Alignments.Values.centerVertically()
                        )
                        Images.image(painter as UiPainter, "", placeholderModifier, null, null, 0.0F, null, composer, 48, 120)
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()

                // The text column takes the remaining row width (weight 1, fill), with 8 dp before
                // it and 40 dp after it.
                val textColumnModifier = PaddingModifiers.padding(
                    rowScope.read(CardModifier.base as CardModifier, 1.0F, true),
                    DpConverter.dp(8.0F), 0.0F, DpConverter.dp(40.0F), 0.0F, 10
                )
                composer.startReplaceableGroup(-483455358)
                val textColumnPolicy = ColumnLayouts.policy(Arrangements.top(), Alignments.Values.start(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val textDensity = composer.consume(UiLocals.density() as CompositionLocalKey) as UiDensity
                val textLayoutDirection =
                    composer.consume(UiLocals.layoutDirection() as CompositionLocalKey) as LayoutDirection
                val textViewConfiguration =
                    composer.consume(UiLocals.viewConfiguration() as CompositionLocalKey) as UiViewConfiguration
                val textFactory = UiNode.Operations.factory()
                val textMaterializer = LayoutNodes.materializerOf(textColumnModifier)
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(textFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                NodeUpdater.set(composer, textColumnPolicy, UiNode.Operations.setMeasurePolicy())
                NodeUpdater.set(composer, textDensity, UiNode.Operations.setDensity())
                NodeUpdater.set(composer, textLayoutDirection, UiNode.Operations.setLayoutDirection())
                NodeUpdater.set(composer, textViewConfiguration, UiNode.Operations.setViewConfiguration())
                composer.enableReusing()
                textMaterializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                composer.startReplaceableGroup(511388516)
                val questionChanged = composer.changedValue(question)
                val clickChanged = composer.changedValue(onParticipantClick)
                var clickSlot = composer.rememberedValue()
                // The click lambda is rebuilt when the question or the callback changes. Clicks on
                // a question without a pid do nothing.
                if ((questionChanged or clickChanged) || clickSlot === UiComposer.Slots.empty()) {
                    clickSlot = {
                        val pid = question.pid
                        if (pid != null) {
                            onParticipantClick(pid)
                        }
                    }
                    composer.updateRememberedValue(clickSlot)
                }
                composer.endReplaceableGroup()
                val nameModifier = Clickables.clickable(rowModifier, false, null, null, clickSlot as () -> Unit, 7)
                val participant = question.participant
                // A null participant is shown as the localized anonymous label.
                val name = participant ?: strings.get("qna.input.anonymous")
                val nameColor = palette.textColors[0].value
                // The name and the date are each limited to one line and ellipsized.
                TextViews.text(
                    name, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L,
                    TextOverflows.ellipsis(), false, 1, null, null, composer, 0, 3120, 55288
                )
                val sentText: String = dateFormat.format(date)
                val dateColor = palette.textColors[1].value
                val dateOverflow = TextOverflows.ellipsis()
                val dateTextSize =
                    TextUnits.of((java.lang.Float.floatToIntBits(12.0F).toLong() and 0xffffffffL) or 0x100000000L)
                TextViews.text(
                    sentText, null, dateColor, dateTextSize, null, null, null, 0L, null, null, 0L,
                    dateOverflow, false, 1, null, null, composer, 3072, 3120, 55282
                )
                // The end calls unwind in reverse order of the starts above: text column, then
                // row, then the outer column, then the box. Every startReusableNode needs its
                // endNode and every group needs its end, or the composer's groups are left
                // unbalanced.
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

                // The question text sits below the row with 8 dp of top padding and no line limit.
                val questionModifier = PaddingModifiers.padding(
                    SizeModifiers.fillWidth(CardModifier.base as CardModifier),
                    0.0F, DpConverter.dp(8.0F), 0.0F, 0.0F, 13
                )
                TextViews.text(
                    question.question, questionModifier, palette.textColors[0].value, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, null, composer, 48, 0, 65528
                )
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
                // The restart passes the resolved showBadge, rowModifier and rowBackground.
                // Because the defaults mask is unchanged, defaulted ones are resolved from their
                // defaults again.
                restartScope.updateScope({ nextComposer: UiComposer, _: Any? ->
                    QuestionRow(
                        question, showBadge, imageUrl, rowModifier, rowBackground, showAvatars, onParticipantClick,
                        nextComposer, changed or 1, defaults
                    )
                })
            }
        }

        @JvmStatic
        fun errorResult(request: ImageLoadRequest, throwable: Throwable): ImageErrorResult {
            // A NullRequestDataException first tries the request's fallback drawable. If that
            // yields nothing, or for any other error, the error drawable is used. The result may
            // still carry a null drawable.
            var drawable: Drawable? = null
            if (throwable is NullRequestDataException) {
                drawable = RequestDrawables.resolve(
                    request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback
                )
            }
            if (drawable == null) {
                drawable = RequestDrawables.resolve(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            }
            return ImageErrorResult(drawable, request, throwable)
        }

        @JvmStatic
        fun allowsConfig(request: ImageLoadRequest, config: Bitmap.Config?): Boolean {
            // Only HARDWARE on API 26 or newer is restricted; every other config, including null,
            // is allowed. Bitmap.Config.HARDWARE exists only from API 26.
            if (!(Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
                return true
            }
            // A request that disallows hardware bitmaps rejects HARDWARE whatever its target.
            if (!request.allowHardware) {
                return false
            }
            // Targets other than ViewImageTarget, and views not attached to a window, accept
            // HARDWARE.
            val target = request.target
            if (target is ViewImageTarget) {
                val view: View = target.view()
                // Hardware bitmaps cannot be drawn into an attached view without hardware acceleration
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
