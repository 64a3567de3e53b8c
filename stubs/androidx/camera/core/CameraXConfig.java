/*
 * Stand-in for CameraX's androidx.camera.core.CameraXConfig (camera-core is not served): the app-wide CameraX settings; the tree names only the type.
 */
package androidx.camera.core;

public final class CameraXConfig {
}
