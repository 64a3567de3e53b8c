/*
 * Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is not served): a use of the camera (preview, analysis, capture); the tree names only the type and its event callback.
 */
package androidx.camera.core;

public abstract class UseCase {
    /** Told when a use case is attached to or detached from a camera. */
    public interface EventCallback {
    }
}
