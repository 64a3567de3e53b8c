/*
 * Weak reference to a Throwable that compares by a hash captured at construction plus the identity
 * of the referent, so it can be used as a map key and still be queued once the Throwable is
 * collected. The hash comes from a static method called by reflection, with the class and method
 * names rebuilt from encodedBytes by decodeWithKey.
 */
package com.google.android.gms.internal.firebase_messaging;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class zzo extends WeakReference<Throwable> {
    public static final int MAGIC = 95;

    private static byte[] encodedBytes = {67, -110, 37, 81, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};

    private final int zza;

    public zzo(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        try {
            int intValue;
            try {
                // The hash is obtained through a reflective static call whose class and method names are decoded at runtime.
                Object[] args = {referent};
                byte classKey = (byte) -encodedBytes[5];
                byte classStart = (byte) (classKey - 1);
                Object[] classOut = new Object[1];
                decodeWithKey(classKey, classStart, (byte) classStart, classOut);
                Class<?> target = Class.forName((String) classOut[0]);
                byte methodKey = (byte) (encodedBytes[5] + 1);
                byte methodStart = (byte) -encodedBytes[5];
                Object[] methodOut = new Object[1];
                decodeWithKey(methodKey, methodStart, (byte) (methodStart - 1), methodOut);
                intValue = (Integer) target.getMethod((String) methodOut[0], Object.class).invoke(null, args);
            } catch (Throwable th) {
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown when present to surface the method's own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            zza = intValue;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only if the class, the hash and the referent all match. Two cleared references
        // both return null from get(), so they compare equal whenever their hashes match.
        if (obj != null && obj.getClass() == getClass()) {
            if (this == obj) {
                return true;
            }
            zzo other = (zzo) obj;
            if (this.zza == other.zza && get() == other.get()) {
                return true;
            }
        }
        return false;
    }

    // Decodes a string from encodedBytes and stores it in out[0].
    private static void decodeWithKey(int base, int start, short size, Object[] out) {
        // Each output byte is the previous byte plus the next table byte plus 2, starting from
        // base + 105. The length is 16 - 3 * size and reading starts at index 19 - 15 * start; for
        // example, size 2 and start 1 give 10 bytes read from index 4.
        int current = base + 105;
        byte[] data = encodedBytes;
        int length = 16 - size * 3;
        int index = 19 - start * 15;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            index++;
            current = last + current + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) current;
            int next = pos + 1;
            if (pos == last) {
                // This String constructor uses 0 as the high byte, so each char keeps only the
                // byte's low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            current = current + delta + 2;
            pos = next;
        }
    }

    @Override
    public final int hashCode() {
        // Stays fixed after the referent is cleared, so a map entry can still be found by this
        // key.
        return this.zza;
    }

    /**
     * Throws any Throwable unchecked through an erased type parameter, so the constructor needs no
     * throws clause. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
