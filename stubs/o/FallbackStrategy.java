// Stand-in for CameraX's androidx.camera.video.FallbackStrategy (camera-video is not served) as
// o/VideoSpec.java builds it (nothing records, so nothing reads the quality back).
package o;

public final class FallbackStrategy {
    private FallbackStrategy() {
    }

    public static FallbackStrategy fallbackFor(Quality quality) {
        return new FallbackStrategy();
    }
}
