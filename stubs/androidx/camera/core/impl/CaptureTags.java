/*
 * Stand-in for CameraX's androidx.camera.core.impl.TagBundle (camera-core is not served), named
 * CaptureTags as o.CaptureController calls it: the tags attached to a capture.
 */
package androidx.camera.core.impl;

public class CaptureTags {
}
