/*
 * A Provider that returns, on every get, the value given at construction, which may be null.
 */
package o;

public final class ValueHolder<T> implements javax.inject.Provider<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }

    static {
        new ValueHolder<>(null);
    }
}
