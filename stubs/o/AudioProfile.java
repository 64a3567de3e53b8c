// Stand-in for CameraX's AudioSpec (camera-video is not served) as o/AudioConfigFactory.java and
// o/AudioSpecFactory.java read it: the bit rate and sample rate ranges a recording asks for (DEFAULT_RANGE:
// any), and its sample format, channel count and bit rate mode (-1: any).
package o;

import android.util.Range;

public abstract class AudioProfile {
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, Integer.MAX_VALUE);

    public abstract int getSampleFormat();

    public abstract int getChannelCount();

    public abstract int getBitrateMode();

    public abstract Range<Integer> getSampleRateRange();

    public abstract Range<Integer> getBitrateRange();
}
