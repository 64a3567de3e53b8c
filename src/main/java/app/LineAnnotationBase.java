/*
 * Shared base for line annotations that keep their points under property key 103, their two line
 * end types under key 102 and a float under key 101 that is used when measuring line ends. When
 * the bounding box changes, the points are copied, mapped by a matrix that wp.a builds from the
 * old and new boxes, and stored back without a core sync. getMinimumSize starts at 128 by 128 and
 * grows to fit three times half of tm.a(this) and the bounds of each line end that is not NONE.
 */
package app;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.tm;
import com.pspdfkit.internal.wp;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

import o.BaseAnnotation;
import o.LineEndTypePair;

public abstract class LineAnnotationBase extends BaseAnnotation {
    private static final Size DEFAULT_SIZE = new Size(128.0f, 128.0f);

    List<PointF> getLinePoints() {
        // Returns a new empty list when key 103 is unset, so callers get an empty list rather than
        // null.
        List list = properties.a(103, List.class);
        return list == null ? new ArrayList<>() : list;
    }

    protected LineAnnotationBase(int index) {
        super(index);
    }

    protected LineAnnotationBase(q1 source, boolean flag) {
        super(source, flag);
    }

    @Override // o.Annotation
    public final void onBoundingBoxChanged(RectF oldBounds, RectF newBounds) {
        super.onBoundingBoxChanged(oldBounds, newBounds);
        float halfLineWidth = tm.a(this) / 2.0f;
        // The boxes are inset by the half width in x and by its negative in y only while wp.a
        // builds the matrix; the opposite insets below restore both RectF arguments as they came
        // in.
        oldBounds.inset(halfLineWidth, -halfLineWidth);
        newBounds.inset(halfLineWidth, -halfLineWidth);
        Matrix transform = wp.a(oldBounds, newBounds);
        oldBounds.inset(-halfLineWidth, halfLineWidth);
        newBounds.inset(-halfLineWidth, halfLineWidth);
        // An identity matrix would leave every point unchanged, so nothing is written back.
        if (transform.isIdentity()) {
            return;
        }
        List<PointF> points = getLinePoints();
        if (points == null || points.isEmpty()) {
            return;
        }
        // The points are copied so that the list from properties is not the one passed to wp.a.
        ArrayList arrayList = new ArrayList(points.size());
        for (PointF pointF : points) {
            arrayList.add(new PointF(pointF.x, pointF.y));
        }
        wp.a(arrayList, transform);
        this.internal.setPointsWithoutCoreSync(arrayList);
    }

    @Override // o.Annotation
    public final Size getMinimumSize() {
        LineEndTypePair<LineEndType, LineEndType> lineEnds = getLineEnds();
        List<PointF> points = getLinePoints();
        // Fewer than two points give no segment from which to measure a line end, so the default
        // size is returned.
        if (points == null || points.size() < 2) {
            return DEFAULT_SIZE;
        }
        float width = DEFAULT_SIZE.width;
        float height = DEFAULT_SIZE.height;
        float halfLineWidth = tm.a(this) / 2.0f;
        // With a half width of 2, 3 * 2 = 6 stays below 128, so only a half width above about 42.7
        // raises the minimum.
        float max = Math.max(width, 3.0f * halfLineWidth);
        height = Math.max(height, halfLineWidth * 3.0f);
        float floatValue = properties.a(101, Float.valueOf(1.0f)).floatValue();
        if (lineEnds.first != LineEndType.NONE) {
            // The start end is measured from the first two points and the end end from the last
            // two in reverse order; sort() puts the edges in order so width and height are not
            // negative.
            RectF startBounds = tm.a(points.get(0), points.get(1), lineEnds.first, floatValue);
            startBounds.sort();
            max = Math.max(max, startBounds.width());
            height = Math.max(height, startBounds.height());
        }
        if (lineEnds.second != LineEndType.NONE) {
            RectF endBounds = tm.a(points.get(points.size() - 1), points.get(points.size() - 2), lineEnds.second, floatValue);
            endBounds.sort();
            return new Size(Math.max(max, endBounds.width()), Math.max(height, endBounds.height()));
        }
        return new Size(max, height);
    }

    protected LineEndTypePair<LineEndType, LineEndType> getLineEnds() {
        List list = properties.a(102, ArrayList.class);
        // A missing or empty list means no ends, and a one-element list sets only the start end.
        if (list == null || list.size() == 0) {
            LineEndType lineEndType = LineEndType.NONE;
            return new LineEndTypePair<>(lineEndType, lineEndType);
        }
        LineEndType start = (LineEndType) list.get(0);
        LineEndType end = LineEndType.NONE;
        if (list.size() > 1) {
            end = (LineEndType) list.get(1);
        }
        return new LineEndTypePair<>(start, end);
    }

    protected void setLineEnds(LineEndType start, LineEndType end) {
        ik.a(start, "lineEnd1", "Line ends may not be null.");
        ik.a(start, "lineEnd2", "Line ends may not be null.");
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(start);
        arrayList.add(end);
        // Stored as a two-element list in start, end order, which is how getLineEnds reads it,
        // then synced to the native object if it is attached.
        properties.a(102, arrayList);
        this.internal.synchronizeToNativeObjectIfAttached();
    }
}
