package o;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.wp;

import java.util.ArrayList;
import java.util.List;

/**
 * State for an ink annotation.
 */
public class InkAnnotationState extends BaseAnnotation implements InkAnnotationInfo {
    public InkAnnotationState(final int nativeInstance) {
        super(nativeInstance);
    }

    public InkAnnotationState(final q1 properties, final boolean isNew) {
        super(properties, isNew);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.INK;
    }

    @Override
    protected final BaseAnnotation createCopy() {
        // The copy gets its own properties object and is marked new, so it does not share state
        // with this annotation.
        final BaseAnnotation copy = new InkAnnotationState(new q1(properties), /*isNew*/ true);
        copy.internal.prepareForCopy();
        return copy;
    }

    @Override
    public final boolean isValid() {
        // Property 100 holds the lines.
        List<List<PointF>> lines = properties.a(100, List.class);
        if (lines == null) {
            lines = new ArrayList<>();
        }
        // Valid needs at least two lines, or one line with at least two points. No lines, or a
        // single point, is invalid.
        return lines != null && lines.size() > 0 &&
                (lines.size() > 1 || lines.get(0).size() > 1);
    }

    /**
     * Sets the line width of the annotation.
     */
    public final void setLineWidth(final float lineWidth) {
        if (isAnnotationDataAvailable()) {
            // The unrounded width is also kept as text so later bounds transformations can start
            // from it.
            internal.setAdditionalData("InkAnnotation.ActualLineWidth",
                    String.valueOf(lineWidth), false);
        }
        // Property 101 holds the line width.
        properties.a(101, (Object) lineWidth);
    }

    @Override
    public final void onBoundingBoxChanged(final RectF oldBounding, final RectF newBounding) {
        List<List<PointF>> lines = properties.a(100, List.class);

        if (lines == null) {
            lines = new ArrayList<>();
        }

        if (lines.isEmpty()) {
            return;
        }

        // Transformed copies of all lines.
        final List<List<PointF>> newLines = new ArrayList<>(lines.size());

        // This is the ratio of new width to old width. For example, 200 to 100 gives 2. If wp.a
        // rejects the ratio, 1 is used.
        float newLineWidth = newBounding.width() / oldBounding.width();
        if (!wp.a(newLineWidth)) {
            newLineWidth = 1;
        }

        // Get the actual line width.
        float lineWidth;
        try {
            if (isAnnotationDataAvailable() && internal.getAdditionalData("InkAnnotation.ActualLineWidth") != null) {
                lineWidth = Float.parseFloat(internal.getAdditionalData("InkAnnotation.ActualLineWidth"));
            } else {
                lineWidth = properties.a(101, 0.0f).floatValue();
            }
        } catch (NumberFormatException e) {
            // Fall back to the stored line width if the value can't be parsed.
            lineWidth = properties.a(101, 0.0f).floatValue();
        }
        final float halfLineWidth = lineWidth / 2.f;
        // For example, a stored width of 4 gives a half of 2. With a ratio of 2, the scaled half
        // becomes 4.
        lineWidth = newLineWidth * halfLineWidth;
        // A single point is not inset by the line width.
        boolean hasMultipleLines = lines.size() > 1 || lines.get(0).size() != 1;
        if (hasMultipleLines) {
            oldBounding.inset(halfLineWidth, -halfLineWidth);
            newBounding.inset(lineWidth, -lineWidth);
        }
        final Matrix matrix = wp.a(oldBounding, newBounding);
        if (hasMultipleLines) {
            // Undoes the insets above so the caller's rectangles come back unchanged.
            oldBounding.inset(-halfLineWidth, halfLineWidth);
            newBounding.inset(-lineWidth, lineWidth);
        }

        for (final List<PointF> line : lines) {
            final List<PointF> newLine = new ArrayList<>(line.size());
            for (final PointF p : line) {
                // Deep-copy the current point.
                final PointF newPoint = new PointF(p.x, p.y);
                wp.a(newPoint, matrix);
                newLine.add(newPoint);
            }
            newLines.add(newLine);
        }

        ik.a(newLines, "lines");
        properties.a(100, newLines);

        // Store the scaled line width.
        setLineWidth(Math.max(2.f * lineWidth, 1.f));
        // This runs after setLineWidth and overwrites its value without the 1.0 minimum. The next
        // transformation then starts from the exact scaled width.
        if (isAnnotationDataAvailable()) {
            internal.setAdditionalData("InkAnnotation.ActualLineWidth", String.valueOf(2f * lineWidth),
                    false);
        }
    }

}
