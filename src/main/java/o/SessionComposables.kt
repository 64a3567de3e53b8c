/*
 * Holds one shared instance built with 967071890 and false. SessionComposableLambda is passed to
 * its write method, and the result is cast to the four-argument function type.
 */
package o

object SessionComposables {
    @Suppress("UNCHECKED_CAST")
    val lambda = `LazySaveableStateHolder$SaveableStateProvider$2`(
        967071890,
        false
    ).also { it.write(SessionComposableLambda) } as Function4<computeScrollOffsetWithSpanInfo, `DrawModifierKt$drawBehind$$inlined$debugInspectorInfo$1`, `IntrinsicMeasureBlocks$VerticalMaxHeight$1`, Int, Unit>
}
