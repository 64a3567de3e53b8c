// Stand-in for CameraX's androidx.camera.video.QualitySelector (camera-video is not served) as
// o/VideoSpec.java builds it (Selector.from): qualities in order of preference and the fallback.
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QualityConfig {
    private QualityConfig() {
    }

    public static final class Selector {
        public final List<Quality> qualities;
        public final FallbackStrategy fallback;

        private Selector(List<Quality> qualities, FallbackStrategy fallback) {
            this.qualities = Collections.unmodifiableList(new ArrayList<>(qualities));
            this.fallback = fallback;
        }

        public static Selector from(List<Quality> qualities, FallbackStrategy fallback) {
            if (qualities == null || qualities.isEmpty()) {
                throw new IllegalArgumentException("Quality list cannot be empty");
            }
            return new Selector(qualities, fallback);
        }
    }
}
