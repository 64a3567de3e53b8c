/*
 * Composable page body that draws a box holding a padded text label, looked up by the metadata's
 * label key, and a pulsing corner indicator drawn only when the item is highlighted and the pager
 * is on a page other than this one. The instance is invoked as a lambda with the composer and a
 * changed bitmask, and it skips all of its work when the composer says nothing changed.
 */
package o

import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.unit.LayoutDirection

/**
 * Page content: a padded label and, for highlighted items that are not on the current page, an indicator whose
 * alpha is animated back and forth.
 */
class PagerContentBody(
    private val teamViewTracker: TextResources,
    private val viewMetadata: ViewMetadata,
    private val playerActionsController: PagerController,
    private val pagerIndex: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * The groups and the node opened here must be closed in reverse order at the end of the else
     * branch, because the composer tracks them as a stack.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Skips only when the changed bits, masked with 0xb, equal 2 and the composer reports that
        // it may skip; otherwise the whole body is emitted again.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node that holds the label and the indicator
            composer.startGroup(733328855)
            val modifier: ElementModifier = ElementModifier
            val measureRule = BoxLayouts.rememberMeasureRule(ContentAlignment.defaultAlignment(), false, composer, 0)
            composer.startGroup(-1323940314)
            val density = composer.readLocal(UiLocals.density() as LocalKey) as ScreenDensity
            val layoutDirection = composer.readLocal(UiLocals.layoutDirection() as LocalKey) as LayoutDirection
            val touchConfig = composer.readLocal(UiLocals.touchConfig() as LocalKey) as TouchConfig
            val factory: () -> UiNode = UiNode.nodeFactory()
            val content = ModifierMaterializer.contentFor(modifier)
            // The box node can only be inserted through a UiApplier, so any other applier stops
            // composition with an exception.
            if (composer.applier() !is UiApplier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startNode()
            // On first composition a new node is built from the factory; on later ones the
            // existing node is reused and only its properties are updated below.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdates.update(composer, measureRule, UiNode.measureRuleSetter())
            NodeUpdates.update(composer, density, UiNode.densitySetter())
            NodeUpdates.update(composer, layoutDirection, UiNode.layoutDirectionSetter())
            NodeUpdates.update(composer, touchConfig, UiNode.touchConfigSetter())
            composer.enableReusing()
            content(NodeUpdater<UiNode>(composer), composer, 0)
            composer.startGroup(2058660585)
            composer.startGroup(-2137368960)
            val boxArea: BoxArea = BoxAreaInstance
            val labelModifier = Spacing.padding(
                ElementModifier,
                Dimensions.dp(8.0f),
                Dimensions.dp(0.0f)
            )
            // The label text is resolved through the text resources by the metadata's label key
            // and is padded by 8 dp on one axis and 0 dp on the other.
            TextViews.text(
                teamViewTracker.textFor(viewMetadata.labelKey),
                labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 48, 0, 65532
            )
            // The transition and the animated value are remembered before the condition, so they
            // keep the same place in composition whether or not the indicator is drawn.
            val transition = RepeatingAnimations.rememberTransition(composer)
            // Each leg of the repeat uses timing 1500 with linear easing, and RepeatMode.Reverse
            // plays it back and forth instead of restarting from the beginning.
            val glowSpec = UiFactories.repeatingSpec(
                UiFactories.timedSpec(1500, 0, Easings.linear(), 2) as TimedSpec,
                RepeatMode.Reverse,
                0L,
                4
            )
            val glowAlpha: ValueHolder<Float> = RepeatingAnimations.animateValue(transition, 1.0f, glowSpec, composer)
            // Example: with pagerIndex 2 and a highlighted item, the indicator shows while the
            // pager is on page 0 and disappears once it reaches page 2; an item that is not
            // highlighted never shows it.
            if (((playerActionsController.pageState as ValueHolder<*>).value() as Number).toInt() != pagerIndex &&
                viewMetadata.highlighted
            ) {
                // Indicator placed in the box corner, filled with the accent color at the animated alpha
                val indicatorModifier = InsetModifiers.inset(
                    boxArea.align(ElementModifier, ContentAlignment.cornerAlignment()),
                    Dimensions.dp(8.0f)
                )
                val clipShape = ShapeFactory.clipShape() as OutlineShape
                val layered = LayerModifiers.layer(
                    indicatorModifier,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, clipShape, true, null, 0L, 0L, 59391
                )
                // Reading glowAlpha here ties the alpha of the accent color to the running
                // animation.
                BoxLayouts.emptyBox(
                    BackgroundModifiers.background(
                        layered,
                        ArgbColor.withAlpha(ArgbColor.accent(), glowAlpha.value()),
                        BackgroundShapes.backgroundShape()
                    ),
                    composer,
                    0
                )
            }
            // Closes the two inner groups, then the node, then the two outer groups, mirroring the
            // order in which they were opened.
            composer.endGroup()
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
        }
    }
}
