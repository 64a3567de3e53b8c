// Stand-in for Firebase Crashlytics' stack-trace trimming strategy (not served), as o/ThrowableInfo uses it.
package o;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
