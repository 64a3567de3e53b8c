package common

import android.graphics.PointF

import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.internal.ik
import com.pspdfkit.internal.q1

public open class PolylineAnnotation : MultiPointAnnotation {

    /**
     * Creates a new annotation from the given points.
     *
     * @param points A list of the point coordinates.
     */
    public constructor(pageIndex: Int, points: List<PointF?>) : super(pageIndex) {
        ik.a(points, "points")
        propertyManager.a(103, points)
    }

    public constructor(state: q1, isFullyLoaded: Boolean) : super(state, isFullyLoaded)

    final override val annotationType: AnnotationType get() = AnnotationType.POLYLINE

    /**
     * This is overridden only to make it public and final; the value comes from super.
     */
    public final override val lineEnds: LineEndTypePair<LineEndType, LineEndType> get() = super.lineEnds

    final override fun setLineEnds(start: LineEndType, end: LineEndType) {
        super.setLineEnds(start, end)
    }

    final override fun copy(): BaseAnnotation {
        // The copy is built from the current properties and marked fully loaded. prepareForCopy is
        // applied to the copy, not to this annotation.
        val copy: BaseAnnotation = PolylineAnnotation(q1(internalAnnotation.getProperties()), true)
        copy.internalAnnotation.prepareForCopy()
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
            propertyManager.a(103, points)
        }

        constructor(state: q1, isFullyLoaded: Boolean) : super(state, isFullyLoaded)

        final override val annotationType: AnnotationType get() = AnnotationType.POLYGON

        protected final override val lineEnds: LineEndTypePair<LineEndType, LineEndType>
            get() {
                // This always returns NONE at both ends, whatever was set.
                return LineEndTypePair.create(LineEndType.NONE, LineEndType.NONE)
            }

        final override fun copy(): BaseAnnotation {
            val copy: BaseAnnotation = Polygon(q1(internalAnnotation.getProperties()), true)
            copy.internalAnnotation.prepareForCopy()
            return copy
        }
    }
}
