/*
 * Adds error details to a log record from an attribute map. A Throwable under "error.object" marks
 * the record as an error and supplies its message, class name and full stack trace; failing that,
 * a String under "message" sets only the error message.
 */
package o;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public final class ErrorLogHandler implements LogHandler {
    @Override
    public final void log(Map<String, ?> attributes, LogRecord record) {
        if(attributes.get("error.object") instanceof Throwable) {
            Throwable error = (Throwable)attributes.get("error.object");
            record.status.hasError = true;
            record.putAttribute("error.msg", error.getMessage());
            record.putAttribute("error.type", error.getClass().getName());
            StringWriter writer = new StringWriter();
            error.printStackTrace(new PrintWriter(writer));
            record.putAttribute("error.stack", writer.toString());
        } else if(attributes.get("message") instanceof String) {
            record.putAttribute("error.msg", (String)attributes.get("message"));
        }

    }
}
