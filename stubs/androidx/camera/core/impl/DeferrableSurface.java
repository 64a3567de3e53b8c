/*
 * Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface (camera-core is not served): a
 * surface a capture session draws into once it is ready; the tree only passes it on.
 */
package androidx.camera.core.impl;

public abstract class DeferrableSurface {
}
