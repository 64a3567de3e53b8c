// Stand-in for the consumer interface (androidx.core.util.Consumer as CameraX uses it; camera-core
// is not served) that o/SurfaceAttacher.java implements: gets one value.
package o;

public interface setConfigurationChangeObserver {
    void write(Object value);
}
