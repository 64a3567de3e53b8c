package o

import android.graphics.Bitmap
import androidx.fragment.app.strictmode.FragmentStrictMode
import coil.memory.MemoryCache
import kotlin.jvm.internal.Intrinsics

class Interactions : BitmapMemoryCache {
    companion object {
        /**
         * Bottom bar with a text field and send button, an optional anonymous switch, and a word
         * cloud header. isValid switches between question mode and word cloud mode.
         */
        @JvmStatic
        fun BottomInteractionBar(
            mod: UiModifier?,
            state: InteractionState,
            scope: PollConfig?,
            onSend: (String, Boolean) -> Unit,
            onInput: (String) -> Unit,
            onPlaceholder: (String) -> Unit,
            enabled: Boolean,
            reserveSendSpace: Boolean,
            alwaysShowAnonymous: Boolean,
            onStart: UiComposer,
            changedFlags: Int,
            defaultFlags: Int,
        ) {
            // Restart group key. It must stay stable and unique so recomposition finds this
            // function's slot.
            val composer = onStart.startRestartGroup(-976664786)
            // Bits 0 to 8 of defaultFlags mark which parameters were left at their defaults, in
            // declaration order. changedFlags gives each parameter three bits, starting at bit 1
            // (mask 0xe for mod, 0x70 for state, and so on).
            val modifierDefault = defaultFlags and 1
            var dirty: Int
            var modifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = changedFlags or 6
                modifier = mod
            } else if ((changedFlags and 0xe) == 0) {
                modifier = mod
                dirty = (if (composer.changed(mod)) 4 else 2) or changedFlags
            } else {
                modifier = mod
                dirty = changedFlags
            }
            if ((defaultFlags and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changedFlags and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            // scope is never checked with changed(), so an explicitly passed scope can never take
            // the skip path.
            val scopeDefault = defaultFlags and 4
            if (scopeDefault != 0) {
                dirty = dirty or 0x80
            }
            if ((defaultFlags and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changedFlags and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(onSend)) 2048 else 1024)
            }
            if ((defaultFlags and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changed(onInput)) 16384 else 8192)
            }
            if ((defaultFlags and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changed(onPlaceholder)) 131072 else 65536)
            }
            if ((defaultFlags and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 1048576 else 524288)
            }
            if ((defaultFlags and 0x80) != 0) {
                dirty = dirty or 0xc00000
            } else if ((0x1c00000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedBoolean(reserveSendSpace)) 8388608 else 4194304)
            }
            val showAnonymousDefault = defaultFlags and 0x100
            if (showAnonymousDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changedFlags and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(alwaysShowAnonymous)) 67108864 else 33554432)
            }
            // Copied because the default is applied only when the body runs. The restart then
            // passes this resolved value.
            var showAnonymous = alwaysShowAnonymous
            val pollValue: PollConfig?
            if (scopeDefault == 4 && (dirty and 0xb6db6db) == 38347922 && composer.canSkip()) {
                composer.skipToGroupEnd()
                pollValue = scope
            } else {
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes full width. The same modifier is applied to
                    // both the surface and the inner column.
                    modifier = SizeModifiers.fillMaxWidth(UiModifier.Empty)
                }
                // When scope is defaulted, the poll is null. The word cloud reads below then fall
                // back to a limit of 1, a max length of 30 and spaces removed.
                pollValue = if (scopeDefault != 0) null else scope
                if (showAnonymousDefault != 0) {
                    showAnonymous = false
                }
                val tracer = ComposeTrace.tracer
                if (tracer != null && tracer.traceInProgress()) {
                    Intrinsics.checkNotNullParameter(
                        "com.example.android.ui.livestream.compose.composables.BottomInteractionBar (Interactions.kt:27)",
                        ""
                    )
                }
                val strings = composer.consume(ResourceProvider.get())
                val palette = composer.consume(PaletteProvider.get())
                composer.startReplaceableGroup(-492369756)
                // These strings are remembered without keys, so each is translated once, on first
                // composition. A later change in strings is not picked up here.
                var hintValue = composer.rememberedValue()
                if (hintValue === UiComposer.Slots.empty()) {
                    hintValue = strings.translate("qna.input.hint")
                    composer.updateRememberedValue(hintValue)
                }
                composer.endReplaceableGroup()
                val questionHint = hintValue as String
                composer.startReplaceableGroup(-492369756)
                var placeholderValue = composer.rememberedValue()
                if (placeholderValue === UiComposer.Slots.empty()) {
                    placeholderValue = strings.translate("live-stream.polling.wordcloud.input_placeholder")
                    composer.updateRememberedValue(placeholderValue)
                }
                composer.endReplaceableGroup()
                val wordPlaceholder = placeholderValue as String
                composer.startReplaceableGroup(-492369756)
                var titleValue = composer.rememberedValue()
                if (titleValue === UiComposer.Slots.empty()) {
                    titleValue = strings.translate("live-stream.polling.wordcloud.title")
                    composer.updateRememberedValue(titleValue)
                }
                composer.endReplaceableGroup()
                val wordCloudTitle = titleValue as String
                composer.startReplaceableGroup(-492369756)
                var anonymousValue = composer.rememberedValue()
                if (anonymousValue === UiComposer.Slots.empty()) {
                    anonymousValue = strings.translate("qna.input.anonymous")
                    composer.updateRememberedValue(anonymousValue)
                }
                composer.endReplaceableGroup()
                val anonymousLabel = anonymousValue as String
                val resourceTracer = ComposeTrace.tracer
                if (resourceTracer != null && resourceTracer.traceInProgress()) {
                    Intrinsics.checkNotNullParameter(
                        "androidx.compose.ui.res.stringResource (StringResources.android.kt:33)",
                        ""
                    )
                }
                UiKit.resources(composer)
                val sendLabel = "Send question button"
                // The saveable anonymous flag starts false and is restored across recreation. The
                // send handler reads it at send time.
                val anonymousState = Saveables.rememberSaveable(
                    arrayOfNulls<Any>(0),
                    null,
                    null,
                    { UiKit.mutableStateOf(false, null) },
                    composer,
                    3080,
                    6
                )
                val wordCloudSettings = DerivedValues.derive { pollValue?.wordCloud }
                val elevation = Dimens.dp(8.0f)
                val surfaceShape = ThemeValues.shapes(composer, 8).small
                // The palette needs at least two backgrounds and two foregrounds, because index 1
                // is also read below.
                val surfaceColor = palette.backgrounds[0].color
                val surfaceContentColor = ColorValues.unspecified()
                UiKit.surface(
                    modifier,
                    surfaceShape,
                    surfaceColor,
                    surfaceContentColor,
                    null,
                    elevation,
                    UiKit.composableLambda(composer, -1111181781, { inner: UiComposer, flags: Int ->
                        if ((flags and 0xb) == 2 && inner.canSkip()) {
                            inner.skipToGroupEnd()
                        } else {
                            val innerTracer = ComposeTrace.tracer
                            if (innerTracer != null && innerTracer.traceInProgress()) {
                                Intrinsics.checkNotNullParameter(
                                    "com.example.android.ui.livestream.compose.composables.BottomInteractionBar.<anonymous> (Interactions.kt:54)",
                                    ""
                                )
                            }
                            val columnModifier = Paddings.all(modifier, Dimens.dp(8.0f))
                            inner.startReplaceableGroup(-483455358)
                            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                                Arrangements.top(),
                                Alignments.Defaults.start(),
                                inner,
                                0
                            )
                            inner.startReplaceableGroup(-1323940314)
                            val columnDensity = inner.consume(UiLocals.density())
                            val columnDirection = inner.consume(UiLocals.layoutDirection())
                            val columnViewConfiguration = inner.consume(UiLocals.viewConfiguration())
                            val columnFactory = UiNode.Setters.factory()
                            val columnMaterialize = Materializer.materializerOf(columnModifier)
                            // Nodes can only be emitted through a NodeApplier. Composing this
                            // under any other applier throws.
                            if (inner.currentApplier() !is NodeApplier) {
                                throw IllegalStateException("Invalid applier")
                            }
                            inner.startReusableNode()
                            // A node is created on first insertion. On later passes the node
                            // already in that slot is reused.
                            if (inner.inInsertMode()) {
                                inner.createNode(columnFactory)
                            } else {
                                inner.useNode()
                            }
                            // The setters run with reuse disabled, so the measure policy, density,
                            // direction and view configuration are always written to this node.
                            inner.disableReusing()
                            NodeUpdates.set(inner, columnPolicy, UiNode.Setters.measurePolicySetter())
                            NodeUpdates.set(inner, columnDensity, UiNode.Setters.densitySetter())
                            NodeUpdates.set(inner, columnDirection, UiNode.Setters.layoutDirectionSetter())
                            NodeUpdates.set(inner, columnViewConfiguration, UiNode.Setters.viewConfigurationSetter())
                            inner.enableReusing()
                            columnMaterialize.invoke(NodeUpdater(inner), inner, 0)
                            inner.startReplaceableGroup(2058660585)
                            inner.startReplaceableGroup(-1163856341)
                            val inputRowModifier = SizeModifiers.fillMaxWidth(UiModifier.Empty)
                            val inputRowArrangement = Arrangements.spacedBy(Dimens.dp(8.0f))
                            inner.startReplaceableGroup(693286680)
                            val inputRowPolicy = RowPolicies.rowMeasurePolicy(
                                inputRowArrangement,
                                Alignments.Defaults.top(),
                                inner,
                                6
                            )
                            inner.startReplaceableGroup(-1323940314)
                            val inputRowDensity = inner.consume(UiLocals.density())
                            val inputRowDirection = inner.consume(UiLocals.layoutDirection())
                            val inputRowViewConfiguration = inner.consume(UiLocals.viewConfiguration())
                            val inputRowFactory = UiNode.Setters.factory()
                            val inputRowMaterialize = Materializer.materializerOf(inputRowModifier)
                            if (inner.currentApplier() !is NodeApplier) {
                                throw IllegalStateException("Invalid applier")
                            }
                            inner.startReusableNode()
                            if (inner.inInsertMode()) {
                                inner.createNode(inputRowFactory)
                            } else {
                                inner.useNode()
                            }
                            inner.disableReusing()
                            NodeUpdates.set(inner, inputRowPolicy, UiNode.Setters.measurePolicySetter())
                            NodeUpdates.set(inner, inputRowDensity, UiNode.Setters.densitySetter())
                            NodeUpdates.set(inner, inputRowDirection, UiNode.Setters.layoutDirectionSetter())
                            NodeUpdates.set(inner, inputRowViewConfiguration, UiNode.Setters.viewConfigurationSetter())
                            inner.enableReusing()
                            inputRowMaterialize.invoke(NodeUpdater(inner), inner, 0)
                            inner.startReplaceableGroup(2058660585)
                            inner.startReplaceableGroup(-678309503)
                            val rowScope = RowScopeHolder.instance
                            // In word cloud mode the input stays enabled only while the poll still accepts answers.
                            val inputEnabled = run enabledCheck@{
                                // The input is enabled when submitted plus pending is below the
                                // limit and the poll is not anonymous. For example, with limit 3,
                                // two submitted and one pending, 3 < 3 fails and the input is
                                // disabled. With no poll, 0 < 1 holds, so the input is enabled.
                                if (state.isValid.value) {
                                    val submittedCount = pollValue?.submitted?.size ?: 0
                                    val pendingCount = pollValue?.pending?.size ?: 0
                                    if (submittedCount + pendingCount < (pollValue?.limit ?: 1)
                                        && pollValue?.anonymous != true
                                    ) {
                                        return@enabledCheck true
                                    }
                                }
                                // Reached only if the word cloud check failed or the mode is off.
                                // It yields false in word cloud mode and true otherwise.
                                !state.isValid.value
                            }
                            val fieldModifier = rowScope.read(UiModifier.Empty, 1.0f, true)
                            inner.startReplaceableGroup(1157296644)
                            val stateChanged = inner.changed(state)
                            var focusHandler = inner.rememberedValue()
                            if (stateChanged || focusHandler === UiComposer.Slots.empty()) {
                                // Focus changes write state.focused, which the switch row
                                // condition reads. Keyed on state so a new state object gets its
                                // own handler.
                                focusHandler = { focus: FocusInfo ->
                                    state.focused.value = focus.hasFocus()
                                }
                                inner.updateRememberedValue(focusHandler)
                            }
                            inner.endReplaceableGroup()
                            @Suppress("UNCHECKED_CAST")
                            val focusedFieldModifier = FocusModifiers.onFocusChanged(
                                fieldModifier,
                                focusHandler as (FocusInfo) -> Unit
                            )
                            val input = state.input.value
                            val fieldShape = CornerShapes.roundedPercent(100)
                            val textColor = palette.foregrounds[0].color
                            val containerColor = palette.backgrounds[1].color
                            val focusedIndicator = ColorValues.transparent()
                            val unfocusedIndicator = ColorValues.transparent()
                            val fieldColors = TextFieldColorsFactory.colors(
                                textColor,
                                0L,
                                containerColor,
                                0L,
                                0L,
                                focusedIndicator,
                                unfocusedIndicator,
                                ColorValues.transparent(),
                                0L,
                                0L,
                                inner,
                                14352384,
                                2096922
                            )
                            TextInputs.textField(
                                input,
                                { newValue: String ->
                                    var droppedAction = newValue
                                    // In word cloud mode, spaces are removed unless allowSpaces is
                                    // set, and the text is cut to maxLength or 30. For example,
                                    // "hello world" becomes "helloworld". Only this mode reports
                                    // to onInput, but the field state is updated either way.
                                    if (state.isValid.value) {
                                        val compat = pollValue?.wordCloud
                                        if (compat == null || !compat.allowSpaces) {
                                            droppedAction = droppedAction.replace(" ", "")
                                        }
                                        val limits = wordCloudSettings.value
                                        // The space rule reads the poll directly, while the length
                                        // limit reads the derived settings. Both come from the
                                        // same pollValue.
                                        droppedAction = droppedAction.take(limits?.maxLength ?: 30)
                                        onInput.invoke(droppedAction)
                                    }
                                    state.input.value = droppedAction
                                },
                                focusedFieldModifier,
                                inputEnabled,
                                false,
                                null,
                                null,
                                UiKit.composableLambda(inner, -413457290, { hintComposer: UiComposer, hintFlags: Int ->
                                    if ((hintFlags and 0xb) == 2 && hintComposer.canSkip()) {
                                        hintComposer.skipToGroupEnd()
                                    } else {
                                        val hintTracer = ComposeTrace.tracer
                                        if (hintTracer != null && hintTracer.traceInProgress()) {
                                            Intrinsics.checkNotNullParameter(
                                                "com.example.android.ui.livestream.compose.composables.BottomInteractionBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:89)",
                                                ""
                                            )
                                        }
                                        // The hint follows the mode: the word cloud placeholder
                                        // when isValid is set, the question hint otherwise.
                                        val hint = if (state.isValid.value) wordPlaceholder else questionHint
                                        val hintColor = palette.foregrounds[1].color
                                        TextLabels.text(
                                            hint, null, hintColor, 0L, null, null, null, 0L, null, null, 0L,
                                            Overflows.ellipsis(), false, 1, null, null, hintComposer, 0, 3120, 55290
                                        )
                                    }
                                }),
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                true,
                                0,
                                null,
                                fieldShape,
                                fieldColors,
                                inner,
                                12582912,
                                24576,
                                114544
                            )
                            val alignedModifier = SizeModifiers.wrapContent(UiModifier.Empty, ContentAlignment.defaultAlignment())
                            val buttonModifier = RatioModifiers.ratio(
                                rowScope.write(alignedModifier, Alignments.Defaults.centerVertically()),
                                1.0f
                            )
                            // The button shows as soon as the text is non-empty. It still takes
                            // inputEnabled, so in word cloud mode it can show while disabled.
                            if (state.input.value.length > 0) {
                                // Each branch uses its own group key, so switching between button,
                                // spacer and nothing replaces that slot instead of reusing it with
                                // another shape.
                                inner.startReplaceableGroup(1009251594)
                                val buttonShape = CornerShapes.roundedPercent(100)
                                val buttonColors = IconButtonStyles.colors(
                                    palette.accent,
                                    palette.onAccent,
                                    0L,
                                    0L,
                                    inner,
                                    32768,
                                    12
                                )
                                // The send handler is rebuilt whenever any of these four keys
                                // changes. Otherwise the remembered lambda would keep calling an
                                // older onSend or onPlaceholder.
                                val keys = arrayOfNulls<Any>(4)
                                keys[0] = state
                                keys[1] = onPlaceholder
                                keys[2] = onSend
                                keys[3] = anonymousState
                                inner.startReplaceableGroup(-568225417)
                                var keysChanged = false
                                for (i in 0 until 4) {
                                    keysChanged = keysChanged or inner.changed(keys[i])
                                }
                                var sendHandler = inner.rememberedValue()
                                if (keysChanged || sendHandler === UiComposer.Slots.empty()) {
                                    // In word cloud mode the text goes to onPlaceholder. Otherwise
                                    // it goes to onSend together with the anonymous switch value.
                                    // The field is cleared after either call.
                                    sendHandler = {
                                        if (state.isValid.value) {
                                            onPlaceholder.invoke(state.input.value)
                                        } else {
                                            onSend.invoke(state.input.value, anonymousState.value)
                                        }
                                        state.input.value = ""
                                    }
                                    inner.updateRememberedValue(sendHandler)
                                }
                                inner.endReplaceableGroup()
                                @Suppress("UNCHECKED_CAST")
                                IconButtons.filled(
                                    sendHandler as () -> Unit,
                                    buttonModifier,
                                    inputEnabled,
                                    null,
                                    null,
                                    buttonShape,
                                    null,
                                    buttonColors,
                                    null,
                                    UiKit.composableLambda(inner, 1795740838, { _: FragmentStrictMode.RemoteActionCompatParcelizer, iconComposer: UiComposer, iconFlags: Int ->
                                        if ((iconFlags and 0x51) == 16 && iconComposer.canSkip()) {
                                            iconComposer.skipToGroupEnd()
                                        } else {
                                            val iconTracer = ComposeTrace.tracer
                                            if (iconTracer != null && iconTracer.traceInProgress()) {
                                                Intrinsics.checkNotNullParameter(
                                                    "com.example.android.ui.livestream.compose.composables.BottomInteractionBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:131)",
                                                    ""
                                                )
                                            }
                                            IconViews.icon(
                                                UiKit.painterResource(com.honda.hondaevents.R.drawable.send, iconComposer),
                                                sendLabel,
                                                null,
                                                0L,
                                                iconComposer,
                                                8,
                                                12
                                            )
                                        }
                                    }),
                                    inner,
                                    805306368,
                                    344
                                )
                                inner.endReplaceableGroup()
                            } else if (reserveSendSpace && !state.isValid.value) {
                                inner.startReplaceableGroup(1009252721)
                                Spacers.spacer(buttonModifier, inner, 0)
                                inner.endReplaceableGroup()
                            } else {
                                // This empty group keeps the branch structure alike so the
                                // composer can match groups on each pass.
                                inner.startReplaceableGroup(1009252792)
                                inner.endReplaceableGroup()
                            }
                            // The closing calls must mirror the openings for the input row
                            // exactly: two groups, the node, then two groups. A mismatch breaks
                            // the group structure on the next pass.
                            inner.endReplaceableGroup()
                            inner.endReplaceableGroup()
                            inner.endNode()
                            inner.endReplaceableGroup()
                            inner.endReplaceableGroup()
                            inner.startReplaceableGroup(-416621134)
                            // The anonymous switch row appears only outside word cloud mode, when
                            // enabled is set and either alwaysShowAnonymous is set or the field
                            // has focus.
                            if (enabled && (showAnonymous || state.focused.value) && !state.isValid.value) {
                                val toggleRowModifier = SizeModifiers.height(
                                    SizeModifiers.fillMaxWidth(UiModifier.Empty),
                                    Dimens.dp(40.0f)
                                )
                                inner.startReplaceableGroup(693286680)
                                val toggleRowPolicy = RowPolicies.rowMeasurePolicy(
                                    Arrangements.start(),
                                    Alignments.Defaults.top(),
                                    inner,
                                    0
                                )
                                inner.startReplaceableGroup(-1323940314)
                                val toggleRowDensity = inner.consume(UiLocals.density())
                                val toggleRowDirection = inner.consume(UiLocals.layoutDirection())
                                val toggleRowViewConfiguration = inner.consume(UiLocals.viewConfiguration())
                                val toggleRowFactory = UiNode.Setters.factory()
                                val toggleRowMaterialize = Materializer.materializerOf(toggleRowModifier)
                                if (inner.currentApplier() !is NodeApplier) {
                                    throw IllegalStateException("Invalid applier")
                                }
                                inner.startReusableNode()
                                if (inner.inInsertMode()) {
                                    inner.createNode(toggleRowFactory)
                                } else {
                                    inner.useNode()
                                }
                                inner.disableReusing()
                                NodeUpdates.set(inner, toggleRowPolicy, UiNode.Setters.measurePolicySetter())
                                NodeUpdates.set(inner, toggleRowDensity, UiNode.Setters.densitySetter())
                                NodeUpdates.set(inner, toggleRowDirection, UiNode.Setters.layoutDirectionSetter())
                                NodeUpdates.set(inner, toggleRowViewConfiguration, UiNode.Setters.viewConfigurationSetter())
                                inner.enableReusing()
                                toggleRowMaterialize.invoke(NodeUpdater(inner), inner, 0)
                                inner.startReplaceableGroup(2058660585)
                                inner.startReplaceableGroup(-678309503)
                                val toggleScope = RowScopeHolder.instance
                                // Read once per composition. The toggle handler writes the state,
                                // which causes this to be read again.
                                val anonymous = anonymousState.value
                                inner.startReplaceableGroup(1157296644)
                                val anonymousChanged = inner.changed(anonymousState)
                                var toggleHandler = inner.rememberedValue()
                                // Keyed on anonymousState so the handler always writes to the
                                // current state object.
                                if (anonymousChanged || toggleHandler === UiComposer.Slots.empty()) {
                                    toggleHandler = { checked: Boolean ->
                                        anonymousState.value = checked
                                    }
                                    inner.updateRememberedValue(toggleHandler)
                                }
                                inner.endReplaceableGroup()
                                @Suppress("UNCHECKED_CAST")
                                val onToggle = toggleHandler as (Boolean) -> Unit
                                val checkedThumbColor = palette.foregrounds[0].color
                                val checkedTrackColor = palette.foregrounds[0].color
                                Switches.toggle(
                                    anonymous,
                                    onToggle,
                                    null,
                                    false,
                                    null,
                                    SwitchStyles.colors(
                                        checkedThumbColor,
                                        checkedTrackColor,
                                        ColorValues.fromValue((4294769916L and 0xffffffffL) shl 32),
                                        0L,
                                        0L,
                                        inner,
                                        262144,
                                        24
                                    ),
                                    inner,
                                    0,
                                    28
                                )
                                TextLabels.text(
                                    anonymousLabel,
                                    toggleScope.write(UiModifier.Empty, Alignments.Defaults.centerVertically()),
                                    palette.foregrounds[0].color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, null, inner, 6, 0, 65528
                                )
                                inner.endReplaceableGroup()
                                inner.endReplaceableGroup()
                                inner.endNode()
                                inner.endReplaceableGroup()
                                inner.endReplaceableGroup()
                            }
                            inner.endReplaceableGroup()
                            // The header row is shown only in word cloud mode. It holds the icon,
                            // the title and the length counter.
                            if (state.isValid.value) {
                                val centerAlignment = Alignments.Defaults.centerVertically()
                                val headerModifier = SizeModifiers.height(
                                    SizeModifiers.fillMaxWidth(UiModifier.Empty),
                                    Dimens.dp(40.0f)
                                )
                                inner.startReplaceableGroup(693286680)
                                val headerPolicy = RowPolicies.rowMeasurePolicy(
                                    Arrangements.start(),
                                    centerAlignment,
                                    inner,
                                    48
                                )
                                inner.startReplaceableGroup(-1323940314)
                                val headerDensity = inner.consume(UiLocals.density())
                                val headerDirection = inner.consume(UiLocals.layoutDirection())
                                val headerViewConfiguration = inner.consume(UiLocals.viewConfiguration())
                                val headerFactory = UiNode.Setters.factory()
                                val headerMaterialize = Materializer.materializerOf(headerModifier)
                                if (inner.currentApplier() !is NodeApplier) {
                                    throw IllegalStateException("Invalid applier")
                                }
                                inner.startReusableNode()
                                if (inner.inInsertMode()) {
                                    inner.createNode(headerFactory)
                                } else {
                                    inner.useNode()
                                }
                                inner.disableReusing()
                                NodeUpdates.set(inner, headerPolicy, UiNode.Setters.measurePolicySetter())
                                NodeUpdates.set(inner, headerDensity, UiNode.Setters.densitySetter())
                                NodeUpdates.set(inner, headerDirection, UiNode.Setters.layoutDirectionSetter())
                                NodeUpdates.set(inner, headerViewConfiguration, UiNode.Setters.viewConfigurationSetter())
                                inner.enableReusing()
                                headerMaterialize.invoke(NodeUpdater(inner), inner, 0)
                                inner.startReplaceableGroup(2058660585)
                                inner.startReplaceableGroup(-678309503)
                                val headerScope = RowScopeHolder.instance
                                IconViews.icon(
                                    UiKit.painterResource(com.honda.hondaevents.R.drawable.word_cloud_icon, inner),
                                    null,
                                    null,
                                    palette.accent,
                                    inner,
                                    56,
                                    4
                                )
                                // 12 sp packed as a text unit value
                                val titleSize = TextUnits.of((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                                val titleModifier = Paddings.symmetric(
                                    UiModifier.Empty,
                                    Dimens.dp(8.0f),
                                    Dimens.dp(0.0f)
                                )
                                TextLabels.text(
                                    wordCloudTitle,
                                    headerScope.read(
                                        headerScope.write(titleModifier, Alignments.Defaults.centerVertically()),
                                        1.0f,
                                        true
                                    ),
                                    palette.accent, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, null, inner, 3078, 0, 65520
                                )
                                // The counter shows the current length against the limit, for
                                // example "7/30" when no max length is set.
                                val counter = StringBuilder()
                                    .append(state.input.value.length).append('/')
                                val compat = wordCloudSettings.value
                                val counterText = counter.append(compat?.maxLength ?: 30).toString()
                                // Same packing as the title size, so both header labels use one
                                // size.
                                val counterSize = TextUnits.of((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                                TextLabels.text(
                                    counterText, null,
                                    palette.foregrounds[0].color, counterSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, null, null, inner, 3072, 0, 65522
                                )
                                inner.endReplaceableGroup()
                                inner.endReplaceableGroup()
                                inner.endNode()
                                inner.endReplaceableGroup()
                                inner.endReplaceableGroup()
                            }
                            // This closes the column in the same order it was opened. It must stay
                            // after the header row, which lives inside the column.
                            inner.endReplaceableGroup()
                            inner.endReplaceableGroup()
                            inner.endNode()
                            inner.endReplaceableGroup()
                            inner.endReplaceableGroup()
                        }
                    }),
                    composer,
                    (dirty and 0xe) or 0x1b0c00,
                    16
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restarted call ORs 1 into changedFlags. Bit 0 is in the skip mask but not in
                // the expected value, so a restart always runs the body again. defaultFlags is
                // passed unchanged, so defaulted parameters are resolved again on restart.
                restartScope.updateScope { restarted: UiComposer, _: Int ->
                    BottomInteractionBar(
                        modifier,
                        state,
                        pollValue,
                        onSend,
                        onInput,
                        onPlaceholder,
                        enabled,
                        reserveSendSpace,
                        showAnonymous,
                        restarted,
                        changedFlags or 1,
                        defaultFlags
                    )
                }
            }
        }
    }

    override fun get(key: MemoryCache.Key): MemoryCache.RemoteActionCompatParcelizer? {
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
    }

    override fun trimMemory(level: Int) {
    }
}
