package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Supplier;

import internal.ClassResolver;
import internal.DecodeState;

public final class BuilderRenderersLambda implements Supplier<Object> {
    public static final byte[] altTable = {};
    public static final int altTableValue;
    public static final byte[] nameTable;
    public static final int nameTableValue;
    private static byte[] keyTable;
    public static final int keyTableValue;
    private static long key;
    public final RenderersFactory factory;

    static {
        altTableValue = 132;
        nameTable = new byte[]{};
        nameTableValue = 150;
        keyTable = new byte[]{};
        keyTableValue = 142;
        key = -4904090838527136765L;
    }

    // Decodes the char data with an XOR key that depends on each position.
    private static void decodeName(int multiplier, char[] data, Object[] out) {
        DecodeState decodeState = new DecodeState();
        decodeState.multiplier = multiplier;
        int length = data.length;
        long[] mixed = new long[length];
        decodeState.index = 0;
        while (decodeState.index < data.length) {
            mixed[decodeState.index] = data[decodeState.index]
                    ^ (long) decodeState.index * decodeState.multiplier
                    ^ (key ^ 0x81c1947db9dbe015L);
            decodeState.index++;
        }
        char[] chars = new char[length];
        decodeState.index = 0;
        while (decodeState.index < data.length) {
            chars[decodeState.index] = (char) (int) mixed[decodeState.index];
            decodeState.index++;
        }
        out[0] = new String(chars);
    }

    // Builds a string from running differences stored in nameTable.
    private static String decodeStringA(short valueSeed, byte offsetSeed, byte lengthSeed) {
        int length = 20 - lengthSeed * 15;
        int value = 119 - valueSeed * 46;
        int position = offsetSeed + 4;
        byte[] table = nameTable;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = position + -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == length) {
                return new String(result, 0);
            }
            byte step = table[position];
            index = next;
            value += -step;
        }
    }

    // Builds a string from running differences stored in altTable.
    private static String decodeStringB(short valueSeed, short lengthSeed, short offsetSeed) {
        int value = valueSeed * 34 + 65;
        int length = lengthSeed * 14 + 31;
        byte[] table = altTable;
        int position = 47 - offsetSeed * 44;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = value + -length + 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value = value + -table[position] + 3;
            index = next;
        }
    }

    public BuilderRenderersLambda(RenderersFactory renderersFactory) {
        factory = renderersFactory;
    }

    // Builds a string from running sums stored in keyTable.
    private static void decodeBytes(int valueSeed, int lengthSeed, short offsetSeed, Object[] out) {
        int position = 40 - offsetSeed;
        int value = valueSeed + 97;
        int length = 23 - lengthSeed * 7;
        byte[] table = keyTable;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            value = position + value - 4;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value = value + table[position] - 4;
        }
    }

    @Override
    public final Object get() {
        try {
            Object[] cached;
            resolved: {
                // The stored array is rebuilt when the stored value is unset or outdated.
                refresh: {
                    try {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classId = 84 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holderClass = (Class) ClassResolver.resolve(classId, classKey,
                                19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte valueSeed = (byte) nameTable[6];
                        byte offsetSeed = (byte) -valueSeed;
                        long stored = holderClass.getField(decodeStringA(valueSeed, offsetSeed, (byte) (offsetSeed + 1))).getLong(null);
                        if (stored == -1L) {
                            break refresh;
                        }
                        int classNameKey = 29190 - (byte) KeyEvent.getModifierMetaStateMask();
                        char[] classNameData = {};
                        Object[] classNameOut = new Object[1];
                        decodeName(classNameKey, classNameData, classNameOut);
                        Class<?> clockClass = Class.forName((String) classNameOut[0]);
                        int methodNameKey = -16731195 - Color.rgb(0, 0, 0);
                        char[] methodNameData = {};
                        Object[] methodNameOut = new Object[1];
                        decodeName(methodNameKey, methodNameData, methodNameOut);
                        if (stored + 2021L < ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0) + 85,
                            (char) (MotionEvent.axisFromString("") + 1), View.resolveSize(0, 0) + 18);
                    byte[] table = nameTable;
                    byte valueSeed = (byte) (table[6] - 1);
                    cached = (Object[]) holderClass.getField(decodeStringA(valueSeed, (byte) (valueSeed | 0x12), (byte) table[6])).get(null);
                    break resolved;
                }
                int classNameKey = TextUtils.indexOf("", "", 0) + 8501;
                char[] classNameData = {};
                Object[] classNameOut = new Object[1];
                decodeName(classNameKey, classNameData, classNameOut);
                Class<?> contextClass = Class.forName((String) classNameOut[0]);
                int methodNameKey = 56148 - TextUtils.indexOf("", '0', 0, 0);
                char[] methodNameData = {};
                Object[] methodNameOut = new Object[1];
                decodeName(methodNameKey, methodNameData, methodNameOut);
                Context context = (Context) contextClass.getMethod((String) methodNameOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return factory;
                }
                int intValue;
                try {
                    Object[] args = {this};
                    byte valueSeed = (byte) keyTable[32];
                    byte lengthSeed = (byte) keyTable[7];
                    byte offsetSeed = (byte) keyTable[25];
                    Object[] classOut = new Object[1];
                    decodeBytes(valueSeed, lengthSeed, offsetSeed, classOut);
                    Class<?> helperClass = Class.forName((String) classOut[0]);
                    byte methodValueSeed = (byte) (keyTableValue & 0x38);
                    byte methodLengthSeed = (byte) keyTable[7];
                    byte methodOffsetSeed = (byte) keyTable[31];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodValueSeed, methodLengthSeed, methodOffsetSeed, methodOut);
                    intValue = ((Integer) helperClass.getMethod((String) methodOut[0], Object.class).invoke(null, args)).intValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    Object[] args = new Object[3];
                    args[2] = 4;
                    args[1] = intValue;
                    args[0] = context;
                    byte classSeed = (byte) altTable[72];
                    byte classSeedCopy = (byte) classSeed;
                    Class<?> targetClass = Class.forName(decodeStringB(classSeed, classSeedCopy, (byte) classSeedCopy));
                    byte methodSeed = (byte) altTable[36];
                    byte methodSeedCopy = (byte) methodSeed;
                    String methodName = decodeStringB(methodSeed, methodSeedCopy, (byte) methodSeedCopy);
                    Class[] parameterTypes = new Class[3];
                    byte valueSeed = (byte) keyTable[25];
                    byte lengthSeed = (byte) valueSeed;
                    Object[] typeOut = new Object[1];
                    decodeBytes(valueSeed, lengthSeed, (byte) (lengthSeed | 0x25), typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    cached = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Class arrayHolderClass = (Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 85,
                        (char) (ImageFormat.getBitsPerPixel(0) + 1), View.combineMeasuredStates(0, 0) + 18);
                byte[] table = nameTable;
                byte valueSeed = (byte) (table[6] - 1);
                arrayHolderClass.getField(decodeStringA(valueSeed, (byte) (valueSeed | 0x12), (byte) table[6])).set(null, cached);
                long longValue;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int clockNameKey = 29192 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    char[] clockNameData = {};
                    Object[] clockNameOut = new Object[1];
                    decodeName(clockNameKey, clockNameData, clockNameOut);
                    Class<?> clockClass = Class.forName((String) clockNameOut[0]);
                    int clockMethodKey = TextUtils.indexOf("", '0') + 46022;
                    char[] clockMethodData = {};
                    Object[] clockMethodOut = new Object[1];
                    decodeName(clockMethodKey, clockMethodData, clockMethodOut);
                    longValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodOut[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long storedValue = longValue;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Class valueHolderClass = (Class) ClassResolver.resolve((packedPosition < 0L ? -1
                        : packedPosition == 0L ? 0 : 1) + 86, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                        18 - (ViewConfiguration.getTapTimeout() >> 16));
                byte fieldValueSeed = (byte) nameTable[6];
                byte fieldOffsetSeed = (byte) -fieldValueSeed;
                valueHolderClass.getField(decodeStringA(fieldValueSeed, fieldOffsetSeed, (byte) (fieldOffsetSeed + 1))).set(null, storedValue);
            }
            int expected = ((int[]) cached[1])[0];
            int actual = ((int[]) cached[0])[0];
            if (actual != expected) {
                List list = new ArrayList<>();
                Object written;
                try {
                    Object[] args = {cached};
                    written = ((Class) ClassResolver.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 1227,
                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                            48 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("write", Object[].class)
                            .invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                list.add(written);
                Object converted;
                try {
                    Object[] args = {cached};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    converted = ((Class) ClassResolver.resolve(1228
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 48))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                list.add(converted);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return factory;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
