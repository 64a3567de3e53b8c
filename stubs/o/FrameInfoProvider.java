/*
 * Stand-in for CameraX's ImageInfo (camera-core is not served), under the tree's name
 * o.FrameInfoProvider: what the camera tells about one frame; the tree only passes it on.
 */
package o;

public interface FrameInfoProvider {
}
