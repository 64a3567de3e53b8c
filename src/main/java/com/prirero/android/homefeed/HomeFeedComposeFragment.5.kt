package com.prirero.android.homefeed

import androidx.compose.ui.unit.LayoutDirection
import androidx.preference.PreferenceGroup
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics
import lib.BooleanState
import lib.BoxContentScope
import lib.BoxLayouts
import lib.CardModifier
import lib.ColorConverter
import lib.ComposerHolder
import lib.ComposerHolderAccess
import o.DecayConfig
import o.DpConverter
import o.DpPaddingHelper
import lib.FeedListScope
import lib.LayoutMeasurePolicy
import o.LazyItemContent
import lib.NodeApplier
import lib.NodeMaterializer
import lib.NodeUpdater
import lib.ProgressIndicators
import lib.SizeModifiers
import o.SizeSpec
import lib.SkippableNodeUpdater
import lib.StateHolder
import lib.TrackedComposableLambda
import lib.UiComposer
import lib.UiLocals
import lib.UiNode
import lib.ViewTouchConfig

/*
 * This file shows one part of a larger class that handles the home feed screen.
 * This part covers the loading indicator content and a small state helper.
 * The listed members below are declared in the other parts of the class.
 *
 * superHashCode(): Int
 */
class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    private fun loadingIndicator(listScope: FeedListScope) {
        // Item content: a box padded vertically by 64dp that shows a progress indicator
        // tinted with the navigation bar background color of the theme.
        val content: (PreferenceGroup.read, UiComposer, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val tracer: ComposerHolderAccess.Tracer? = ComposerHolder.tracer
                if ((if (tracer != null && tracer.isTraceInProgress()) 1 else 0) != 0) {
                    Intrinsics.checkNotNullParameter(
                        "com.prirero.android.homefeed.HomeFeedComposeFragment.loadingIndicator.<anonymous> (HomeFeedComposeFragment.kt:365)",
                        ""
                    )
                }
                // Fills the item, with 0dp horizontal and 64dp vertical padding, and centers the
                // indicator.
                val fillModifier = SizeModifiers.fillMax(CardModifier.Companion)
                val vertical = DpConverter.toDp(64.0f)
                val paddedModifier = DpPaddingHelper.padding(fillModifier, DpConverter.toDp(0.0f), vertical)
                val alignment = SizeSpec.centered()
                val coreFragment: CoreFragment = this@HomeFeedComposeFragment
                // Each startGroup here must be closed by an endGroup in reverse order, or the
                // composer's group slots go out of step.
                composer.startGroup(733328855)
                val measurePolicy: LayoutMeasurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false, composer, 6)
                composer.startGroup(-1323940314)
                val density = composer.consume(UiLocals.localDensity()) as DecayConfig
                val direction = composer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                val viewConfiguration = composer.consume(UiLocals.localViewConfiguration()) as ViewTouchConfig
                val factory = UiNode.nodeFactory()
                val materializer = NodeMaterializer.materializerOf(paddedModifier)
                // The box node can only be built under a NodeApplier; any other applier fails
                // here.
                if (composer.applier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                composer.startNode()
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused.
                if (composer.isInserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reusing is off while the measure policy, density, direction and view
                // configuration are written to the node.
                composer.disableReusing()
                NodeUpdater.set(composer, measurePolicy, UiNode.measurePolicySetter())
                NodeUpdater.set(composer, density, UiNode.densitySetter())
                NodeUpdater.set(composer, direction, UiNode.layoutDirectionSetter())
                NodeUpdater.set(composer, viewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                // Modifiers are applied after the node's own properties are set.
                materializer.invoke(SkippableNodeUpdater<UiNode>(composer), composer, 0)
                composer.startGroup(2058660585)
                composer.startGroup(-2137368960)
                val boxScope = BoxContentScope.INSTANCE
                val themeHelper: ThemeHelper = coreFragment.themeHelper
                // The tint comes from the theme's navigation_bar background_color, with -1 as the
                // fallback when parsing fails. The Int is widened with sign extension and shifted
                // into the upper 32 bits, e.g. 0xFF112233 becomes 0xFF11223300000000.
                ProgressIndicators.circular(
                    null,
                    ColorConverter.toColor(
                        (themeHelper.parseColor(
                            themeHelper.themeDoc.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        ).toULong() shl 32).toLong()
                    ),
                    0.0f,
                    composer, 0, 5
                )
                composer.endGroup()
                composer.endGroup()
                composer.endNode()
                composer.endGroup()
                composer.endGroup()
            }
        }
        // The content is wrapped in a tracked lambda so the list item can be recomposed on its
        // own.
        val composableLambda = TrackedComposableLambda(1494861145, true)
        composableLambda.update(content)
        @Suppress("UNCHECKED_CAST")
        val function = (composableLambda as LazyItemContent) as Function3<PreferenceGroup.read, UiComposer, Int, Unit>
        val step = flowState + 41
        // Both counters stay in 0..127 because each update is taken modulo 128.
        flowCounter = step % 128
        if ((if (step % 2 != 0) 0 else 1) != 1) {
            listScope.addItem(null, null, function)
            try {
                (null as HomeFeedComposeFragment?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            listScope.addItem(null, null, function)
        }
        val nextStep = flowCounter + 89
        flowState = nextStep % 128
        val parity = nextStep % 2
    }

    companion object {
        private var tableSeed: Int = 0

        private var byteTable: ByteArray? = null

        private var shortTable: ShortArray? = null

        // Control-flow counters updated alongside the members of this class.
        internal var flowCounter: Int = 0

        internal var flowState: Int = 0

        /**
         * Returns the state's current value; the state must also be a StateHolder, or the cast
         * throws.
         */
        private fun collapsingToolbarLambda10(state: BooleanState<Boolean>): Boolean {
            val step = flowCounter + 17
            flowState = step % 128
            val parity = step % 2
            val booleanValue = (state as StateHolder).readValue() as Boolean
            val nextStep = flowState + 19
            flowCounter = nextStep % 128
            val nextParity = nextStep % 2
            return booleanValue
        }
    }
}
