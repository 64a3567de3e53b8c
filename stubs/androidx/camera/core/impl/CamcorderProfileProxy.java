/*
 * Stand-in for CameraX's androidx.camera.core.impl.CamcorderProfileProxy (camera-core is not
 * served): the values of a CamcorderProfile.
 */
package androidx.camera.core.impl;

/**
 * Unlike CameraX's class, this stub has no create or fromCamcorderProfile to build one.
 */
public abstract class CamcorderProfileProxy {
    public abstract int getDuration();

    public abstract int getQuality();

    public abstract int getFileFormat();

    public abstract int getVideoCodec();

    public abstract int getVideoBitRate();

    public abstract int getVideoFrameRate();

    public abstract int getVideoFrameWidth();

    public abstract int getVideoFrameHeight();

    public abstract int getAudioCodec();

    public abstract int getAudioBitRate();

    public abstract int getAudioSampleRate();

    public abstract int getAudioChannels();
}
