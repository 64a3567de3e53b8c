/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.Camera2CameraControlImpl (camera-camera2
 * is not served): the listener of capture results that control code registers, and the check that
 * a result already reflects a given session update (the request's tag carries its update id), and the
 * session callback that holds the registered listeners.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Set;
import java.util.HashSet;

public final class Camera2CameraControlImpl {
    private Camera2CameraControlImpl() {
    }

    /** Gets each capture result; true once it has seen what it waited for and may be removed. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** The session's capture callback: its listeners each get every capture result. */
    public static final class SessionCallback {
        public final Set<CaptureResultListener> resultListeners = new HashSet<>();
    }

    /** Whether the result comes from a request of session update sessionUpdateId or later. */
    public static boolean isSessionUpdated(TotalCaptureResult result, long sessionUpdateId) {
        CaptureRequest request = result.getRequest();
        if (request == null || !(request.getTag() instanceof Long)) {
            return false;
        }
        return (Long) request.getTag() >= sessionUpdateId;
    }
}
