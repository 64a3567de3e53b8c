/*
 * Maps a rectangle to a single float, as HeightScale does with a multiple of the height.
 */
package o;

import android.graphics.RectF;

public interface ScaleFunction {
    float scale(RectF rectF);
}
