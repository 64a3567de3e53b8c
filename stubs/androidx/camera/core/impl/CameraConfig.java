/*
 * Stand-in for CameraX's androidx.camera.core.impl.CameraConfig (camera-core is not served): the settings of one camera; the tree names only the type.
 */
package androidx.camera.core.impl;

public interface CameraConfig {
}
