/*
 * Maps animation progress to a value by linear interpolation between evenly spaced samples in a
 * table, returning exactly 0 or 1 for input at or beyond either end.
 */
package app;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {
    private float[] values;
    private float stepSize;

    public LookupTableInterpolator() {
    }

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // The index is capped at length-2 so that min+1 stays in range; with 5 values (step 0.25)
        // and f=0.6, min=2 and the result is table[2]+0.4*(table[3]-table[2]).
        int min = Math.min((int) (((float) (table.length - 1)) * f), table.length - 2);
        float step = this.stepSize;
        float start = table[min];
        return start + (((f - (((float) min) * step)) / step) * (table[min + 1] - start));
    }
}
