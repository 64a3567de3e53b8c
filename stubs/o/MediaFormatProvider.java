// Stand-in for CameraX's EncoderConfig interface (camera-video is not served) that
// o/VideoEncoderConfig.java implements: an encoder setting that gives the codec's MediaFormat.
package o;

import android.media.MediaFormat;

public interface MediaFormatProvider {
    MediaFormat toMediaFormat();
}
