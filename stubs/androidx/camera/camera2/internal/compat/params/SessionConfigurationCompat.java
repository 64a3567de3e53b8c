/*
 * Stand-in for CameraX's androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
 * (camera-camera2 is not served): the settings a capture session is opened with; the tree only
 * passes it on.
 */
package androidx.camera.camera2.internal.compat.params;

public final class SessionConfigurationCompat {
}
