/*
 * Stand-in for CameraX's androidx.camera.core.CameraControl (camera-core is not served): the controls of a camera; the tree names only the type.
 */
package androidx.camera.core;

public interface CameraControl {
}
