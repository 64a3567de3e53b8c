package o;

/** Attribute sets that custom views read with obtainStyledAttributes, and the index of each attribute in its set. */
public final class Styleables {
    private Styleables() {
    }

    /** A text appearance's size (the framework's textSize attribute). */
    public static final class TextAppearance {
        public static final int[] ATTRS = {android.R.attr.textSize};
        public static final int TEXT_SIZE = 0;

        private TextAppearance() {
        }
    }
}
