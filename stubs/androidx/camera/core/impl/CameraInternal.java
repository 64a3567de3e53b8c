/*
 * Stand-in for CameraX's androidx.camera.core.impl.CameraInternal (camera-core is not served): a camera as CameraX drives it; the tree names only the type.
 */
package androidx.camera.core.impl;

public interface CameraInternal {
}
