/*
 * Stand-in for CameraX's androidx.camera.core.CameraUnavailableException (camera-core is not served): a camera that cannot be reached.
 */
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(int reason, String message) {
        super(message);
    }
}
