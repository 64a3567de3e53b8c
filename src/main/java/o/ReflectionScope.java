/*
 * On construction, rebuilds a class name and a method name from the static byte table, loads the
 * class, calls its public no-argument static method and stores the result in the holder of the
 * given ScopedContext. close clears that holder and releases the context, so instances fit
 * try-with-resources. Only one scope may fill a holder at a time: if the holder already held a
 * value, the constructor fails.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

final class ReflectionScope implements Closeable {
    private static byte[] operator = {43, -12, 93, -111, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
    public static final int MARKER = 28;
    private ScopedContext reflection;

    // Stores the object returned by a reflectively invoked static method; fails if one is already set.
    ReflectionScope(ScopedContext context) {
        try {
            this.reflection = context;
            AtomicReference reference = ScopedContext.currentHolder(context);
            boolean ok;
            Object instance;
            try {
                byte start = (byte) operator[22];
                byte seed = operator[15];
                ok = true;
                byte sizeFactor = (byte) operator[15];
                Object[] className = new Object[1];
                decode(start, (byte) (seed - 1), sizeFactor, className);
                Class<?> type = Class.forName((String) className[0]);
                byte methodStart = (byte) -operator[15];
                byte methodSeed = (byte) operator[15];
                Object[] methodName = new Object[1];
                decode(methodStart, methodSeed, (byte) (methodSeed - 1), methodName);
                // Both the receiver and the argument array are null, so the method must be static
                // and take no parameters.
                instance = type.getMethod((String) methodName[0], null).invoke(null, null);
            } catch (Throwable e) {
                // Reflective failures wrap the real exception, so its cause is rethrown when one
                // is present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getAndSet stores the new instance even when the check then fails with
            // IllegalStateException.
            Preconditions.checkState(reference.getAndSet(instance) != null ? false : ok);
        } catch (Throwable undeclared) {
            // Checked throwables escape through sneakyThrow without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // java.io.Closeable
    public final void close() {
        // The holder is cleared before release, so a later scope on the same context passes the
        // constructor's check.
        ScopedContext.currentHolder(this.reflection).set(null);
        this.reflection.release();
    }

    // Decodes a string from the byte table into out[0].
    private static void decode(short start, byte seed, short sizeFactor, Object[] out) {
        byte[] table = ReflectionScope.operator;
        int current = 106 - seed * 7;
        int length = sizeFactor * 3 + 13;
        int pos = start + 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            current = last + current + 2;
            index = -1;
        }
        while (true) {
            index++;
            pos++;
            // Each output byte is the running value. The next value comes from adding the current
            // table entry plus two, and the string is complete after length bytes.
            bytes[index] = (byte) current;
            if (index == last) {
                // This String constructor takes each byte as the low half of a char whose high
                // half is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            current = current + table[pos] + 2;
        }
    }

    /**
     * Type erasure makes the cast unchecked, so the throwable is rethrown as it is. The declared
     * return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
