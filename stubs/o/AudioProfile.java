// Stand-in for CameraX's AudioSpec (camera-video is not served) as o/AudioConfigFactory.java reads
// it: the bit rate range a recording asks for.
package o;

import android.util.Range;

public abstract class AudioProfile {
    public abstract Range<Integer> getBitrateRange();
}
