/*
 * Stand-in for CameraX's androidx.camera.core.impl.CameraCaptureMetaData (camera-core is not served):
 * holds the capture metadata enums; only FlashState is named by the tree (o.CaptureController).
 */
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    private CameraCaptureMetaData() {
    }

    /** Flash state of a capture. */
    public enum FlashState {
    }
}
