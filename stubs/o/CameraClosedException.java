// Stand-in for CameraX's encoder callback (camera-video is not served) that o/CameraClosedTask.java
// hands a new output format to.
package o;

import android.media.MediaFormat;

public interface CameraClosedException {
    void onOutputConfigUpdate(MediaFormat format);
}
