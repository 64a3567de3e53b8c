/*
 * Base for providers of page drawables: subclasses supply readItems, and the listeners in the
 * shared list are told of changes, with or without flags. Before the flagged notice,
 * notifyListenersWithFlags takes a cached state array from a static field of a class resolved at
 * run time. It rebuilds that array through reflection when the long stored beside it is -1 or more
 * than 1996 below a freshly read long, and then stores both back. The class, field and method
 * names come from the private decoders, which rebuild text from the static byte and char tables.
 * Any throwable from these steps leaves the method unchecked, before the listeners are told.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.pspdfkit.ui.drawable.PdfDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import o.DefaultConfigSource;

public abstract class PageDrawableProvider
implements SupportedIdsProvider {
    /**
     * Always null, so getSupportedIds hands callers null rather than an empty set.
     */
    public static final Set<Integer> supportedIds = null;
    /**
     * Delta table read by decodeReflectionName, as fieldNameData is by decodeFieldName and
     * typeNameData by decodeTypeName; each table must reach the last index its decoder reads for
     * the codes passed.
     */
    public static final byte[] reflectionNameData = {};
    public static final int reflectionNameSeed;
    public static final byte[] fieldNameData;
    public static final int fieldNameSeed;
    private static byte[] typeNameData;
    public static final int typeNameSeed;
    /**
     * Key words of decryptString; only the low 16 bits of each one XORed with the long constant
     * survive the char cast there.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    /**
     * Both notify methods lock on this list while iterating, so code that adds or removes
     * listeners must hold the same lock.
     */
    public final List<Listener> listeners = new ArrayList<>();

    static {
        reflectionNameSeed = 189;
        fieldNameData = new byte[]{};
        fieldNameSeed = 23;
        typeNameData = new byte[]{};
        typeNameSeed = 25;
        cipherKey0 = '\u2544';
        cipherKey1 = '\ud1b0';
        cipherKey2 = '\uda6a';
        cipherKey3 = '\udaab';
    }

    @Override
    public final Set<Integer> getSupportedIds() {
        return supportedIds;
    }

    /**
     * Runs each listener's one-argument callback in list order while holding the list lock; a
     * listener that throws ends the loop for the rest.
     */
    public final void notifyListeners() {
        synchronized (listeners) {
            for (Listener listener : listeners) {
                listener.onDrawablesChanged(this);
            }
        }
    }

    /**
     * The labelled blocks choose the path. Leaving reload early rebuilds the state, while reaching
     * its end reuses the cached state and jumps out of loaded. Leaving done skips the entry check
     * when no application context is found. Every path that does not throw ends at the flagged
     * listener loop.
     */
    public final void notifyListenersWithFlags(int flags) {
        try {
            // Loads or rebuilds a cached state via reflection before notifying the listeners.
            done: {
                Object[] state;
                loaded: {
                    reload: {
                        try {
                            // The holder class is resolved from three arguments, each written as a
                            // platform call on fixed inputs; Gravity.getAbsoluteGravity(0, 0) is
                            // 0, so holderId is 85.
                            int holderId = 85 - Gravity.getAbsoluteGravity(0, 0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class holder = (Class) ClassResolver.resolve(holderId,
                                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18);
                            // The cached long lives in the holder field named with the code
                            // -fieldNameData[6], and the cached state in the field named with
                            // fieldNameData[6] + 1; every read and write below keeps this pairing.
                            byte firstCode = (byte) -fieldNameData[6];
                            byte secondCode = (byte) firstCode;
                            long storedValue = holder.getField(decodeFieldName(firstCode, secondCode, (byte) secondCode)).getLong(null);
                            // A stored -1 goes straight to the rebuild.
                            if (storedValue == -1L) {
                                break reload;
                            }
                            int classNameLength = TextUtils.getOffsetBefore("", 0) + 22;
                            char[] encryptedClassName = {};
                            Object[] classNameResult = new Object[1];
                            decryptString(classNameLength, encryptedClassName, classNameResult);
                            Class<?> valueSource = Class.forName((String) classNameResult[0]);
                            int methodNameLength = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char[] encryptedMethodName = {};
                            Object[] methodNameResult = new Object[1];
                            decryptString(methodNameLength, encryptedMethodName, methodNameResult);
                            // The cached state is reused only while the stored long plus 1996 is
                            // not below the long that the looked-up static method returns now;
                            // otherwise control leaves reload to rebuild.
                            if (storedValue + 1996L < ((Long) valueSource.getDeclaredMethod((String) methodNameResult[0]).invoke(null)).longValue()) {
                                break reload;
                            }
                        } catch (Exception e) {
                            // Any failure while checking is rethrown as a bare RuntimeException,
                            // so its cause and message are not kept.
                            throw new RuntimeException();
                        }
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ClassResolver.resolve((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 84,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.lastIndexOf("", '0') + 19);
                        byte firstCode = (byte) (fieldNameData[6] + 1);
                        byte secondCode = (byte) firstCode;
                        // Reuse path: the state array is read from the static field, and control
                        // jumps past the rebuild to the entry check.
                        state = (Object[]) holder.getField(decodeFieldName(firstCode, secondCode, (byte) secondCode)).get(null);
                        break loaded;
                    }
                    int classNameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 26;
                    char[] encryptedClassName = {};
                    Object[] classNameResult = new Object[1];
                    decryptString(classNameLength, encryptedClassName, classNameResult);
                    Class<?> contextSource = Class.forName((String) classNameResult[0]);
                    int methodNameLength = 18 - TextUtils.indexOf("", "", 0, 0);
                    char[] encryptedMethodName = {};
                    Object[] methodNameResult = new Object[1];
                    decryptString(methodNameLength, encryptedMethodName, methodNameResult);
                    // The lookup is invoked as a static method with no arguments. Its Context is
                    // narrowed to the application context, and without one the method skips both
                    // the rebuild and the entry check and only notifies the listeners.
                    Context context = (Context) contextSource.getMethod((String) methodNameResult[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break done;
                    }
                    try {
                        // The rebuild method receives the context, the caller's flags and 4,
                        // matching the parameter types built below: the decoded type, int and int.
                        Object[] arguments = new Object[3];
                        arguments[2] = 4;
                        arguments[1] = flags;
                        arguments[0] = context;
                        byte firstCode = (byte) reflectionNameData[55];
                        byte secondCode = (byte) reflectionNameData[5];
                        Class<?> stateSource = Class.forName(decodeReflectionName(firstCode, secondCode, (byte) secondCode));
                        byte methodFirstCode = (byte) (reflectionNameSeed & 0x70);
                        byte methodSecondCode = (byte) reflectionNameData[9];
                        String methodName = decodeReflectionName(methodFirstCode, methodSecondCode, (byte) methodSecondCode);
                        Class[] parameterTypes = new Class[3];
                        Object[] typeNameResult = new Object[1];
                        decodeTypeName(typeNameResult);
                        parameterTypes[0] = Class.forName((String) typeNameResult[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        state = (Object[]) stateSource.getMethod(methodName, parameterTypes).invoke(null, arguments);
                    } catch (Throwable e) {
                        // Reflective calls wrap whatever the target throws, so the cause is
                        // rethrown when present and the wrapper otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int holderId = (KeyEvent.getMaxKeyCode() >> 16) + 85;
                    char holderKey = (char) Color.blue(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class holder = (Class) ClassResolver.resolve(holderId, holderKey,
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 18);
                    byte firstCode = (byte) (fieldNameData[6] + 1);
                    byte secondCode = (byte) firstCode;
                    // The new state is stored first, and the long beside it is read fresh
                    // afterwards, so the next call compares against the value taken right after
                    // this rebuild.
                    holder.getField(decodeFieldName(firstCode, secondCode, (byte) secondCode)).set(null, state);
                    long currentValue;
                    try {
                        int sourceNameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
                        char[] encryptedSourceName = {};
                        Object[] sourceNameResult = new Object[1];
                        decryptString(sourceNameLength, encryptedSourceName, sourceNameResult);
                        Class<?> valueSource = Class.forName((String) sourceNameResult[0]);
                        int getterNameLength = Gravity.getAbsoluteGravity(0, 0) + 15;
                        char[] encryptedGetterName = {};
                        Object[] getterNameResult = new Object[1];
                        decryptString(getterNameLength, encryptedGetterName, getterNameResult);
                        currentValue = ((Long) valueSource.getDeclaredMethod((String) getterNameResult[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = currentValue;
                    Class valueHolder = (Class) ClassResolver.resolve(85 - View.resolveSize(0, 0),
                            (char) TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18);
                    byte valueFirstCode = (byte) -fieldNameData[6];
                    byte valueSecondCode = (byte) valueFirstCode;
                    valueHolder.getField(decodeFieldName(valueFirstCode, valueSecondCode, (byte) valueSecondCode)).set(null, boxedValue);
                }
                // Only the first int of each of the state's first two entries is compared; entries
                // 0 and 1 must be int arrays, or the casts throw.
                int secondEntry = ((int[]) state[1])[0];
                int firstEntry = ((int[]) state[0])[0];
                // When the two ints match, nothing in this block runs and the listeners are told
                // at once.
                if (firstEntry != secondEntry) {
                    List results = new ArrayList<>();
                    Object firstResult;
                    try {
                        Object[] invokeArguments = {state};
                        int resolveId = 1227 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char resolveKey = (char) KeyEvent.getDeadChar(0, 0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        firstResult = ((Class) ClassResolver.resolve(resolveId, resolveKey,
                                (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 47))
                                .getMethod("write", Object[].class).invoke(null, invokeArguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results.add(firstResult);
                    Object secondResult;
                    try {
                        Object[] invokeArguments = {state};
                        int resolveId = Drawable.resolveOpacity(0, 0) + 1227;
                        char resolveKey = (char) Color.green(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        secondResult = ((Class) ClassResolver.resolve(resolveId, resolveKey,
                                49 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, invokeArguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results.add(secondResult);
                    // Unboxing null throws here whenever the two entries differ.
                    Toast.makeText(null, firstEntry + ((Integer) null).intValue(), 1).show();
                }
            }
            synchronized (listeners) {
                for (Listener listener : listeners) {
                    listener.onDrawablesChanged(this, flags);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method although it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts pairs of chars with a 16-round block cipher keyed by the cipherKey fields.
    private static void decryptString(int length, char[] encrypted, Object[] out) {
        // Works on two chars at a time, so encrypted must have even length and length must not
        // exceed encrypted.length; the result keeps the first length chars.
        CipherState state = new CipherState();
        char[] decrypted = new char[encrypted.length];
        state.index = 0;
        char[] block = new char[2];
        while (state.index < encrypted.length) {
            block[0] = encrypted[state.index];
            block[1] = encrypted[state.index + 1];
            // The compound subtractions on char keep each half modulo 65536. sum changes once per
            // round, after both halves are updated, so both halves of a round see the same sum.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                block[1] -= block[0] + sum ^ (block[0] << 4)
                        + (char) (int) (cipherKey3 ^ 0x1059d5a76eef6d95L)
                        ^ (block[0] >>> 5) + (char) (int) (cipherKey1 ^ 0x1059d5a76eef6d95L);
                block[0] -= block[1] + sum
                        ^ (block[1] << 4) + (char) (int) (cipherKey2 ^ 0x1059d5a76eef6d95L)
                        ^ (block[1] >>> 5) + (char) (int) (cipherKey0 ^ 0x1059d5a76eef6d95L);
                sum -= 40503;
            }
            decrypted[state.index] = block[0];
            decrypted[state.index + 1] = block[1];
            state.index += 2;
        }
        out[0] = new String(decrypted, 0, length);
    }

    // Builds a name by accumulating deltas from fieldNameData.
    private static String decodeFieldName(short lengthCode, int valueCode, byte indexCode) {
        // The three codes set the layout: length 15 * lengthCode + 5, first byte 119 - 46 *
        // valueCode, and deltas read from index 23 - 19 * indexCode on. Callers pass one code
        // three times, so a code of 1 gives 20 bytes built from the deltas at data[4] to data[22].
        int value = 119 - valueCode * 46;
        byte[] data = fieldNameData;
        int index = 22 - indexCode * 19;
        int length = lengthCode * 15 + 5;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == length) {
                // Each value is cut to its low 8 bits, and new String(bytes, 0) gives each char a
                // zero high byte, so every char lies in the range 0 to 255.
                return new String(result, 0);
            }
            value += data[index];
            position = next;
        }
    }

    // Builds a name by accumulating deltas from reflectionNameData.
    private static String decodeReflectionName(int indexCode, short lengthCode, byte valueCode) {
        // Here each delta is subtracted and 2 more are taken off. With a lengthCode of 1 the name
        // is 20 bytes long, and for an indexCode of c the deltas come from data[c + 5] on.
        int length = 50 - lengthCode * 30;
        byte[] data = reflectionNameData;
        int value = 99 - valueCode * 26;
        int index = indexCode + 4;
        byte[] result = new byte[length];
        // last is the final position; the loop writes it and returns without reading another
        // delta.
        int last = length - 1;
        int position;
        if (data == null) {
            int previous;
            last = previous = last;
            position = 0;
            value = index + -previous - 2;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value = value + -data[index] - 2;
        }
    }

    // Builds a 23-character name by accumulating deltas from typeNameData.
    private static void decodeTypeName(Object[] out) {
        // Always 23 bytes long. Each delta is read before index moves on, from data[4] to
        // data[25], and 8 is taken off with each one.
        byte[] data = typeNameData;
        byte[] result = new byte[23];
        int value = 97;
        int index = 4;
        int position;
        if (data == null) {
            index++;
            value = 4 + value - 8;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == 23) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta - 8;
            position = next;
        }
    }

    public abstract List<? extends PdfDrawable> readItems(DefaultConfigSource config, int index);

    /**
     * The cast to T is erased to Throwable, so any throwable, checked or not, is rethrown as it
     * is; the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both callbacks run on the thread that calls the matching notify method, while the listeners
     * lock is held.
     */
    public interface Listener {
        void onDrawablesChanged(PageDrawableProvider provider);

        void onDrawablesChanged(PageDrawableProvider provider, int flags);
    }
}
