/*
 * PolylineAnnotation and its nested Polygon both extend MultiPointAnnotation and store the given
 * points in their properties under the same key when built from points. The second constructor
 * builds an annotation from an existing q1 state. Each class reports its own annotation type and
 * copies itself by building a new instance from its current properties, flagged fully loaded, then
 * calling prepareForCopy on the copy. Polylines expose their line ends publicly, while polygons
 * ignore any stored line ends.
 */
package common

import android.graphics.PointF

import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.internal.ik
import com.pspdfkit.internal.q1
import app.LineAnnotationBase as MultiPointAnnotation
import o.BaseAnnotation
import o.LineEndTypePair

public open class PolylineAnnotation : MultiPointAnnotation {

    /**
     * Creates a new annotation from the given points.
     *
     * @param points A list of the point coordinates.
     */
    public constructor(pageIndex: Int, points: List<PointF?>) : super(pageIndex) {
        ik.a(points, "points")
        properties.a(103, points)
    }

    public constructor(state: q1, isFullyLoaded: Boolean) : super(state, isFullyLoaded)

    final override fun getType(): AnnotationType = AnnotationType.POLYLINE

    /**
     * Makes the inherited line ends public and final while returning exactly what the base stores.
     */
    public final override fun getLineEnds(): LineEndTypePair<LineEndType, LineEndType> = super.getLineEnds()

    final override fun setLineEnds(start: LineEndType, end: LineEndType) {
        super.setLineEnds(start, end)
    }

    final override fun createCopy(): BaseAnnotation {
        // The copy is built from a q1 made from this annotation's current properties, with
        // isFullyLoaded set to true.
        val copy: BaseAnnotation = PolylineAnnotation(q1(internal.properties), true)
        // prepareForCopy runs on the copy's internal state, never on the source annotation.
        copy.internal.prepareForCopy()
        return copy
    }

    open class Polygon : MultiPointAnnotation {

        /**
         * Creates a new annotation from the given points.
         *
         * @param points A list of the point coordinates.
         */
        constructor(pageIndex: Int, points: List<PointF?>) : super(pageIndex) {
            ik.a(points, "points")
            properties.a(103, points)
        }

        constructor(state: q1, isFullyLoaded: Boolean) : super(state, isFullyLoaded)

        final override fun getType(): AnnotationType = AnnotationType.POLYGON

        /**
         * Always reports NONE at both ends, whatever setLineEnds on the base may have stored, and
         * is protected so callers outside the hierarchy cannot read it.
         */
        protected final override fun getLineEnds(): LineEndTypePair<LineEndType, LineEndType> {
            return LineEndTypePair(LineEndType.NONE, LineEndType.NONE)
        }

        final override fun createCopy(): BaseAnnotation {
            val copy: BaseAnnotation = Polygon(q1(internal.properties), true)
            copy.internal.prepareForCopy()
            return copy
        }
    }
}
