/*
 * Hook that receives an attribute map and the log record to write into.
 */
package o;

import java.util.Map;

public interface LogHandler {
    void log(Map<String, ?> attributes, LogRecord record);
}
