package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class RecyclerView$Adapter$StateRestorationPolicy {

    private static String id;

    private static long seed;
    public static final int fieldNameKey;
    private static byte[] valueTable;
    public static final byte[] signatureTable = {};
    public static final byte[] fieldNameTable;
    public static final int signatureOffset;
    public static final int lengthMarker;
    static {
        signatureOffset = 121;
        fieldNameTable = new byte[]{};
        fieldNameKey = 186;
        valueTable = new byte[]{};
        lengthMarker = 113;
        initSeed();
        counter = new AtomicLong(0L);
    }
    private static final AtomicLong counter;

    RecyclerView$Adapter$StateRestorationPolicy(obtainHolderInfo info) {
        try {
            byte[] idBytes = new byte[10];
            checked: {
                Object[] counters;
                loaded: {
                    stale: {
                        // the stored values are reloaded when no stamp is kept or the stamp is behind
                        try {
                            Class cacheClass = (Class) startWork.read((ViewConfiguration.getScrollBarSize() >> 8) + 85,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                    18 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte lengthKey = (byte) (fieldNameTable[6] - 1);
                            byte valueKey = (byte) fieldNameTable[6];
                            long stamp = cacheClass.getField(decodeFieldName(lengthKey, valueKey, (byte) -valueKey)).getLong(null);
                            if (stamp == -1L) {
                                break stale;
                            }
                            int classKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 42499;
                            char[] classChars = {};
                            Object[] classNameOut = new Object[1];
                            decodeText(classKey, classChars, classNameOut);
                            Class<?> sourceClass = Class.forName((String) classNameOut[0]);
                            int methodKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46511;
                            char[] methodChars = {};
                            Object[] methodNameOut = new Object[1];
                            decodeText(methodKey, methodChars, methodNameOut);
                            if (stamp + 1973L < ((Long) sourceClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class cacheClass = (Class) startWork.read(KeyEvent.getDeadChar(0, 0) + 85,
                                (char) TextUtils.getOffsetAfter("", 0), 18 - Color.argb(0, 0, 0, 0));
                        byte lengthKey = (byte) fieldNameTable[6];
                        byte valueKey = (byte) (lengthKey - 1);
                        counters = (Object[]) cacheClass.getField(decodeFieldName(lengthKey, valueKey, (byte) (valueKey | 0x12))).get(null);
                        break loaded;
                    }
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int providerKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 41256;
                    char[] providerChars = {};
                    Object[] providerNameOut = new Object[1];
                    decodeText(providerKey, providerChars, providerNameOut);
                    Class<?> providerClass = Class.forName((String) providerNameOut[0]);
                    int getterKey = View.MeasureSpec.getMode(0) + 30937;
                    char[] getterChars = {};
                    Object[] getterNameOut = new Object[1];
                    decodeText(getterKey, getterChars, getterNameOut);
                    Context context = (Context) providerClass.getMethod((String) getterNameOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break checked;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classIndexKey = (byte) valueTable[25];
                        byte classLengthKey = (byte) valueTable[9];
                        byte classValueKey = (byte) valueTable[25];
                        Object[] tokenClassOut = new Object[1];
                        decodeValue(classIndexKey, classLengthKey, classValueKey, tokenClassOut);
                        Class<?> tokenClass = Class.forName((String) tokenClassOut[0]);
                        byte methodIndexKey = (byte) -valueTable[31];
                        byte methodLengthKey = (byte) valueTable[9];
                        Object[] tokenMethodOut = new Object[1];
                        decodeValue(methodIndexKey, methodLengthKey, (byte) methodLengthKey, tokenMethodOut);
                        token = ((Integer) tokenClass.getMethod((String) tokenMethodOut[0], Object.class).invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] loadArgs = new Object[3];
                        loadArgs[2] = 4;
                        loadArgs[1] = token;
                        loadArgs[0] = context;
                        byte classValueKey = (byte) signatureTable[24];
                        byte classIndexKey = (byte) -signatureTable[56];
                        Class<?> loaderClass = Class.forName(decodeSignature(classValueKey, classIndexKey, (byte) classIndexKey));
                        byte methodValueKey = (byte) -signatureTable[56];
                        byte methodIndexKey = (byte) signatureTable[24];
                        String loaderMethod = decodeSignature(methodValueKey, methodIndexKey, (byte) methodIndexKey);
                        Class[] parameterTypes = new Class[3];
                        byte typeLengthKey = (byte) valueTable[25];
                        byte typeValueKey = (byte) -valueTable[32];
                        Object[] typeNameOut = new Object[1];
                        decodeValue(37, typeLengthKey, typeValueKey, typeNameOut);
                        parameterTypes[0] = Class.forName((String) typeNameOut[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        counters = (Object[]) loaderClass.getMethod(loaderMethod, parameterTypes).invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int cacheOffset = 85 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class cacheClass = (Class) startWork.read(cacheOffset,
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 18);
                    byte lengthKey = (byte) fieldNameTable[6];
                    byte valueKey = (byte) (lengthKey - 1);
                    cacheClass.getField(decodeFieldName(lengthKey, valueKey, (byte) (valueKey | 0x12))).set(null, counters);
                    long currentValue;
                    try {
                        int classKey = 42499 - TextUtils.indexOf("", "", 0, 0);
                        char[] classChars = {};
                        Object[] classNameOut = new Object[1];
                        decodeText(classKey, classChars, classNameOut);
                        Class<?> sourceClass = Class.forName((String) classNameOut[0]);
                        int methodKey = Color.rgb(0, 0, 0) + 16823727;
                        char[] methodChars = {};
                        Object[] methodNameOut = new Object[1];
                        decodeText(methodKey, methodChars, methodNameOut);
                        currentValue = ((Long) sourceClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stamp = currentValue;
                    int stampOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 85;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class stampClass = (Class) startWork.read(stampOffset,
                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            17 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte[] keyTable = fieldNameTable;
                    byte stampLengthKey = (byte) (keyTable[6] - 1);
                    byte stampValueKey = (byte) keyTable[6];
                    stampClass.getField(decodeFieldName(stampLengthKey, stampValueKey, (byte) -stampValueKey)).set(null, stamp);
                }
                int expected = ((int[]) counters[1])[0];
                int actual = ((int[]) counters[0])[0];
                if (actual != expected) {
                    List results = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {counters};
                        float length = PointF.length(0.0F, 0.0F);
                        int firstOffset = 1227 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char firstKey = (char) KeyEvent.getDeadChar(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        first = ((Class) startWork.read(firstOffset, firstKey,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49))
                                .getMethod("write", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results.add(first);
                    Object second;
                    try {
                        Object[] args = {counters};
                        second = ((Class) startWork.read((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1227,
                                (char) Color.blue(0), View.MeasureSpec.getMode(0) + 48))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results.add(second);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }

            long time = new Date().getTime();
            long secondsSinceEpoch = time / 1000L;

            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt((int) secondsSinceEpoch);
            buffer.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) buffer).position(0);
            byte[] secondsBytes = buffer.array();
            idBytes[0] = secondsBytes[0];
            idBytes[1] = secondsBytes[1];
            idBytes[2] = secondsBytes[2];
            idBytes[3] = secondsBytes[3];

            byte[] millisBytes = toBytes(time % 1000L);
            idBytes[4] = millisBytes[0];
            idBytes[5] = millisBytes[1];

            byte[] incrementBytes = toBytes(counter.incrementAndGet());
            idBytes[6] = incrementBytes[0];
            idBytes[7] = incrementBytes[1];

            byte[] processIdBytes = toBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
            idBytes[8] = processIdBytes[0];
            idBytes[9] = processIdBytes[1];

            String infoString = CommonUtils.AudioAttributesCompatParcelizer(info.read());
            String prefix = CommonUtils.IconCompatParcelizer(idBytes);

            id = String.format(Locale.US, "", prefix.substring(0, 12),
                            prefix.substring(12, 16),
                            prefix.subSequence(16, 20),
                            infoString.substring(0, 12))
                    .toUpperCase(Locale.US);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static byte[] toBytes(long val) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) (int) val);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return id;
    }

    // decodes charArray with the given key into fillMe[0]
    private static void decodeText(int cursor, char[] charArray, Object[] fillMe) {
        setRunInForeground decodeRuleList = new setRunInForeground();
        decodeRuleList.AudioAttributesCompatParcelizer = cursor;
        int length = charArray.length;
        long[] longArray = new long[length];
        decodeRuleList.read = 0;
        while (decodeRuleList.read < charArray.length) {
            longArray[decodeRuleList.read] = charArray[decodeRuleList.read]
                    ^ (long) decodeRuleList.read * decodeRuleList.AudioAttributesCompatParcelizer
                    ^ (seed ^ 0x81c1947db9dbe015L);
            decodeRuleList.read++;
        }
        char[] result = new char[length];
        decodeRuleList.read = 0;
        while (decodeRuleList.read < charArray.length) {
            result[decodeRuleList.read] = (char) (int) longArray[decodeRuleList.read];
            decodeRuleList.read++;
        }
        fillMe[0] = new String(result);
    }

    // decodes a name from fieldNameTable
    private static String decodeFieldName(byte lengthKey, int valueKey, byte indexKey) {
        int value = 119 - valueKey * 46;
        int index = indexKey + 4;
        int length = 20 - lengthKey * 15;
        byte[] table = fieldNameTable;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            value = -value + index;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            index++;
            if (next == length) {
                return new String(result, 0);
            }
            value = -table[index] + value;
            written = next;
        }
    }

    // decodes a name from signatureTable
    private static String decodeSignature(int valueKey, int indexKey, byte lengthKey) {
        byte[] table = signatureTable;
        int length = lengthKey * 48 + 5;
        int index = 56 - indexKey * 52;
        int value = valueKey * 8 + 111;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            value = last + value - 4;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (written == last) {
                return new String(result, 0);
            }
            written++;
            value = value + table[index] - 4;
            index++;
        }
    }

    static void initSeed() {
        seed = 1012733527211654394L;
    }

    // decodes a name from valueTable into fillMe[0]
    private static void decodeValue(int indexKey, int lengthKey, short valueKey, Object[] fillMe) {
        int value = 106 - valueKey;
        int length = 23 - lengthKey * 7;
        byte[] table = valueTable;
        int index = 41 - indexKey;
        byte[] result = new byte[length];
        int written = 0;
        if (table == null) {
            int previous = index;
            index++;
            value = length - previous - 4;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == length) {
                fillMe[0] = new String(result, 0);
                return;
            }
            byte step = table[index];
            index++;
            value = value - step - 4;
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
