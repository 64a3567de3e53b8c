/*
 * Builds a video encoder configuration for the given mime type and target size at a fixed 30 fps.
 * The bitrate starts from 14,000,000 at 1280×720 and 30 fps, and BitrateUtil scales it to the
 * target size, given the provider's bitrate range.
 */
package o;

import android.util.Range;
import android.util.Size;

public final class VideoRequestFactory implements ImageRequestFactory {
   /**
    * Reference resolution for the base bitrate; only its width and height enter the scaling.
    */
   private static final Size DEFAULT_SIZE = new Size(1280, 720);
   private final String source;
   private final VideoRangeSpec rangeProvider;
   private final Size targetSize;

   public VideoRequestFactory(String source, VideoRangeSpec rangeProvider, Size targetSize) {
      this.source = source;
      this.rangeProvider = rangeProvider;
      this.targetSize = targetSize;
   }

   @Override
   public final Object create() {
      Range<Integer> frameRateRange = this.rangeProvider.getFrameRateRange();
      if (!VideoRangeSpec.UNSPECIFIED.equals(frameRateRange)) {
         frameRateRange.contains(30);
      }

      Range<Integer> bitrateRange = this.rangeProvider.getBitrateRange();
      int bitrate = BitrateUtil.scaleBitrate(14000000, 30, 30, this.targetSize.getWidth(), DEFAULT_SIZE.getWidth(), this.targetSize.getHeight(), DEFAULT_SIZE.getHeight(), bitrateRange);
      return VideoEncoderConfig.builder().mimeType(this.source).size(this.targetSize).bitRate(bitrate).frameRate(30).build();
   }
}
