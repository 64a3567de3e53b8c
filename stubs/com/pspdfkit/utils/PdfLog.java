/*
 * Stand-in for PSPDFKit's com.pspdfkit.utils.PdfLog, handing its messages to android.util.Log (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.utils;

public final class PdfLog {
    public interface Logger {
        boolean isLogged(int priority, String tag);

        void log(int priority, String tag, String message, Throwable throwable);
    }

    private PdfLog() {
    }

    public static void d(String tag, String message, Object... args) {
        android.util.Log.d(tag, String.format(message, args));
    }

    public static void e(String tag, String message, Object... args) {
        android.util.Log.e(tag, String.format(message, args));
    }

    public static void e(String tag, Throwable throwable, String message, Object... args) {
        android.util.Log.e(tag, String.format(message, args), throwable);
    }
}
