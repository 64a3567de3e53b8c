package o;

import android.animation.TypeEvaluator;

/**
 * Both endpoints must be Integer ARGB colors, or the casts throw ClassCastException.
 */
public final class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator instance = new ColorEvaluator();
    /**
     * @return an instance of ColorEvaluator which evaluates ARGB colors with gamma 2.2.
     */
    public static ColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // The unsigned shift keeps alpha in 0..255 even when the sign bit is set.
        float alpha1 = (((Integer) obj).intValue() >>> 24) / 255.0f;
        float alpha2 = (((Integer) obj2).intValue() >>> 24) / 255.0f;
        // Channels are moved to linear light with exponent 2.2 before mixing, and 0.4545... is
        // 1/2.2.
        float r1 = (float) Math.pow((((Integer) obj).intValue() >> 16 & 255) / 255.0f, 2.2);
        float g1 = (float) Math.pow((((Integer) obj).intValue() >> 8 & 255) / 255.0f, 2.2);
        float b1 = (float) Math.pow((((Integer) obj).intValue() & 255) / 255.0f, 2.2);
        float r2 = (float) Math.pow((((Integer) obj2).intValue() >> 16 & 255) / 255.0f, 2.2);
        float g2 = (float) Math.pow((((Integer) obj2).intValue() >> 8 & 255) / 255.0f, 2.2);
        float b2 = (float) Math.pow((((Integer) obj2).intValue() & 255) / 255.0f, 2.2);

        /*
         * The color channels are interpolated in linear space and converted back with the
         * inverse gamma; alpha is interpolated directly. Each ARGB component is packed
         * into one byte of the returned integer.
         */
        float r = (float) Math.pow(r1 + (r2 - r1) * f, 0.45454545454545453);
        float g = (float) Math.pow(g1 + (g2 - g1) * f, 0.45454545454545453);
        float b = (float) Math.pow(b1 + (b2 - b1) * f, 0.45454545454545453);
        float a = alpha1 + (alpha2 - alpha1) * f;
        // Example: black to white at f=0.5 gives 0.5^(1/2.2) ≈ 0.73, so each channel is 186 rather
        // than 128.
        return
                Math.round(a * 255.0f) << 24
                | Math.round(r * 255.0f) << 16
                | Math.round(g * 255.0f) << 8
                | Math.round(b * 255.0f);
    }
}
