/*
 * Stand-in for CameraX's androidx.camera.core.CameraInfo (camera-core is not served): what is known about a camera; the tree names only the type.
 */
package androidx.camera.core;

public interface CameraInfo {
}
