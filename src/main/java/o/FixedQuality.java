package o;

/**
 * A {@link VideoQuality} of one fixed level, with the value and label it is known by.
 */
final class FixedQuality extends VideoQuality.Level {
    private final int value;
    private final String label;

    FixedQuality(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public int value() {
        return value;
    }

    @Override
    String label() {
        return label;
    }

    @Override
    public String toString() {
        return "ConstantQuality{value=" + value + ", name=" + label + "}";
    }
}
