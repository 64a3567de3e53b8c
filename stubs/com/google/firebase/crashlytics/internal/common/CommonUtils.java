// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.common.CommonUtils), which
// is not served here: the helpers the code calls (hex of bytes, SHA-1 hex of a string, stream to string,
// quiet close, resource id by name).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

public final class CommonUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CommonUtils() {
    }

    /** Lower-case hex of the bytes. */
    public static String IconCompatParcelizer(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /** SHA-1 of the string's UTF-8 bytes, in hex. */
    public static String AudioAttributesCompatParcelizer(String source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return IconCompatParcelizer(digest.digest(source.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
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

    public static int getResourcesIdentifier(Context context, String key, String resourceType) {
        return context.getResources().getIdentifier(key, resourceType, context.getPackageName());
    }
}
