/*
 * Stand-in for CameraX's androidx.camera.core.impl.ReadableConfig (camera-core is not served): a
 * configuration whose options can be read; the tree names only the type.
 */
package androidx.camera.core.impl;

public interface ReadableConfig extends Config {
}
