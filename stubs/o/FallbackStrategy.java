// Stand-in for CameraX's androidx.camera.video.FallbackStrategy (camera-video is not served) as
// o/VideoSpec.java builds it: the quality to fall back to when none of the asked ones is supported.
package o;

public final class FallbackStrategy {
    public final Quality fallbackQuality;

    private FallbackStrategy(Quality fallbackQuality) {
        this.fallbackQuality = fallbackQuality;
    }

    public static FallbackStrategy fallbackFor(Quality quality) {
        return new FallbackStrategy(quality);
    }
}
