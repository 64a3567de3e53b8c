package o

import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds the inputs of one measurement; replacing a field afterwards does not recompute result.
 */
public class MagnifierState(
    layoutDirection: LayoutDirection,
    destinationBuffer: DestinationBuffer,
    magnifierPaint: PaintSpecs.MagnifierPaint,
    borderPaint: BorderPaint,
    shadowPaint: Any,
) {

    @JvmField
    public var layoutDirection: LayoutDirection = layoutDirection

    @JvmField
    public var destinationBuffer: DestinationBuffer = destinationBuffer

    @JvmField
    public var magnifierPaint: PaintSpecs.MagnifierPaint = magnifierPaint

    @JvmField
    public var borderPaint: BorderPaint = borderPaint

    @JvmField
    public var shadowPaint: Any = shadowPaint

    /**
     * Measured once from the constructor values; later changes to the fields do not update it.
     */
    @JvmField
    public var result : Long = magnifierMeasure(borderPaint, destinationBuffer, magnifierPaint)

    /**
     * Maps positions given in the outer coordinates into the inner ones and resolves them
     * through [holder].
     */
    public class PositionResolver(
        @JvmField public val holder: LayoutResultHolder
    ) {
        @JvmField
        public var innerCoordinates: NodeCoordinates? = null

        @JvmField
        public var outerCoordinates: NodeCoordinates? = null

        /**
         * Clamps a packed position into the bounds of the inner coordinates as seen from the
         * outer ones; empty bounds are used when those are not available.
         */
        public fun coerceInBounds(position: Long): Long {
            // Zero bounds are used when inner is missing or detached, or when outer is missing.
            val inner = innerCoordinates
            val bounds: Bounds = if (inner != null) {
                (if (inner.isAttached()) {
                    outerCoordinates?.boundsOf(inner, true)
                } else {
                    Bounds.zero()
                }) ?: Bounds.zero()
            } else {
                Bounds.zero()
            }
            // Each axis is clamped on its own: with x bounds 0 to 100, 150 becomes 100 and -5
            // becomes 0.
            val x = if (PackedPosition.getX(position) < bounds.left) bounds.left
                else if (PackedPosition.getX(position) > bounds.right) bounds.right
                else PackedPosition.getX(position)
            val y = if (PackedPosition.getY(position) < bounds.top) bounds.top
                else if (PackedPosition.getY(position) > bounds.bottom) bounds.bottom
                else PackedPosition.getY(position)
            // y's bits are masked to 32, so a negative y's sign extension cannot overwrite x in
            // the high half.
            val xBits = java.lang.Float.floatToIntBits(x).toLong()
            // x goes into the high 32 bits, y into the low 32 bits
            return PackedPosition.create(
                java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL or (xBits shl 32)
            )
        }

        /**
         * Converts a position from the outer coordinates into the inner ones. The position is
         * returned unchanged when either side is missing or not attached.
         */
        public fun relativeToInner(position: Long): Long {
            var result = position
            val inner = innerCoordinates
            if (inner != null) {
                val outer = outerCoordinates
                // With no outer coordinates, mapped stays null and result keeps the input
                // position.
                val mapped = if (outer != null) {
                    PackedPosition.box(
                        if (inner.isAttached() && outer.isAttached()) {
                            inner.positionOf(outer, position)
                        } else {
                            position
                        }
                    )
                } else {
                    null
                }
                if (mapped != null) {
                    result = mapped.packedValue
                }
            }
            return result
        }

        // Returns holder.layout's offset for the position, optionally clamped into the inner
        // bounds first.
        public fun offsetForPosition(position: Long, coerce: Boolean): Int {
            // Clamping is done before the conversion, so it applies in outer coordinates.
            val relative = relativeToInner(if (coerce) coerceInBounds(position) else position)
            return holder.layout.offsetForPosition(relative)
        }
    }
}
