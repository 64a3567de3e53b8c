/*
 * Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface (camera-core is not served): a
 * surface a capture session draws into once it is ready; the tree only passes it on. Its
 * SurfaceUnavailableException says a surface will not be provided.
 */
package androidx.camera.core.impl;

public abstract class DeferrableSurface {
    public static final class SurfaceUnavailableException extends Exception {
        public SurfaceUnavailableException(String message) {
            super(message);
        }
    }
}
