/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.SynchronizedCaptureSession (camera-camera2
 * is not served): a capture session the camera device's state callback can close at once, and
 * whose owner hears that it closed.
 */
package androidx.camera.camera2.internal;

public interface SynchronizedCaptureSession {
    /** Closes the session now, without waiting for pending captures. */
    void forceClose();

    /** Tells the session's owner that the session is closed (the device went away). */
    void onClosed();
}
