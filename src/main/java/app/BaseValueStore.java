package app;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds a configurable base string and builds values by appending decrypted parts to it.
 */
public final class BaseValueStore {
    private static long decryptionKey;
    public static String baseValue;
    public static final byte[] methodNameBytes = {};
    public static final int methodNameSeed;
    private static int decryptLoopCounter;
    private static int decryptLoopState;
    private static int flowCounter;
    private static int flowState;

    static {
        methodNameSeed = 134;
        decryptLoopCounter = 0;
        decryptLoopState = 1;
        flowCounter = 0;
        flowState = 1;
        initDecryptionKey();
        ViewConfiguration.getGlobalActionKeyTimeout();
        int step = flowState + 85;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Returns the configured base value, or the decrypted default when none is set.
    public static String getBaseValue() {
        int step = flowCounter + 115;
        flowState = step % 128;
        int parity = step % 2;
        String value = BaseValueStore.baseValue;
        if ((value == null ? 1 : 0) != 0) {
            value = decryptDefaultBase();
            try {
                int next = flowState + 117;
                flowCounter = next % 128;
                int nextParity = next % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        return value;
    }

    // An empty value resets the base to the default.
    public static void setBaseValue(String value) {
        int branch;
        try {
            int step = flowCounter + 17;
            flowState = step % 128;
            branch = step % 2 == 0 ? 74 : 87;
        } catch (Exception e) {
            throw e;
        }
        int one = 1;
        if (branch != 74) {
            if ((TextUtils.isEmpty(value) ? 1 : 0) != 0) {
                value = null;
            }
        } else {
            boolean empty = TextUtils.isEmpty(value);
            try {
                ((BaseValueStore) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                value = null;
            }
        }
        BaseValueStore.baseValue = value;
        int next = flowState + 95;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                ((BaseValueStore) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static String appendToBase(String suffix) {
        StringBuilder builder = new StringBuilder().append(getBaseValue());
        float minVolume = AudioTrack.getMinVolume();
        int count = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(count, encrypted, result);
        String value = builder.append(((String) result[0]).intern()).append(suffix).toString();
        int next = flowCounter + 85;
        flowState = next % 128;
        int parity = next % 2;
        return value;
    }

    public static String buildTwoPartValue() {
        StringBuilder builder = new StringBuilder().append(getBaseValue());
        int firstCount = View.getDefaultSize(0, 0) + 1;
        char[] firstPart = {};
        Object[] firstResult = new Object[1];
        decrypt(firstCount, firstPart, firstResult);
        StringBuilder withFirst = builder.append(((String) firstResult[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int secondCount = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        char[] secondPart = {};
        Object[] secondResult = new Object[1];
        decrypt(secondCount, secondPart, secondResult);
        String value = withFirst.append(((String) secondResult[0]).intern()).toString();
        int next = flowCounter + 7;
        flowState = next % 128;
        int parity = next % 2;
        return value;
    }

    public static String buildOnePartValue() {
        StringBuilder builder = new StringBuilder().append(getBaseValue());
        int count = -TextUtils.indexOf("", '0', 0, 0);
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(count, encrypted, result);
        String value = builder.append(((String) result[0]).intern()).toString();
        int next = flowState + 11;
        flowCounter = next % 128;
        int parity = next % 2;
        return value;
    }

    // Decrypts the given characters into out[0]; the helper methods are resolved by reflection.
    private static void decrypt(int count, char[] encrypted, Object[] out) {
        try {
            DecryptCursor cursor = new DecryptCursor();
            char[] chars = DecryptCursor.prepare(decryptionKey ^ 0x7cda04a882d7a2cbL, encrypted, count);
            cursor.position = 4;
            while (true) {
                if ((cursor.position < chars.length ? 9 : 78) != 9) {
                    out[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                int step = decryptLoopCounter + 3;
                decryptLoopState = step % 128;
                int parity = step % 2;
                Object copied;
                try {
                    Object[] args = new Object[3];
                    args[2] = chars;
                    args[1] = cursor;
                    args[0] = cursor;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helper = (Class) ClassResolver.resolve((packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1) + 776,
                            (char) (61852 - Drawable.resolveOpacity(0, 0)), android.os.Process.getGidForName("") + 4);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    copied = helper.getMethod(decodeMethodName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class, Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] target = (char[]) copied;
                int index = cursor.position;
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long key = decryptionKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float maxVolume = AudioTrack.getMaxVolume();
                    charValue = (Character) ((Class) ClassResolver.resolve(classId,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23))
                            .getMethod("", long.class, long.class, long.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                target[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) ClassResolver.resolve(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            9 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decryptLoopCounter + 17;
                decryptLoopState = next % 128;
                int nextParity = next % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the name of a reflected helper method from methodNameBytes.
    private static String decodeMethodName(byte lengthSeed, short offsetSeed, int valueSeed) {
        int length = 1 - lengthSeed * 4;
        int value = valueSeed * 2 + 98;
        byte[] source = methodNameBytes;
        int sourceIndex = 3 - offsetSeed * 4;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            value = sourceIndex + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == last) {
                return new String(decoded, 0);
            }
            sourceIndex++;
            index++;
            value += -source[sourceIndex];
        }
    }

    private static String decryptDefaultBase() {
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(count, encrypted, result);
        String value = ((String) result[0]).intern();
        int next = flowState + 3;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    static void initDecryptionKey() {
        decryptionKey = 9147470504854523584L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
