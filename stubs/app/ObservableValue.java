// Stand-in for CameraX's Observable (camera-core is not served) as app/UnsupportedVideoOutput.java
// hands it out; no observer is added, so it keeps no value.
package app;

public class ObservableValue<T> {
    public ObservableValue(T value) {
    }
}
