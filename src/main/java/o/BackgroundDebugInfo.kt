/*
 * Measures a lazily composed list along one axis. It starts from the current first visible index,
 * its offset and a pending scroll amount, clamps that scroll at the start and end of the data, and
 * walks backwards and forwards through items from the items provider until the viewport plus
 * after-padding is filled. It then reports the scroll it actually consumed. The companion's
 * measure adds extra items asked for by the bounds, sizes the layout within the constraints and
 * hands everything to placeItems. It sends the placed items to the placement sink, places an
 * optional sticky header last and wraps the state in an ItemMeasureResult.
 */
package o

import android.util.Range
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.profileinstaller.ProfileInstallerInitializer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Holds the tint range of the BackgroundTint read from the given source, or null when getTint
 * returns null.
 */
class BackgroundDebugInfo (parcelizer: BackgroundTintSource) {
    @JvmField
    val range: Range<Int>? = parcelizer.getTint(BackgroundTint::class.java)?.tintRange

    companion object {
        @JvmStatic
        fun measure(
            itemsCount: Int,
            itemsProvider: ProfileInstallerInitializer.AudioAttributesCompatParcelizer,
            mainAxisAvailableSize: Int,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            spaceBetweenItems: Int,
            firstVisibleItemIndex: Int,
            firstVisibleItemScrollOffset: Int,
            scrollToBeConsumed: Float,
            constraints: Long,
            isVertical: Boolean,
            headerIndexes: List<Int>,
            startArrangement: ArrangementCompat?,
            endArrangement: ArrangementRtl?,
            reverseLayout: Boolean,
            density: DrawContext,
            itemPlacementSink: ItemPlacementSink,
            bounds: LazyListBounds,
            layout: (Int, Int, (PlaceableRef.Scope) -> Unit) -> MeasureResult
        ): ItemMeasureResult {
            // Negative paddings are rejected with IllegalArgumentException before any measuring
            // starts.
            require(beforeContentPadding >= 0)
            require(afterContentPadding >= 0)
            // With no items the layout takes the minimum constraint size and places nothing; the
            // result has no first item, zero offset, no forward scroll, zero consumed scroll and
            // the padded viewport bounds.
            if (itemsCount <= 0) {
                val measureResult = layout(
                    ItemSizeBounds.minWidth(constraints),
                    ItemSizeBounds.minHeight(constraints),
                    BackgroundNoopLambda
                )
                return ItemMeasureResult(
                    null,
                    0,
                    false,
                    0f,
                    measureResult,
                    emptyList(),
                    -beforeContentPadding,
                    mainAxisAvailableSize + afterContentPadding,
                    0,
                    reverseLayout,
                    if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                    afterContentPadding
                )
            }

            var currentFirstItemIndex = firstVisibleItemIndex
            var currentFirstItemScrollOffset = firstVisibleItemScrollOffset

            // An index past the data is clamped to the last item at offset zero; for example,
            // index 12 with 10 items becomes index 9 at offset 0.
            if (currentFirstItemIndex >= itemsCount) {
                currentFirstItemIndex = itemsCount - 1
                currentFirstItemScrollOffset = 0
            }

            // The rounded scroll is subtracted from the offset; for example, offset 30 with a
            // scroll of 50 gives -20, which the loop below fixes by measuring earlier items.
            var scrollDelta = scrollToBeConsumed.roundToInt()
            currentFirstItemScrollOffset -= scrollDelta

            // At index 0 the offset cannot go negative, so the excess is taken off scrollDelta;
            // for example, offset 10 with a scroll of 25 gives -15, so scrollDelta becomes 10 and
            // the offset becomes 0.
            if (currentFirstItemIndex == 0 && currentFirstItemScrollOffset < 0) {
                // Do not scroll more than top
                scrollDelta += currentFirstItemScrollOffset
                currentFirstItemScrollOffset = 0
            }

            val visibleItems = mutableListOf<MeasuredItem>()

            val startOffset = -beforeContentPadding
            // minOffset is the start offset plus any negative spacing; with before-padding 8 and
            // spacing -4 it is -12, and offsets below are counted from it.
            val minOffset = startOffset + if (spaceBetweenItems < 0) spaceBetweenItems else 0
            var offset = currentFirstItemScrollOffset + minOffset
            var maxCrossAxis = 0

            // compose items before the first one while the offset is negative
            while (offset < 0 && currentFirstItemIndex > 0) {
                // Each earlier item is prepended and its size added back until the offset is no
                // longer negative or index 0 is reached.
                currentFirstItemIndex--
                val previous = itemsProvider.AudioAttributesCompatParcelizer(currentFirstItemIndex)
                visibleItems.add(0, previous)
                maxCrossAxis = max(maxCrossAxis, previous.crossSize)
                offset += previous.size
            }

            // If index 0 was reached while the offset is still below minOffset, the shortfall is
            // removed from the consumed scroll and the offset is pinned.
            if (offset < minOffset) {
                scrollDelta += offset
                offset = minOffset
            }

            // The offset is now measured from minOffset again and is never negative.
            currentFirstItemScrollOffset = offset - minOffset

            // maxOffset is the viewport end including after-padding; maxMainAxis clamps a negative
            // sum to 0.
            val maxOffset = mainAxisAvailableSize + afterContentPadding
            val maxMainAxis = maxOffset.coerceAtLeast(0)
            // currentMainAxisOffset tracks the end of the last measured item, starting at minus
            // the first item's scroll offset.
            var currentMainAxisOffset = -currentFirstItemScrollOffset
            var index = currentFirstItemIndex

            // Items prepended above are already measured, so index and the end offset move past
            // them first.
            for (it in visibleItems) {
                index++
                currentMainAxisOffset += it.size
            }

            // Measures forward until the end passes maxMainAxis or the items run out; the isEmpty
            // check forces at least one item even when maxMainAxis is 0.
            while ((currentMainAxisOffset <= maxMainAxis || visibleItems.isEmpty()) &&
                index < itemsCount
            ) {
                val next = itemsProvider.AudioAttributesCompatParcelizer(index)
                currentMainAxisOffset += next.size
                // An item ending at or before minOffset is dropped and the first index moves past
                // it, except the last item, which is always kept so visibleItems is not left
                // empty.
                if (currentMainAxisOffset <= minOffset && index != itemsCount - 1) {
                    // the item ends before the viewport, so the next one becomes the first item
                    currentFirstItemIndex = index + 1
                    currentFirstItemScrollOffset -= next.size
                } else {
                    maxCrossAxis = max(maxCrossAxis, next.crossSize)
                    visibleItems.add(next)
                }
                index++
            }

            // the items do not fill the viewport: scroll back and compose earlier items
            if (currentMainAxisOffset < mainAxisAvailableSize) {
                val toScrollBack = mainAxisAvailableSize - currentMainAxisOffset
                currentMainAxisOffset += toScrollBack
                currentFirstItemScrollOffset -= toScrollBack

                // Earlier items are prepended to fill the gap until the offset reaches
                // beforeContentPadding or index 0.
                while (currentFirstItemScrollOffset < beforeContentPadding && currentFirstItemIndex > 0) {
                    currentFirstItemIndex--
                    val previous = itemsProvider.AudioAttributesCompatParcelizer(currentFirstItemIndex)
                    visibleItems.add(0, previous)
                    maxCrossAxis = max(maxCrossAxis, previous.crossSize)
                    currentFirstItemScrollOffset += previous.size
                }

                // The shift counts as consumed scroll; a negative offset left at index 0 is taken
                // back out of the scroll and the end offset, so the content then ends short of the
                // viewport.
                scrollDelta += toScrollBack
                if (currentFirstItemScrollOffset < 0) {
                    scrollDelta += currentFirstItemScrollOffset
                    currentMainAxisOffset += currentFirstItemScrollOffset
                    currentFirstItemScrollOffset = 0
                }
            }

            // scrollDelta is reported only when it has the same sign as the requested scroll and
            // is no larger; otherwise the full request is reported. For example, a request of 40.4
            // with delta 15 reports 15f.
            val scroll = if (scrollToBeConsumed.roundToInt().sign == scrollDelta.sign &&
                abs(scrollToBeConsumed.roundToInt()) >= abs(scrollDelta)
            ) {
                scrollDelta.toFloat()
            } else {
                scrollToBeConsumed
            }

            require(currentFirstItemScrollOffset >= 0)
            // Taken before the loop below changes the offset; placeItems starts the first measured
            // item here.
            val visibleItemsScrollOffset = -currentFirstItemScrollOffset
            var firstVisibleItem = visibleItems.first()

            // The reported first item is the first one not wholly scrolled past; for example,
            // sizes 50 and 60 with offset 70 subtract 50, leaving offset 20 on the second item.
            if (beforeContentPadding > 0 || spaceBetweenItems < 0) {
                val count = visibleItems.size
                var i = 0
                while (i < count) {
                    val size = visibleItems[i].size
                    if (currentFirstItemScrollOffset == 0 || size > currentFirstItemScrollOffset ||
                        i == visibleItems.lastIndex
                    ) {
                        break
                    }
                    currentFirstItemScrollOffset -= size
                    i++
                    firstVisibleItem = visibleItems[i]
                }
            }

            // Bound indices are capped at the last item.
            fun maxIndex(b: LazyListBounds) = b.to().coerceAtMost(itemsCount - 1)
            fun minIndex(b: LazyListBounds) = b.from().coerceAtMost(itemsCount - 1)

            // For non-empty bounds, items from just before the first visible one down to the
            // bounds' start are measured nearest first, so placeItems can stack them backwards.
            val extraItemsBefore = if (bounds.bounds.count != 0 && visibleItems.first().index > minIndex(bounds)) {
                val lineConfiguration = ArrayList<MeasuredItem> ()
                for (index in visibleItems.first().index - 1 downTo minIndex(bounds)) {
                    lineConfiguration.add(itemsProvider.AudioAttributesCompatParcelizer(index))
                }
                lineConfiguration
            } else {
                emptyList()
            }

            // Items after the last visible one up to the bounds' end are measured in ascending
            // order.
            val extraItemsAfter = if (bounds.bounds.count != 0 && visibleItems.last().index < maxIndex(bounds)) {
                val miss = ArrayList<MeasuredItem> ()
                for (index in visibleItems.last().index + 1..maxIndex(bounds)) {
                    miss.add(itemsProvider.AudioAttributesCompatParcelizer(index))
                }
                miss
            } else {
                emptyList()
            }
            // Only when no item was skipped as first and no extra items exist is the positioned
            // list returned unfiltered.
            val firstItem = firstVisibleItem == visibleItems.first() && extraItemsBefore.isEmpty() && extraItemsAfter.isEmpty()

            // The cross axis takes the widest measured item and the main axis the end offset, each
            // coerced into the constraints.
            val layoutWidth = (if (isVertical) maxCrossAxis else currentMainAxisOffset)
                .coerceIn(
                    ItemSizeBounds.minWidth(constraints),
                    ItemSizeBounds.maxWidth(constraints)
                )
            val layoutHeight = (if (isVertical) currentMainAxisOffset else maxCrossAxis)
                .coerceIn(
                    ItemSizeBounds.minHeight(constraints),
                    ItemSizeBounds.maxHeight(constraints)
                )
            val positionedItems = placeItems(
                visibleItems,
                extraItemsBefore,
                extraItemsAfter,
                layoutWidth,
                layoutHeight,
                currentMainAxisOffset,
                mainAxisAvailableSize,
                visibleItemsScrollOffset,
                isVertical,
                startArrangement,
                endArrangement,
                reverseLayout,
                density
            )

            // The sink receives the consumed scroll truncated to Int before the layout block runs.
            itemPlacementSink.place(scroll.toInt(), layoutWidth, layoutHeight, reverseLayout, positionedItems, itemsProvider)
            // sticky header, placed after the other items
            val headerItem =
                if (headerIndexes.isNotEmpty()) {
                    StickyHeaders.createPlaceable(
                        positionedItems, itemsProvider, headerIndexes, beforeContentPadding, layoutWidth, layoutHeight
                    )
                } else {
                    null
                }

            // Forward scrolling is possible only when the measured content extends past the
            // viewport.
            val canScrollForward = currentMainAxisOffset > mainAxisAvailableSize
            var tmp = headerItem
            // Items are placed in order, skipping the header instance by identity; the header goes
            // last so it draws on top.
            val measureResult = layout(layoutWidth, layoutHeight) { parent ->
                positionedItems.forEach {
                    if (it !== tmp) it.place(parent)
                }
                tmp?.place(parent)
            }

            // Otherwise only items in the visible index range plus the header are reported,
            // leaving out the extra bounds items.
            val listToTest = if (firstItem) positionedItems else positionedItems.filter {
                it.index >= visibleItems.first().index && it.index <= visibleItems.last().index ||
                    it === headerItem
            }
            return ItemMeasureResult(
                firstVisibleItem, currentFirstItemScrollOffset,
                canScrollForward, scroll, measureResult,
                listToTest,
                startOffset, maxOffset, itemsCount,
                reverseLayout, if (isVertical) Orientation.Vertical else Orientation.Horizontal, afterContentPadding
            )
        }

        /**
         * Positions items on the main axis: when the content reaches min(layout size, maxOffset),
         * items are stacked from firstItemOffset; otherwise the arrangement distributes them in
         * the spare space.
         */
        private fun placeItems(
            visibleItems: List<MeasuredItem>,
            extraItemsBefore: List<MeasuredItem>,
            extraItemsAfter: List<MeasuredItem>,
            layoutWidth: Int,
            layoutHeight: Int,
            finalMainAxisOffset: Int,
            maxOffset: Int,
            firstItemOffset: Int,
            isVertical: Boolean,
            startArrangement: ArrangementCompat?,
            endArrangement: ArrangementRtl?,
            reverseLayout: Boolean,
            density: DrawContext
        ): List<PlaceableItem> {
            val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
            val mainAxisCanFit = min(mainAxisLayoutSize, maxOffset)
            // For example, a layout of 500, maxOffset 520 and end 420 use the arrangement branch;
            // an end of 500 or more stacks the items.
            val traverseOrArrange = finalMainAxisOffset < mainAxisCanFit
            // when the items leave spare space they must start at offset zero
            if (traverseOrArrange && firstItemOffset != 0) throw IllegalStateException("Check failed.")

            val positionedItems = ArrayList<PlaceableItem>(visibleItems.size + extraItemsBefore.size + extraItemsAfter.size)
            if (!traverseOrArrange) {
                // Extra items before are placed going backwards from the first offset, each ending
                // where the next one starts.
                var beforeOffset = firstItemOffset
                extraItemsBefore.forEach { item ->
                    beforeOffset -= item.size
                    positionedItems.add(item.place(beforeOffset, layoutWidth, layoutHeight))
                }
                var currentMainAxisOffset = firstItemOffset
                visibleItems.forEach { item ->
                    positionedItems.add(item.place(currentMainAxisOffset, layoutWidth, layoutHeight))
                    currentMainAxisOffset += item.size
                }
                extraItemsAfter.forEach { item ->
                    positionedItems.add(item.place(currentMainAxisOffset, layoutWidth, layoutHeight))
                    currentMainAxisOffset += item.size
                }
            } else {
                // The arrangement branch expects no extra items.
                require(extraItemsBefore.isEmpty() && extraItemsAfter.isEmpty())

                val itemsCount = visibleItems.size
                // Sizes are given in visual order, reversed under reverseLayout, so the
                // arrangement fills from the start edge.
                val sizes = IntArray(itemsCount) {
                    val i = if (reverseLayout) itemsCount - it - 1 else it
                    visibleItems[i].contentSize
                }
                val positions = IntArray(itemsCount) { 0 }

                if (isVertical) {
                    // Vertical lists use startArrangement and horizontal lists use endArrangement
                    // with Ltr; a null arrangement throws.
                    requireNotNull(startArrangement).arrange(density, mainAxisLayoutSize, sizes, positions)
                } else {
                    requireNotNull(endArrangement).arrange(
                        density, mainAxisLayoutSize, sizes, LayoutDirection.Ltr, positions
                    )
                }

                val indices = positions.indices
                val range: IntProgression =
                    if (reverseLayout) indices.reversed()
                    else indices
                val reverse = reverseLayout

                for (i in range) {
                    var offset = positions[i]
                    val item: MeasuredItem = visibleItems[if (reverse) itemsCount - i - 1 else i]
                    // Reversed positions are mirrored; for example, layout 500, position 0 and
                    // content size 100 give offset 400.
                    if (reverse) {
                        offset = mainAxisLayoutSize - offset - item.contentSize
                    }
                    positionedItems.add(item.place(offset, layoutWidth, layoutHeight))
                }
            }
            return positionedItems
        }
    }
}
