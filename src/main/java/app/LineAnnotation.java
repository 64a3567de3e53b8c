/*
 * Models a line annotation whose two end points are stored as one two-point list inside property
 * 100 of the inherited property map. The constructor and setPoints both build that nested list
 * through pointsAsList, and getPoints reads it back as new PointF copies. getLinePoints builds its
 * list from getPoints for the base class. Only setPoints pushes the change to the attached native
 * object afterwards. Copies go through the constructor that takes a property map.
 */
package app;

import android.graphics.PointF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.BaseAnnotation;
import o.LineEndTypePair;

public class LineAnnotation extends LineAnnotationBase {
    @Override
    public final AnnotationType getType() {
        return AnnotationType.LINE;
    }

    @Override
    public final LineEndTypePair<LineEndType, LineEndType> getLineEnds() {
        return super.getLineEnds();
    }

    @Override
    public final void setLineEnds(LineEndType lineEndType, LineEndType lineEndType2) {
        super.setLineEnds(lineEndType, lineEndType2);
    }

    public LineAnnotation(int i, PointF point1, PointF point2) {
        super(i);
        ik.a(point1, "point1");
        ik.a(point2, "point2");
        // property 100 holds the line's point lists
        properties.a(100, pointsAsList(point1, point2));
    }

    static List<List<PointF>> pointsAsList(PointF point1, PointF point2) {
        ArrayList lines = new ArrayList(1);
        ArrayList line = new ArrayList(2);
        line.add(point1);
        line.add(point2);
        lines.add(line);
        return lines;
    }

    public final LineEndTypePair<PointF, PointF> getPoints() {
        List pointLists = properties.a(100, ArrayList.class);
        // A missing or empty list, or a first list with fewer than two points, yields two zero
        // points, so callers get a pair rather than null.
        if (pointLists == null || pointLists.size() == 0) {
            return new LineEndTypePair<>(new PointF(), new PointF());
        }
        List list = (List) pointLists.get(0);
        if (list.size() < 2) {
            return new LineEndTypePair<>(new PointF(), new PointF());
        }
        // New PointF objects are returned, so a caller that changes them does not alter the stored
        // points.
        return new LineEndTypePair<>(new PointF(((PointF) list.get(0)).x, ((PointF) list.get(0)).y), new PointF(((PointF) list.get(1)).x, ((PointF) list.get(1)).y));
    }

    public final void setPoints(PointF point1, PointF point2) {
        ik.a(point1, "point1", "Points may not be null.");
        ik.a(point2, "point2", "Points may not be null.");
        properties.a(100, pointsAsList(point1, point2));
        internal.synchronizeToNativeObjectIfAttached(true, true);
    }

    @Override
    protected final BaseAnnotation createCopy() {
        // The copy wraps the current properties in a new q1 and is flagged as a copy;
        // prepareForCopy is then called on the copy's internal state.
        BaseAnnotation copy = new LineAnnotation(new q1(internal.getProperties()), true);
        copy.internal.prepareForCopy();
        return copy;
    }

    @Override
    final List<PointF> getLinePoints() {
        LineEndTypePair<PointF, PointF> points = getPoints();
        return Arrays.asList(points.first, points.second);
    }

    public LineAnnotation(q1 propertyMap, boolean isCopy) {
        super(propertyMap, isCopy);
    }
}
