package o

import androidx.compose.ui.unit.LayoutDirection

/**
 * A [DrawScope] that supports none of its drawing operations.
 */
class UnsupportedDrawScope : DrawScope {

    override fun drawArcData(rect: SelectionRect, flags: Int) {
        drawRectArea(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            flags
        )
    }

    override fun drawImageFiltered(dragState: HandleDragState, flags: Int) {
        throw UnsupportedOperationException()
    }

    override fun drawRectArea(x: Float, y: Float, width: Float, height: Float, flags: Int) {
        throw UnsupportedOperationException()
    }

    override fun drawPoints(values: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun drawOverlay() {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        radiusX: Float,
        radiusY: Float,
        filled: Boolean,
        paint: PaintStyle
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(center: Long, radius: Float, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun clearCanvas() {
        throw UnsupportedOperationException()
    }

    override fun drawBoundsAt(bounds: SizedBounds, offset: Long, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun saveState() {
        throw UnsupportedOperationException()
    }

    override fun rotate(angle: Float) {
        throw UnsupportedOperationException()
    }

    override fun restoreState() {
        throw UnsupportedOperationException()
    }

    override fun drawArcStyled(rect: SelectionRect, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun translate(left: Float, top: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawBoundsRect(
        bounds: SizedBounds,
        topLeft: Long,
        size: Long,
        srcOffset: Long,
        srcSize: Long,
        paint: PaintStyle
    ) {
        throw UnsupportedOperationException()
    }

    override fun scale(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawSegment(x1: Long, width: Long, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawHandle(dragState: HandleDragState, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawOval(x: Float, y: Float, width: Float, height: Float, paint: PaintStyle) {
        throw UnsupportedOperationException()
    }

    override fun drawArcWithPaint(rect: SelectionRect, paint: PaintStyle) {
        DrawScopeDefaults.drawArcWithPaint(this, rect, paint)
    }

    override fun drawRectWithPaint(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        radiusX: Float,
        radiusY: Float,
        paint: PaintStyle
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Keeps drawn content in a bitmap so it can be drawn again into other destinations.
     */
    class DrawCache {

        /**
         * Canvas that draws into [bounds].
         */
        private var drawScope: DrawScope? = null

        /**
         * Bitmap backing the cache.
         */
        private var bounds: SizedBounds? = null

        /**
         * Size of the area last drawn into.
         */
        private var size: Long = IntSize.zero()

        /**
         * Reused scope through which the cached content is drawn.
         */
        private val cacheHolder = CacheHolder()

        /**
         * Draws [block] into the cached bitmap, recreating the bitmap when [size] no longer fits into it.
         */
        fun drawWithCache(
            size: Long,
            cache: DecayConfig,
            layoutDirection: LayoutDirection,
            block: DrawScopeContext.() -> Unit
        ) {
            var imageBitmap = bounds
            var canvasScope = drawScope
            // If the drawing area grew in height or width, recreate the backing bitmap and its canvas
            if (imageBitmap == null || canvasScope == null ||
                IntSize.width(size) > imageBitmap.width() ||
                IntSize.height(size) > imageBitmap.height()
            ) {
                imageBitmap = GraphicsUtils.createImageBitmap(
                    IntSize.width(size),
                    IntSize.height(size)
                )
                canvasScope = ImageHolder.createCanvas(imageBitmap)
                this.bounds = imageBitmap
                this.drawScope = canvasScope
            }
            this.size = size

            // Save the current draw parameters so they can be restored after drawing
            val previousCache = cacheHolder.drawParams.config
            val previousScope = cacheHolder.drawParams.layoutDirection
            val previousSize = cacheHolder.drawParams.canvas
            val previousDensity = cacheHolder.drawParams.size
            cacheHolder.drawParams.apply {
                config = cache
                this.layoutDirection = layoutDirection
                canvas = canvasScope
                this.size = GraphicsUtils.toSize(size)
            }

            canvasScope.saveState()

            // Clear the bitmap, then draw the block into it
            val cacheScope = cacheHolder as DrawScopeContext
            HandleDrawer.drawRect(cacheScope, ColorConstants.clearColor(), blendMode = BlendModes.clear())
            cacheScope.block()
            canvasScope.restoreState()
            cacheHolder.drawParams.apply {
                config = previousCache
                this.layoutDirection = previousScope
                canvas = previousSize
                this.size = previousDensity
            }
            imageBitmap.prepareToDraw()
        }

        /**
         * Draws the cached bitmap into the provided [DrawScopeContext].
         */
        fun drawResult(
            target: DrawScopeContext,
            scaleOutput: Float,
            image: DrawParams?
        ) {
            val bitmap = this.bounds
            if (bitmap != null) {
                HandleDrawer.drawImage(
                    target,
                    bitmap,
                    srcSize = size,
                    alpha = scaleOutput,
                    colorFilter = image
                )
            } else {
                throw IllegalStateException(
                    "drawCachedImage must be invoked first before attempting to draw the result into another destination"
                )
            }
        }
    }
}
