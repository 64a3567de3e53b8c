/*
 * Converts dp spacing constants to pixels and applies typefaces and heading text sizes to a Paint.
 * create() fills a Builder with density-scaled values, build() turns it into a style, and the
 * apply methods then change the caller's Paint in place. Each apply method that changes size
 * multiplies the Paint's current text size, so applying one twice to the same Paint compounds the
 * factor.
 */
package o;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Locale;

public final class HeadingStyle {
    /**
     * Relative size factors for heading levels 1 to 6, used whenever no custom sizes were
     * supplied; level 1 doubles the text size.
     */
    private static final float[] DEFAULT_HEADING_SIZES = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};
    private int cacheK;
    private int cacheA;
    private int cacheB;
    private int cacheC;
    private int cacheD;
    private int cacheE;
    private int cacheF;
    private int cacheG;
    private int cacheH;
    private int cacheI;
    private int cacheJ;

    public boolean enabled;
    private Typeface headingTypeface;
    private float[] headingSizes;
    public int largeSpacing;
    public int mediumSpacing;
    public int smallSpacing;
    private int unusedState;
    private Typeface regularTypeface;
    public int spacingBefore;
    public int lineSpacing;
    private Typeface boldTypeface;
    public int strokeWidth;

    public static Builder create(Context context) {
        DensityScale scale = new DensityScale(context.getResources().getDisplayMetrics().density);
        Builder builder = new Builder();
        // Each value is dp times density, plus 0.5 and truncated to round to whole pixels; at
        // density 1.5, 4dp gives 6.5, which becomes 6.
        builder.spacingBefore = (int) ((8.0f * scale.density) + 0.5f);
        builder.largeSpacing = (int) ((24.0f * scale.density) + 0.5f);
        builder.smallSpacing = (int) ((4.0f * scale.density) + 0.5f);
        builder.lineSpacing = (int) ((1.0f * scale.density) + 0.5f);
        builder.strokeWidth = (int) ((scale.density * 1.0f) + 0.5f);
        builder.mediumSpacing = (int) ((scale.density * 4.0f) + 0.5f);
        return builder;
    }

    /**
     * Takes spacing, flags and typefaces from the Builder; headingSizes keeps the same array
     * reference, so later edits to that array show through.
     */
    protected HeadingStyle(Builder builder) {
        this.unusedState = 0;
        this.enabled = builder.enabled;
        this.largeSpacing = builder.largeSpacing;
        this.smallSpacing = builder.smallSpacing;
        this.cacheA = 0;
        this.cacheK = 0;
        this.lineSpacing = builder.lineSpacing;
        this.cacheB = 0;
        this.cacheC = 0;
        this.cacheD = 0;
        this.cacheE = 0;
        this.cacheF = 0;
        this.spacingBefore = builder.spacingBefore;
        this.regularTypeface = builder.regularTypeface;
        this.headingTypeface = builder.headingTypeface;
        this.cacheG = 0;
        this.cacheH = 0;
        this.strokeWidth = builder.strokeWidth;
        this.cacheI = 0;
        this.boldTypeface = builder.boldTypeface;
        this.headingSizes = builder.headingSizes;
        this.cacheJ = 0;
        this.mediumSpacing = builder.mediumSpacing;
    }

    /**
     * With no regular typeface this falls back to monospace and shrinks the current size by 0.87,
     * so 20px text becomes 17.4px.
     */
    public final void applyRegularTypeface(Paint paint) {
        if (this.regularTypeface != null) {
            paint.setTypeface(this.regularTypeface);
            return;
        }
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(paint.getTextSize() * 0.87f);
    }

    public final void applyHeadingTypeface(Paint paint) {
        // The heading typeface falls back to the regular one, and only when both are null does the
        // monospace fallback apply.
        Typeface typeface = this.headingTypeface == null ? this.regularTypeface : this.headingTypeface;
        if (typeface != null) {
            paint.setTypeface(typeface);
            return;
        }
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(paint.getTextSize() * 0.87f);
    }

    /**
     * The level is one-based: bold comes from boldTypeface when set, otherwise from synthetic fake
     * bold, and then the size is multiplied by the factor at index level minus one.
     */
    public final void applyHeadingSize(Paint paint, int i) {
        if (this.boldTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(this.boldTypeface);
        }
        float[] fArr = this.headingSizes == null ? DEFAULT_HEADING_SIZES : this.headingSizes;
        // Levels above the array length are rejected; with the six defaults, level 7 throws while
        // level 6 scales by 0.67.
        if (fArr == null || fArr.length < i) {
            throw new IllegalStateException(String.format(Locale.US, "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`", Integer.valueOf(i), Arrays.toString(fArr)));
        }
        // For example, level 3 on 16px text gives 16 times 1.17, which is 18.72px.
        paint.setTextSize(paint.getTextSize() * fArr[i - 1]);
    }

    /**
     * The constructor is package-private, so code outside the package gets a Builder only from
     * create().
     */
    public static final class Builder {
        int lineSpacing;
        Typeface regularTypeface;
        Typeface boldTypeface;
        Typeface headingTypeface;
        float[] headingSizes;
        int smallSpacing;
        int spacingBefore;
        int largeSpacing;
        /**
         * enabled starts true and create() never changes it, while create() replaces the -1
         * defaults of strokeWidth and mediumSpacing.
         */
        boolean enabled = true;
        int strokeWidth = -1;
        int mediumSpacing = -1;

        Builder() {
        }

        public final HeadingStyle build() {
            return new HeadingStyle(this);
        }
    }
}
