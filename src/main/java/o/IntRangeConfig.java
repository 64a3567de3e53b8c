package o;

import android.util.Range;

public abstract class IntRangeConfig {

    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, Integer.MAX_VALUE);

    public static final Range<Integer> DEFAULT_INNER_RANGE = new Range<>(0, Integer.MAX_VALUE);

    public abstract int getMax();

    public abstract int getMin();

    public abstract Range<Integer> getRange();

    public abstract Range<Integer> getInnerRange();

    public abstract int getPosition();

    public static abstract class Builder {
        Builder() {
        }

        public abstract IntRangeConfig build();

        public abstract Builder setInnerRange(Range<Integer> range);

        public abstract Builder setPosition(int position);

        public abstract Builder setRange(Range<Integer> range);

        public abstract Builder withDefaults();
    }

    IntRangeConfig() {
    }

    static {
        builder().setPosition(0).build();
    }

    public static Builder builder() {
        getNavigationIcon.IconCompatParcelizer builder = new getNavigationIcon.IconCompatParcelizer();
        builder.read = -1;
        return builder.withDefaults().setPosition(-1).setRange(DEFAULT_RANGE).setInnerRange(DEFAULT_INNER_RANGE);
    }
}
