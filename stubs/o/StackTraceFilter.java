// Stand-in for Firebase Crashlytics' stack-trace trimming strategy (served as StackTraceTrimmingStrategy.getTrimmedStackTrace), as o/ThrowableInfo uses it.
package o;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
