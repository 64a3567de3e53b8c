/*
 * Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served): a camera's
 * request for a surface to draw its preview into; the tree only passes it on.
 */
package androidx.camera.core;

public final class SurfaceRequest {
}
