/*
 * Routes each public call through emit, which builds one text and writes it with android.util.Log
 * under a single system tag; a caller's tag appears only as a bracketed prefix inside the message.
 * The overloads differ only in level and in which of tag, message and throwable they pass, and
 * only the vararg log overload formats. A throwable adds its stack trace on the lines after the
 * message, and stands in as the message when none is given.
 */
package common

import android.util.Log

/**
 * The app's one logging facility. The names AppLog, AppLogger, ErrorReporter, ErrorLogger,
 * ExceptionLogger and CrashLog used across the code all mean this object; debug-like calls log at
 * DEBUG, log/info at INFO, warnings at WARN, and error/report/exception calls at ERROR.
 */
object Logger {

    /**
     * Every line goes out under this one system tag, so a logcat filter on it catches all output
     * from here.
     */
    private const val TAG = "PrireRo"

    /**
     * Returns the message unformatted when it is null or has no arguments, so a lone '%' in plain
     * text never throws. For example, "%d items" with 3 gives "3 items", while "%d" with "x"
     * raises IllegalFormatConversionException, an IllegalFormatException, and the raw "%d" is
     * logged.
     */
    private fun format(message: String?, args: Array<out Any?>): String? =
            if (message == null || args.isEmpty()) message else try {
                // String.format uses the default locale, so numbers follow the device's digit and
                // separator settings.
                String.format(message, *args)
            } catch (e: java.util.IllegalFormatException) {
                message
            }

    private fun emit(level: Int, tag: String?, message: String?, throwable: Throwable?) {
        // For example, tag "net", no message and an IOException give "[net] java.io.IOException",
        // then a newline and the stack trace. When all three are null, an empty line is logged.
        val text = buildString {
            if (tag != null) append('[').append(tag).append("] ")
            append(message ?: throwable?.toString() ?: "")
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        // Log.println takes the level as its priority, so the level constant decides filtering,
        // not the name of the method called.
        Log.println(level, TAG, text)
    }

    @JvmStatic fun debug(message: String?) = emit(Log.DEBUG, null, message, null)
    @JvmStatic fun debug(tag: String?, message: String?) = emit(Log.DEBUG, tag, message, null)

    @JvmStatic fun trace(message: String?) = emit(Log.DEBUG, null, message, null)

    @JvmStatic fun log(message: String?) = emit(Log.INFO, null, message, null)
    @JvmStatic fun log(tag: String?, message: String?) = emit(Log.INFO, tag, message, null)
    @JvmStatic fun log(tag: String?, message: String?, throwable: Throwable?) = emit(Log.INFO, tag, message, throwable)
    @JvmStatic fun log(message: String?, throwable: Throwable?) = emit(Log.INFO, null, message, throwable)
    /**
     * A throwable alone at INFO prints its toString and stack trace as an information line;
     * passing a throwable never raises the level.
     */
    @JvmStatic fun log(throwable: Throwable?) = emit(Log.INFO, null, null, throwable)
    @JvmStatic fun log(throwable: Throwable?, message: String?) = emit(Log.INFO, null, message, throwable)
    /**
     * A fixed-arity overload wins over this vararg one. So log("a", "b") resolves to log(tag,
     * message) and prints "[a] b" unformatted, and a Throwable second argument picks log(message,
     * throwable); only other argument types reach format.
     */
    @JvmStatic fun log(message: String?, vararg args: Any?) = emit(Log.INFO, null, format(message, args), null)

    @JvmStatic fun info(message: String?) = emit(Log.INFO, null, message, null)
    @JvmStatic fun info(tag: String?, message: String?) = emit(Log.INFO, tag, message, null)

    @JvmStatic fun logMessage(message: String?) = emit(Log.INFO, null, message, null)

    @JvmStatic fun write(tag: String?, message: String?) = emit(Log.INFO, tag, message, null)
    @JvmStatic fun write(throwable: Throwable?) = emit(Log.INFO, null, null, throwable)

    @JvmStatic fun warn(message: String?) = emit(Log.WARN, null, message, null)
    @JvmStatic fun warn(tag: String?, message: String?) = emit(Log.WARN, tag, message, null)
    @JvmStatic fun warn(tag: String?, message: String?, throwable: Throwable?) = emit(Log.WARN, tag, message, throwable)
    @JvmStatic fun warn(message: String?, throwable: Throwable?) = emit(Log.WARN, null, message, throwable)
    @JvmStatic fun warn(throwable: Throwable?, message: String?) = emit(Log.WARN, null, message, throwable)

    @JvmStatic fun w(tag: String?, message: String?) = emit(Log.WARN, tag, message, null)

    @JvmStatic fun logWarning(message: String?) = emit(Log.WARN, null, message, null)
    @JvmStatic fun logWarning(throwable: Throwable?, message: String?) = emit(Log.WARN, null, message, throwable)

    @JvmStatic fun error(message: String?) = emit(Log.ERROR, null, message, null)
    @JvmStatic fun error(tag: String?, message: String?) = emit(Log.ERROR, tag, message, null)
    @JvmStatic fun error(tag: String?, message: String?, throwable: Throwable?) = emit(Log.ERROR, tag, message, throwable)
    @JvmStatic fun error(message: String?, throwable: Throwable?) = emit(Log.ERROR, null, message, throwable)
    @JvmStatic fun error(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)
    @JvmStatic fun error(throwable: Throwable?, message: String?) = emit(Log.ERROR, null, message, throwable)

    @JvmStatic fun logError(message: String?) = emit(Log.ERROR, null, message, null)
    @JvmStatic fun logError(tag: String?, message: String?) = emit(Log.ERROR, tag, message, null)
    @JvmStatic fun logError(tag: String?, message: String?, throwable: Throwable?) = emit(Log.ERROR, tag, message, throwable)
    @JvmStatic fun logError(message: String?, throwable: Throwable?) = emit(Log.ERROR, null, message, throwable)
    @JvmStatic fun logError(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)
    @JvmStatic fun logError(throwable: Throwable?, message: String?) = emit(Log.ERROR, null, message, throwable)

    @JvmStatic fun exception(tag: String?, message: String?, throwable: Throwable?) = emit(Log.ERROR, tag, message, throwable)
    @JvmStatic fun exception(message: String?, throwable: Throwable?) = emit(Log.ERROR, null, message, throwable)
    @JvmStatic fun exception(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)

    @JvmStatic fun logException(tag: String?, message: String?, throwable: Throwable?) = emit(Log.ERROR, tag, message, throwable)
    @JvmStatic fun logException(message: String?, throwable: Throwable?) = emit(Log.ERROR, null, message, throwable)
    @JvmStatic fun logException(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)
    @JvmStatic fun logException(throwable: Throwable?, message: String?) = emit(Log.ERROR, null, message, throwable)

    @JvmStatic fun report(message: String?) = emit(Log.ERROR, null, message, null)
    @JvmStatic fun report(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)
    @JvmStatic fun report(throwable: Throwable?, message: String?) = emit(Log.ERROR, null, message, throwable)

    @JvmStatic fun logThrowable(throwable: Throwable?) = emit(Log.ERROR, null, null, throwable)

    @JvmStatic fun logTaggedError(tag: String?, message: String?, throwable: Throwable?) = emit(Log.ERROR, tag, message, throwable)

}
