// Stand-in for CameraX's Observable (camera-core is not served) as app/UnsupportedVideoOutput.java
// hands it out: a value that observers read.
package app;

public class ObservableValue<T> {
    public final T value;

    public ObservableValue(T value) {
        this.value = value;
    }
}
