// Stand-in for CameraX's ConstantObservable (camera-core is not served) that
// app/UnsupportedVideoOutput.java uses: an observable whose value never changes.
package app;

public final class ObservableValues {
    private ObservableValues() {
    }

    public static <T> ObservableValue<T> of(T value) {
        return new ObservableValue<>(value);
    }
}
