package o;

public interface DoubleProvider {
    /**
     * Interface fields are static, so initialize() runs once when the interface initializes.
     */
    boolean initialized = initialize();

    ValueStream<Double> getValues();

    static boolean initialize() {
        ValueStream.just(1.0);
        return true;
    }
}
