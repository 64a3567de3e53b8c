/*
 * Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served): a camera's
 * request for a surface to draw its preview into; the tree only passes it on. Its result (the
 * outcome of the request) goes to a result listener (write). A provider that will not provide a
 * surface fails the request's surface completer (AudioAttributesImplBaseParcelizer) with the cause.
 */
package androidx.camera.core;

public final class SurfaceRequest {
    public final SurfaceCompleter AudioAttributesImplBaseParcelizer = new SurfaceCompleter();

    /** The completer of the requested surface: fails it with a cause, once. */
    public static final class SurfaceCompleter {
        public Throwable failure;

        public boolean AudioAttributesCompatParcelizer(Throwable cause) {
            if (failure != null) {
                return false;
            }
            failure = cause;
            return true;
        }
    }

    public interface IconCompatParcelizer {
        void write(RemoteActionCompatParcelizer result);
    }

    public abstract static class RemoteActionCompatParcelizer {
    }
}
