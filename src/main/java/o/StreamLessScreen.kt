package o

import android.net.Uri
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics

/**
 * Holds lookup tables from views, ids, item ids and names to their values, plus the Content
 * composable in the companion.
 */
class StreamLessScreen {
    @JvmField
    val viewValues: KeyValueMap<View, ViewValues> = KeyValueMap()

    @JvmField
    val idValues: SparseArray<View> = SparseArray()

    @JvmField
    val itemIdValues: LambdaHolder<View> = LambdaHolder<View>()

    @JvmField
    val nameValues: KeyValueMap<String, View> = KeyValueMap()

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        public fun Content(
            state: StreamLessModel.ReadState,
            inputState: PendingState,
            scaffoldState: ScaffoldState,
            onBack: () -> Unit,
            onToggle: (String, Boolean) -> Unit,
            onTextChange: (String) -> Unit,
            onSubmit: (String) -> Unit,
            onUriClick: (Uri) -> Unit,
            onLinkClick: (String) -> Unit,
            onItemClick: (String) -> Unit,
            onRetry: () -> Unit,
            parentComposer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // The restart group opened here is closed by endRestartGroup below; the key must stay
            // the same across compositions so the group is matched on recomposition.
            val composer = parentComposer.startRestartGroup(-1663022511)
            val tracer = ComposerDefaults.compositionTracer
            if (tracer != null && tracer.isTraceInProgress()) {
                // The literal argument is never null, so this check never throws; it runs only
                // while a trace is in progress.
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.ui.livestream.compose.StreamLessScreen (StreamLessScreen.kt:29)",
                    ""
                )
            }

            // Order is fixed: banner, primary, secondary, notice, alert. Null fields are skipped,
            // so the list is empty when all five are null.
            val messages = mutableListOf<StreamMessage>()
            if (state.banner != null) {
                messages.add(StreamMessage.Banner(state.banner))
            }
            if (state.primarySection != null) {
                messages.add(StreamMessage.PrimarySection(state.primarySection))
            }
            if (state.secondarySection != null) {
                messages.add(StreamMessage.SecondarySection(state.secondarySection))
            }
            if (state.notice != null) {
                messages.add(StreamMessage.Notice(state.notice))
            }
            if (state.alert != null) {
                messages.add(StreamMessage.Alert(state.alert))
            }

            val controller = ScreenControllers.rememberController(composer)
            val strings = (composer.consume(ResourceLocals.localStrings()) as StringResolver)
            // The title is only shown when exactly one message is present
            val title = if (messages.size == 1) {
                // first() cannot fail here because the size was just checked to be exactly one.
                strings.getString(messages.first().textRes)
            } else {
                ""
            }

            val modifier = SizeModifiers.fillMaxSize(Modifier.Companion)
            ScaffoldLayout.Scaffold(
                modifier,
                scaffoldState,
                ComposableLambdas.composableLambda(
                    composer,
                    -1123795860,
                    { topBarComposer: Composer, topBarChanged: Int ->
                        if ((topBarChanged and 0xb) == 2 && topBarComposer.getSkipping()) {
                            // When the flags report no change and the composer allows skipping,
                            // the previous top bar output is kept instead of being rebuilt.
                            topBarComposer.skipToGroupEnd()
                        } else {
                            val topBarTracer = ComposerDefaults.compositionTracer
                            if (topBarTracer != null && topBarTracer.isTraceInProgress()) {
                                Intrinsics.checkNotNullParameter(
                                    "com.prirero.android.ui.livestream.compose.StreamLessScreen.<anonymous> (StreamLessScreen.kt:69)",
                                    ""
                                )
                            }
                            // Only the bits of changed under mask 0x1c00 are forwarded to the top
                            // bar.
                            ScreenTopBar.Content(
                                title, null, null, onBack,
                                0.0f, null, topBarComposer, changed and 0x1c00, 54
                            )
                        }
                    }
                ) as Function2<Composer, Int, Unit>,
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ComposableLambdas.composableLambda(
                    composer,
                    464690899,
                    { _: PaddingValues, contentComposer: Composer, contentChanged: Int ->
                        if ((contentChanged and 0x51) == 16 && contentComposer.getSkipping()) {
                            // Same skip rule as the top bar, using mask 0x51 and expected value 16
                            // for this lambda's flags.
                            contentComposer.skipToGroupEnd()
                        } else {
                            val contentTracer = ComposerDefaults.compositionTracer
                            if (contentTracer != null && contentTracer.isTraceInProgress()) {
                                Intrinsics.checkNotNullParameter(
                                    "com.prirero.android.ui.livestream.compose.StreamLessScreen.<anonymous> (StreamLessScreen.kt:70)",
                                    ""
                                )
                            }
                            // Four replaceable groups and one node are opened here. They are
                            // closed in reverse order at the end of this lambda, and an unbalanced
                            // start or end breaks the composer's group tracking.
                            contentComposer.startReplaceableGroup(733328855)
                            val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(
                                Alignments.Companion.getTopStart(),
                                false, contentComposer, 0
                            )
                            contentComposer.startReplaceableGroup(-1323940314)
                            val density = contentComposer.consume(CompositionLocals.localDensity()) as Density
                            val layoutDirection =
                                contentComposer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
                            val viewConfiguration =
                                contentComposer.consume(CompositionLocals.localViewConfiguration()) as ViewConfiguration
                            val constructor = UiNode.Companion.getConstructor()
                            val materializer = LayoutMaterializer.materializerOf(modifier)
                            // Any applier that is not an Applier stops composition with
                            // IllegalStateException before any node is touched.
                            if (contentComposer.getApplier() !is Applier<*>) {
                                throw IllegalStateException("Invalid applier")
                            }
                            contentComposer.startReusableNode()
                            // A node is created only on first insertion; on recomposition the
                            // existing node is reused.
                            if (contentComposer.getInserting()) {
                                contentComposer.createNode(constructor)
                            } else {
                                contentComposer.useNode()
                            }
                            // Reusing stays off while the four node properties are written, then
                            // is turned back on before the modifier is materialized.
                            contentComposer.disableReusing()
                            Updater.set(contentComposer, measurePolicy, UiNode.Companion.getSetMeasurePolicy())
                            Updater.set(contentComposer, density, UiNode.Companion.getSetDensity())
                            Updater.set(contentComposer, layoutDirection, UiNode.Companion.getSetLayoutDirection())
                            Updater.set(contentComposer, viewConfiguration, UiNode.Companion.getSetViewConfiguration())
                            contentComposer.enableReusing()
                            materializer.invoke(SkippableUpdater(contentComposer), contentComposer, 0)
                            contentComposer.startReplaceableGroup(2058660585)
                            contentComposer.startReplaceableGroup(-2137368960)
                            val boxScope: BoxScope = BoxScopeInstance.INSTANCE
                            // Caller flags are shifted into the positions StreamLessContent reads.
                            // If an argument is added or moved, these shifts and masks must move
                            // with it.
                            val flagsLeft = changed shl 12
                            val flagsRight = changed shr 18
                            // Example: bits 0x70 of changed shifted left by 15 become 0x380000,
                            // which is exactly the mask applied in the first flags argument.
                            StreamLessContent.Content(
                                state.enabled,
                                SizeModifiers.fillMaxWidth(Modifier.Companion),
                                state.primarySection,
                                state.secondarySection,
                                null,
                                state.showStatus,
                                inputState,
                                controller,
                                onToggle,
                                onTextChange,
                                onSubmit,
                                onUriClick,
                                onLinkClick,
                                onItemClick,
                                onRetry,
                                messages,
                                true,
                                state.compact,
                                contentComposer,
                                ((changed shl 15) and 0x380000) or 0x7230 or (flagsLeft and 0xe000000) or
                                    (flagsLeft and 0x70000000),
                                (flagsRight and 0x380) or ((flagsRight and 0xe) or 0x1c0000 or (flagsRight and 0x70)) or
                                    (flagsRight and 0x1c00) or (0xe000 and (changed1 shl 12)),
                                0
                            )
                            // The status overlay exists only when showStatus is set and the input
                            // text is empty. Typing any character removes it from composition
                            // entirely, rather than just hiding it.
                            if (state.showStatus && (((inputState.text as ValueState<*>).getValue() as String).length == 0)) {
                                val hideStatus = (inputState.hideStatus as ValueState<*>).getValue() as Boolean
                                // Both slide directions take their offset from the Number passed
                                // in, truncated to Int.
                                val enter = Transitions.slideIn(IntArgExtractor)
                                val exit = Transitions.slideOut(StateIntExtractor)
                                // Visibility follows the inverse of hideStatus, and the overlay is
                                // pinned to the bottom centre of the box.
                                AnimatedVisibilityLayout.AnimatedVisibility(
                                    !hideStatus,
                                    boxScope.align(Modifier.Companion, Alignments.Companion.getBottomCenter()),
                                    enter,
                                    exit,
                                    null,
                                    ComposableLambdas.composableLambda(
                                        contentComposer,
                                        -1682612806,
                                        StreamStatusEffect(inputState, state, changed)
                                    ) as Function3<VisibilityScope, Composer, Int, Unit>,
                                    contentComposer,
                                    200064,
                                    16
                                )
                            }
                            // These closes mirror the opens above in reverse: two inner groups,
                            // the node, then the two outer groups.
                            contentComposer.endReplaceableGroup()
                            contentComposer.endReplaceableGroup()
                            contentComposer.endNode()
                            contentComposer.endReplaceableGroup()
                            contentComposer.endReplaceableGroup()
                        }
                    }
                ) as Function3<PaddingValues, Composer, Int, Unit>,
                composer,
                ((changed shr 3) and 0x70) or 0x186,
                12582912,
                131064
            )
            // endRestartGroup returns null when there is nothing to restart, and in that case no
            // update lambda is registered.
            val scope = composer.endRestartGroup()
            // Recomposition re-enters Content with the same arguments and the new composer, with
            // the lowest bit of changed set.
            scope?.updateScope { nextComposer: Composer, _: Int ->
                Content(
                    state,
                    inputState,
                    scaffoldState,
                    onBack,
                    onToggle,
                    onTextChange,
                    onSubmit,
                    onUriClick,
                    onLinkClick,
                    onItemClick,
                    onRetry,
                    nextComposer,
                    changed or 1,
                    changed1
                )
            }
        }
    }
}
