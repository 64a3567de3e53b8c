/*
 * Draws a rounded corner as a quarter circle of radius radius times emptyArcSize, starting on the
 * left edge and sweeping 90 degrees clockwise from 180.
 */
package o;

import com.google.android.material.shape.ShapePath;
import com.google.android.material.shape.CornerTreatment;

public final class CornerArc extends CornerTreatment {
    float startAngle = -1.0f;

    @Override
    public final void getCornerPath(ShapePath path, float startAngle, float radius, float emptyArcSize) {
        path.reset(0.0f, radius * emptyArcSize, 180.0f, 90.0f);
        // The bounding square is twice the scaled radius wide, so radius 10 and emptyArcSize 0.5
        // give a 10 by 10 box.
        path.addArc(0.0f, 0.0f, 2.0f * emptyArcSize * radius, emptyArcSize * radius * 2.0f, 180.0f, 90.0f);
    }
}
