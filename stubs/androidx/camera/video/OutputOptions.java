/*
 * Stand-in for CameraX's androidx.camera.video.OutputOptions (camera-video is not served): where a
 * recording is written, and its size limit.
 */
package androidx.camera.video;

public abstract class OutputOptions {
    public abstract long getFileSizeLimit();
}
