// Stand-in for CameraX's VideoSpec (camera-video is not served) as o/VideoRequestFactory.java reads
// it: the frame rate and bit rate ranges a recording asks for (UNSPECIFIED: any).
package o;

import android.util.Range;

public abstract class VideoRangeSpec {
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, Integer.MAX_VALUE);

    public abstract Range<Integer> getFrameRateRange();

    public abstract Range<Integer> getBitrateRange();
}
