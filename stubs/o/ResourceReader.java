// Stand-in for mp4parser's logger factory (Logger.getLogger(Class)) that o/ModelHandle.java, a copy
// of its IsoFile, calls when the class loads (mp4parser is served as org.mp4parser:isoparser:1.9.56, but its IsoFile keeps no logger and no class has this
// static read(Class)); the copy keeps no logger.
package o;

public final class ResourceReader {
    private ResourceReader() {
    }

    public static void read(Class<?> type) {
    }
}
