// Stand-in for the AutoValue class generated for o/VideoEncoderConfig.java (CameraX camera-video, not
// served) and its builder (Impl), whose build() fails while a property is unset. R8 folded the
// builder's constant setters into no-argument ones: reset() sets the I-frame interval to 1 and
// withDefaults() the colour format to COLOR_FormatSurface, as CameraX's VideoEncoderConfig.builder() does.
package o;

import android.media.MediaCodecInfo;
import android.util.Size;

final class EncoderConfigBuilder extends VideoEncoderConfig {
    private final String mimeType;
    private final int profile;
    private final Size size;
    private final int colorFormat;
    private final int frameRate;
    private final int iFrameInterval;
    private final int bitRate;

    private EncoderConfigBuilder(String mimeType, int profile, Size size, int colorFormat, int frameRate, int iFrameInterval, int bitRate) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.size = size;
        this.colorFormat = colorFormat;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.bitRate = bitRate;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public int profile() {
        return profile;
    }

    @Override
    public Size size() {
        return size;
    }

    @Override
    public int colorFormat() {
        return colorFormat;
    }

    @Override
    public int frameRate() {
        return frameRate;
    }

    @Override
    public int iFrameInterval() {
        return iFrameInterval;
    }

    @Override
    public int bitRate() {
        return bitRate;
    }

    static final class Impl extends VideoEncoderConfig.Builder {
        /**
         * Unlike CameraX's builder, which sets the profile through setProfile, Impl has no setter
         * for it, so code in package o must assign this field directly; if it stays null, build()
         * lists profile among the missing properties.
         */
        Integer profile;
        private String mimeType;
        private Size size;
        private Integer colorFormat;
        private Integer frameRate;
        private Integer iFrameInterval;
        private Integer bitRate;

        @Override
        public VideoEncoderConfig.Builder reset() {
            iFrameInterval = 1;
            return this;
        }

        @Override
        public VideoEncoderConfig.Builder withDefaults() {
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            return this;
        }

        @Override
        public VideoEncoderConfig.Builder mimeType(String mimeType) {
            if (mimeType == null) {
                throw new NullPointerException("Null mimeType");
            }
            this.mimeType = mimeType;
            return this;
        }

        @Override
        public VideoEncoderConfig.Builder size(Size size) {
            if (size == null) {
                throw new NullPointerException("Null resolution");
            }
            this.size = size;
            return this;
        }

        @Override
        public VideoEncoderConfig.Builder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        @Override
        public VideoEncoderConfig.Builder bitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        @Override
        public VideoEncoderConfig build() {
            String missing = "";
            if (mimeType == null) missing += " mimeType";
            if (profile == null) missing += " profile";
            if (size == null) missing += " resolution";
            if (colorFormat == null) missing += " colorFormat";
            if (frameRate == null) missing += " frameRate";
            if (iFrameInterval == null) missing += " IFrameInterval";
            if (bitRate == null) missing += " bitrate";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EncoderConfigBuilder(mimeType, profile, size, colorFormat, frameRate, iFrameInterval, bitRate);
        }
    }
}
