// Stand-in for CameraX's VideoConfigUtil (camera-video is not served) as o/VideoRequestFactory.java
// calls it: scales a base bit rate by frame rate, width and height against their base values, then
// clamps it to the asked range.
package o;

import android.util.Range;

public final class BitrateUtil {
    private BitrateUtil() {
    }

    public static int scaleBitrate(int baseBitrate, int frameRate, int baseFrameRate, int width, int baseWidth, int height, int baseHeight, Range<Integer> range) {
        double scaled = baseBitrate * ((double) frameRate / baseFrameRate) * ((double) width / baseWidth) * ((double) height / baseHeight);
        return range.clamp((int) scaled);
    }
}
