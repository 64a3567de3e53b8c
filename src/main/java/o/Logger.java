package o;

import android.util.Log;

/**
 * The global logging facility.
 */
public abstract class Logger {
    private static final String PREFIX = "WM-";
    private static final int MAX_PREFIXED_TAG_SIZE = 23;
    private static Logger sInstance = null;

    /**
     * Initializes the static logger once. e.g.
     * <pre>
     *     Logger.setLogger(new Logger.DefaultLogger(Log.DEBUG));
     * </pre>
     *
     * @param logger The global {@link Logger} to set
     */
    public static void setLogger(Logger logger) {
        synchronized (Logger.class) {
            Logger.sInstance = logger;
        }
    }

    /**
     * Helper method to prefix tags with "WM-". The tags are also trimmed to 23 characters.
     *
     * @param tag The tag of the log
     * @return the prefixed string
     */
    public static String tagWithPrefix(String tag) {
        int tagSize = tag.length();
        // Android limits log tags to 23 characters, so at most 20 characters of the tag are kept
        // after "WM-". A 24-character tag keeps its first 20 characters, giving exactly 23.
        StringBuilder stringBuilder = new StringBuilder(MAX_PREFIXED_TAG_SIZE);
        // Limit the prefixed tag to the maximum size.
        stringBuilder.append(PREFIX);
        if (tagSize >= MAX_PREFIXED_TAG_SIZE - PREFIX.length()) {
            stringBuilder.append(tag.substring(0, MAX_PREFIXED_TAG_SIZE - PREFIX.length()));
        } else {
            stringBuilder.append(tag);
        }
        return stringBuilder.toString();
    }

    /**
     * @return Gets the global shared {@link Logger}.
     */
    public static Logger getLogger() {
        // Creates a default logger on first use if none was set. After setLogger(null), the next
        // call creates a default again.
        synchronized (Logger.class) {
            if (sInstance == null) {
                sInstance = new DefaultLogger(Log.DEBUG);
            }
            return sInstance;
        }
    }

    public static final class DefaultLogger extends Logger {
        public DefaultLogger(int level) {

        }
    }
}
