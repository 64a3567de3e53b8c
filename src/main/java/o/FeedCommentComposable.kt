/*
 * Renders one feed comment as a tree of UI nodes built through an explicit composer handle:
 * header, author row with avatar and overflow menu, body text with hashtags and media, link
 * previews, stats, actions, footer and replies. Each section is drawn only when comment.getParts()
 * holds a part of the matching class; header, author, menu, text and footer use the first match,
 * while link previews, stats, actions and replies render every match in list order. Local UI state
 * (avatar URL, menu open, text expanded) lives in remembered observable values, read and written
 * through the small helpers at the end. Every group or node opened on the composer is closed in
 * reverse order along the same path, and both exits register a restart scope that calls
 * FeedComment again with the same arguments.
 */
@file:JvmName("FeedCommentComposable")

package o

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.utils.analytics.events.LiveStreamEvent

/**
 * The 32-bit constant is masked to its low 32 bits and shifted into the upper half of the Long
 * before ColorValue.fromBits turns it into a color value.
 */
val mutedGrey: Long = ColorValue.fromBits((4288387995uL and 0xFFFFFFFFuL) shl 32)

/**
 * Composes one comment into the caller's composer; changed and defaults are flag words from the
 * caller, and when bit 2 of defaults is clear, onAction must be non-null or the non-null assertion
 * below throws.
 */
fun FeedComment(
    comment: FeedCommentModel,
    onAction: ((String?, AppScriptInfo?) -> Unit)?,
    onLiveStreamEvent: (LiveStreamEvent) -> Unit,
    playingId: String?,
    isLast: Boolean,
    blockedIds: List<String>,
    parentComposer: ComposerHandle,
    changed: Int,
    defaults: Int,
) {
    // Opens the restart group that both exits close with endRestartGroup, so the composer can
    // later recompose this call on its own.
    val composer = parentComposer.startRestartGroup(-417282444)
    // Only bit 2 of defaults is tested here; when it is set, the passed onAction is ignored and
    // every action in the comment goes to a lambda that does nothing.
    val actionHandler: (String?, AppScriptInfo?) -> Unit = if ((defaults and 2) != 0) {
        { _, _ -> }
    } else {
        onAction!!
    }
    // The section name is recorded only while tracing is active, so this has no cost otherwise.
    if (CompositionTracing.isTracing()) {
        CompositionTracing.traceStart("com.prirero.android.homefeed.composables.FeedComment (FeedCommentComposable.kt:46)")
    }
    val ids: Iterable<String?> = blockedIds
    // Comments of blocked authors render nothing but still register their restart scope.
    if (ids.contains(comment.getAuthorId())) {
        // The restart group still has to be closed before the early return; the scope is
        // registered as on the normal path, so a later change to blockedIds can make the comment
        // appear.
        val hiddenScope = composer.endRestartGroup()
        if (hiddenScope != null) {
            hiddenScope.updateScope { nextComposer: ComposerHandle, _: Int ->
                FeedComment(comment, actionHandler, onLiveStreamEvent, playingId, isLast, blockedIds, nextComposer,
                    changed or 1, defaults)
            }
        }
        return
    }
    // 8dp of vertical padding separates this comment from its neighbours in the feed.
    val outerModifier = PaddingModifiers.symmetricPadding(UiModifier.base, 0.0f, DpUnit.of(8.0f), 1)
    val colors = composer.consume(FeedLocals.themeColors()) as ThemeColors
    // Looks up the FEED_COMMENT style block for the current block context, with the comment's own
    // overrides applied on top; the result feeds the background color below.
    val block: JsonNode = ThemeHelper.Companion.getInstance()
        .getBlockStyles()
        .getBlock(BlockType.FEED_COMMENT, composer.consume(FeedLocals.blockContext()) as JsonNode,
            comment.getBlockOverrides())
    // The background comes from the style block, with ContrastModeColor.Background3 as the theme
    // fallback; it is applied before the 12dp top padding, so the padded area is tinted too.
    val columnModifier = SizeModifiers.fillWidth(PaddingModifiers.sidePadding(BackgroundModifiers.background(outerModifier,
        colors.colorFor(block, "", ContrastModeColor.Background3)), 0.0f, DpUnit.of(12.0f), 0.0f, 0.0f, 13))
    composer.startReplaceableGroup(-483455358)
    val columnArrangement = Arrangements.top()
    // The outer column stacks its children from the top; every section below is a child of this
    // node.
    val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.Defaults.columnAlignment(), composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val density1 = composer.consume(UiLocals.density()) as ScreenDensity
    val layoutDirection1 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
    val viewSettings1 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
    val nodeFactory1 = UiNode.Ops.factory()
    val nodeContent1 = ModifierMaterializer.materialize(columnModifier)
    // Each layout node follows the same sequence: check the applier type, then create a node when
    // the composer is inserting for the first time, or reuse the existing one when recomposing.
    if (composer.currentApplier() !is NodeApplier) {
        ComposeUtils.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.isInserting()) {
        composer.createNode(nodeFactory1)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val updater1 = NodeUpdater.of(composer)
    // Measure policy, density, layout direction and view configuration are pushed into the node
    // through the updater, which writes only values that differ from those already set.
    NodeUpdater.assign(updater1, columnPolicy, UiNode.Ops.setMeasurePolicy())
    NodeUpdater.assign(updater1, density1, UiNode.Ops.setDensity())
    NodeUpdater.assign(updater1, layoutDirection1, UiNode.Ops.setLayoutDirection())
    NodeUpdater.assign(updater1, viewSettings1, UiNode.Ops.setViewConfiguration())
    composer.enableReusing()
    // Applies the materialized modifier to the node just created or reused; it must run after the
    // node exists and before its children are composed.
    nodeContent1.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-1163856341)
    // Only the first header part is rendered; any further header parts are ignored.
    val headerPart = comment.getParts().filterIsInstance<CommentHeaderPart>().firstOrNull()
    composer.startReplaceableGroup(1844189146)
    // The header receives the comment's action handler, so its clicks go to the same place as the
    // rest of the comment.
    if (headerPart != null) {
        CommentHeader.render(headerPart, actionHandler, composer, (changed and 0x70) or 8)
    }
    composer.endReplaceableGroup()
    // The author row holds the avatar, the name and subtitle column, and the optional overflow
    // menu, laid out left to right.
    val author = comment.getParts().filterIsInstance<CommentAuthorPart>().firstOrNull()
    composer.startReplaceableGroup(1844189268)
    if (author != null) {
        val authorRowAlignment = Alignments.Defaults.rowAlignment()
        val authorRowModifier = PaddingModifiers.symmetricPadding(UiModifier.base, DpUnit.of(16.0f), 0.0f, 2)
        composer.startReplaceableGroup(693286680)
        val authorRowPolicy = RowLayout.measurePolicy(Arrangements.start(), authorRowAlignment, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val density2 = composer.consume(UiLocals.density()) as ScreenDensity
        val layoutDirection2 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
        val viewSettings2 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
        val nodeFactory2 = UiNode.Ops.factory()
        val nodeContent2 = ModifierMaterializer.materialize(authorRowModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory2)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater2 = NodeUpdater.of(composer)
        NodeUpdater.assign(updater2, authorRowPolicy, UiNode.Ops.setMeasurePolicy())
        NodeUpdater.assign(updater2, density2, UiNode.Ops.setDensity())
        NodeUpdater.assign(updater2, layoutDirection2, UiNode.Ops.setLayoutDirection())
        NodeUpdater.assign(updater2, viewSettings2, UiNode.Ops.setViewConfiguration())
        composer.enableReusing()
        nodeContent2.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)
        val authorRowScope = RowScopeImpl.instance
        val rawAvatarUrl = author.getAvatarUrl()
        composer.startReplaceableGroup(-1952871749)
        // With no avatar URL, the avatar slot is skipped and the text column starts at the row's
        // start edge.
        if (rawAvatarUrl != null) {
            composer.startReplaceableGroup(1157296644)
            // The remembered avatar state is keyed on the raw URL: when it changes, a fresh state
            // built from the newly resolved URL replaces the old one, so a fallback set after an
            // earlier load failure does not carry over to a different URL.
            val avatarKeyChanged = composer.changed(rawAvatarUrl)
            var storedAvatar = composer.rememberedValue()
            if (!avatarKeyChanged) {
                if (storedAvatar == ComposerHandle.Sentinels.empty()) {
                    storedAvatar = ComposeUtils.stateOf(UrlResolver.resolve(rawAvatarUrl, null, false, 6, null), null)
                    composer.updateRememberedValue(storedAvatar)
                }
            } else {
                storedAvatar = ComposeUtils.stateOf(UrlResolver.resolve(rawAvatarUrl, null, false, 6, null), null)
                composer.updateRememberedValue(storedAvatar)
            }
            composer.endReplaceableGroup()
            val avatarState = storedAvatar as MutableObservableValue<String>
            // Reads the current URL, which may already be the no-photo icon written by the failure
            // listener below.
            val currentAvatarUrl = avatarUrl(avatarState)
            // The placeholder image is dropped when the author is shown with initials instead.
            val shownAvatarUrl = if (currentAvatarUrl.contains("icon.nophoto/file.png") && author.usesInitials()) {
                null
            } else {
                currentAvatarUrl
            }
            composer.startReplaceableGroup(-1952871409)
            // A null painter lets AvatarView draw without an image, which is what authors shown
            // with initials get once the placeholder is dropped.
            val avatarPainter = if (shownAvatarUrl == null) {
                null
            } else {
                val requestedAvatarUrl = avatarUrl(avatarState)
                composer.startReplaceableGroup(309201794)
                val context = composer.consume(AndroidLocals.context()) as Context
                // The request is built from the URL held in the state, so after a failure swaps in
                // the no-photo icon, the next composition requests that icon instead.
                val avatarBuilder = ImageLoadRequest.Builder(context)
                    .data(requestedAvatarUrl)
                avatarBuilder.listener(object : ImageLoadRequest.Listener {
                    // The second check stops the listener from writing the no-photo URL again when
                    // the icon itself fails to load, which would otherwise repeat on every
                    // failure.
                    override fun onFailure() {
                        // Fall back to the server's no-photo icon once the avatar fails to load.
                        if (!author.disableAvatarFallback
                            && !readAvatarUrl(avatarState).contains("icon.nophoto/file.png")) {
                            setAvatarUrl(avatarState,
                                UrlResolver.resolveFor("icon.nophoto/file.png", AppResources.serverUrl(), false))
                        }
                    }

                    override fun onCancel(request: ImageLoadRequest) {}

                    override fun onStart(request: ImageLoadRequest) {}
                })
                // Every avatar request gets the same AvatarTransform before the image is handed to
                // the painter.
                avatarBuilder.transformations(AvatarTransform())
                val requestPainter = ComposeUtils.rememberImageRequest(avatarBuilder.build(), composer)
                composer.endReplaceableGroup()
                requestPainter
            }
            composer.endReplaceableGroup()
            val avatarSize = DpUnit.of(40.0f)
            val displayName = author.getDisplayName()
            // The avatar is 40dp; its label falls back to an empty string when the display name is
            // null, and tapping it sends the author's action name and script to the handler.
            AvatarView.render(avatarSize, avatarPainter, ComposeUtils.textLabel(displayName ?: ""), null,
                author.usesInitials(), { actionHandler(author.getActionName(), author.actionScript) }, composer, 6, 8)
        }
        composer.endReplaceableGroup()
        val authorTextArrangement = Arrangements.shared()
        // Weight 1 makes the text column take all width left after the avatar and menu; the column
        // is also clickable and dispatches the same author action as the avatar, with 8dp of start
        // padding.
        val authorTextModifier = PaddingModifiers.sidePadding(ClickModifiers.clickable(RowWeights.weight(authorRowScope,
            UiModifier.base, 1.0f, null), false, null, null,
            { actionHandler(author.getActionName(), author.actionScript) }, 7),
            DpUnit.of(8.0f), 0.0f, 0.0f, 0.0f, 14)
        composer.startReplaceableGroup(-483455358)
        val authorTextPolicy = ColumnLayout.measurePolicy(authorTextArrangement,
            Alignments.Defaults.columnAlignment(), composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val density3 = composer.consume(UiLocals.density()) as ScreenDensity
        val layoutDirection3 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
        val viewSettings3 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
        val nodeFactory3 = UiNode.Ops.factory()
        val nodeContent3 = ModifierMaterializer.materialize(authorTextModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory3)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater3 = NodeUpdater.of(composer)
        NodeUpdater.assign(updater3, authorTextPolicy, UiNode.Ops.setMeasurePolicy())
        NodeUpdater.assign(updater3, density3, UiNode.Ops.setDensity())
        NodeUpdater.assign(updater3, layoutDirection3, UiNode.Ops.setLayoutDirection())
        NodeUpdater.assign(updater3, viewSettings3, UiNode.Ops.setViewConfiguration())
        composer.enableReusing()
        nodeContent3.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        composer.startReplaceableGroup(-2057049124)
        // Builds one styled string from three spans: the display name in strong weight, the
        // primary label in regular weight and the secondary label in strong weight, all 14sp in
        // the theme's Foreground1 color.
        val nameBuilder = StyledText.Builder(0.toByte())
        val nameColors = composer.consume(FeedLocals.themeColors()) as ThemeColors
        val nameColor = ThemeColorResolver.resolve(nameColors, ColorValue.Defaults.baseColor(),
            ContrastModeColor.Foreground1, null)
        val nameSize = ComposeUtils.sp(14)
        val nameWeight = TextWeight.Presets.strong()
        // pushStyle returns the index that pop needs; the try/finally pops it even if appending
        // throws, so the builder's style stack stays balanced.
        val nameStyleIndex = nameBuilder.pushStyle(SpanStyleSpec(nameColor, nameSize, nameWeight, null, null, null,
            null, 0L, null, null, null, 0L, null, null, 16376))
        try {
            val authorName = author.getDisplayName()
            nameBuilder.append(authorName ?: "")
        } finally {
            nameBuilder.pop(nameStyleIndex)
        }
        val primaryColors = composer.consume(FeedLocals.themeColors()) as ThemeColors
        val primaryColor = ThemeColorResolver.resolve(primaryColors, ColorValue.Defaults.baseColor(),
            ContrastModeColor.Foreground1, null)
        val primarySize = ComposeUtils.sp(14)
        val primaryWeight = TextWeight.Presets.regular()
        val primaryStyleIndex = nameBuilder.pushStyle(SpanStyleSpec(primaryColor, primarySize, primaryWeight, null,
            null, null, null, 0L, null, null, null, 0L, null, null, 16376))
        try {
            // A label is appended only when it is non-empty, with a leading space: name "Name",
            // primary "Editor" and an empty secondary give "Name Editor", with no trailing space.
            val primaryText = author.getLabels()?.getPrimaryLabel()?.takeIf { it.isNotEmpty() }?.let { " $it" }
            nameBuilder.append(primaryText ?: "")
        } finally {
            nameBuilder.pop(primaryStyleIndex)
        }
        val secondaryColors = composer.consume(FeedLocals.themeColors()) as ThemeColors
        val secondaryColor = ThemeColorResolver.resolve(secondaryColors, ColorValue.Defaults.baseColor(),
            ContrastModeColor.Foreground1, null)
        val secondarySize = ComposeUtils.sp(14)
        val secondaryWeight = TextWeight.Presets.strong()
        val secondaryStyleIndex = nameBuilder.pushStyle(SpanStyleSpec(secondaryColor, secondarySize, secondaryWeight,
            null, null, null, null, 0L, null, null, null, 0L, null, null, 16376))
        try {
            // Same rule as the primary label: a null or empty secondary label adds nothing.
            val secondaryText = author.getLabels()?.getSecondaryLabel()?.takeIf { it.isNotEmpty() }?.let { " $it" }
            nameBuilder.append(secondaryText ?: "")
        } finally {
            nameBuilder.pop(secondaryStyleIndex)
        }
        val authorText = nameBuilder.build()
        composer.endReplaceableGroup()
        // The styled name is drawn with default text parameters, so it can wrap over several
        // lines.
        TextLabel.renderStyled(authorText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            null, null, composer, 0, 0, 131070)
        // The subtitle is a single 12sp line cut off with an ellipsis; a null subtitle renders as
        // an empty line and still takes up space.
        val subtitle = author.getSubtitle()
        val subtitleText = subtitle ?: ""
        val subtitleColor = ComposeUtils.colorOf(4286414978L)
        val subtitleSize = ComposeUtils.sp(12)
        val subtitleWeight = TextWeight.Presets.regular()
        val subtitleStyle = TextStyleSpec(subtitleColor, subtitleSize, subtitleWeight, null, null, null, null, 0L,
            null, null, null, 0L, null, null, null, null, 0L, null, 262136)
        TextLabel.render(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
            TextOverflowMode.Defaults.ellipsis(), false, 1, null, subtitleStyle, composer, 0, 3120, 22526)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The overflow menu is drawn only when the comment has a menu part; only the first such
        // part is used.
        val menuPart = comment.getParts().filterIsInstance<CommentMenuPart>().firstOrNull()
        composer.startReplaceableGroup(1844193462)
        if (menuPart != null) {
            composer.startReplaceableGroup(-492369756)
            // The open flag is remembered without a key, so it survives recomposition of this slot
            // and starts as false the first time.
            var storedMenuState = composer.rememberedValue()
            if (storedMenuState == ComposerHandle.Sentinels.empty()) {
                storedMenuState = ComposeUtils.stateOf(false, null)
                composer.updateRememberedValue(storedMenuState)
            }
            composer.endReplaceableGroup()
            val menuExpanded = storedMenuState as MutableObservableValue<Boolean>
            val menuBoxAlignment = Alignments.Defaults.avatarAlignment()
            val menuIconModifier = SizeModifiers.size(UiModifier.base, DpUnit.of(32.0f))
            composer.startReplaceableGroup(1157296644)
            // The open lambda is rebuilt only when the state object itself changes, so the
            // clickable modifier keeps receiving the same lambda across recompositions.
            val openChanged = composer.changed(menuExpanded)
            var openMenu = composer.rememberedValue()
            if (openChanged || openMenu == ComposerHandle.Sentinels.empty()) {
                openMenu = { setMenuExpanded(menuExpanded, true) }
                composer.updateRememberedValue(openMenu)
            }
            composer.endReplaceableGroup()
            val menuBoxModifier = ClickModifiers.clickable(menuIconModifier, false, null, null,
                openMenu as () -> Unit, 7)
            composer.startReplaceableGroup(733328855)
            // The 32dp box centers the 16dp menu icon through the box alignment and is itself the
            // click target that opens the menu.
            val menuBoxPolicy = BoxLayout.measurePolicy(menuBoxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val density4 = composer.consume(UiLocals.density()) as ScreenDensity
            val layoutDirection4 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewSettings4 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
            val nodeFactory4 = UiNode.Ops.factory()
            val nodeContent4 = ModifierMaterializer.materialize(menuBoxModifier)
            if (composer.currentApplier() !is NodeApplier) {
                ComposeUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory4)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater4 = NodeUpdater.of(composer)
            NodeUpdater.assign(updater4, menuBoxPolicy, UiNode.Ops.setMeasurePolicy())
            NodeUpdater.assign(updater4, density4, UiNode.Ops.setDensity())
            NodeUpdater.assign(updater4, layoutDirection4, UiNode.Ops.setLayoutDirection())
            NodeUpdater.assign(updater4, viewSettings4, UiNode.Ops.setViewConfiguration())
            composer.enableReusing()
            nodeContent4.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            // The icon URL is resolved the same way as avatar and link images before being loaded.
            val menuIconUrl = UrlResolver.resolve(menuPart.getIconUrl(), null, false, 6, null)
            composer.startReplaceableGroup(1998134191)
            val menuIcon = ComposeUtils.rememberImageUrl(menuIconUrl, composer)
            composer.endReplaceableGroup()
            PainterImage.render(menuIcon, null, SizeModifiers.size(UiModifier.base, DpUnit.of(16.0f)), null, null,
                0.0f, null, composer, 432, 120)
            val menuOffset = ComposeUtils.dpSize(DpUnit.of(8.0f), DpUnit.of(8.0f))
            // The popup's visibility follows the remembered flag, so setting it to false from any
            // path closes the menu on the next composition.
            val menuVisible = isMenuExpanded(menuExpanded)
            composer.startReplaceableGroup(1157296644)
            val dismissChanged = composer.changed(menuExpanded)
            var dismissMenu = composer.rememberedValue()
            // Built the same way as the open lambda; the popup calls it when dismissed from
            // outside, setting the flag back to false.
            if (dismissChanged || dismissMenu == ComposerHandle.Sentinels.empty()) {
                dismissMenu = { setMenuExpanded(menuExpanded, false) }
                composer.updateRememberedValue(dismissMenu)
            }
            composer.endReplaceableGroup()
            // The popup is offset 8dp on each axis from its anchor box, and its content is a
            // composable lambda with its own composer and flag word.
            DropdownPopup.render(menuVisible, dismissMenu as () -> Unit, null, menuOffset, null,
                ComposeUtils.composableLambda(composer, -1687327047,
                    { _: MenuColumnScope, menuComposer: ComposerHandle, menuChanged: Int ->
                        if ((menuChanged and 0x51) == 16 && menuComposer.isSkipping()) {
                            menuComposer.skipToGroupEnd()
                        } else {
                            // Each menu item becomes a clickable label with 8dp of padding; a null
                            // label shows as an empty string.
                            for (item in menuPart.getItems()) {
                                val itemLabel = item.label
                                TextLabel.render(itemLabel ?: "",
                                    ClickModifiers.clickable(PaddingModifiers.uniformPadding(UiModifier.base,
                                        DpUnit.of(8.0f)), false, null, null,
                                        {
                                            // The menu is closed before the action runs, so the
                                            // popup is already dismissed when the handler reacts,
                                            // for example by opening another screen.
                                            setMenuExpanded(menuExpanded, false)
                                            actionHandler(item.actionName, item.actionScript)
                                        }, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                    null, menuComposer, 0, 0, 65532)
                            }
                        }
                        Unit
                    }), composer, 199680, 20)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    composer.endReplaceableGroup()
        // The body section covers the text, the expand link and the media box, and is skipped
        // entirely when the comment has no text part.
        val textPart = comment.getParts().filterIsInstance<CommentTextPart>().firstOrNull()
        composer.startReplaceableGroup(1844195008)
        if (textPart != null) {
            val commentId = comment.getId()
            composer.startReplaceableGroup(1157296644)
            // The expanded flag is keyed on the comment id: when this slot is reused for a
            // different comment, the flag resets to that text part's isExpandedByDefault value.
            val idChanged = composer.changed(commentId)
            var storedTextState = composer.rememberedValue()
            if (!idChanged) {
                if (storedTextState == ComposerHandle.Sentinels.empty()) {
                    val createdState = ComposeUtils.stateOf(textPart.isExpandedByDefault(), null)
                    composer.updateRememberedValue(createdState)
                    storedTextState = createdState
                }
            } else {
                val createdState = ComposeUtils.stateOf(textPart.isExpandedByDefault(), null)
                composer.updateRememberedValue(createdState)
                storedTextState = createdState
            }
            composer.endReplaceableGroup()
            val textExpanded = storedTextState as MutableObservableValue<Boolean>
            val textColor = ComposeUtils.colorFromInt(ThemeHelper.Companion.getInstance().getTextColor())
            val shownText: String
            // Collapsed text is the first 200 characters plus "..."; take(200) returns the whole
            // string when it is shorter, so a 50-character text shows as those 50 characters
            // followed by "...".
            if (isTextExpanded(textExpanded)) {
                shownText = textPart.getText() ?: ""
            } else {
                val builder = StringBuilder()
                val fullText = textPart.getText()
                val shortened = (fullText ?: "").take(200)
                shownText = builder.append(shortened).append("...").toString()
            }
            // The hashtag list is passed to the renderer, which reports a click as a tag and its
            // position.
            val hashtags = textPart.getHashtags()
            val bodyColors = composer.consume(FeedLocals.themeColors()) as ThemeColors
            val bodyColor = ThemeColorResolver.resolve(bodyColors, ColorValue.Defaults.baseColor(),
                ContrastModeColor.Foreground1, null)
            val bodySize = ComposeUtils.sp(14)
            val bodyStyle = TextStyleSpec(bodyColor, bodySize, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 0L, null, 262140)
            val bodyBase = UiModifier.base
            val bodyTop = DpUnit.of(4.0f)
            val bodyStart = DpUnit.of(16.0f)
            val bodyEnd = DpUnit.of(16.0f)
            // The body uses 14sp text in the theme's Foreground1 color, with 16dp side padding and
            // 4dp above.
            HashtagText.render(shownText, PaddingModifiers.sidePadding(bodyBase, bodyStart, bodyTop, bodyEnd, 0.0f, 8),
                textColor, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, bodyStyle, hashtags,
                { tag: String, position: Int ->
                    val match = textPart.hashtagList.firstOrNull { it.tag == tag && it.position == position }
                    if (match != null) {
                        val script = match.script
                        if (script != null) {
                            // Hashtag clicks always reach the handler under the fixed action name
                            // "feed_hashtag", carrying the script of the matched tag.
                            actionHandler("feed_hashtag", script)
                        }
                    }
                }, null, composer, 0, 16777216, 589816)
            composer.startReplaceableGroup(1844196175)
            // The expand label appears only while the text is collapsed; once tapped, it
            // disappears on the next composition.
            if (!isTextExpanded(textExpanded)) {
                val expandLabel = AppResources.strings().translate("feed.text_expand")
                val expandSize = ComposeUtils.sp(12)
                val expandColor = ComposeUtils.colorFromInt(ThemeHelper.Companion.getInstance().getTextColor())
                val expandBase = UiModifier.base
                composer.startReplaceableGroup(1157296644)
                val expandChanged = composer.changed(textExpanded)
                var expandAction = composer.rememberedValue()
                if (expandChanged || expandAction == ComposerHandle.Sentinels.empty()) {
                    // The lambda is rebuilt only when the state object changes and only ever sets
                    // the flag to true.
                    expandAction = { expandText(textExpanded) }
                    composer.updateRememberedValue(expandAction)
                }
                composer.endReplaceableGroup()
                val expandModifier = ClickModifiers.clickable(expandBase, false, null, null,
                    expandAction as () -> Unit, 7)
                val expandTop = DpUnit.of(8.0f)
                TextLabel.render(expandLabel, PaddingModifiers.sidePadding(expandModifier, DpUnit.of(16.0f), expandTop,
                    0.0f, 0.0f, 12), expandColor, expandSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    null, null, composer, 3072, 0, 65520)
            }
            composer.endReplaceableGroup()
            // The media box fills the width and holds, in order, the image, the video placeholder
            // and the video player.
            val mediaModifier = SizeModifiers.fillWidth(UiModifier.base)
            composer.startReplaceableGroup(733328855)
            val mediaPolicy = BoxLayout.measurePolicy(Alignments.Defaults.mediaAlignment(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density5 = composer.consume(UiLocals.density()) as ScreenDensity
            val layoutDirection5 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewSettings5 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
            val nodeFactory5 = UiNode.Ops.factory()
            val nodeContent5 = ModifierMaterializer.materialize(mediaModifier)
            if (composer.currentApplier() !is NodeApplier) {
                ComposeUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory5)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater5 = NodeUpdater.of(composer)
            NodeUpdater.assign(updater5, mediaPolicy, UiNode.Ops.setMeasurePolicy())
            NodeUpdater.assign(updater5, density5, UiNode.Ops.setDensity())
            NodeUpdater.assign(updater5, layoutDirection5, UiNode.Ops.setLayoutDirection())
            NodeUpdater.assign(updater5, viewSettings5, UiNode.Ops.setViewConfiguration())
            composer.enableReusing()
            nodeContent5.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val mediaScope = BoxScopeImpl.instance
            val imageUrl = textPart.getImageUrl()
            composer.startReplaceableGroup(-2057043497)
            // The image is rendered whenever an image URL exists, with the video URL and media
            // type passed along so the image view can show them.
            if (imageUrl != null) {
                CommentImage.render(imageUrl, textPart.getVideoUrl(), textPart.getMediaType(),
                    textPart.getImageSize(), false, composer, 0, 16)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2057043149)
            val videoUrl: CharSequence? = textPart.getVideoUrl()
            if (!(videoUrl == null || videoUrl.length == 0)) {
                val imageUrlText: CharSequence? = textPart.getImageUrl()
                // A video without a preview image gets a 16:9 placeholder.
                if (imageUrlText == null || imageUrlText.length == 0) {
                    val placeholderModifier = PaddingModifiers.sidePadding(UiModifier.base, 0.0f, DpUnit.of(8.0f),
                        0.0f, 0.0f, 13)
                    // The placeholder fills the width on the theme's base color, with 8dp above
                    // it.
                    BoxLayout.emptyBox(AspectModifiers.aspectRatio(SizeModifiers.fillWidth(
                        BackgroundModifiers.background(placeholderModifier, ColorValue.Defaults.baseColor())),
                        1.7777778f), composer, 0)
                }
            }
            composer.endReplaceableGroup()
            // The derived value is true only while playingId equals this comment's id; a null
            // playingId never matches a non-null id.
            val playingState = ComposeUtils.derivedState { playingId == comment.getId() }
            var videoSource = textPart.getVideoUrl()
            // The video player is composed only when a video URL exists and this comment is the
            // one currently playing; otherwise only the image or placeholder remains.
            if (videoSource == null || !isVideoPlaying(playingState)) {
                videoSource = null
            }
            if (videoSource != null) {
                // The player is placed in the media box scope and reports live-stream events
                // through onLiveStreamEvent.
                CommentVideo.render(mediaScope, isVideoPlaying(playingState), comment.getId(), videoSource,
                    textPart.getMediaType(), onLiveStreamEvent, composer, ((changed shl 9) and 0x70000) or 6)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1844198165)
        // Every link preview part gets its own row, in list order.
        for (link in comment.getParts().filterIsInstance<LinkPreviewPart>()) {
            val linkRowAlignment = Alignments.Defaults.rowAlignment()
            val linkArrangement = Arrangements.start()
            val linkBase = UiModifier.base
            val linkTop = DpUnit.of(12.0f)
            val linkStart = DpUnit.of(16.0f)
            val linkEnd = DpUnit.of(16.0f)
            // Each row is 64dp high, fills the width inside 16dp side and 12dp top padding, and is
            // clickable with the link's action; behind it is a colour resource at 75% alpha with
            // 8dp rounded corners, and the content is padded by half of FeedDimensions.spacing.
            val linkModifier = PaddingModifiers.uniformPadding(BackgroundModifiers.backgroundWithShape(
                ClickModifiers.clickable(SizeModifiers.height(SizeModifiers.fillWidth(PaddingModifiers.sidePadding(
                    linkBase, linkStart, linkTop, linkEnd, 0.0f, 8)), DpUnit.of(64.0f)), false, null, null,
                    { actionHandler(link.getActionName(), link.actionScript) }, 7),
                ColorValue.withAlpha(ComposeUtils.colorResource(2131099807, composer), 0.75f),
                ShapeFactory.rounded(DpUnit.of(8.0f))),
                DpUnit.of(FeedDimensions.spacing() / 2.0f))
            composer.startReplaceableGroup(693286680)
            val linkPolicy = RowLayout.measurePolicy(linkArrangement, linkRowAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val density6 = composer.consume(UiLocals.density()) as ScreenDensity
            val layoutDirection6 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewSettings6 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
            val nodeFactory6 = UiNode.Ops.factory()
            val nodeContent6 = ModifierMaterializer.materialize(linkModifier)
            if (composer.currentApplier() !is NodeApplier) {
                ComposeUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory6)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater6 = NodeUpdater.of(composer)
            NodeUpdater.assign(updater6, linkPolicy, UiNode.Ops.setMeasurePolicy())
            NodeUpdater.assign(updater6, density6, UiNode.Ops.setDensity())
            NodeUpdater.assign(updater6, layoutDirection6, UiNode.Ops.setLayoutDirection())
            NodeUpdater.assign(updater6, viewSettings6, UiNode.Ops.setViewConfiguration())
            composer.enableReusing()
            nodeContent6.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            var linkImage = link.getImageUrl()
            // Empty image URLs are treated like null, so the 48dp image is left out and the text
            // column starts at the row's start edge.
            if (linkImage.isNullOrEmpty()) {
                linkImage = null
            }
            composer.startReplaceableGroup(-2057041242)
            if (linkImage != null) {
                val linkImageUrl = UrlResolver.resolve(linkImage, null, false, 6, null)
                composer.startReplaceableGroup(1998134191)
                val linkPainter = ComposeUtils.rememberImageUrl(linkImageUrl, composer)
                composer.endReplaceableGroup()
                PainterImage.render(linkPainter, null, SizeModifiers.size(UiModifier.base, DpUnit.of(48.0f)), null,
                    null, 0.0f, null, composer, 432, 120)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-483455358)
            val linkTextBase = UiModifier.base
            val linkTextArrangement = Arrangements.top()
            val linkTextPolicy = ColumnLayout.measurePolicy(linkTextArrangement,
                Alignments.Defaults.columnAlignment(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density7 = composer.consume(UiLocals.density()) as ScreenDensity
            val layoutDirection7 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
            val viewSettings7 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
            val nodeFactory7 = UiNode.Ops.factory()
            val nodeContent7 = ModifierMaterializer.materialize(linkTextBase)
            if (composer.currentApplier() !is NodeApplier) {
                ComposeUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory7)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater7 = NodeUpdater.of(composer)
            NodeUpdater.assign(updater7, linkTextPolicy, UiNode.Ops.setMeasurePolicy())
            NodeUpdater.assign(updater7, density7, UiNode.Ops.setDensity())
            NodeUpdater.assign(updater7, layoutDirection7, UiNode.Ops.setLayoutDirection())
            NodeUpdater.assign(updater7, viewSettings7, UiNode.Ops.setViewConfiguration())
            composer.enableReusing()
            nodeContent7.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            var linkTitle = link.getTitle()
            // An empty title is left out instead of drawing an empty line; a shown title is one
            // 16sp line cut off with an ellipsis.
            if (linkTitle.isNullOrEmpty()) {
                linkTitle = null
            }
            composer.startReplaceableGroup(819887441)
            if (linkTitle != null) {
                val titleSize = ComposeUtils.sp(16)
                TextLabel.render(linkTitle, null, 0L, titleSize, null, null, null, 0L, null, null, 0L,
                    TextOverflowMode.Defaults.ellipsis(), false, 1, null, null, composer, 3072, 3120, 55286)
            }
            composer.endReplaceableGroup()
            var linkUrl = link.getLinkUrl()
            if (linkUrl.isNullOrEmpty()) {
                linkUrl = null
            }
            if (linkUrl != null) {
                // The URL is shortened by LinkText.shorten before being shown at 12sp; an empty or
                // null URL draws no line.
                val linkDisplay: String = LinkText.shorten(linkUrl)
                TextLabel.render(linkDisplay, null, 0L, ComposeUtils.sp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 3072, 0, 65526)
            }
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
        composer.endReplaceableGroup()
        val statsBase = UiModifier.base
        val statsTop = DpUnit.of(12.0f)
        val statsStart = DpUnit.of(16.0f)
        val statsEnd = DpUnit.of(16.0f)
        // The stats row has 16dp side padding and 12dp above, with its children centered
        // vertically.
        val statsModifier = PaddingModifiers.sidePadding(statsBase, statsStart, statsTop, statsEnd, 0.0f, 8)
        val statsAlignment = Alignments.Defaults.rowAlignment()
        composer.startReplaceableGroup(693286680)
        val statsPolicy = RowLayout.measurePolicy(Arrangements.start(), statsAlignment, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val density8 = composer.consume(UiLocals.density()) as ScreenDensity
        val layoutDirection8 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
        val viewSettings8 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
        val nodeFactory8 = UiNode.Ops.factory()
        val nodeContent8 = ModifierMaterializer.materialize(statsModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory8)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater8 = NodeUpdater.of(composer)
        NodeUpdater.assign(updater8, statsPolicy, UiNode.Ops.setMeasurePolicy())
        NodeUpdater.assign(updater8, density8, UiNode.Ops.setDensity())
        NodeUpdater.assign(updater8, layoutDirection8, UiNode.Ops.setLayoutDirection())
        NodeUpdater.assign(updater8, viewSettings8, UiNode.Ops.setViewConfiguration())
        composer.enableReusing()
        nodeContent8.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)
        composer.startReplaceableGroup(1844200083)
        // Every stat part is rendered in list order, with strong text in the theme's Foreground2
        // color; the stat renderer also receives the action handler.
        for (stat in comment.getParts().filterIsInstance<CommentStatPart>()) {
            val statColor = ThemeColorResolver.resolve(composer.consume(FeedLocals.themeColors()) as ThemeColors,
                ComposeUtils.colorOf(4286414978L), ContrastModeColor.Foreground2, null)
            val statWeight = TextWeight.Presets.strong()
            CommentStat.render(stat, actionHandler, TextStyleSpec(statColor, 0L, statWeight, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, null, 0L, null, 262138), composer, (changed and 0x70) or 8)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The divider color comes from the theme's Background5, with the given constant as
        // fallback, and the divider is inset 16dp on each side.
        val dividerColor = ThemeColorResolver.resolve(composer.consume(FeedLocals.themeColors()) as ThemeColors,
            ComposeUtils.colorOf(4292730333L), ContrastModeColor.Background5, null)
        val dividerBase = UiModifier.base
        val dividerTop = DpUnit.of(12.0f)
        val dividerStart = DpUnit.of(16.0f)
        val dividerEnd = DpUnit.of(16.0f)
        DividerLine.render(PaddingModifiers.sidePadding(dividerBase, dividerStart, dividerTop, dividerEnd, 0.0f, 8),
            dividerColor, 0.0f, 0.0f, composer, 0, 12)
        val actionsAlignment = Alignments.Defaults.rowAlignment()
        val actionsBase = UiModifier.base
        val actionsTop = DpUnit.of(12.0f)
        val actionsStart = DpUnit.of(16.0f)
        val actionsEnd = DpUnit.of(16.0f)
        val actionsModifier = PaddingModifiers.sidePadding(actionsBase, actionsStart, actionsTop, actionsEnd, 0.0f, 8)
        composer.startReplaceableGroup(693286680)
        val actionsPolicy = RowLayout.measurePolicy(Arrangements.start(), actionsAlignment, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val density9 = composer.consume(UiLocals.density()) as ScreenDensity
        val layoutDirection9 = composer.consume(UiLocals.layoutDirection()) as LayoutDirection
        val viewSettings9 = composer.consume(UiLocals.viewConfiguration()) as ViewSettings
        val nodeFactory9 = UiNode.Ops.factory()
        val nodeContent9 = ModifierMaterializer.materialize(actionsModifier)
        if (composer.currentApplier() !is NodeApplier) {
            ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.isInserting()) {
            composer.createNode(nodeFactory9)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater9 = NodeUpdater.of(composer)
        NodeUpdater.assign(updater9, actionsPolicy, UiNode.Ops.setMeasurePolicy())
        NodeUpdater.assign(updater9, density9, UiNode.Ops.setDensity())
        NodeUpdater.assign(updater9, layoutDirection9, UiNode.Ops.setLayoutDirection())
        NodeUpdater.assign(updater9, viewSettings9, UiNode.Ops.setViewConfiguration())
        composer.enableReusing()
        nodeContent9.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)
        val actionsScope = RowScopeImpl.instance
        // Every action part becomes a button in this row, in list order, each dispatching through
        // the same handler.
        for (actionPart in comment.getParts().filterIsInstance<CommentActionPart>()) {
            CommentActionButton.render(actionsScope, actionPart, actionHandler, composer,
                ((changed shl 3) and 0x380) or 0x46)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    // Only the first footer part is rendered, after the action row and before the replies.
    val footerPart = comment.getParts().filterIsInstance<CommentFooterPart>().firstOrNull()
    composer.startReplaceableGroup(1844201350)
    if (footerPart != null) {
        CommentFooter.render(footerPart, actionHandler, composer, (changed and 0x70) or 8)
    }
    composer.endReplaceableGroup()
    val replies = comment.getParts().filterIsInstance<CommentReplyPart>().toList()
    composer.startReplaceableGroup(1844201594)
    // The last-item flag reaches only the final reply, and only when this comment is itself last:
    // with isLast true and three replies, only index 2 gets true.
    replies.forEachIndexed { index, reply ->
        CommentReply.render(reply, actionHandler, false, isLast && index == replies.lastIndex,
            comment.getReplyContext(), blockedIds, composer, 0x48008 or (changed and 0x70), 4)
    }
    composer.endReplaceableGroup()
    val bottomDividerColor = ComposeUtils.colorOf(4292730333L)
    // The bottom divider spans the full width, with 12dp above it, closing off this comment from
    // the next.
    DividerLine.render(PaddingModifiers.sidePadding(UiModifier.base, 0.0f, DpUnit.of(12.0f), 0.0f, 0.0f, 13),
        bottomDividerColor, 0.0f, 0.0f, composer, 54, 12)
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    // On the normal path the scope is registered after every group and node above has been closed;
    // the lambda re-enters FeedComment with the resolved handler and changed or 1.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nextComposer: ComposerHandle, _: Int ->
            FeedComment(comment, actionHandler, onLiveStreamEvent, playingId, isLast, blockedIds, nextComposer,
                changed or 1, defaults)
        }
    }
}

/**
 * Reads the avatar URL for the composable body; reading through the state lets the composer see a
 * later write.
 */
private fun avatarUrl(state: MutableObservableValue<String>): String {
    return state.current()
}

/**
 * Current value of the menu-open flag, used to decide popup visibility.
 */
private fun isMenuExpanded(state: MutableObservableValue<Boolean>): Boolean {
    return state.current()
}

/**
 * Current value of the expanded flag; it selects full or shortened text and hides the expand
 * label.
 */
private fun isTextExpanded(state: MutableObservableValue<Boolean>): Boolean {
    return state.current()
}

/**
 * Reads the derived playing flag, which is true only for the comment whose id equals playingId.
 */
private fun isVideoPlaying(state: ObservableValue<Boolean>): Boolean {
    return state.current()
}

/**
 * Writes the menu flag; the open, dismiss and item-click lambdas all go through this.
 */
fun setMenuExpanded(state: MutableObservableValue<Boolean>, expanded: Boolean) {
    state.update(expanded)
}

/**
 * Same read as avatarUrl, used from the image listener's failure callback.
 */
fun readAvatarUrl(state: MutableObservableValue<String>): String {
    return state.current()
}

/**
 * Replaces the avatar URL; the failure listener calls it to switch to the no-photo icon.
 */
fun setAvatarUrl(state: MutableObservableValue<String>, url: String) {
    state.update(url)
}

/**
 * Only ever sets the flag to true; nothing in FeedComment collapses the text again once expanded.
 */
fun expandText(state: MutableObservableValue<Boolean>) {
    state.update(true)
}
