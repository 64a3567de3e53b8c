package com.pspdfkit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import support.ClassRegistry;
import support.PairCipherState;

public class LogCatLogger implements PdfLog.Logger {
    private boolean enabled = true;

    @Override
    public boolean isLogged(int priority, String tag) {
        return enabled;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, message, throwable);
                break;
            case Log.DEBUG:
                Log.d(tag, message, throwable);
                break;
            case Log.INFO:
                Log.i(tag, message, throwable);
                break;
            case Log.WARN:
                Log.w(tag, message, throwable);
                break;
            case Log.ERROR:
                Log.e(tag, message, throwable);
                break;
            case Log.ASSERT:
                Log.wtf(tag, message, throwable);
                break;
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            Object[] state;
            resolved: {
                // Cached results are reused unless they are missing or outdated.
                refresh: {
                    try {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long cachedValue = ((Class) ClassRegistry.resolve(86
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) KeyEvent.normalizeMetaState(0),
                                18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getField(decryptNameC((byte) (encryptedStringsA[6] - 1), (byte) -encryptedStringsA[6], (byte) encryptedStringsA[6])).getLong(null);
                        if (cachedValue == -1L) {
                            break refresh;
                        }
                        char[] encryptedSourceName = {};
                        byte sourceNameMask = (byte) (4 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int sourceNameLength = Drawable.resolveOpacity(0, 0) + 22;
                        Object[] sourceNameResult = new Object[1];
                        decryptString(encryptedSourceName, sourceNameMask, sourceNameLength, sourceNameResult);
                        Class<?> sourceClass = Class.forName((String) sourceNameResult[0]);
                        char[] encryptedSourceMethod = {};
                        byte sourceMethodMask = (byte) (View.resolveSizeAndState(0, 0, 0) + 48);
                        float minVolume = AudioTrack.getMinVolume();
                        int sourceMethodLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
                        Object[] sourceMethodResult = new Object[1];
                        decryptString(encryptedSourceMethod, sourceMethodMask, sourceMethodLength, sourceMethodResult);
                        if (cachedValue + 1878L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodResult[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int cacheClassId = (ViewConfiguration.getLongPressTimeout() >> 16) + 85;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cacheClass = (Class) ClassRegistry.resolve(cacheClassId,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte[] nameData = encryptedStringsA;
                    state = (Object[]) cacheClass.getField(decryptNameC((byte) nameData[6], (byte) 18, (byte) (nameData[6] - 1))).get(null);
                    break resolved;
                }
                char[] encryptedContextClass = {};
                byte contextClassMask = (byte) (36 - View.combineMeasuredStates(0, 0));
                int contextClassLength = 26 - Gravity.getAbsoluteGravity(0, 0);
                Object[] contextClassResult = new Object[1];
                decryptString(encryptedContextClass, contextClassMask, contextClassLength, contextClassResult);
                Class<?> contextClass = Class.forName((String) contextClassResult[0]);
                char[] encryptedContextMethod = {};
                byte contextMethodMask = (byte) (View.resolveSize(0, 0) + 30);
                int contextMethodLength = 66 - AndroidCharacter.getMirror('0');
                Object[] contextMethodResult = new Object[1];
                decryptString(encryptedContextMethod, contextMethodMask, contextMethodLength, contextMethodResult);
                Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    this.enabled = enabled;
                    return;
                }
                int instanceValue;
                try {
                    Object[] instanceArgs = {this};
                    byte helperClassSeed = (byte) encryptedStringsB[25];
                    byte helperClassLength = (byte) encryptedStringsB[7];
                    Object[] helperClassName = new Object[1];
                    decryptNameB(helperClassSeed, (byte) helperClassSeed, helperClassLength, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte helperMethodSeed = (byte) encryptedStringsB[7];
                    byte helperMethodOffset = (byte) encryptedStringsB[31];
                    byte helperMethodLength = (byte) encryptedStringsB[7];
                    Object[] helperMethodName = new Object[1];
                    decryptNameB(helperMethodSeed, helperMethodOffset, helperMethodLength, helperMethodName);
                    instanceValue = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, instanceArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 4;
                    checkArgs[1] = instanceValue;
                    checkArgs[0] = context;
                    byte checkClassSeed = (byte) -encryptedStringsD[56];
                    byte checkClassOffset = (byte) checkClassSeed;
                    Class<?> checkClass = Class.forName(decryptNameF(checkClassSeed, checkClassOffset, (byte) checkClassOffset));
                    byte checkMethodSeed = (byte) encryptedStringsD[24];
                    byte checkMethodOffset = (byte) checkMethodSeed;
                    String checkMethodName = decryptNameF(checkMethodSeed, checkMethodOffset, (byte) checkMethodOffset);
                    Class[] parameterTypes = new Class[3];
                    byte typeSeed = (byte) encryptedStringsB[32];
                    byte typeLength = (byte) encryptedStringsB[25];
                    Object[] typeName = new Object[1];
                    decryptNameB(typeSeed, (byte) 37, typeLength, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) checkClass.getMethod(checkMethodName, parameterTypes).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int stateClassId = 85 - ExpandableListView.getPackedPositionType(0L);
                char stateClassKey = (char) (android.os.Process.myPid() >> 22);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class stateClass = (Class) ClassRegistry.resolve(stateClassId, stateClassKey,
                        19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                byte[] stateNameData = encryptedStringsA;
                stateClass.getField(decryptNameC((byte) stateNameData[6], (byte) 18, (byte) (stateNameData[6] - 1))).set(null, state);
                long currentValue;
                try {
                    char[] encryptedSourceName = {};
                    byte sourceNameMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4);
                    int sourceNameLength = 22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] sourceNameResult = new Object[1];
                    decryptString(encryptedSourceName, sourceNameMask, sourceNameLength, sourceNameResult);
                    Class<?> sourceClass = Class.forName((String) sourceNameResult[0]);
                    char[] encryptedSourceMethod = {};
                    byte sourceMethodMask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48);
                    int sourceMethodLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
                    Object[] sourceMethodResult = new Object[1];
                    decryptString(encryptedSourceMethod, sourceMethodMask, sourceMethodLength, sourceMethodResult);
                    currentValue = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodResult[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedValue = currentValue;
                Class valueClass = (Class) ClassRegistry.resolve(85 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) TextUtils.getTrimmedLength(""), (ViewConfiguration.getEdgeSlop() >> 16) + 18);
                byte[] valueNameData = encryptedStringsA;
                valueClass.getField(decryptNameC((byte) (valueNameData[6] - 1), (byte) -valueNameData[6], (byte) valueNameData[6])).set(null, boxedValue);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List store = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] entryArgs = {state};
                    firstEntry = ((Class) ClassRegistry.resolve(TextUtils.indexOf("", "", 0, 0) + 1227,
                            (char) View.combineMeasuredStates(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 48))
                            .getMethod("write", Object[].class).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                store.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] entryArgs = {state};
                    secondEntry = ((Class) ClassRegistry.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1227,
                            (char) View.resolveSize(0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 48))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, entryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                store.add(secondEntry);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            this.enabled = enabled;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final byte[] encryptedStringsD = new byte[]{};
    public static final int seedE = 0xf6;
    public static final byte[] encryptedStringsA = new byte[]{};
    public static final int seedB = 0xa4;
    private static byte[] encryptedStringsB = new byte[]{};
    public static final int seedC = 0x1e;
    private static char[] keyTable = new char[]{};
    private static char keyMask = '\u693b';

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /** Decodes a name from encryptedStringsA. */
    private static String decryptNameC(int valueSeed, short offset, int lengthSeed) {
        int length = lengthSeed * 15 + 5;
        int value = valueSeed * 46 + 73;
        byte[] decrypted = encryptedStringsA;
        int index = offset + 4;
        byte[] name = new byte[length];
        int last = length - 1;
        int position;
        if (decrypted == null) {
            value += -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            if (position == last) {
                return new String(name, 0);
            }
            index++;
            byte delta = decrypted[index];
            position++;
            value += -delta;
        }
    }

    /** Decodes a name from encryptedStringsD. */
    private static String decryptNameF(short valueSeed, int lengthSeed, int offsetSeed) {
        int value = 119 - valueSeed * 8;
        int index = 56 - offsetSeed * 52;
        int length = lengthSeed * 48 + 5;
        byte[] decrypted = encryptedStringsD;
        byte[] name = new byte[length];
        int last = length - 1;
        int position;
        if (decrypted == null) {
            int sum = value + index;
            index++;
            value = sum - 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            if (position == last) {
                return new String(name, 0);
            }
            byte delta = decrypted[index];
            position++;
            index++;
            value = value + delta - 4;
        }
    }

    /** Decodes a name from encryptedStringsB into name[0]. */
    private static void decryptNameB(int valueSeed, byte offsetSeed, int lengthSeed, Object[] name) {
        int length = 23 - lengthSeed * 7;
        byte[] decrypted = encryptedStringsB;
        int index = 41 - offsetSeed;
        int value = 106 - valueSeed;
        byte[] decoded = new byte[length];
        int position;
        if (decrypted == null) {
            index++;
            value = length + value - 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (++position == length) {
                name[0] = new String(decoded, 0);
                return;
            }
            byte delta = decrypted[index];
            index++;
            value = value + delta - 4;
        }
    }

    /** Decodes char pairs through the key table into decrypted[0]. */
    private static void decryptString(char[] encrypted, byte mask, int length, Object[] decrypted) {
        PairCipherState cipher = new PairCipherState();
        char[] keyTable = LogCatLogger.keyTable;
        if (keyTable != null) {
            int tableLength = keyTable.length;
            char[] tempKeyTable = new char[tableLength];
            for (int x = 0; x < tableLength; x++) {
                tempKeyTable[x] = (char) (int) (keyTable[x] ^ 0x1a2e507d04f0693eL);
            }
            keyTable = tempKeyTable;
        }
        char internalMask = (char) (int) (0x1a2e507d04f0693eL ^ keyMask);
        char[] pairs = new char[length];
        // An odd trailing char is only shifted by the mask
        int pairLength;
        if (length % 2 != 0) {
            pairLength = length - 1;
            pairs[pairLength] = (char) (encrypted[pairLength] - mask);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            for (cipher.index = 0; cipher.index < pairLength; cipher.index += 2) {
                cipher.first = encrypted[cipher.index];
                cipher.second = encrypted[cipher.index + 1];
                if (cipher.first == cipher.second) {
                    pairs[cipher.index] = (char) (cipher.first - mask);
                    pairs[cipher.index + 1] = (char) (cipher.second - mask);
                } else {
                    cipher.firstRow = cipher.first / internalMask;
                    cipher.firstColumn = cipher.first % internalMask;
                    cipher.secondRow = cipher.second / internalMask;
                    cipher.secondColumn = cipher.second % internalMask;
                    if (cipher.firstColumn == cipher.secondColumn) {
                        cipher.firstRow = (cipher.firstRow + internalMask - 1) % internalMask;
                        cipher.secondRow = (cipher.secondRow + internalMask - 1) % internalMask;
                        int i = (cipher.firstRow * internalMask) + cipher.firstColumn;
                        int j = (cipher.secondRow * internalMask) + cipher.secondColumn;
                        pairs[cipher.index] = keyTable[i];
                        pairs[cipher.index + 1] = keyTable[j];
                    } else if (cipher.firstRow == cipher.secondRow) {
                        cipher.firstColumn = (cipher.firstColumn + internalMask - 1) % internalMask;
                        cipher.secondColumn = (cipher.secondColumn + internalMask - 1) % internalMask;
                        int i = (cipher.firstRow * internalMask) + cipher.firstColumn;
                        int j = (cipher.secondRow * internalMask) + cipher.secondColumn;
                        pairs[cipher.index] = keyTable[i];
                        pairs[cipher.index + 1] = keyTable[j];
                    } else {
                        int i = (cipher.firstRow * internalMask) + cipher.secondColumn;
                        int j = (cipher.secondRow * internalMask) + cipher.firstColumn;
                        pairs[cipher.index] = keyTable[i];
                        pairs[cipher.index + 1] = keyTable[j];
                    }
                }
            }
        }
        for (int i = 0; i < length; i++) {
            pairs[i] = (char) (pairs[i] ^ 0x359a);
        }
        decrypted[0] = new String(pairs);
    }
}
