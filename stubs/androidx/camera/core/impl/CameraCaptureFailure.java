/*
 * Stand-in for CameraX's androidx.camera.core.impl.CameraCaptureFailure (camera-core is not served):
 * a capture request that failed; the tree only passes it on.
 */
package androidx.camera.core.impl;

public class CameraCaptureFailure {
}
