// Stand-in for Firebase Crashlytics' logger (com.google.firebase.crashlytics.internal.Logger), which stays
// off the classpath with CrashlyticsRegistrar.java: getLogger, whose callers' log calls the obfuscator removed.
package com.google.firebase.crashlytics.internal;

public final class Logger {
    private static final Logger DEFAULT = new Logger();

    private Logger() {}

    public static Logger getLogger() {
        return DEFAULT;
    }
}
