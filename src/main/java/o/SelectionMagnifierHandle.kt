/*
 * Draws a stroked arc around the canvas center and, when isVisible is set, a triangular arrow
 * built in a reused path. Angles are stored as fractions of a turn, shifted by progress and
 * multiplied by 360. The whole drawing sits inside one saved draw context, and the arrow sits
 * inside a second, nested one that is restored first.
 */
package o

import kotlin.math.min

/**
 * 以画布中心为圆心绘制一段圆弧，并可在弧线末端附加三角形箭头。
 *
 * 圆弧的起止位置与旋转量以圈数比例表示，绘制时乘以 360 换算为角度。
 */
class SelectionMagnifierHandle : SelectionHandleBase() {
    // 视觉相关状态
    val startColor = mutableStateOf(PaintColor.box(PaintColor.unspecified()), null)
    /**
     * Written by setAlpha and passed as the alpha of both the arc and the arrow.
     */
    val scale = mutableStateOf(1f, null)
    /**
     * offsetX plus half of offsetY, in pixels, gives the arc radius, and offsetY alone is the
     * stroke width.
     */
    val offsetX = mutableStateOf(DpConverter.box(DpConverter.of(0f)), null)
    val offsetY = mutableStateOf(DpConverter.box(DpConverter.of(5f)), null)
    val isVisible = mutableStateOf(false, null)
    /**
     * startHandle is the arrow's base width and endHandle is its height, and zoom multiplies both.
     */
    val startHandle = mutableStateOf(DpConverter.box(DpConverter.of(0f)), null)
    val endHandle = mutableStateOf(DpConverter.box(DpConverter.of(0f)), null)
    val zoom = mutableStateOf(1f, null)
    /**
     * Created on first use and rewound before each arrow is built.
     */
    private val magnifierImage: TextDrawState by lazy {
        TextDrawStateImpl().apply {
            setSource(ScrollDefaults.defaultSource())
        }
    }

    // 弧线起止位置与旋转进度
    val startAngle = mutableStateOf(0f, null)
    val endAngle = mutableStateOf(0f, null)
    /**
     * Added to both startAngle and endAngle, so it rotates the arc without changing its sweep.
     */
    val progress = mutableStateOf(0f, null)

    override fun getCenter(): Long = ConstraintUnits.unspecified()

    override fun setAlpha(alpha: Float): Boolean {
        scale.value = alpha
        return true
    }

    override fun draw(scope: MagnifierScope) {
        val alphaValue = progress.value
        val drawLayerId = scope.layerId()
        val drawContext = scope.drawContext()
        // The id saved here is restored only at the very end, after the arrow's nested context has
        // been finished and restored, so the two saves unwind in reverse order.
        val savedDrawContext = drawContext.saveId()
        drawContext.canvas.prepare()
        drawContext.transform.scale(alphaValue, drawLayerId)

        // 以画布中心为圆心，计算圆弧的外接矩形
        val arcRadius = scope.toPx(offsetX.value.dp) + scope.toPx(offsetY.value.dp) / 2f
        val rect = SelectionRect(
            FloatBits.width(sizeOf(scope.size())) - arcRadius,
            FloatBits.height(sizeOf(scope.size())) - arcRadius,
            FloatBits.width(sizeOf(scope.size())) + arcRadius,
            FloatBits.height(sizeOf(scope.size())) + arcRadius
        )
        val startAngleDegrees = (startAngle.value + progress.value).times(360f)
        // The sweep reduces to (endAngle - startAngle) * 360, so startAngle 0.1, endAngle 0.35 and
        // progress 0.25 give a start of 126 degrees and a sweep of 90.
        val sweepAngleDegrees = (endAngle.value + progress.value).times(360f) - startAngleDegrees
        val arcColor = startColor.value.packed
        val strokeWidth = scale.value
        val startFloat = FloatBits.offset(packedPoint(rect.left, rect.top))
        val endSize = rect.size()
        val strokeWidth2 = scope.toPx(offsetY.value.dp)
        val strokeCap = HandleDefaults.defaultCap()

        HandleDrawer.drawArc(
            scope = scope,
            color = arcColor,
            startAngle = startAngleDegrees,
            sweepAngle = sweepAngleDegrees,
            useCenter = false,
            topLeft = startFloat,
            size = endSize,
            alpha = strokeWidth,
            style = ArcStroke(width = strokeWidth2, cap = strokeCap)
        )
        if (isVisible.value) {
            with(magnifierImage) {
                rewind()
                // The three points form a triangle with its base running from the origin to the
                // scaled startHandle width and its apex at half that width and the scaled
                // endHandle height.
                moveTo(0f, 0f)
                lineTo(scope.toPx(startHandle.value.dp) * zoom.value, 0f)
                lineTo(
                    scope.toPx(startHandle.value.dp) * zoom.value / 2f,
                    scope.toPx(endHandle.value.dp) * zoom.value
                )
                val center = offsetY.value
                // Half the shorter side of the arc's bounding box, which is arcRadius.
                val handleWidth = min(
                    a = rect.right - rect.left,
                    b = rect.bottom - rect.top,
                ) / 2f
                val handleOffset = scope.toPx(startHandle.value.dp) * zoom.value / 2f
                // Puts the midpoint of the arrow's base one radius to the right of the rect
                // center; the next value lowers it by half the stroke width.
                val centerOffsetX =
                    handleWidth + FloatBits.width(rect.center()) - handleOffset
                val centerOffsetY = FloatBits.height(rect.center()) + scope.toPx(center.dp) / 2f
                this.setCenter(
                    FloatBits.offset(
                        packedPoint(
                            centerOffsetX,
                            centerOffsetY
                        )
                    )
                )
                reset()

                val arrowLayerId = scope.layerId()
                val arrowDrawContext = scope.drawContext()
                val saveLayerId = arrowDrawContext.saveId()
                arrowDrawContext.canvas.prepare()
                // The arc's end angle in degrees, start plus sweep, is passed to this nested
                // transform together with its layer id.
                arrowDrawContext.transform.scale(startAngleDegrees + sweepAngleDegrees, arrowLayerId)
                HandleDrawer.draw(
                    scope,
                    this,
                    this@SelectionMagnifierHandle.startColor.value.packed,
                    this@SelectionMagnifierHandle.scale.value
                )
                arrowDrawContext.canvas.finish()
                arrowDrawContext.restore(saveLayerId)
            }
        }
        drawContext.canvas.finish()
        drawContext.restore(savedDrawContext)
    }
}

// 将两个浮点坐标按位打包为一个 Long（高 32 位为 x，低 32 位为 y）
private fun packedPoint(x: Float, y: Float): Long =
    (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
