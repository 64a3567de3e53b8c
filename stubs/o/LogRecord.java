// Stand-in for the Datadog SDK 1.x log event (not served) that o/LogHandler implementations fill: its status
// and its attributes.
package o;

import java.util.HashMap;
import java.util.Map;

public final class LogRecord {
    public final Status status = new Status();
    public final Map<String, String> attributes = new HashMap<>();

    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public static final class Status {
        public boolean hasError;
    }
}
