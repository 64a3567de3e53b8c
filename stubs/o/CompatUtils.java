// Stand-in for CameraX's AudioConfigUtil (camera-video is not served) as o/AudioConfigFactory.java
// calls it: scales a base bit rate by the channel count and sample rate against their base values,
// then clamps it to the asked range.
package o;

import android.util.Range;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static int scaleBitrate(int baseBitrate, int channelCount, int baseChannelCount, int sampleRate, int baseSampleRate, Range<Integer> range) {
        double scaled = baseBitrate * ((double) channelCount / baseChannelCount) * ((double) sampleRate / baseSampleRate);
        return range.clamp((int) scaled);
    }
}
