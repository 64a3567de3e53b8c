// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.common.CommonUtils), which
// stays off the classpath with CrashlyticsRegistrar.java: the helpers the code calls (stream to string, quiet close).
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String streamToString(InputStream stream) {
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }

}
