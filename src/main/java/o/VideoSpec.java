/*
 * Abstract video settings value with a bit rate, a quality selector, and width and height ranges.
 * builder() returns a builder already filled with defaults from the static fields, so callers set
 * only what differs.
 */
package o;

import android.util.Range;

import java.util.Arrays;

public abstract class VideoSpec {
    public static final Range<Integer> DEFAULT_HEIGHT_RANGE;
    public static final Range<Integer> DEFAULT_WIDTH_RANGE;
    private static QualityConfig.Selector qualitySelector;

    public abstract int getBitRate();

    public abstract QualityConfig.Selector getQualitySelector();

    public abstract Range<Integer> getHeightRange();

    public abstract Range<Integer> getWidthRange();

    public abstract Builder toBuilder();

    public static abstract class Builder {
        Builder() {
        }

        public abstract VideoSpec build();

        public abstract Builder bitRate(int i);

        public abstract Builder heightRange(Range<Integer> range);

        public abstract Builder qualitySelector(QualityConfig.Selector selector);

        public abstract Builder widthRange(Range<Integer> range);
    }

    static {
        // Both default ranges span 0 to Integer.MAX_VALUE, so no width or height is excluded.
        Integer maxValue = Integer.MAX_VALUE;
        DEFAULT_WIDTH_RANGE = new Range<>(0, maxValue);
        DEFAULT_HEIGHT_RANGE = new Range<>(0, maxValue);
        // The default selector lists LOW, MEDIUM and HIGH in that order, with a fallback strategy
        // built for LOW.
        qualitySelector = QualityConfig.Selector.from(Arrays.asList(Quality.LOW, Quality.MEDIUM, Quality.HIGH), FallbackStrategy.fallbackFor(Quality.LOW));
    }

    VideoSpec() {
    }

    public static Builder builder() {
        AutoValueVideoSpec.Builder builder = new AutoValueVideoSpec.Builder();
        QualityConfig.Selector selector = qualitySelector;
        // A null selector throws here rather than leaving the builder without one.
        if (selector == null) {
            throw new NullPointerException("Null qualitySelector");
        }
        builder.qualitySelector = selector;
        // bitRate starts at -1 unless the caller sets one.
        return builder.widthRange(DEFAULT_WIDTH_RANGE).heightRange(DEFAULT_HEIGHT_RANGE).bitRate(-1);
    }
}
