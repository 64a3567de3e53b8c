/*
 * Scales by a fixed multiple of a rectangle's height; for example, factor 0.5 on a RectF 40 tall
 * gives 20. Equality and hashing depend only on the factor.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightScale implements ScaleFunction {
    private final float factor;

    public HeightScale(float f) {
        this.factor = f;
    }

    @Override
    public final float scale(RectF rectF) {
        return this.factor * rectF.height();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightScale)) {
            return false;
        }
        // Any other HeightScale with the same factor value counts as equal.
        return this.factor == ((HeightScale) obj).factor;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.factor)});
    }
}
