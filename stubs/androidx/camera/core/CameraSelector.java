/*
 * Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core is not served): which
 * camera to use; the code asks only for the back camera, and the camera stand-in has one.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
