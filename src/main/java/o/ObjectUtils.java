/*
 * Offers null-tolerant equality, hashing, string conversion and null-check helpers. equals and
 * hash use java.util.Objects on API 19 and later and an equivalent hand-written path below it.
 */
package o;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19.equals(a, b);
        }
        // Two nulls are equal, and a null first argument is unequal to any non-null second one
        // without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19.hash(objects);
        }
        // Objects.hash returns Arrays.hashCode of its array, so both branches give the same hash.
        return Arrays.hashCode(objects);
    }

    static class Api19 {
        static boolean equals(Object a, Object b) {
            return Objects.equals(a, b);
        }

        static int hash(Object... values) {
            return Objects.hash(values);
        }
    }

    public static String toString(Object o, String nullDefault) {
        return o != null ? o.toString() : nullDefault;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }

    public static <T> T identity(T obj) {
        return obj;
    }
}
