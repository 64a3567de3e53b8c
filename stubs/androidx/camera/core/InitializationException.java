/*
 * Stand-in for CameraX's androidx.camera.core.InitializationException (camera-core is not served): CameraX failed to start.
 */
package androidx.camera.core;

public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
