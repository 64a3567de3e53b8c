package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

final class DelimiterChain implements DelimiterProcessor {
    public static final byte[] MEMBER_NAME_DATA = {};
    public static final int MEMBER_NAME_SEED;
    private static byte[] classNameData;
    public static final int CLASS_NAME_SEED;
    private static long charKey;
    private static char[] encodedChars;
    private final char delimiter;
    private int minLength;
    private LinkedList<DelimiterProcessor> processors;

    static {
        MEMBER_NAME_SEED = 67;
        classNameData = new byte[]{};
        CLASS_NAME_SEED = 209;
        charKey = -8563551559233474779L;
        encodedChars = new char[]{};
    }

    DelimiterChain(char c) {
        this.minLength = 0;
        this.processors = new LinkedList<>();
        this.delimiter = c;
    }

    @Override
    public final char getOpeningCharacter() {
        return this.delimiter;
    }

    @Override
    public final char getClosingCharacter() {
        return this.delimiter;
    }

    @Override
    public final int getMinLength() {
        return this.minLength;
    }

    final void addProcessor(DelimiterProcessor processor) {
        try {
            int inserted = 0;
            // Loads shared state, refreshing it when the stored stamp is missing or outdated,
            // and crashes when the two stored values differ.
            verify: {
                Object[] state;
                loaded: {
                    refresh: {
                        try {
                            long stamp = ((Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 77,
                                    (char) TextUtils.getOffsetBefore("", 0), 7 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getField(decodeMemberName((byte) -MEMBER_NAME_DATA[25], (byte) MEMBER_NAME_DATA[32],
                                            (byte) -MEMBER_NAME_DATA[25])).getLong(null);
                            if (stamp == -1L) {
                                break refresh;
                            }
                            int offset = View.MeasureSpec.getMode(0);
                            int length = 22 - TextUtils.indexOf("", "", 0, 0);
                            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] className = new Object[1];
                            decodeCharString(offset, length, key, className);
                            Class<?> stampSourceClass = Class.forName((String) className[0]);
                            int methodOffset = 22 - View.getDefaultSize(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int methodLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
                            char methodKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            Object[] methodName = new Object[1];
                            decodeCharString(methodOffset, methodLength, methodKey, methodName);
                            if (stamp + 1951L < ((Long) stampSourceClass.getDeclaredMethod((String) methodName[0])
                                    .invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        int classOffset = 77 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holder = (Class) ClassResolver.resolve(classOffset,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                8
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte[] data = MEMBER_NAME_DATA;
                        state = (Object[]) holder.getField(decodeMemberName((byte) data[32], (byte) -data[25], (byte) data[32]))
                                .get(null);
                        break loaded;
                    }
                    int offset = 36 - (byte) KeyEvent.getModifierMetaStateMask();
                    int length = 26 - (KeyEvent.getMaxKeyCode() >> 16);
                    char key = (char) (TextUtils.indexOf("", "") + 5510);
                    Object[] className = new Object[1];
                    decodeCharString(offset, length, key, className);
                    Class<?> contextSourceClass = Class.forName((String) className[0]);
                    int methodOffset = 63 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int methodLength = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    char methodKey = (char) (Drawable.resolveOpacity(0, 0) + 45568);
                    Object[] methodName = new Object[1];
                    decodeCharString(methodOffset, methodLength, methodKey, methodName);
                    Context context = (Context) contextSourceClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break verify;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte lowered = (byte) (classNameData[5] - 1);
                        byte base = (byte) classNameData[5];
                        Object[] identityClassName = new Object[1];
                        decodeByteString(lowered, (byte) lowered, base, identityClassName);
                        Class<?> identityClass = Class.forName((String) identityClassName[0]);
                        byte methodLowered = (byte) (classNameData[5] - 1);
                        byte methodBase = (byte) classNameData[5];
                        Object[] identityMethodName = new Object[1];
                        decodeByteString(methodLowered, methodBase, (byte) (methodBase - 1), identityMethodName);
                        intValue = (Integer) identityClass.getMethod((String) identityMethodName[0], Object.class).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = intValue;
                        args[0] = context;
                        int classOffset = 77 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        state = (Object[]) ((Class) ClassResolver.resolve(classOffset,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                TextUtils.getOffsetBefore("", 0) + 8))
                                .getMethod(decodeMemberName((byte) MEMBER_NAME_DATA[32], (byte) -MEMBER_NAME_DATA[25],
                                        (byte) MEMBER_NAME_DATA[32]), Context.class,
                                int.class).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 77,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                    byte[] data = MEMBER_NAME_DATA;
                    holder.getField(decodeMemberName((byte) data[32], (byte) -data[25], (byte) data[32])).set(null, state);
                    long longValue;
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int stampOffset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int stampLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22;
                        char stampKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] stampClassName = new Object[1];
                        decodeCharString(stampOffset, stampLength, stampKey, stampClassName);
                        Class<?> stampSourceClass = Class.forName((String) stampClassName[0]);
                        int stampMethodOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
                        int stampMethodLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                        char stampMethodKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] stampMethodName = new Object[1];
                        decodeCharString(stampMethodOffset, stampMethodLength, stampMethodKey, stampMethodName);
                        longValue = ((Long) stampSourceClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null))
                                .longValue();
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    Long stamp = longValue;
                    Class stampHolder = (Class) ClassResolver.resolve(76 - TextUtils.indexOf("", '0'),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), KeyEvent.getDeadChar(0, 0) + 8);
                    byte[] nameData = MEMBER_NAME_DATA;
                    stampHolder.getField(decodeMemberName((byte) -nameData[25], (byte) nameData[32], (byte) -nameData[25]))
                            .set(null, stamp);
                }
                int storedValue = ((int[]) state[1])[0];
                int currentValue = ((int[]) state[0])[0];
                if (currentValue != storedValue) {
                    new StateMismatch(currentValue, storedValue, 4);
                    Toast.makeText(null, currentValue / ((currentValue - 1) * currentValue % 2), 0).show();
                }
            }
            int length = processor.getMinLength();
            ListIterator<DelimiterProcessor> listIterator = this.processors.listIterator();
            while (true) {
                if (!listIterator.hasNext()) {
                    break;
                }
                int otherLength = listIterator.next().getMinLength();
                if (length > otherLength) {
                    listIterator.previous();
                    listIterator.add(processor);
                    inserted = 1;
                    break;
                } else if (length == otherLength) {
                    StringBuilder sb = new StringBuilder("Cannot add two delimiter processors for char '");
                    sb.append(this.delimiter);
                    sb.append("' and minimum length ");
                    sb.append(length);
                    throw new IllegalArgumentException(sb.toString());
                }
            }
            if (inserted == 0) {
                this.processors.add(processor);
                this.minLength = length;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private DelimiterProcessor select(int i) {
        Iterator<DelimiterProcessor> it = this.processors.iterator();
        while (it.hasNext()) {
            DelimiterProcessor processor = it.next();
            if (processor.getMinLength() <= i) {
                return processor;
            }
        }
        return this.processors.getFirst();
    }

    @Override
    public final int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        return select(opener.length()).getDelimiterUse(opener, closer);
    }

    @Override
    public final void process(DelimiterText opener, DelimiterText closer, int i) {
        select(i).process(opener, closer, i);
    }

    // Decodes a string from the encoded character table into out[0].
    private static void decodeCharString(int offset, int length, char key, Object[] out) {
        IndexHolder counter = new IndexHolder();
        long[] values = new long[length];
        counter.value = 0;
        while (counter.value < length) {
            values[counter.value] = (char) (int) (encodedChars[counter.value + offset] ^ 0xf030f7a029e9b308L)
                    ^ counter.value * (0xf030f7a029e9b308L ^ charKey) ^ key;
            counter.value++;
        }
        char[] chars = new char[length];
        counter.value = 0;
        while (counter.value < length) {
            chars[counter.value] = (char) (int) values[counter.value];
            counter.value++;
        }
        out[0] = new String(chars);
    }

    // Decodes a member name from the member name table.
    private static String decodeMemberName(int first, int lengthFactor, short start) {
        int current = first * 54 + 65;
        int index = 7 - start * 4;
        byte[] data = MEMBER_NAME_DATA;
        int length = lengthFactor * 26 + 5;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            current = current + -length + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) current;
            index++;
            if (next == length) {
                return new String(result, 0);
            }
            current = current + -data[index] + 2;
            position = next;
        }
    }

    // Decodes a string from the class name table into out[0].
    private static void decodeByteString(int lengthFactor, short start, byte first, Object[] out) {
        byte[] data = classNameData;
        int current = first + 105;
        int length = lengthFactor * 2 + 16;
        int index = 18 - start * 15;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            current = last - current + 2;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            current = current - data[index] + 2;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
