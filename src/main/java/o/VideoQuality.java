/*
 * Defines named video quality constants and two views over them. A set answers membership checks,
 * and a fixed high-to-low ordering covers the four concrete resolutions. Each constant is a
 * FixedQuality built from a numeric code and a label.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoQuality {
    public static final VideoQuality SD = new FixedQuality(4, "SD");
    public static final VideoQuality HD = new FixedQuality(5, "HD");
    public static final VideoQuality FHD = new FixedQuality(6, "FHD");
    public static final VideoQuality UHD = new FixedQuality(8, "UHD");
    public static final VideoQuality LOWEST = new FixedQuality(0, "LOWEST");
    public static final VideoQuality HIGHEST = new FixedQuality(1, "HIGHEST");
    public static final VideoQuality NONE = new FixedQuality(-1, "NONE");
    /**
     * NONE is not in this set, so isSupported(NONE) is false.
     */
    private static final Set<VideoQuality> SUPPORTED_QUALITIES = new HashSet(Arrays.asList(new VideoQuality[]{LOWEST, HIGHEST, SD, HD, FHD, UHD}));
    /**
     * LOWEST, HIGHEST and NONE have no place in this ordering.
     */
    private static final List<VideoQuality> DESCENDING_QUALITIES = Arrays.asList(new VideoQuality[]{UHD, FHD, HD, SD});

    /**
     * Constructor used by Level; the byte argument is ignored.
     */
    VideoQuality(byte b) {
        this();
    }

    private VideoQuality() {
    }

    public static List<VideoQuality> getDescendingQualities() {
        // A fresh copy lets callers change the list without altering the shared ordering.
        return new ArrayList(DESCENDING_QUALITIES);
    }

    public static boolean isSupported(VideoQuality videoQuality) {
        return SUPPORTED_QUALITIES.contains(videoQuality);
    }

    public abstract static class Level extends VideoQuality {
        Level() {
            super((byte) 0);
        }

        public abstract int value();

        abstract String label();
    }
}
