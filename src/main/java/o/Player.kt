package o

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.Question
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics

/**
 * Composables for the live-stream player: the player box, the embedded-stream confirmation prompt
 * and the native player view. As a FeatureGate it always reports enabled, and refresh does
 * nothing.
 */
class PlayerComposables : FeatureGate {

    companion object {

        /**
         * Draws a black box over modifier, containing either a status view, an embed confirmation
         * prompt or the player. An action button and, in fullscreen, an answering-now card are
         * laid over it. Every start call here needs its matching end call in reverse order.
         */
        @JvmStatic
        fun PlayerBox(
            modifier: Modifier,
            uiState: LiveStreamContract.UiState,
            playerState: PlayerUiState,
            onFullscreenChanged: Function1<Boolean, Unit>,
            onStarted: Function0<Unit>,
            onStopped: Function0<Unit>,
            onActionClick: Function0<Unit>,
            onContinueClick: Function0<Unit>?,
            composer: Composer,
            changedFlags: Int
        ) {
            val current = composer.startRestartGroup(-819541819)
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.PlayerBox (Player.kt:48)", "")
            }
            val colors = current.consume(ThemeLocals.localColors()) as ThemeColors
            val boxModifier = Backgrounds.background(modifier, UiColors.black(), BasicShapes.rectangle())
            current.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.Companion.topStart(), false, current, 0)
            current.startReplaceableGroup(-1323940314)
            val boxDensity = current.consume(UiLocals.localDensity()) as ScreenDensity
            val boxDirection = current.consume(UiLocals.localLayoutDirection()) as LayoutDirection
            val boxViewConfiguration = current.consume(UiLocals.localViewConfiguration()) as TouchConfiguration
            val boxFactory = UiNode.Companion.getConstructor()
            val boxContent = Materializers.materializerOf(boxModifier)
            if (current.getApplier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            current.startReusableNode()
            if (current.getInserting()) {
                current.createNode(boxFactory)
            } else {
                current.useNode()
            }
            current.disableReusing()
            Updaters.set(current, boxPolicy, UiNode.Companion.getSetMeasurePolicy())
            Updaters.set(current, boxDensity, UiNode.Companion.getSetDensity())
            Updaters.set(current, boxDirection, UiNode.Companion.getSetLayoutDirection())
            Updaters.set(current, boxViewConfiguration, UiNode.Companion.getSetViewConfiguration())
            current.enableReusing()
            boxContent.invoke(SkippableUpdate<UiNode>(current), current, 0)
            current.startReplaceableGroup(2058660585)
            current.startReplaceableGroup(-2137368960)
            val boxScope = BoxContentScopes.INSTANCE as BoxContentScope
            val playerModifier = boxScope.align(Modifier.Companion, Alignments.Companion.center())
            if ((playerState.isFullscreen as ValueState).getValue() as Boolean
                || (playerState.isInPictureInPicture as ValueState).getValue() as Boolean
            ) {
                ModifierOps.fillMaxSize(playerModifier)
            } else {
                ModifierOps.fillMaxWidth(AspectRatios.aspectRatio(playerModifier, 1.77f))
            }

            // A status view wins over both the embed prompt and the player, and it also suppresses
            // the action button below.
            val showStatus = uiState.hasError || (playerState.hasPlaybackError as ValueState).getValue() as Boolean

            // Branch order is status first, then the unconfirmed embed prompt, then the player.
            // Each branch has its own group key, so switching branches replaces the content
            // instead of reusing slots from another branch.
            if (showStatus) {
                current.startReplaceableGroup(603733913)
                StreamStatusViews.StreamStatus(
                    playerModifier,
                    uiState.message,
                    LiveStream.State.FINISHED == uiState.streamState,
                    current,
                    0
                )
                current.endReplaceableGroup()
            } else if (uiState.isEmbedded && !uiState.embedConfirmed) {
                current.startReplaceableGroup(603734170)
                ThirdPartyView(playerModifier, onContinueClick, current, (changedFlags shr 18) and 0x70)
                current.endReplaceableGroup()
            } else {
                current.startReplaceableGroup(603734329)
                PlayerView(
                    playerModifier, uiState, playerState, onFullscreenChanged, onStarted, onStopped, current,
                    (changedFlags and 0x380) or 0x40 or (changedFlags and 0x1c00) or (0xe000 and changedFlags) or (0x70000 and changedFlags)
                )
                current.endReplaceableGroup()
            }

            // This group is opened whether or not the button shows, so the matching end call
            // always balances it.
            current.startReplaceableGroup(603734693)
            // The action button appears only after the embed is confirmed, while the app is
            // neither in the background nor in picture-in-picture, and when no status view is
            // shown.
            if (uiState.embedConfirmed
                && !((playerState.isInBackground as ValueState).getValue() as Boolean)
                && !((playerState.isInPictureInPicture as ValueState).getValue() as Boolean)
                && !showStatus
            ) {
                val buttonModifier = boxScope.align(Modifier.Companion, Alignments.Companion.center())
                // colors.accentColors and colors.onAccentColors must each hold at least one entry,
                // or indexing element 0 throws.
                val buttonColors = ButtonStyles.buttonColors(
                    colors.accentColors[0].value,
                    colors.onAccentColors[0].value,
                    0L,
                    0L,
                    current,
                    32768,
                    12
                )
                Buttons.button(
                    onActionClick,
                    buttonModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    buttonColors,
                    null,
                    PlayerSingletons.actionButtonContent(),
                    current,
                    ((changedFlags shr 18) and 0xe) or 0x30000000,
                    380
                )
            }
            current.endReplaceableGroup()

            // Card with the question that is being answered, shown in fullscreen only
            if ((playerState.isFullscreen as ValueState).getValue() as Boolean) {
                val answering = uiState.answeringNow
                if (answering?.question != null) {
                    val translator = current.consume(TranslatorLocals.localTranslator()) as Translator
                    // The non-null assertion depends on the check just above, on the same uiState
                    // instance.
                    val currentQuestion = DerivedStates.derivedStateOf { uiState.answeringNow!!.question }
                    // When expanded, the card is fully opaque if highlighted and 70% opaque
                    // otherwise. When collapsed, no alpha is applied.
                    val cardBase: Modifier = if ((playerState.isExpanded as ValueState).getValue() as Boolean) {
                        ModifierOps.alpha(
                            Modifier.Companion,
                            if ((playerState.isHighlighted as ValueState).getValue() as Boolean) 1.0f else 0.7f
                        )
                    } else {
                        Modifier.Companion
                    }
                    // The card has 16 on the left and right and 0 on top. The bottom is 64 when
                    // reserveBottomSpace is set and the card is not highlighted, and 24 otherwise.
                    val cardPadded = Paddings.paddingMasked(
                        cardBase,
                        Dimens.dp(16.0f),
                        0.0f,
                        Dimens.dp(16.0f),
                        Dimens.dp(
                            if ((playerState.reserveBottomSpace as ValueState).getValue() as Boolean
                                && !((playerState.isHighlighted as ValueState).getValue() as Boolean)
                            ) 64.0f else 24.0f
                        ),
                        2
                    )
                    val cardBackground = Backgrounds.background(
                        cardPadded,
                        UiColors.white(),
                        RoundedShapes.rounded(Dimens.dp(8.0f)) as OutlineShape
                    )
                    // The card sits at the bottom centre of the box and is sized to its content.
                    val cardModifier = ContentSizing.resize(boxScope.align(cardBackground, Alignments.Companion.bottomCenter()))
                    current.startReplaceableGroup(-483455358)
                    val columnVertical = Arrangements.top()
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(columnVertical, Alignments.Companion.start(), current, 0)
                    current.startReplaceableGroup(-1323940314)
                    val columnDensity = current.consume(UiLocals.localDensity()) as ScreenDensity
                    val columnDirection = current.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                    val columnViewConfiguration = current.consume(UiLocals.localViewConfiguration()) as TouchConfiguration
                    val columnFactory = UiNode.Companion.getConstructor()
                    val columnContent = Materializers.materializerOf(cardModifier)
                    if (current.getApplier() !is NodeApplier) {
                        throw IllegalStateException("Invalid applier".toString())
                    }
                    current.startReusableNode()
                    if (current.getInserting()) {
                        current.createNode(columnFactory)
                    } else {
                        current.useNode()
                    }
                    current.disableReusing()
                    Updaters.set(current, columnPolicy, UiNode.Companion.getSetMeasurePolicy())
                    Updaters.set(current, columnDensity, UiNode.Companion.getSetDensity())
                    Updaters.set(current, columnDirection, UiNode.Companion.getSetLayoutDirection())
                    Updaters.set(current, columnViewConfiguration, UiNode.Companion.getSetViewConfiguration())
                    current.enableReusing()
                    columnContent.invoke(SkippableUpdate<UiNode>(current), current, 0)
                    current.startReplaceableGroup(2058660585)
                    current.startReplaceableGroup(-1163856341)
                    val headerArrangement = Arrangements.spaceBetween()
                    val headerAlignment = Alignments.Companion.centerVertically()
                    // The header fills the width only when expanded, so spaceBetween pushes the
                    // chevron to the far edge. Collapsed, the title and chevron sit side by side.
                    val headerModifier: Modifier = if ((playerState.isExpanded as ValueState).getValue() as Boolean) {
                        ModifierOps.fillMaxWidth(Modifier.Companion)
                    } else {
                        Modifier.Companion
                    }
                    current.startReplaceableGroup(693286680)
                    val headerPolicy = RowLayouts.rowMeasurePolicy(
                        headerArrangement as Arrangements.Horizontal,
                        headerAlignment,
                        current,
                        54
                    )
                    current.startReplaceableGroup(-1323940314)
                    val headerDensity = current.consume(UiLocals.localDensity()) as ScreenDensity
                    val headerDirection = current.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                    val headerViewConfiguration = current.consume(UiLocals.localViewConfiguration()) as TouchConfiguration
                    val headerFactory = UiNode.Companion.getConstructor()
                    val headerContent = Materializers.materializerOf(headerModifier)
                    if (current.getApplier() !is NodeApplier) {
                        throw IllegalStateException("Invalid applier".toString())
                    }
                    current.startReusableNode()
                    if (current.getInserting()) {
                        current.createNode(headerFactory)
                    } else {
                        current.useNode()
                    }
                    current.disableReusing()
                    Updaters.set(current, headerPolicy, UiNode.Companion.getSetMeasurePolicy())
                    Updaters.set(current, headerDensity, UiNode.Companion.getSetDensity())
                    Updaters.set(current, headerDirection, UiNode.Companion.getSetLayoutDirection())
                    Updaters.set(current, headerViewConfiguration, UiNode.Companion.getSetViewConfiguration())
                    current.enableReusing()
                    headerContent.invoke(SkippableUpdate<UiNode>(current), current, 0)
                    current.startReplaceableGroup(2058660585)
                    current.startReplaceableGroup(-678309503)
                    val title = translator.translate("qna.answering_now")
                    val theme = ThemeHelper.getInstance()
                    // The theme's navigation_bar background_color string is parsed to an int, with
                    // -1 passed as the second argument. The int is shifted into the upper 32 bits
                    // of the long that UiColors.fromValue takes.
                    val titleColor = UiColors.fromValue(
                        theme.parseColor(
                            theme.getTheme().default.path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toLong() shl 32
                    )
                    // The text size packs a marker bit into bit 32 and the raw float bits of 12.0
                    // into the low 32 bits. 12.0f has bits 0x41400000, so the packed value is
                    // 0x0000000141400000. The 0xffffffffL mask stops sign extension from spilling
                    // into the high half.
                    val titleSize = TextUnits.pack((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                    val titleWeight = FontWeights.bold()
                    val titleEnd = Dimens.dp(16.0f)
                    val titleStart = Dimens.dp(12.0f)
                    TextViews.text(
                        title,
                        Paddings.paddingMasked(Modifier.Companion, titleStart, 0.0f, titleEnd, 0.0f, 10),
                        titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0,
                        null, null, current, 199680, 0, 65488
                    )
                    // The toggle lambda is remembered and rebuilt only when playerState is a
                    // different object. This way it always flips isExpanded on the state currently
                    // passed in.
                    current.startReplaceableGroup(1157296644)
                    val stateChanged = current.changed(playerState)
                    var onToggle = current.rememberedValue()
                    if (stateChanged || onToggle == Composer.Companion.getEmpty()) {
                        onToggle = {
                            val expanded = !((playerState.isExpanded as ValueState).getValue() as Boolean)
                            playerState.isExpanded.setValue(expanded)
                        }
                        current.updateRememberedValue(onToggle)
                    }
                    current.endReplaceableGroup()
                    IconButtons.iconButton(
                        onToggle as Function0<Unit>,
                        null,
                        false,
                        null,
                        ComposeSupport.composableLambda(current, 1927588502, { iconComposer: Composer, iconChanged: Int ->
                            if ((iconChanged and 0xb) == 2 && iconComposer.getSkipping()) {
                                iconComposer.skipToGroupEnd()
                            } else {
                                val iconTracer = CompositionTracing.tracer
                                if (iconTracer != null && iconTracer.isTraceInProgress()) {
                                    Intrinsics.checkNotNullParameter(
                                        "com.prirero.android.ui.livestream.compose.composables.PlayerBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Player.kt:143)",
                                        ""
                                    )
                                }
                                val icon = ComposeSupport.painterResource(
                                    com.honda.hondaevents.R.drawable.pspdf__ic_chevron_up,
                                    iconComposer
                                )
                                // The constant is masked to 32 bits and shifted into the high
                                // half, the same packing used for the title color.
                                val tint = UiColors.fromValue((4286414978L and 0xffffffffL) shl 32)
                                IconViews.icon(
                                    icon,
                                    "expand",
                                    ComposeSupport.rotate(
                                        Modifier.Companion,
                                        if ((playerState.isExpanded as ValueState).getValue() as Boolean) 180.0f else 0.0f
                                    ),
                                    tint,
                                    iconComposer,
                                    3128,
                                    0
                                )
                            }
                        }) as Function2<Composer, Int, Unit>,
                        current,
                        24576,
                        14
                    )
                    // These closing calls mirror the header row's openings in reverse: the two
                    // content groups, the node, then the two layout groups. Adding or removing one
                    // on either side unbalances the composer.
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()
                    current.endNode()
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()

                    // The author row and the question text appear only while the card is expanded.
                    if ((playerState.isExpanded as ValueState).getValue() as Boolean) {
                        val authorAlignment = Alignments.Companion.centerVertically()
                        val authorModifier = Paddings.paddingSymmetric(Modifier.Companion, Dimens.dp(12.0f), Dimens.dp(0.0f))
                        current.startReplaceableGroup(693286680)
                        val authorPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), authorAlignment, current, 48)
                        current.startReplaceableGroup(-1323940314)
                        val authorDensity = current.consume(UiLocals.localDensity()) as ScreenDensity
                        val authorDirection = current.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                        val authorViewConfiguration = current.consume(UiLocals.localViewConfiguration()) as TouchConfiguration
                        val authorFactory = UiNode.Companion.getConstructor()
                        val authorContent = Materializers.materializerOf(authorModifier)
                        if (current.getApplier() !is NodeApplier) {
                            throw IllegalStateException("Invalid applier".toString())
                        }
                        current.startReusableNode()
                        if (current.getInserting()) {
                            current.createNode(authorFactory)
                        } else {
                            current.useNode()
                        }
                        current.disableReusing()
                        Updaters.set(current, authorPolicy, UiNode.Companion.getSetMeasurePolicy())
                        Updaters.set(current, authorDensity, UiNode.Companion.getSetDensity())
                        Updaters.set(current, authorDirection, UiNode.Companion.getSetLayoutDirection())
                        Updaters.set(current, authorViewConfiguration, UiNode.Companion.getSetViewConfiguration())
                        current.enableReusing()
                        authorContent.invoke(SkippableUpdate<UiNode>(current), current, 0)
                        current.startReplaceableGroup(2058660585)
                        current.startReplaceableGroup(-678309503)
                        val rowScope = RowScopes.INSTANCE as FragmentStrictMode.RemoteActionCompatParcelizer
                        val avatarSize = ModifierOps.size(Modifier.Companion, Dimens.dp(32.0f))
                        val avatarModifier = rowScope.write(avatarSize, Alignments.Companion.centerVertically())
                        // Without a pid, the avatar is loaded from avatarUrl, scaled to fill, and
                        // clipped to a circle. With a pid, it is drawn from an avatar drawable
                        // built from the question.
                        if ((currentQuestion.getValue() as Question).pid == null) {
                            current.startReplaceableGroup(-913612872)
                            val circle = RoundedShapes.circle() as OutlineShape
                            val clipped = GraphicsLayers.graphicsLayer(
                                avatarModifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, circle, true, null, 0L, 0L, 59391
                            )
                            // The non-null assertion depends on the answeringNow check made before
                            // the card was started.
                            val avatarUrl = uiState.answeringNow!!.avatarUrl
                            current.startReplaceableGroup(309201794)
                            val context = current.consume(ContextLocals.localContext()) as Context
                            val request = ImageRequests.Builder(context)
                            request.data = avatarUrl
                            request.scale = coil.size.Scale.FILL
                            val painter = ComposeSupport.rememberImagePainter(request.build(), current)
                            current.endReplaceableGroup()
                            ImageViews.image(painter as PainterSource, "", clipped, null, null, 0.0f, null, current, 48, 120)
                            current.endReplaceableGroup()
                        } else {
                            current.startReplaceableGroup(-913612398)
                            // The avatar bitmap is built only on the first composition of this
                            // branch and then reused from the remembered slot. A later change to
                            // currentQuestion does not rebuild it while this branch stays in
                            // composition.
                            current.startReplaceableGroup(-492369756)
                            var avatarImage = current.rememberedValue()
                            if (avatarImage == Composer.Companion.getEmpty()) {
                                // The bitmap is 32 display-independent units square in pixels,
                                // using the system display density rather than the composition's
                                // density. For example, density 3.0 gives 96 x 96 px, and density
                                // 2.625 gives 84 x 84 px. toInt() truncates any fraction.
                                val bitmap: Bitmap = ComposeSupport.toBitmap(
                                    AvatarDrawables.create(currentQuestion.getValue() as Question) as Drawable,
                                    (Resources.getSystem().displayMetrics.density * 32.0f).toInt(),
                                    (Resources.getSystem().displayMetrics.density * 32.0f).toInt(),
                                    null,
                                    4
                                )
                                avatarImage = AndroidBitmapImage(bitmap) as BitmapImage
                                current.updateRememberedValue(avatarImage)
                            }
                            current.endReplaceableGroup()
                            ImageViews.bitmapImage(avatarImage as BitmapImage, "", avatarModifier, current, 56)
                            current.endReplaceableGroup()
                        }
                        val participant = (currentQuestion.getValue() as Question).participant
                        // A null participant shows the translated anonymous label instead.
                        val authorName = if (participant == null) translator.translate("qna.input.anonymous") else participant
                        val authorSize = TextUnits.pack((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                        val authorWeight = FontWeights.bold()
                        val authorColor = UiColors.fromValue((4279769370L and 0xffffffffL) shl 32)
                        TextViews.text(
                            authorName,
                            Paddings.paddingSymmetric(Modifier.Companion, Dimens.dp(4.0f), Dimens.dp(0.0f)),
                            authorColor, authorSize, null, authorWeight, null, 0L, null, null, 0L, 0, false, 0,
                            null, null, current, 200112, 0, 65488
                        )
                        current.endReplaceableGroup()
                        current.endReplaceableGroup()
                        current.endNode()
                        current.endReplaceableGroup()
                        current.endReplaceableGroup()
                        val questionSize = TextUnits.pack((14.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                        val questionWeight = FontWeights.regular()
                        val questionBase = ModifierOps.fillMaxWidth(Modifier.Companion)
                        val questionTop = Dimens.dp(8.0f)
                        val questionModifier = Paddings.padding(
                            questionBase,
                            Dimens.dp(12.0f),
                            questionTop,
                            Dimens.dp(12.0f),
                            Dimens.dp(12.0f)
                        )
                        TextViews.text(
                            (currentQuestion.getValue() as Question).question,
                            questionModifier,
                            UiColors.fromValue((4279769370L and 0xffffffffL) shl 32),
                            questionSize, null, questionWeight, null, 0L, null, null, 0L, 0, false, 0, null, null,
                            current, 200064, 0, 65488
                        )
                    }
                    // These closing calls end the card column, matching its openings in reverse
                    // order.
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()
                    current.endNode()
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()
                }
            }
            // These closing calls end the outer box, matching its openings in reverse order. Any
            // early return before this point would leave the composer unbalanced.
            current.endReplaceableGroup()
            current.endReplaceableGroup()
            current.endNode()
            current.endReplaceableGroup()
            current.endReplaceableGroup()
            // endRestartGroup returns null when nothing read here can trigger a recomposition.
            // Otherwise the scope re-invokes PlayerBox with the same arguments and changedFlags or
            // 1.
            val scope = current.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    PlayerBox(
                        modifier,
                        uiState,
                        playerState,
                        onFullscreenChanged,
                        onStarted,
                        onStopped,
                        onActionClick,
                        onContinueClick,
                        nextComposer,
                        changedFlags or 1
                    )
                }
            }
        }

        /**
         * One CustomPlayerView is created per call site, using the local context on first
         * composition, and reused afterwards. A later context change does not replace it.
         */
        @JvmStatic
        private fun rememberCustomPlayerView(composer: Composer): CustomPlayerView {
            composer.startReplaceableGroup(1548072347)
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.rememberCustomPlayerView (Player.kt:206)", "")
            }
            val context = composer.consume(ContextLocals.localContext()) as Context
            composer.startReplaceableGroup(-492369756)
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = CustomPlayerView(context)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            // The cast holds because this slot only ever stores a CustomPlayerView.
            val playerView = remembered as CustomPlayerView
            composer.endReplaceableGroup()
            return playerView
        }

        /**
         * Shows a centred column with a translated title and a full-width continue button, on top
         * of modifier.
         */
        @JvmStatic
        fun ThirdPartyView(modifier: Modifier, onContinueClick: Function0<Unit>?, composer: Composer, changedFlags: Int) {
            val current = composer.startRestartGroup(2087860924)
            var dirty: Int
            // For each parameter whose bits in changedFlags are zero, the composer is asked
            // whether the value changed, and the answer is merged into dirty.
            if ((changedFlags and 0xe) == 0) {
                dirty = (if (current.changed(modifier)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            if ((changedFlags and 0x70) == 0) {
                dirty = dirty or (if (current.changed(onContinueClick)) 32 else 16)
            }
            // The body is skipped only when the dirty bits show neither parameter changed and the
            // composer allows skipping.
            if ((dirty and 0x5b) == 18 && current.getSkipping()) {
                current.skipToGroupEnd()
            } else {
                val tracer = CompositionTracing.tracer
                if (tracer != null && tracer.isTraceInProgress()) {
                    Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.ThirdPartyView (Player.kt:212)", "")
                }
                val translator = current.consume(TranslatorLocals.localTranslator()) as Translator
                val horizontal = Alignments.Companion.centerHorizontally()
                val vertical = Arrangements.center()
                val columnFlags = (dirty and 0xe) or 0x1b0
                current.startReplaceableGroup(-483455358)
                val columnVertical = vertical as Arrangements.Vertical
                val shifted = columnFlags shr 3
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(
                    columnVertical,
                    horizontal,
                    current,
                    (shifted and 0xe) or (shifted and 0x70)
                )
                current.startReplaceableGroup(-1323940314)
                val density = current.consume(UiLocals.localDensity()) as ScreenDensity
                val layoutDirection = current.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                val viewConfiguration = current.consume(UiLocals.localViewConfiguration()) as TouchConfiguration
                val factory = UiNode.Companion.getConstructor()
                val content = Materializers.materializerOf(modifier)
                val nodeFlags = (((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6)
                if (current.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                current.startReusableNode()
                if (current.getInserting()) {
                    current.createNode(factory)
                } else {
                    current.useNode()
                }
                current.disableReusing()
                Updaters.set(current, columnPolicy, UiNode.Companion.getSetMeasurePolicy())
                Updaters.set(current, density, UiNode.Companion.getSetDensity())
                Updaters.set(current, layoutDirection, UiNode.Companion.getSetLayoutDirection())
                Updaters.set(current, viewConfiguration, UiNode.Companion.getSetViewConfiguration())
                current.enableReusing()
                content.invoke(SkippableUpdate<UiNode>(current), current, (nodeFlags shr 3) and 0x70)
                current.startReplaceableGroup(2058660585)
                current.startReplaceableGroup(-1163856341)
                if (((nodeFlags shr 9) and 0xe and 0xb) == 2 && current.getSkipping()) {
                    current.skipToGroupEnd()
                } else {
                    if (((((columnFlags shr 6) and 0x70) or 6) and 0x51) == 16 && current.getSkipping()) {
                        current.skipToGroupEnd()
                    } else {
                        val title = translator.translate("live-stream.embedded.title")
                        val titleModifier = Paddings.paddingAll(Modifier.Companion, Dimens.dp(16.0f))
                        TextViews.text(
                            title,
                            titleModifier,
                            UiColors.white(),
                            TextUnits.pack(0x100000000L or (17.0f.toBits().toLong() and 0xffffffffL)),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                            current, 3504, 0, 65520
                        )
                        val buttonModifier = ModifierOps.fillMaxWidth(
                            Paddings.paddingSymmetric(Modifier.Companion, Dimens.dp(16.0f), Dimens.dp(0.0f))
                        )
                        // A null onContinueClick becomes an empty lambda, so the button still
                        // renders but a tap does nothing.
                        val onClick = onContinueClick ?: {}
                        val buttonBackground = UiColors.white()
                        val buttonColors = ButtonStyles.buttonColors(
                            buttonBackground,
                            UiColors.black(),
                            0L,
                            0L,
                            current,
                            32822,
                            12
                        )
                        Buttons.button(
                            onClick,
                            buttonModifier,
                            false,
                            null,
                            null,
                            RoundedShapes.rounded(Dimens.dp(12.0f)) as OutlineShape,
                            null,
                            buttonColors,
                            null,
                            ComposeSupport.composableLambda(current, -12025834, { _: FragmentStrictMode.RemoteActionCompatParcelizer, contentComposer: Composer, contentChanged: Int ->
                                if ((contentChanged and 0x51) == 16 && contentComposer.getSkipping()) {
                                    contentComposer.skipToGroupEnd()
                                } else {
                                    val contentTracer = CompositionTracing.tracer
                                    if (contentTracer != null && contentTracer.isTraceInProgress()) {
                                        Intrinsics.checkNotNullParameter(
                                            "com.prirero.android.ui.livestream.compose.composables.ThirdPartyView.<anonymous>.<anonymous> (Player.kt:232)",
                                            ""
                                        )
                                    }
                                    TextViews.text(
                                        translator.translate("live-stream.embedded.continue"),
                                        null,
                                        0L,
                                        TextUnits.pack(0x100000000L or (17.0f.toBits().toLong() and 0xffffffffL)),
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                        contentComposer, 3072, 0, 65526
                                    )
                                }
                            }) as Function3<FragmentStrictMode.RemoteActionCompatParcelizer, Composer, Int, Unit>,
                            current,
                            805306416,
                            348
                        )
                    }
                }
                current.endReplaceableGroup()
                current.endReplaceableGroup()
                current.endNode()
                current.endReplaceableGroup()
                current.endReplaceableGroup()
            }
            val scope = current.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    ThirdPartyView(modifier, onContinueClick, nextComposer, changedFlags or 1)
                }
            }
        }

        /**
         * Hosts the remembered CustomPlayerView inside the composition. It attaches the shared
         * player, the listener and the stream when the view first enters composition.
         */
        @JvmStatic
        fun PlayerView(
            modifier: Modifier,
            uiState: LiveStreamContract.UiState,
            playerState: PlayerUiState,
            onFullscreenChanged: Function1<Boolean, Unit>,
            onStarted: Function0<Unit>,
            onStopped: Function0<Unit>,
            composer: Composer,
            changedFlags: Int
        ) {
            val current = composer.startRestartGroup(359247557)
            val tracer = CompositionTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("com.prirero.android.ui.livestream.compose.composables.PlayerView (Player.kt:243)", "")
            }
            // The same remembered view is returned to the factory below and keys the effect, so
            // creation, updates and disposal all act on one instance.
            val playerView = rememberCustomPlayerView(current)
            AndroidViews.androidView(
                { _: Context ->
                    playerView.setShowSubtitles((playerState.showSubtitles as ValueState).getValue() as Boolean)
                    val showButton = (playerState.showFullscreenButton as ValueState).getValue() as Boolean
                    val button: ImageButton? = playerView.fullscreenButton
                    if (button != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden fullscreen button
                        // takes no space. A player view without a fullscreen button is left
                        // untouched.
                        button.visibility = if (showButton) 0 else 8
                    }
                    playerView
                },
                modifier,
                { view: CustomPlayerView ->
                    val player = ComposeSupport.getPlayer()
                    // The update block runs again whenever a state it reads changes, so the stream
                    // is prepared again on each such pass as well as in the effect below. Subtitle
                    // and fullscreen-button settings are reapplied each time.
                    StreamPlayer.prepareStream(player, uiState.streamUrl, null, uiState.streamOptions, 2, null)
                    view.setShowSubtitles((playerState.showSubtitles as ValueState).getValue() as Boolean)
                    val showButton = (playerState.showFullscreenButton as ValueState).getValue() as Boolean
                    val button: ImageButton? = view.fullscreenButton
                    if (button != null) {
                        button.visibility = if (showButton) 0 else 8
                    }
                },
                current,
                (changedFlags shl 3) and 0x70,
                0
            )
            // The effect is keyed on playerView alone, so it runs once per remembered view, not on
            // every recomposition. It captures onFullscreenChanged, onStarted, onStopped, uiState
            // and playerState from that first run. Later changes to them reach neither the
            // listener nor this preparation call until the key changes. Disposal is handed to
            // PlayerViewDisposable for the same view.
            DisposableEffects.disposableEffect(
                playerView,
                { _: EffectScopes.Scope ->
                    playerView.setController(ComposeSupport.getPlayer())
                    playerView.setListener(PlayerViewListener(onFullscreenChanged, onStarted, onStopped))
                    val player = ComposeSupport.getPlayer()
                    StreamPlayer.prepareStream(player, uiState.streamUrl, null, uiState.streamOptions, 2, null)
                    // Playback starts automatically only when the app is not in the background.
                    // Otherwise the player's play-when-ready flag is left as it was.
                    if (!((playerState.isInBackground as ValueState).getValue() as Boolean)) {
                        player.setPlayWhenReady(true)
                    }
                    PlayerViewDisposable(playerView)
                },
                current,
                8
            )
            val scope = current.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: Composer, _: Int ->
                    PlayerView(
                        modifier,
                        uiState,
                        playerState,
                        onFullscreenChanged,
                        onStarted,
                        onStopped,
                        nextComposer,
                        changedFlags or 1
                    )
                }
            }
        }
    }

    /**
     * The gate is never switched off.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun refresh() {}
}
