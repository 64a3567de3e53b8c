/*
 * Holds twelve int recording settings, covering container, video and audio values, that are passed
 * once to the constructor and returned unchanged by the overriding getters of the androidx
 * CamcorderProfileProxy base type. No method changes state after construction, so instances act as
 * plain values. equals compares field by field against any object of the base type through its
 * getters. hashCode folds the same twelve fields in the same order, and toString prints them in
 * that order too.
 */
package o;


public final class CamcorderProfileProxy extends androidx.camera.core.impl.CamcorderProfileProxy {
    /**
     * All twelve fields are final and assigned only in the constructor, so each getter returns
     * exactly the value given at construction.
     */
    private final int audioBitRate;
    private final int audioChannels;
    private final int audioCodec;
    private final int audioSampleRate;
    private final int duration;
    private final int fileFormat;
    private final int quality;
    private final int videoBitRate;
    private final int videoCodec;
    private final int videoFrameHeight;
    private final int videoFrameRate;
    private final int videoFrameWidth;

    /**
     * Every argument is an int, so the compiler cannot catch swapped arguments; callers must pass
     * them in exactly this order, for example videoFrameWidth before videoFrameHeight, or the
     * getters will silently return the wrong values.
     */
    public CamcorderProfileProxy(int duration, int quality, int fileFormat, int videoCodec, int videoBitRate, int videoFrameRate, int videoFrameWidth, int videoFrameHeight, int audioCodec, int audioBitRate, int audioSampleRate, int audioChannels) {
        this.duration = duration;
        this.quality = quality;
        this.fileFormat = fileFormat;
        this.videoCodec = videoCodec;
        this.videoBitRate = videoBitRate;
        this.videoFrameRate = videoFrameRate;
        this.videoFrameWidth = videoFrameWidth;
        this.videoFrameHeight = videoFrameHeight;
        this.audioCodec = audioCodec;
        this.audioBitRate = audioBitRate;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
    }

    @Override
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final int getQuality() {
        return this.quality;
    }

    @Override
    public final int getFileFormat() {
        return this.fileFormat;
    }

    @Override
    public final int getVideoCodec() {
        return this.videoCodec;
    }

    @Override
    public final int getVideoBitRate() {
        return this.videoBitRate;
    }

    @Override
    public final int getVideoFrameRate() {
        return this.videoFrameRate;
    }

    @Override
    public final int getVideoFrameWidth() {
        return this.videoFrameWidth;
    }

    @Override
    public final int getVideoFrameHeight() {
        return this.videoFrameHeight;
    }

    @Override
    public final int getAudioCodec() {
        return this.audioCodec;
    }

    @Override
    public final int getAudioBitRate() {
        return this.audioBitRate;
    }

    @Override
    public final int getAudioSampleRate() {
        return this.audioSampleRate;
    }

    @Override
    public final int getAudioChannels() {
        return this.audioChannels;
    }

    @Override
    public final String toString() {
        // Fields are written in constructor order as name=value pairs separated by commas, so a
        // profile built with duration 30 starts with CamcorderProfileProxy{duration=30, quality=
        // and ends with the closing brace.
        StringBuilder sb = new StringBuilder("CamcorderProfileProxy{duration=");
        sb.append(this.duration);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", fileFormat=");
        sb.append(this.fileFormat);
        sb.append(", videoCodec=");
        sb.append(this.videoCodec);
        sb.append(", videoBitRate=");
        sb.append(this.videoBitRate);
        sb.append(", videoFrameRate=");
        sb.append(this.videoFrameRate);
        sb.append(", videoFrameWidth=");
        sb.append(this.videoFrameWidth);
        sb.append(", videoFrameHeight=");
        sb.append(this.videoFrameHeight);
        sb.append(", audioCodec=");
        sb.append(this.audioCodec);
        sb.append(", audioBitRate=");
        sb.append(this.audioBitRate);
        sb.append(", audioSampleRate=");
        sb.append(this.audioSampleRate);
        sb.append(", audioChannels=");
        sb.append(this.audioChannels);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any androidx.camera.core.impl.CamcorderProfileProxy through its getters. Another
        // implementation holding the same twelve values is therefore equal to this one.
        if (!(obj instanceof androidx.camera.core.impl.CamcorderProfileProxy)) {
            return false;
        }
        androidx.camera.core.impl.CamcorderProfileProxy profile = (androidx.camera.core.impl.CamcorderProfileProxy) obj;
        // Any one differing field, checked in constructor order, makes the result false; a null
        // obj has already failed the instanceof test above.
        if (this.duration != profile.getDuration() || this.quality != profile.getQuality() || this.fileFormat != profile.getFileFormat() || this.videoCodec != profile.getVideoCodec() || this.videoBitRate != profile.getVideoBitRate() || this.videoFrameRate != profile.getVideoFrameRate() || this.videoFrameWidth != profile.getVideoFrameWidth() || this.videoFrameHeight != profile.getVideoFrameHeight() || this.audioCodec != profile.getAudioCodec() || this.audioBitRate != profile.getAudioBitRate() || this.audioSampleRate != profile.getAudioSampleRate() || this.audioChannels != profile.getAudioChannels()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from duration XOR 1000003, then for each further field multiplies the running
        // value by 1000003 and XORs in that field, with int overflow simply wrapping; fields are
        // used in the same order as in equals. Two profiles that differ only in audioChannels, say
        // 1 versus 2, differ only in the final XOR, so their hashes differ in the low bits.
        return ((((((((((((((((((((((this.duration ^ 1000003) * 1000003) ^ this.quality) * 1000003) ^ this.fileFormat) * 1000003) ^ this.videoCodec) * 1000003) ^ this.videoBitRate) * 1000003) ^ this.videoFrameRate) * 1000003) ^ this.videoFrameWidth) * 1000003) ^ this.videoFrameHeight) * 1000003) ^ this.audioCodec) * 1000003) ^ this.audioBitRate) * 1000003) ^ this.audioSampleRate) * 1000003) ^ this.audioChannels;
    }
}
