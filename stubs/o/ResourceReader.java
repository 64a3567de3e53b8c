// Stand-in for mp4parser's logger factory (Logger.getLogger(Class)) that o/ModelHandle.java, a copy
// of its IsoFile, calls when the class loads (mp4parser is not served); the copy keeps no logger.
package o;

public final class ResourceReader {
    private ResourceReader() {
    }

    public static void read(Class<?> type) {
    }
}
