// Stand-in for CameraX's AudioEncoderConfig (camera-video is not served) that
// o/AudioConfigFactory.java builds: mime type, profile, channel count, sample rate and bit rate;
// build() fails while one is unset, as its AutoValue builder does (nothing reads the config back).
package o;

public final class AudioEncoderConfig {
    private AudioEncoderConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String mimeType;
        private Integer profile;
        private Integer channelCount;
        private Integer sampleRate;
        private Integer bitrate;

        public Builder setMimeType(String mimeType) {
            if (mimeType == null) {
                throw new NullPointerException("Null mimeType");
            }
            this.mimeType = mimeType;
            return this;
        }

        public Builder setProfile(int profile) {
            this.profile = profile;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public AudioEncoderConfig build() {
            String missing = "";
            if (mimeType == null) missing += " mimeType";
            if (profile == null) missing += " profile";
            if (channelCount == null) missing += " channelCount";
            if (sampleRate == null) missing += " sampleRate";
            if (bitrate == null) missing += " bitrate";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AudioEncoderConfig();
        }
    }
}
