/*
 * Describes a video encoder's settings through abstract accessors and turns them into a
 * MediaFormat for that mime type and size. A Builder subclass sets the values, and builder()
 * returns one with its defaults applied.
 */
package o;

import android.media.MediaFormat;
import android.util.Size;

public abstract class VideoEncoderConfig implements MediaFormatProvider {
    public abstract int bitRate();

    public abstract int colorFormat();

    public abstract int frameRate();

    public abstract int iFrameInterval();

    public abstract String mimeType();

    public abstract int profile();

    public abstract Size size();

    VideoEncoderConfig() {
    }

    /**
     * profile is set to -1 before reset and withDefaults run; -1 is the value toMediaFormat treats
     * as no profile.
     */
    public static Builder builder() {
        EncoderConfigBuilder.Impl builder = new EncoderConfigBuilder.Impl();
        builder.profile = -1;
        return builder.reset().withDefaults();
    }

    @Override // o.MediaFormatProvider
    public final MediaFormat toMediaFormat() {
        Size size = size();
        // The size goes into the format's width and height at creation, and each later value is
        // written under its own MediaFormat key.
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(mimeType(), size.getWidth(), size.getHeight());
        createVideoFormat.setInteger("color-format", colorFormat());
        createVideoFormat.setInteger("bitrate", bitRate());
        createVideoFormat.setInteger("frame-rate", frameRate());
        createVideoFormat.setInteger("i-frame-interval", iFrameInterval());
        // With a profile of -1, the key is left out, so the format carries no profile.
        if (profile() != -1) {
            createVideoFormat.setInteger("profile", profile());
        }
        return createVideoFormat;
    }

    public static abstract class Builder {
        Builder() {
        }

        public abstract Builder withDefaults();

        public abstract Builder bitRate(int bitRate);

        public abstract Builder frameRate(int frameRate);

        public abstract VideoEncoderConfig build();

        public abstract Builder size(Size size);

        public abstract Builder reset();

        public abstract Builder mimeType(String mimeType);
    }
}
