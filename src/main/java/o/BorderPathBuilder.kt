/*
 * Builds one closed outline around a rectangle from four sides, each made of a shape from the spec
 * placed by its own rotate-and-translate matrix. build first computes every side's segment and
 * matrices, then walks the sides in order, appending each side's segment and then the joining
 * segment that runs to the next side. Joining segments that overlap a neighbouring side are drawn
 * into extraPath instead, which is unioned into the result at the end. A PathCallback, if given,
 * sees each segment with its matrix and side index. The scratch fields are reused by every call,
 * so one instance cannot build two outlines at once.
 */
package o

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import java.util.Locale
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

class BorderPathBuilder {
    /**
     * Per-side segments in local coordinates, indexed 0 top, 1 right, 2 bottom, 3 left.
     */
    private val edges = Array(4) { EdgeSegment() }
    /**
     * Maps each side's local segment onto a corner of bounds.
     */
    private val edgeMatrices = Array(4) { Matrix() }
    /**
     * Places each side's joining segment at that side's mapped start point.
     */
    private val pathMatrices = Array(4) { Matrix() }
    private val tmpPoint = PointF()
    private val extraPath = Path()
    /**
     * Rectangle of bounds, used as the DIFFERENCE operand for overlapping joining segments.
     */
    private val outerPath = Path()
    private val tmpSegment = EdgeSegment()
    private val tmpPts = FloatArray(2)
    private val tmpPts2 = FloatArray(2)
    private val cornerPath = Path()
    private val checkPath = Path()
    private val differenceEnabled = true

    interface PathCallback {
        fun onEdge(edge: EdgeSegment, transform: Matrix, side: Int)
        fun onCorner(corner: EdgeSegment, transform: Matrix, side: Int)
    }

    /**
     * The caller's path is rewound, so anything already in it is lost.
     */
    fun build(spec: BorderSpec, radius: Float, bounds: RectF, callback: PathCallback?, path: Path) {
        path.rewind()
        extraPath.rewind()
        outerPath.rewind()
        outerPath.addRect(bounds, Path.Direction.CW)
        val params = Params(spec, radius, bounds, callback, path)
        // All four sides must be prepared before the second loop, because appendCorner reads the
        // next side's segment and matrix, and for i = 3 that is side 0.
        for (i in 0..3) {
            drawSide(params, i)
            transformEnds(i)
        }
        for (i in 0..3) {
            appendEdge(params, i)
            appendCorner(params, i)
        }
        path.close()
        extraPath.close()
        // Path.op needs API 19, so below it extraPath is never merged.
        if (Build.VERSION.SDK_INT >= 19 && !extraPath.isEmpty) {
            path.op(extraPath, Path.Op.UNION)
        }
    }

    private fun drawSide(params: Params, i: Int) {
        val edge: BorderEdge = when (i) {
            1 -> params.spec.rightSide
            2 -> params.spec.bottomSide
            3 -> params.spec.leftSide
            else -> params.spec.topSide
        }
        val corner = when (i) {
            1 -> params.spec.rightCorner
            2 -> params.spec.bottomCorner
            3 -> params.spec.leftCorner
            else -> params.spec.topCorner
        }
        // The shape is drawn at 90 degrees with the given radius, sized by the side's BorderEdge
        // for these bounds.
        corner.drawCorner(edges[i], 90.0f, params.radius, edge.edgeOf(params.bounds))
        // Side 0 rotates 90 degrees about the top-right corner, 1 gets 180 at bottom-right, 2 gets
        // 270 at bottom-left and 3 gets 360 at top-left.
        val rotation = ((i + 1) * 90).toFloat()
        edgeMatrices[i].reset()
        when (i) {
            1 -> tmpPoint.set(params.bounds.right, params.bounds.bottom)
            2 -> tmpPoint.set(params.bounds.left, params.bounds.bottom)
            3 -> tmpPoint.set(params.bounds.left, params.bounds.top)
            else -> tmpPoint.set(params.bounds.right, params.bounds.top)
        }
        // Translate then preRotate means points are rotated first and then moved to the anchor.
        edgeMatrices[i].setTranslate(tmpPoint.x, tmpPoint.y)
        edgeMatrices[i].preRotate(rotation)
    }

    private fun transformEnds(i: Int) {
        tmpPts[0] = edges[i].startX
        tmpPts[1] = edges[i].startY
        edgeMatrices[i].mapPoints(tmpPts)
        pathMatrices[i].reset()
        pathMatrices[i].setTranslate(tmpPts[0], tmpPts[1])
        // Uses the same rotation as edgeMatrices[i], so the joining segment keeps the side's
        // orientation.
        pathMatrices[i].preRotate(((i + 1) * 90).toFloat())
    }

    private fun appendEdge(params: Params, i: Int) {
        tmpPts[0] = edges[i].endX
        tmpPts[1] = edges[i].endY
        edgeMatrices[i].mapPoints(tmpPts)
        // Only side 0 starts the contour; later sides are joined by a straight line from wherever
        // the path currently ends.
        if (i == 0) {
            params.path.moveTo(tmpPts[0], tmpPts[1])
        } else {
            params.path.lineTo(tmpPts[0], tmpPts[1])
        }
        edges[i].addTo(edgeMatrices[i], params.path)
        params.callback?.onEdge(edges[i], edgeMatrices[i], i)
    }

    private fun appendCorner(params: Params, i: Int) {
        var angle: Float
        var diagonal: Float
        val next = (i + 1) % 4
        tmpPts[0] = edges[i].startX
        tmpPts[1] = edges[i].startY
        edgeMatrices[i].mapPoints(tmpPts)
        tmpPts2[0] = edges[next].endX
        tmpPts2[1] = edges[next].endY
        edgeMatrices[next].mapPoints(tmpPts2)
        // Gap between this side's start and the next side's end, shortened by 0.001 and floored at
        // zero; points 10 apart give 9.999.
        val diff = max(hypot((tmpPts[0] - tmpPts2[0]).toDouble(), (tmpPts[1] - tmpPts2[1]).toDouble()).toFloat() - 0.001f, 0.0f)
        val bounds = params.bounds
        tmpPts[0] = edges[i].startX
        tmpPts[1] = edges[i].startY
        edgeMatrices[i].mapPoints(tmpPts)
        // For the right and left sides the distance is measured horizontally to the centre,
        // otherwise vertically.
        if (i == 1 || i == 3) {
            angle = bounds.centerX()
            diagonal = tmpPts[0]
        } else {
            angle = bounds.centerY()
            diagonal = tmpPts[1]
        }
        diagonal = abs(angle - diagonal)
        // tmpSegment is shared by all sides, so it is reset before drawEdge receives it.
        tmpSegment.setEdge(0.0f, 0.0f, 270.0f, 0.0f)
        val adjust = when (i) {
            1 -> params.spec.rightEdge
            2 -> params.spec.bottomEdge
            3 -> params.spec.leftEdge
            else -> params.spec.topEdge
        }
        adjust.drawEdge(diff, diagonal, params.radius, tmpSegment)
        cornerPath.reset()
        tmpSegment.addTo(pathMatrices[i], cornerPath)
        // A segment that intersects one of its adjacent corners is drawn into extraPath,
        // which is unioned with the result at the end.
        if (differenceEnabled && Build.VERSION.SDK_INT >= 19 && (overlapsCorner(cornerPath, i) || overlapsCorner(cornerPath, next))) {
            cornerPath.op(cornerPath, outerPath, Path.Op.DIFFERENCE)
            tmpPts[0] = tmpSegment.endX
            tmpPts[1] = tmpSegment.endY
            pathMatrices[i].mapPoints(tmpPts)
            extraPath.moveTo(tmpPts[0], tmpPts[1])
            tmpSegment.addTo(pathMatrices[i], extraPath)
        } else {
            tmpSegment.addTo(pathMatrices[i], params.path)
        }
        params.callback?.onCorner(tmpSegment, pathMatrices[i], i)
    }

    // Intersects the given path with the transformed segment of the given side and
    // reports whether anything is left.
    private fun overlapsCorner(path: Path, side: Int): Boolean {
        checkPath.reset()
        edges[side].addTo(edgeMatrices[side], checkPath)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        checkPath.computeBounds(bounds, true)
        path.op(checkPath, Path.Op.INTERSECT)
        path.computeBounds(bounds, true)
        // Treats the overlap as present whenever the intersection's bounds are not empty.
        return !bounds.isEmpty || bounds.width() > 1.0f && bounds.height() > 1.0f
    }

    class LocaleWrapper(@JvmField val javaLocale: Locale) : LanguageTagProvider {
        override fun languageTag(): String {
            return javaLocale.toLanguageTag()
        }

        companion object {
            @JvmField
            val instance = BorderPathBuilder()
        }
    }

    /**
     * Bundles one build call's inputs so the per-side helpers share them.
     */
    class Params internal constructor(internal val spec: BorderSpec, internal val radius: Float, internal val bounds: RectF, internal val callback: PathCallback?, internal val path: Path)
}
