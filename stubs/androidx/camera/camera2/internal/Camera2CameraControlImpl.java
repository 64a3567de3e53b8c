/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.Camera2CameraControlImpl (camera-camera2
 * is not served): the listener of capture results that control code registers, and the check that
 * a result already reflects a given session update (the request's tag carries its update id).
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class Camera2CameraControlImpl {
    private Camera2CameraControlImpl() {
    }

    /** Gets each capture result; true once it has seen what it waited for and may be removed. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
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
