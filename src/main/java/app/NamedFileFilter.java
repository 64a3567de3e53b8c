package app;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public final class NamedFileFilter implements FileFilter {
    public static final byte[] stringTableB = {};
    public static final int stringSeedB = 39;
    public static final byte[] stringTableA = {};
    public static final int stringSeedA = 236;
    private static byte[] tableC = {};
    public static final int limit = 154;
    private static long key = 5688988949085941537L;
    private static char[] charTable = {};
    private String name;

    // Decodes a string from charTable into out[0].
    private static void decodeChars(int offset, int length, char salt, Object[] out) {
        Counter data = new Counter();
        long[] codes = new long[length];
        data.value = 0;
        while (data.value < length) {
            codes[data.value] = (char) (int) (charTable[data.value + offset] ^ 0xf030f7a029e9b308L) ^ data.value * (0xf030f7a029e9b308L ^ key) ^ salt;
            data.value++;
        }
        char[] chars = new char[length];
        data.value = 0;
        while (data.value < length) {
            chars[data.value] = (char) (int) codes[data.value];
            data.value++;
        }
        out[0] = new String(chars);
    }

    // Decodes a string from stringTableA.
    private static String decodeStringA(short seed, short offset, short length) {
        byte[] table = stringTableA;
        int value = 119 - seed * 46;
        int size = length * 15 + 5;
        int pos = offset + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            value = -pos + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            byte step = table[pos];
            index++;
            value = -step + value;
        }
    }

    // Decodes a string from stringTableB.
    private static String decodeStringB(short seed, int length, int offset) {
        int pos = 52 - offset * 49;
        byte[] table = stringTableB;
        int size = length * 30 + 20;
        int value = 99 - seed * 26;
        byte[] out = new byte[size];
        int index;
        if (table == null) {
            value = value + -pos - 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            index++;
            pos++;
            if (index == size) {
                return new String(out, 0);
            }
            value = value + -table[pos] - 2;
        }
    }

    public NamedFileFilter(String name) {
        this.name = name;
    }

    // Decodes a string from tableC into out[0].
    private static void decodeBytes(byte seed, short offset, int length, Object[] out) {
        int value = 106 - seed;
        int pos = offset + 4;
        int size = length * 7 + 16;
        byte[] table = tableC;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            value = value - last - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value - table[pos] - 4;
        }
    }

    @Override
    public final boolean accept(File file) {
        try {
            Object[] result;
            l1: {
                l2: {
                    // The stored result is used unless its stamp is missing or out of date.
                    try {
                        Class cls = (Class) ClassResolver.resolve(85 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 18);
                        byte seed = (byte) stringTableA[6];
                        long stamp = cls.getField(decodeStringA(seed, (byte) -seed, (byte) stringTableA[6])).getLong(null);
                        if (stamp == -1L) {
                            break l2;
                        }
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                        int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char classSalt = (char) (37143 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        Object[] className = new Object[1];
                        decodeChars(classOffset, classLength, classSalt, className);
                        Class<?> sourceClass = Class.forName((String) className[0]);
                        int methodOffset = Color.green(0) + 22;
                        int methodLength = KeyEvent.normalizeMetaState(0) + 15;
                        char methodSalt = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53094);
                        Object[] methodName = new Object[1];
                        decodeChars(methodOffset, methodLength, methodSalt, methodName);
                        if (stamp + 2016L < ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break l2;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class cls = (Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 85, (char) (48 - AndroidCharacter.getMirror('0')), 18 - TextUtils.getOffsetBefore("", 0));
                    byte[] table = stringTableA;
                    byte seed = (byte) (table[6] - 1);
                    result = (Object[]) cls.getField(decodeStringA(seed, (byte) (seed | 0x12), (byte) (table[6] - 1))).get(null);
                    break l1;
                }
                // Computes the result again and stores it together with a new stamp.
                long uptimeMillis = SystemClock.uptimeMillis();
                int classOffset = 38 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int classLength = 25 - TextUtils.indexOf("", '0', 0);
                char classSalt = (char) (View.combineMeasuredStates(0, 0) + 6201);
                Object[] className = new Object[1];
                decodeChars(classOffset, classLength, classSalt, className);
                Class<?> contextSource = Class.forName((String) className[0]);
                int methodOffset = 62 - TextUtils.lastIndexOf("", '0');
                int methodLength = TextUtils.getTrimmedLength("") + 18;
                char methodSalt = (char) (ViewConfiguration.getTouchSlop() >> 8);
                Object[] methodName = new Object[1];
                decodeChars(methodOffset, methodLength, methodSalt, methodName);
                Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return FileUtil.access$5300(name, file);
                }
                int intValue;
                try {
                    Object[] callArgs = {this};
                    byte seed = (byte) tableC[25];
                    byte lengthSeed = (byte) tableC[25];
                    Object[] typeName = new Object[1];
                    decodeBytes(seed, (byte) (seed | 0x24), lengthSeed, typeName);
                    Class<?> targetClass = Class.forName((String) typeName[0]);
                    byte methodSeed = (byte) tableC[9];
                    byte methodLengthSeed = (byte) tableC[25];
                    Object[] targetMethod = new Object[1];
                    decodeBytes(methodSeed, (byte) (methodSeed | 0x14), methodLengthSeed, targetMethod);
                    intValue = ((Integer) targetClass.getMethod((String) targetMethod[0], Object.class).invoke(null, callArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = 4;
                    callArgs[1] = intValue;
                    callArgs[0] = context;
                    byte seed = (byte) stringTableB[5];
                    byte lengthSeed = (byte) stringTableB[9];
                    Class<?> targetClass = Class.forName(decodeStringB(seed, lengthSeed, (byte) lengthSeed));
                    byte methodSeed = (byte) stringTableB[9];
                    byte methodLengthSeed = (byte) stringTableB[5];
                    String targetMethod = decodeStringB(methodSeed, methodLengthSeed, (byte) methodLengthSeed);
                    Class[] paramTypes = new Class[3];
                    byte typeSeed = (byte) -tableC[32];
                    byte typeOffset = (byte) tableC[7];
                    byte typeLength = (byte) tableC[9];
                    Object[] typeName = new Object[1];
                    decodeBytes(typeSeed, typeOffset, typeLength, typeName);
                    paramTypes[0] = Class.forName((String) typeName[0]);
                    paramTypes[1] = int.class;
                    paramTypes[2] = int.class;
                    result = (Object[]) targetClass.getMethod(targetMethod, paramTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int resolveId = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class holderClass = (Class) ClassResolver.resolve(resolveId, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 18 - TextUtils.getCapsMode("", 0, 0));
                byte[] table = stringTableA;
                byte seed = (byte) (table[6] - 1);
                holderClass.getField(decodeStringA(seed, (byte) (seed | 0x12), (byte) (table[6] - 1))).set(null, result);
                long longValue;
                try {
                    int stampOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    int stampLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 22;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char stampSalt = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37141);
                    Object[] stampClassName = new Object[1];
                    decodeChars(stampOffset, stampLength, stampSalt, stampClassName);
                    Class<?> stampClass = Class.forName((String) stampClassName[0]);
                    int stampMethodOffset = KeyEvent.keyCodeFromString("") + 22;
                    int stampMethodLength = AndroidCharacter.getMirror('0') - 33;
                    long uptimeNow = SystemClock.uptimeMillis();
                    char stampMethodSalt = (char) ((uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1) + 53093);
                    Object[] stampMethodName = new Object[1];
                    decodeChars(stampMethodOffset, stampMethodLength, stampMethodSalt, stampMethodName);
                    longValue = ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = longValue;
                Class stampHolder = (Class) ClassResolver.resolve(View.MeasureSpec.getMode(0) + 85, (char) View.MeasureSpec.getSize(0), TextUtils.lastIndexOf("", '0', 0, 0) + 19);
                byte[] stampTable = stringTableA;
                byte stampSeed = (byte) stampTable[6];
                stampHolder.getField(decodeStringA(stampSeed, (byte) -stampSeed, (byte) stampTable[6])).set(null, stamp);
            }
            int expected = ((int[]) result[1])[0];
            int actual = ((int[]) result[0])[0];
            // A mismatch ends in a deliberate NullPointerException.
            if (actual != expected) {
                List list = new ArrayList();
                Object first;
                try {
                    Object[] callArgs = {result};
                    first = ((Class) ClassResolver.resolve(1227 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.indexOf("", "", 0), AndroidCharacter.getMirror('0'))).getMethod("write", Object[].class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(first);
                Object second;
                try {
                    Object[] callArgs = {result};
                    second = ((Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 1227, (char) (ViewConfiguration.getEdgeSlop() >> 16), 48 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(second);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return FileUtil.access$5300(name, file);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
