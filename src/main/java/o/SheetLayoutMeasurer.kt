/*
 * Measures one child to a width and left offset interpolated between the anchor for the current
 * page and one neighbour, following the signed page offset. The lookup maps the current page to an
 * anchor index, capped at the last anchor. The measured child is then handed to PlaceablePlacer,
 * which applies the offset and aligns it to the bottom.
 */
package o

import kotlin.math.max
import kotlin.math.min

class SheetLayoutMeasurer(
    private val anchors: List<AnchorPoint>,
    private val lookup: (Int) -> Int,
    private val payload: PageIndicatorState,
) : (SheetMeasureContext, SheetLayoutScope, ItemSizeBounds) -> SheetMeasureResult {
    override fun invoke(
        p1: SheetMeasureContext,
        p2: SheetLayoutScope,
        p3: ItemSizeBounds
    ): SheetMeasureResult {
        val constraints = p3.value
        with(p1) {
            if (anchors.isEmpty()) {
                // 没有锚点时，按约束宽度布局且不放置任何内容
                return layout(
                    width = ItemSizeBounds.minWidth(constraints),
                    height = 0,
                    alignmentLines = emptyMap(),
                    placementBlock = NoOpPlaceableAction
                )
            }
            // 根据当前页确定当前锚点及其前后相邻锚点
            val verticalAnchor = min(
                a = anchors.lastIndex,
                b = lookup(payload.currentPage.value)
            )
            // Indexing throws if lookup returns a negative value, while getOrNull lets the
            // neighbours be absent at either end of the list.
            val startAnchor = anchors[verticalAnchor]
            val endAnchor = anchors.getOrNull(verticalAnchor - 1)
            val startVertical = anchors.getOrNull(verticalAnchor + 1)
            // A positive pageOffset blends toward the next anchor and a negative one toward the
            // previous anchor; with no such neighbour, the current anchor is used unchanged.
            val horizontalAnchor = payload.pageOffset.value
            // Example: a current width of 200 and a next width of 300 with an offset of 0.25 give
            // 0.75 * 200 + 0.25 * 300 = 225.
            val targetWidth =
                if (horizontalAnchor > 0f && startVertical != null) {
                    // 偏移为正且存在下一个锚点：在当前锚点与下一锚点之间按偏移插值宽度
                    toDp(
                        DpConverter.of(
                            (1f - horizontalAnchor) * startAnchor.width + startVertical.width * horizontalAnchor
                        )
                    )
                } else if (horizontalAnchor < 0f && endAnchor != null) {
                    // 偏移为负且存在上一个锚点：在当前锚点与上一锚点之间插值宽度
                    val fraction = -horizontalAnchor
                    // An offset of -0.5 with a previous width of 100 gives 0.5 * 200 + 0.5 * 100 =
                    // 150.
                    toDp(
                        DpConverter.of(
                            (1f - fraction) * startAnchor.width + fraction * endAnchor.width
                        )
                    )
                } else {
                    // 默认直接使用当前锚点的宽度
                    toDp(startAnchor.width)
                }
            // Uses the same branch conditions as the width, so the width and the offset always
            // come from the same pair of anchors.
            val targetOffset = if (horizontalAnchor > 0f && startVertical != null) {
                // 以同样方式插值水平偏移
                toDp(
                    DpConverter.of(
                        (1f - horizontalAnchor) * startAnchor.left + horizontalAnchor * startVertical.left
                    )
                )
            } else if (horizontalAnchor < 0f && endAnchor != null) {
                val fraction = -horizontalAnchor
                toDp(
                    DpConverter.of(
                        (1f - fraction) * startAnchor.left + fraction * endAnchor.left
                    )
                )
            } else {
                toDp(startAnchor.left)
            }

            // 以目标宽度测量子项，高度不超过约束的最大高度
            val placeable = p2.measure(
                constraintsOf(
                    minWidth = targetWidth,
                    maxWidth = targetWidth,
                    minHeight = 0,
                    maxHeight = ItemSizeBounds.maxHeight(constraints)
                )
            )

            // The layout is at least the constraint height, so PlaceablePlacer can push a shorter
            // child down to the bottom.
            val selfHeight = max(
                a = placeable.height,
                b = ItemSizeBounds.height(constraints)
            )

            // In both layout calls the width is the minimum constraint width, whatever width the
            // child was measured at.
            return layout(
                width = ItemSizeBounds.minWidth(constraints),
                height = selfHeight,
                alignmentLines = emptyMap(),
                placementBlock = PlaceablePlacer(placeable, targetOffset, constraints)
            )
        }
    }
}
