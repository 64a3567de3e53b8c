/*
 * Stand-in for CameraX's androidx.camera.video.OutputResults (camera-video is not served): where a
 * finished recording was written.
 */
package androidx.camera.video;

import android.net.Uri;

public abstract class OutputResults {
    public abstract Uri getOutputUri();
}
