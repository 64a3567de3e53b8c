/*
 * Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served): a camera's
 * request for a surface to draw its preview into; the tree only passes it on. Its result (the
 * outcome of the request) goes to a result listener (write).
 */
package androidx.camera.core;

public final class SurfaceRequest {
    public interface IconCompatParcelizer {
        void write(RemoteActionCompatParcelizer result);
    }

    public abstract static class RemoteActionCompatParcelizer {
    }
}
