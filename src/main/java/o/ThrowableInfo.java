/*
 * Copies a throwable's class name, localized message and filtered stack trace into final fields,
 * repeating for each cause.
 */
package o;

public final class ThrowableInfo {
    public final ThrowableInfo cause;
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableInfo(Throwable th, StackTraceFilter filter) {
        this.message = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = filter.filter(th.getStackTrace());
        Throwable cause2 = th.getCause();
        // The innermost throwable of the chain gets a null cause.
        this.cause = cause2 != null ? new ThrowableInfo(cause2, filter) : null;
    }
}
