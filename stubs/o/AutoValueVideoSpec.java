// Stand-in for the AutoValue class generated for o/VideoSpec.java (CameraX camera-video, not
// served): the quality selector, size ranges and bit rate, and its builder, whose build() fails
// while a property is unset.
package o;

import android.util.Range;

import java.util.Objects;

final class AutoValueVideoSpec extends VideoSpec {
    private final QualityConfig.Selector qualitySelector;
    private final Range<Integer> widthRange;
    private final Range<Integer> heightRange;
    private final int bitRate;

    private AutoValueVideoSpec(QualityConfig.Selector qualitySelector, Range<Integer> widthRange, Range<Integer> heightRange, int bitRate) {
        this.qualitySelector = qualitySelector;
        this.widthRange = widthRange;
        this.heightRange = heightRange;
        this.bitRate = bitRate;
    }

    @Override
    public int getBitRate() {
        return bitRate;
    }

    @Override
    public QualityConfig.Selector getQualitySelector() {
        return qualitySelector;
    }

    @Override
    public Range<Integer> getHeightRange() {
        return heightRange;
    }

    @Override
    public Range<Integer> getWidthRange() {
        return widthRange;
    }

    @Override
    public VideoSpec.Builder toBuilder() {
        Builder builder = new Builder();
        builder.qualitySelector = qualitySelector;
        return builder.widthRange(widthRange).heightRange(heightRange).bitRate(bitRate);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VideoSpec)) {
            return false;
        }
        VideoSpec other = (VideoSpec) o;
        return qualitySelector.equals(other.getQualitySelector()) && widthRange.equals(other.getWidthRange())
                && heightRange.equals(other.getHeightRange()) && bitRate == other.getBitRate();
    }

    @Override
    public int hashCode() {
        // Hashes with Objects.hash rather than AutoValue's generated multiply-and-xor sum, so the
        // hash values differ from the library's, though equal specs still hash alike.
        return Objects.hash(qualitySelector, widthRange, heightRange, bitRate);
    }

    @Override
    public String toString() {
        return "VideoSpec{qualitySelector=" + qualitySelector + ", widthRange=" + widthRange + ", heightRange=" + heightRange + ", bitRate=" + bitRate + "}";
    }

    static final class Builder extends VideoSpec.Builder {
        QualityConfig.Selector qualitySelector;
        private Range<Integer> widthRange;
        private Range<Integer> heightRange;
        private Integer bitRate;

        @Override
        public VideoSpec.Builder qualitySelector(QualityConfig.Selector selector) {
            if (selector == null) {
                throw new NullPointerException("Null qualitySelector");
            }
            this.qualitySelector = selector;
            return this;
        }

        @Override
        public VideoSpec.Builder widthRange(Range<Integer> range) {
            if (range == null) {
                throw new NullPointerException("Null widthRange");
            }
            this.widthRange = range;
            return this;
        }

        @Override
        public VideoSpec.Builder heightRange(Range<Integer> range) {
            if (range == null) {
                throw new NullPointerException("Null heightRange");
            }
            this.heightRange = range;
            return this;
        }

        @Override
        public VideoSpec.Builder bitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        @Override
        public VideoSpec build() {
            String missing = "";
            if (qualitySelector == null) missing += " qualitySelector";
            if (widthRange == null) missing += " widthRange";
            if (heightRange == null) missing += " heightRange";
            if (bitRate == null) missing += " bitRate";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueVideoSpec(qualitySelector, widthRange, heightRange, bitRate);
        }
    }
}
