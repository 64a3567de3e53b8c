/*
 * Layout modifier that animates a child's size and position during an enter/exit transition.
 * measure measures the child once, then animates the reported size between the measured size and
 * the sizes from the enter and exit holders' size functions, taking the animation spec from the
 * running transition segment. A second animation adds a position shift on exit when the sizeSpec
 * field and the holder's spec differ. The layout takes the animated size, and the child is placed
 * at the offset sizeSpec computes plus that shift.
 */
package o

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.LayoutDirection

class TransitionSizeTransform(
  private val sizeAnimation: StateTransition<EnterExitState>.DeferredAnimation<PackedSize, Vector2D>,
  private val offsetAnimation: StateTransition<EnterExitState>.DeferredAnimation<PackedOffset, Vector2D>,
  val enterHolder: AnimationHolder<SizeEntry?>,
  val exitHolder: AnimationHolder<SizeEntry?>,
  sizeSpecHolder: AnimationHolder<SizeSpec?>,
) : LayoutModifierBase() {
  val sizeSpecHolder = sizeSpecHolder
  var sizeSpec: SizeSpec? = null

  /**
   * Enter segments use the enter holder's spec and exit segments the exit holder's; other
   * segments, or a holder with no value or spec, fall back to the default spec.
   */
  private val specSelector: (StateTransition.Segment<EnterExitState>) -> FiniteSpec<PackedSize> = { segment ->
    when {
      segment.isTransitionTo(EnterExitState.PreEnter, EnterExitState.Visible) -> enterHolder.value?.spec
      segment.isTransitionTo(EnterExitState.Visible, EnterExitState.PostExit) -> exitHolder.value?.spec
      else -> SizeSpecs.default()
    } ?: SizeSpecs.default()
  }

  override fun measure(
    measureContext: SheetMeasureContext,
    measurable: SheetLayoutScope,
    constraints: Long
  ): LayoutResult {
    val placement = measurable.measure(constraints)
    // Width goes in the high 32 bits and height in the low 32; masking the height stops its sign
    // bits from overwriting the width.
    val measuredSize = PackedSize.pack((placement.width.toLong() shl 32) or
                       (placement.height.toLong() and 0xffffffffL))

    val transitionSize = sizeAnimation.animate(specSelector) { state ->
      val enterSize = enterHolder.value?.sizeFunction?.invoke(PackedSize.wrap(measuredSize))?.packed ?: measuredSize
      val exitSize = exitHolder.value?.sizeFunction?.invoke(PackedSize.wrap(measuredSize))?.packed ?: measuredSize
      val size = when (state) {
        EnterExitState.Visible -> measuredSize
        EnterExitState.PreEnter -> enterSize
        EnterExitState.PostExit -> exitSize
      }

      PackedSize.wrap(size)
    }.value.packed

    val transitionOffset = offsetAnimation.animate({ SizeSpecs.defaultOffset() }) { state ->
      var offset = PackedOffset.unspecified()
      val measureSpec = sizeSpec
      val holderSpec = sizeSpecHolder.value

      // Only when both specs exist and differ does the exit state get a shift; otherwise every
      // state keeps the unspecified offset.
      if (measureSpec != null && holderSpec != null && measureSpec != holderSpec) {
        offset = when (state) {
          EnterExitState.Visible -> PackedOffset.unspecified()
          EnterExitState.PreEnter -> PackedOffset.unspecified()
          EnterExitState.PostExit -> exitHolder.value?.sizeFunction?.invoke(PackedSize.wrap(measuredSize))?.packed?.let { exitSize ->
            val exitedEntry = sizeSpecHolder.value!!.computeSize(measuredSize, exitSize, LayoutDirection.Ltr)
            val startingPoint = measureSpec.computeSize(measuredSize, exitSize, LayoutDirection.Ltr)

            // The shift is the difference between the positions the holder's spec and the current
            // sizeSpec give for the same sizes, e.g. 40 - 10 = 30 on x.
            val x = PackedOffset.xOf(exitedEntry) - PackedOffset.xOf(startingPoint)
            val y = PackedOffset.yOf(exitedEntry) - PackedOffset.yOf(startingPoint)

            PackedOffset.normalize((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
          } ?: PackedOffset.unspecified()
        }
      }

      PackedOffset.wrap(offset)
    }.value.packed

    val offset = sizeSpec?.computeSize(measuredSize, transitionSize, LayoutDirection.Ltr) ?: PackedOffset.unspecified()

    return measureContext.layout(
      PackedSize.widthOf(transitionSize),
      PackedSize.heightOf(transitionSize),
      emptyMap(),
      applyPosition = { _: PlaceableRef.Placement ->
        PlaceableRef.Placement.place(
          placement,
          PackedOffset.xOf(offset) + PackedOffset.xOf(transitionOffset),
          PackedOffset.yOf(offset) + PackedOffset.yOf(transitionOffset),
          null,
        )
      },
    )
  }
}
