/*
 * Stand-in for CameraX's androidx.camera.core.impl.Config (camera-core is not served): a set of
 * camera settings, each named by an Option (its id, value class and token).
 */
package androidx.camera.core.impl;

public interface Config {

    abstract class Option<T> {
        public abstract String getId();

        public abstract Class<T> getValueClass();

        public abstract Object getToken();
    }
}
