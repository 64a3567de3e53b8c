/*
 * Animates ARGB colors so midpoints look perceptually even, by blending red, green and blue after
 * undoing a 2.2 gamma curve.
 */
package o;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer: other types throw ClassCastException and null fails on
        // unboxing.
        return gammaEvaluate(fraction, (Integer) startValue, (Integer) endValue);
    }

    // Interpolates the color channels in linear space (gamma 2.2), alpha linearly
    public static Integer gammaEvaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue.intValue();
        // The unsigned shift keeps alpha in 0..255 even when the top bit makes the int negative.
        float startA = ((float) (startInt >>> 24)) / 255.0f;
        int endInt = endValue.intValue();
        float startR = (float) Math.pow(((float) ((startInt >> 16) & 255)) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((float) ((startInt >> 8) & 255)) / 255.0f, 2.2d);
        float startB = (float) Math.pow(((float) (startInt & 255)) / 255.0f, 2.2d);
        float endR = (float) Math.pow(((float) ((endInt >> 16) & 255)) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((float) ((endInt >> 8) & 255)) / 255.0f, 2.2d);
        float endB = (float) Math.pow(((float) (endInt & 255)) / 255.0f, 2.2d);
        // 0.4545... is 1/2.2 and re-applies the gamma. Example: black to opaque white at fraction
        // 0.5 gives 0.5 in linear space, 0.5^(1/2.2) ≈ 0.7297, times 255 rounds to 186, so the
        // result is 0xFFBABABA rather than 0xFF808080.
        float red = (float) Math.pow(startR + (endR - startR) * fraction, 0.45454545454545453d);
        float green = (float) Math.pow(startG + (endG - startG) * fraction, 0.45454545454545453d);
        float blue = (float) Math.pow(startB + (endB - startB) * fraction, 0.45454545454545453d);
        return Integer.valueOf(Math.round((startA + ((((float) (endInt >>> 24)) / 255.0f) - startA) * fraction) * 255.0f) << 24
                | Math.round(red * 255.0f) << 16
                | Math.round(green * 255.0f) << 8
                | Math.round(blue * 255.0f));
    }
}
