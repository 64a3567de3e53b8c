// Stand-in for CameraX's androidx.camera.video.QualitySelector (camera-video is not served) as
// o/VideoSpec.java builds it (Selector.from); nothing records, so nothing reads the qualities back.
package o;

import java.util.List;

public final class QualityConfig {
    private QualityConfig() {
    }

    public static final class Selector {
        private Selector() {
        }

        public static Selector from(List<Quality> qualities, FallbackStrategy fallback) {
            if (qualities == null || qualities.isEmpty()) {
                throw new IllegalArgumentException("Quality list cannot be empty");
            }
            return new Selector();
        }
    }
}
