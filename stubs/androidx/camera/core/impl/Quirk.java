/*
 * Stand-in for CameraX's androidx.camera.core.impl.Quirk (camera-core is not served): the marker
 * interface of a device quirk; the tree's quirk classes implement it.
 */
package androidx.camera.core.impl;

public interface Quirk {
}
