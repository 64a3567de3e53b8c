package com.prirero.android.homefeed

import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlin.jvm.internal.Intrinsics
import lib.Arrangements
import lib.BackHandling
import lib.BackgroundModifiers
import lib.BoxLayouts
import lib.ClickModifiers
import lib.ColorValue
import lib.ComposeFunctions
import lib.ComposeModifier
import lib.ComposerGlobals
import lib.CompositionLocals
import lib.CompositionTracing
import lib.CornerShapes
import lib.DerivedStates
import lib.DpUnits
import lib.FadeTransitions
import lib.FillBrush
import lib.FocusController
import lib.FocusModifiers
import lib.FocusStatus
import lib.IconComposables
import lib.ImeActions
import lib.KeyboardCallbacks
import lib.KeyboardConfig
import lib.KeyboardControllerLocal
import lib.LayoutAlignment
import lib.LayoutCallbacks
import lib.LayoutMaterializer
import lib.NodeApplier
import lib.NodeUpdater
import lib.PaddingModifiers
import lib.PositionedLayout
import lib.ReadableState
import lib.RowLayouts
import lib.RowScopes
import lib.ScreenDensity
import lib.SearchHandler
import lib.ShapeDefaults
import lib.ShapeOutline
import lib.SizeModifiers
import lib.SkippableUpdate
import lib.SolidColorBrush
import lib.TextComposables
import lib.TextFields
import lib.TextStyling
import lib.ToolbarComposables
import lib.UiComposer
import lib.UiNode
import lib.ViewSettings
import lib.VisibilityAnimations
import lib.WritableState

/**
 * Home feed fragment: the collapsing toolbar, either with its search field or as a plain
 * title bar with an optional back navigation.
 */
class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    /**
     * Composes the toolbar for the current search mode. height is the row height applied to the
     * search row, measuredHeight receives the laid-out height in pixels, and changed is passed
     * back unchanged, except for its lowest bit, when the scope restarts.
     */
    private fun CollapsingToolbar(
        height: Float,
        measuredHeight: WritableState<Float>,
        holder: BlocksListStateHolder,
        searchHandler: SearchHandler,
        parentComposer: UiComposer,
        changed: Int
    ) {
        val entry = switchSeed + 103
        switchCounter = entry % 128
        val composer: UiComposer
        val tracer: CompositionTracing.Tracer?
        if (entry % 2 != 0) {
            composer = parentComposer.startRestartGroup(1567624615)
            tracer = ComposerGlobals.tracer
            try {
                (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        } else {
            composer = parentComposer.startRestartGroup(1567624615)
            tracer = ComposerGlobals.tracer
        }
        val traceInProgress: Int
        if (tracer == null) {
            traceInProgress = 0
        } else {
            val step = switchCounter + 39
            switchSeed = step % 128
            if (step % 2 == 0) {
                val inProgress = tracer.isTraceInProgress()
                try {
                    val quotient = 21 / 0
                } catch (e: Throwable) {
                    throw e
                }
                traceInProgress = if (!inProgress) 0 else 1
            } else if ((if (tracer.isTraceInProgress()) 63 else 28) == 28) {
                traceInProgress = 0
            } else {
                traceInProgress = 1
            }
        }
        if (traceInProgress != 0) {
            Intrinsics.checkNotNullParameter(
                "com.prirero.android.homefeed.HomeFeedComposeFragment.CollapsingToolbar (HomeFeedComposeFragment.kt:263)",
                ""
            )
        }
        if (holder.searchEnabled) {
            // Search field: search icon, query box and an animated clear action.
            val step = switchSeed + 113
            switchCounter = step % 128
            val parity = step % 2
            composer.startReplaceableGroup(1638321616)
            val keyboardController = KeyboardControllerLocal.current(composer)
            val focusManager = composer.consume(CompositionLocals.localFocusManager()) as FocusController
            composer.startReplaceableGroup(-492369756)
            var focusState = composer.rememberedValue()
            // The empty marker means nothing is remembered in this slot yet, so the focus flag
            // starts as false and is stored once. Later passes reuse the same state object.
            if (focusState === UiComposer.Markers.empty()) {
                focusState = ComposeFunctions.mutableStateOf(false, null)
                composer.updateRememberedValue(focusState)
            }
            composer.endReplaceableGroup()
            val isFocusedState = focusState as WritableState<Boolean>
            composer.startReplaceableGroup(1157296644)
            val focusChanged = composer.changed(isFocusedState)
            var colorProvider = composer.rememberedValue()
            // The provider is rebuilt only when the focus state object changes or on first
            // composition. Because it reads that state, the derived colour follows focus changes
            // without rebuilding.
            if (focusChanged || colorProvider === UiComposer.Markers.empty()) {
                colorProvider = {
                    val argb = if (isSearchFocused(isFocusedState)) 0xFF000000.toInt()
                    else getThemeHelper().navigationTitleColor()
                    ColorValue.box(ColorValue.fromBits(argb.toLong() shl 32))
                }
                composer.updateRememberedValue(colorProvider)
                val providerStep = switchSeed + 101
                switchCounter = providerStep % 128
                val providerParity = providerStep % 2
            }
            composer.endReplaceableGroup()
            val elementsColor = DerivedStates.derivedStateOf(colorProvider as Function0<*>)
            // Back is intercepted only while the field has focus, and there it clears focus
            // instead of leaving the screen. When the field is unfocused, back behaves normally.
            BackHandling.backHandler(isSearchFocused(isFocusedState), { focusManager.clearFocus() }, composer, 0, 0)
            val verticalAlignment = LayoutAlignment.Defaults.centerVertically()
            val rowBase = SizeModifiers.fillWidth(ComposeModifier.EMPTY as ComposeModifier)
            composer.startReplaceableGroup(1157296644)
            val heightChanged = composer.changed(measuredHeight)
            var heightCallback = composer.rememberedValue()
            var createHeightCallback = true
            // The height callback is reused only when measuredHeight is the same object as before
            // and a callback is already remembered. Otherwise a new one is created and stored.
            if ((if (!heightChanged) 86 else 39) != 39) {
                val heightStep = switchCounter + 83
                switchSeed = heightStep % 128
                if (heightStep % 2 == 0) {
                    val empty = UiComposer.Markers.empty()
                    try {
                        (null as Array<Any?>?)!!.size
                    } catch (e: Throwable) {
                        throw e
                    }
                    if (heightCallback !== empty) {
                        createHeightCallback = false
                    }
                } else {
                    if (heightCallback !== UiComposer.Markers.empty()) {
                        createHeightCallback = false
                    }
                }
            }
            if (createHeightCallback) {
                // Writes the positioned height in pixels into measuredHeight on every layout pass.
                val callback: (PositionedLayout) -> Unit = { coordinates ->
                    measuredHeight.setValue(coordinates.height().toFloat())
                }
                heightCallback = callback
                composer.updateRememberedValue(heightCallback)
            }
            composer.endReplaceableGroup()
            val rowModifier = SizeModifiers.height(
                LayoutCallbacks.onPositioned(rowBase, heightCallback as Function1<*, *>),
                height
            )
            val themeHelper: ThemeHelper = getThemeHelper()
            // Toolbar background comes from the theme's navigation_bar.background_color. The -1
            // passed alongside it is 0xFFFFFFFF as an ARGB Int.
            val toolbarModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(
                    rowModifier,
                    ColorValue.fromBits(
                        themeHelper.parseColor(
                            themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toLong() shl 32
                    ),
                    ShapeDefaults.rectangle()
                ),
                DpUnits.dp(16.0F),
                DpUnits.dp(8.0F)
            )
            // The rounded search box is fully opaque while focused and 40% opaque otherwise.
            val searchRowModifier = BackgroundModifiers.background(
                toolbarModifier,
                ColorValue.withAlpha(ColorValue.lightColor(), if (isSearchFocused(isFocusedState)) 1.0F else 0.4F),
                CornerShapes.rounded(DpUnits.dp(4.0F)) as ShapeOutline
            )
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), verticalAlignment, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(CompositionLocals.localDensity()) as ScreenDensity
            val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
            val viewConfiguration = composer.consume(CompositionLocals.localViewConfiguration()) as ViewSettings
            val rowFactory = UiNode.Factory.nodeFactory()
            val rowContent = LayoutMaterializer.materializerOf(searchRowModifier)
            // Nodes can only be created or reused under a NodeApplier, so any other applier stops
            // composition here.
            if (composer.currentApplier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            // Order matters: the node is created on first insert or reused afterwards. Its measure
            // policy, density, layout direction and view configuration are set while reuse is
            // disabled. Only then is the modifier materialized into it.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, rowPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, density, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, layoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, viewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            rowContent.invoke(SkippableUpdate(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScope = RowScopes.instance as FragmentStrictMode.RemoteActionCompatParcelizer
            val iconModifier = PaddingModifiers.paddingWithDefaults(
                ComposeModifier.EMPTY as ComposeModifier,
                DpUnits.dp(8.0F), 0.0F, 0.0F, 0.0F, 14
            )
            val iconTint = searchElementsColor(elementsColor)
            IconComposables.icon(
                ComposeFunctions.painterResource(com.honda.hondaevents.R.drawable.ic_search, composer),
                null, iconModifier, iconTint, composer, 440, 0
            )
            val boxAlignment = LayoutAlignment.Defaults.centerStart()
            val boxBase = PaddingModifiers.padding(
                SizeModifiers.fillHeight(ComposeModifier.EMPTY as ComposeModifier),
                DpUnits.dp(8.0F),
                DpUnits.dp(0.0F)
            )
            val weightStep = switchSeed + 19
            switchCounter = weightStep % 128
            if (weightStep % 2 != 0) {
            }
            // Weight 1.0 with fill set lets the text box take all row width left over by the
            // search icon and the clear action.
            val boxModifier = rowScope.read(boxBase, 1.0F, true)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val boxDensity = composer.consume(CompositionLocals.localDensity()) as ScreenDensity
            val boxLayoutDirection = composer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
            val boxViewConfiguration = composer.consume(CompositionLocals.localViewConfiguration()) as ViewSettings
            val boxFactory = UiNode.Factory.nodeFactory()
            val boxContent = LayoutMaterializer.materializerOf(boxModifier)
            if (composer.currentApplier() !is NodeApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, boxPolicy, UiNode.Factory.measurePolicySetter())
            NodeUpdater.set(composer, boxDensity, UiNode.Factory.densitySetter())
            NodeUpdater.set(composer, boxLayoutDirection, UiNode.Factory.layoutDirectionSetter())
            NodeUpdater.set(composer, boxViewConfiguration, UiNode.Factory.viewConfigurationSetter())
            composer.enableReusing()
            boxContent.invoke(SkippableUpdate(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val textStyle = TextStyling.copy(
                composer.consume(TextComposables.localTextStyle()) as TextStyling,
                searchElementsColor(elementsColor), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 0L, null, 262142
            )
            // The field may shrink to zero height but never grows beyond 56dp.
            val fieldBase = SizeModifiers.heightRange(
                SizeModifiers.fillHeight(ComposeModifier.EMPTY as ComposeModifier),
                DpUnits.dp(0.0F),
                DpUnits.dp(56.0F)
            )
            composer.startReplaceableGroup(1157296644)
            val focusStateChanged = composer.changed(isFocusedState)
            var focusCallback = composer.rememberedValue()
            var createFocusCallback = true
            // Same reuse rule as the height callback: the focus callback is rebuilt when the focus
            // state object changes or none is remembered yet.
            if ((if (!focusStateChanged) 30 else 55) == 30) {
                val focusStep = switchSeed + 21
                switchCounter = focusStep % 128
                val focusParity = focusStep % 2
                if (focusCallback !== UiComposer.Markers.empty()) {
                    createFocusCallback = false
                }
            }
            if (createFocusCallback) {
                // Keeps the remembered focus flag in step with the field, which drives the
                // colours, the placeholder and back handling.
                val callback: (FocusStatus) -> Unit = { status -> isFocusedState.setValue(status.isFocused()) }
                focusCallback = callback
                composer.updateRememberedValue(focusCallback)
            }
            composer.endReplaceableGroup()
            val fieldModifier = FocusModifiers.onFocusChanged(fieldBase, focusCallback as Function1<*, *>)
            // The field shows the holder's query, and edits write straight back into that state.
            val query = (holder.searchQuery as ReadableState<*>).currentValue() as String
            val fieldBrush = SolidColorBrush(searchElementsColor(elementsColor), 0.toByte())
            val keyboardOptions = KeyboardConfig.withImeAction(KeyboardConfig.defaults(), ImeActions.search())
            // The keyboard's search action hides the keyboard, when a controller exists, and then
            // runs the search for the current holder.
            val keyboardActions = KeyboardCallbacks(
                { _: Any? ->
                    keyboardController?.hide()
                    searchHandler.onSearch(holder)
                },
                null, null, null, null, null, 62
            )
            val onQueryChange: (String) -> Unit = { value ->
                (holder.searchQuery as WritableState<String>).setValue(value)
            }
            TextFields.basicTextField(
                query, onQueryChange, fieldModifier, false, false, textStyle, null, null, null,
                keyboardOptions, keyboardActions, true, 1, null, null, 0L, null, fieldBrush as FillBrush,
                composer, 0, 432, 123352
            )
            composer.startReplaceableGroup(1470414189)
            // The "Search" placeholder is drawn over the field only while the query is empty and
            // the field is unfocused, so it never overlaps typed text or the cursor.
            if ((if (((holder.searchQuery as ReadableState<*>).currentValue() as String as CharSequence).length == 0) 1 else 0) != 0
                && !isSearchFocused(isFocusedState)
            ) {
                TextComposables.text(
                    "Search", null, searchElementsColor(elementsColor), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 6, 0, 65530
                )
            }
            composer.endReplaceableGroup()
            // These ends close the text-box groups and node in reverse of the order they were
            // opened. Every start above needs exactly one matching end.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val showClear: Boolean
            if (((holder.searchQuery as ReadableState<*>).currentValue() as String as CharSequence).length > 0) {
                val clearStep = switchSeed + 45
                switchCounter = clearStep % 128
                showClear = if (clearStep % 2 == 0) true else false
            } else {
                showClear = false
            }
            // The clear action fades in and out with showClear. A tap empties the query, hides the
            // keyboard and runs the search again with the empty query.
            VisibilityAnimations.animatedVisibility(
                rowScope, showClear, null,
                FadeTransitions.fadeIn(null, 3),
                FadeTransitions.fadeOut(null, 3), null,
                ComposeFunctions.composableLambda(composer, -648428368, { _: Any?, contentComposer: UiComposer, _: Int ->
                    IconComposables.icon(
                        ComposeFunctions.painterResource(com.honda.hondaevents.R.drawable.ic_close, contentComposer),
                        null,
                        ClickModifiers.clickable(ComposeModifier.EMPTY as ComposeModifier) {
                            (holder.searchQuery as WritableState<String>).setValue("")
                            keyboardController?.hide()
                            searchHandler.onSearch(holder)
                        },
                        searchElementsColor(elementsColor),
                        contentComposer, 56, 0
                    )
                }) as Function3<*, *, *, *>,
                composer, 1600518, 18
            )
            // Closes the row node and its groups, again mirroring the starts above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val endStep = switchSeed + 77
            switchCounter = endStep % 128
            val endParity = endStep % 2
        } else {
            // Plain title bar with an optional back navigation.
            composer.startReplaceableGroup(1638325066)
            val title = this.title
            val themeHelper: ThemeHelper = getThemeHelper()
            // Uses the same navigation bar background as the search row. The back action is passed
            // only when hasNavIcon is set, so without it the title bar gets null.
            ToolbarComposables.titleBar(
                title,
                ColorValue.box(
                    ColorValue.fromBits(
                        themeHelper.parseColor(
                            themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toLong() shl 32
                    )
                ),
                ColorValue.box(ColorValue.fromBits(getThemeHelper().navigationTitleColor().toLong() shl 32)),
                if (hasNavIcon) ({
                    // Navigates via this fragment's NavHostFragment controller.
                    NavHostFragment.findNavController(this).AudioAttributesImplApi26Parcelizer()
                    Unit
                }) else null,
                0.0F, null, composer, 0, 48
            )
            composer.endReplaceableGroup()
        }
        // Re-runs this toolbar when its restart scope is invalidated.
        val restartScope = composer.endRestartGroup()
        // A null scope means nothing here can trigger a restart, so no re-run is registered.
        // Otherwise a restart re-enters this function with the same arguments.
        if (restartScope != null) {
            restartScope.updateScope { nextComposer: Any?, _: Any? ->
                CollapsingToolbar(height, measuredHeight, holder, searchHandler, nextComposer as UiComposer, changed or 1)
                Unit
            }
            val scopeStep = switchSeed + 45
            switchCounter = scopeStep % 128
            val scopeParity = scopeStep % 2
        }
    }

    companion object {
        private var tableSeed = 0
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null

        /**
         * switchCounter and switchSeed are only ever assigned values taken modulo 128 from
         * non-negative sums, so both stay within 0..127.
         */
        @JvmField
        internal var switchCounter = 0

        @JvmField
        internal var switchSeed = 0
    }
}
