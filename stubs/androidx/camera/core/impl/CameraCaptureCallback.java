/*
 * Stand-in for CameraX's androidx.camera.core.impl.CameraCaptureCallback (camera-core is not served):
 * hears how a capture request ended; every event is ignored unless overridden. The capture result
 * type is the tree's o.CaptureController (CameraX's CameraCaptureResult).
 */
package androidx.camera.core.impl;

import o.CaptureController;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CaptureController result) {
    }

    public void onCaptureFailed(CameraCaptureFailure failure) {
    }

    public void onCaptureCancelled() {
    }
}
