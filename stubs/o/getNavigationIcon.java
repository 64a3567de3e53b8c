// Stand-in for the AutoValue class generated for o/IntRangeConfig.java (CameraX's AudioSpec,
// camera-video is not served): its three numbers and two ranges, and its builder
// (IconCompatParcelizer), whose build() fails while one is unset. withDefaults() sets max to -1
// ("any"), the value R8 folded into it; read is min.
package o;

import android.util.Range;

import java.util.Objects;

/**
 * Immutable IntRangeConfig value whose equals and hashCode cover all five fields, so it matches
 * any IntRangeConfig holding the same values. Its builder's two range setters throw
 * NullPointerException on null at once, while the three numbers are checked only in build, which
 * names every unset property in a single IllegalStateException.
 */
final class getNavigationIcon extends IntRangeConfig {
    private final int max;
    private final int min;
    private final int position;
    private final Range<Integer> range;
    private final Range<Integer> innerRange;

    private getNavigationIcon(int max, int min, int position, Range<Integer> range, Range<Integer> innerRange) {
        this.max = max;
        this.min = min;
        this.position = position;
        this.range = range;
        this.innerRange = innerRange;
    }

    @Override
    public int getMax() {
        return max;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public Range<Integer> getRange() {
        return range;
    }

    @Override
    public Range<Integer> getInnerRange() {
        return innerRange;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntRangeConfig)) {
            return false;
        }
        IntRangeConfig other = (IntRangeConfig) o;
        return max == other.getMax() && min == other.getMin() && position == other.getPosition()
                && range.equals(other.getRange()) && innerRange.equals(other.getInnerRange());
    }

    @Override
    public int hashCode() {
        return Objects.hash(max, min, position, range, innerRange);
    }

    static final class IconCompatParcelizer extends IntRangeConfig.Builder {
        Integer read;
        private Integer max;
        private Integer position;
        private Range<Integer> range;
        private Range<Integer> innerRange;

        @Override
        public IntRangeConfig.Builder withDefaults() {
            max = -1;
            return this;
        }

        @Override
        public IntRangeConfig.Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        @Override
        public IntRangeConfig.Builder setRange(Range<Integer> range) {
            if (range == null) {
                throw new NullPointerException("Null range");
            }
            this.range = range;
            return this;
        }

        @Override
        public IntRangeConfig.Builder setInnerRange(Range<Integer> range) {
            if (range == null) {
                throw new NullPointerException("Null innerRange");
            }
            this.innerRange = range;
            return this;
        }

        @Override
        public IntRangeConfig build() {
            String missing = "";
            if (max == null) missing += " max";
            if (read == null) missing += " min";
            if (position == null) missing += " position";
            if (range == null) missing += " range";
            if (innerRange == null) missing += " innerRange";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new getNavigationIcon(max, read, position, range, innerRange);
        }
    }
}
