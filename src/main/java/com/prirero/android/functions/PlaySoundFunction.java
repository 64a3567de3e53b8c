package com.prirero.android.functions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.ClassLookup;
import common.DecodeState;
import app.App;

/**
 * Handles function for playing notification sound
 */
class PlaySoundFunction extends PrireRoFunction {
    protected Uri mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    protected Ringtone mRingtone;
    protected Handler mHandler;

    @Override
    public void execute(Fragment fragment) {
        try {
            // reflective state check; when the two stored values differ the call ends in a crash
            stateCheck: {
                Object[] state;
                stateReady: {
                    refreshState: {
                        try {
                            int classId = 85 - ExpandableListView.getPackedPositionGroup(0L);
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class holderClass = (Class) ClassLookup.load(classId, classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17);
                            byte seed = (byte) -keyBytesB[6];
                            byte seedCopy = (byte) seed;
                            long storedTime = holderClass.getField(decodeKeyA(seed, seedCopy, (byte) (seedCopy - 1))).getLong(null);
                            if (storedTime == -1L) {
                                break refreshState;
                            }
                            int nameLength = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char[] encodedName = {};
                            Object[] decodedName = new Object[1];
                            decodeChars(nameLength, encodedName, decodedName);
                            Class<?> timeClass = Class.forName((String) decodedName[0]);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int methodLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
                            char[] encodedMethod = {};
                            Object[] decodedMethod = new Object[1];
                            decodeChars(methodLength, encodedMethod, decodedMethod);
                            if (storedTime + 1862L < ((Long) timeClass.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).longValue()) {
                                break refreshState;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int classId = Color.alpha(0) + 85;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holderClass = (Class) ClassLookup.load(classId,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                18 - ExpandableListView.getPackedPositionType(0L));
                        byte[] table = keyBytesB;
                        byte seed = (byte) (table[6] + 1);
                        state = (Object[]) holderClass.getField(decodeKeyA(seed, (byte) seed, (byte) -table[6])).get(null);
                        break stateReady;
                    }
                    int nameLength = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char[] encodedName = {};
                    Object[] decodedName = new Object[1];
                    decodeChars(nameLength, encodedName, decodedName);
                    Class<?> contextSource = Class.forName((String) decodedName[0]);
                    int methodLength = KeyEvent.getDeadChar(0, 0) + 18;
                    char[] encodedMethod = {};
                    Object[] decodedMethod = new Object[1];
                    decodeChars(methodLength, encodedMethod, decodedMethod);
                    Context context = (Context) contextSource.getMethod((String) decodedMethod[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break stateCheck;
                    }
                    int objectValue;
                    try {
                        Object[] valueArgs = {this};
                        byte classSeed = (byte) byteTable[32];
                        byte classSeedA = (byte) byteTable[7];
                        byte classSeedB = (byte) byteTable[25];
                        Object[] decodedClass = new Object[1];
                        decodeNameBytes(classSeed, classSeedA, classSeedB, decodedClass);
                        Class<?> valueClass = Class.forName((String) decodedClass[0]);
                        byte methodSeed = (byte) (maskValue & 0x38);
                        byte methodSeedA = (byte) byteTable[7];
                        byte methodSeedB = (byte) byteTable[31];
                        Object[] decodedValueMethod = new Object[1];
                        decodeNameBytes(methodSeed, methodSeedA, methodSeedB, decodedValueMethod);
                        objectValue = ((Integer) valueClass.getMethod((String) decodedValueMethod[0], Object.class).invoke(null, valueArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] stateArgs = new Object[3];
                        stateArgs[2] = 4;
                        stateArgs[1] = objectValue;
                        stateArgs[0] = context;
                        byte classSeed = (byte) keyBytesA[24];
                        byte classSeedB = (byte) keyBytesA[56];
                        Class<?> stateClass = Class.forName(decodeKeyB(classSeed, classSeedB, (byte) classSeedB));
                        byte nameSeed = (byte) keyBytesA[56];
                        byte nameSeedB = (byte) keyBytesA[24];
                        String stateMethod = decodeKeyB(nameSeed, nameSeedB, (byte) nameSeedB);
                        Class[] parameterTypes = new Class[3];
                        byte typeSeed = (byte) byteTable[25];
                        byte typeSeedA = (byte) typeSeed;
                        Object[] decodedType = new Object[1];
                        decodeNameBytes(typeSeed, typeSeedA, (byte) (typeSeedA | 0x25), decodedType);
                        parameterTypes[0] = Class.forName((String) decodedType[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        state = (Object[]) stateClass.getMethod(stateMethod, parameterTypes).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holderClass = (Class) ClassLookup.load(85 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) View.resolveSize(0, 0), View.resolveSizeAndState(0, 0, 0) + 18);
                    byte[] table = keyBytesB;
                    byte seed = (byte) (table[6] + 1);
                    holderClass.getField(decodeKeyA(seed, (byte) seed, (byte) -table[6])).set(null, state);
                    long currentTime;
                    try {
                        int timeNameLength = 21 - ImageFormat.getBitsPerPixel(0);
                        char[] encodedTimeName = {};
                        Object[] decodedTimeName = new Object[1];
                        decodeChars(timeNameLength, encodedTimeName, decodedTimeName);
                        Class<?> timeClass = Class.forName((String) decodedTimeName[0]);
                        int timeMethodLength = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char[] encodedTimeMethod = {};
                        Object[] decodedTimeMethod = new Object[1];
                        decodeChars(timeMethodLength, encodedTimeMethod, decodedTimeMethod);
                        currentTime = ((Long) timeClass.getDeclaredMethod((String) decodedTimeMethod[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long storedNow = currentTime;
                    int timeClassId = 84 - android.os.Process.getGidForName("");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class timeHolderClass = (Class) ClassLookup.load(timeClassId,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            18 - TextUtils.getTrimmedLength(""));
                    byte timeSeed = (byte) -keyBytesB[6];
                    byte timeSeedCopy = (byte) timeSeed;
                    timeHolderClass.getField(decodeKeyA(timeSeed, timeSeedCopy, (byte) (timeSeedCopy - 1))).set(null, storedNow);
                }
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    List results = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {state};
                        first = ((Class) ClassLookup.load(1227 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 48)).getMethod("write", Object[].class)
                                .invoke(null, args);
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
                        Object[] args = {state};
                        second = ((Class) ClassLookup.load((ViewConfiguration.getEdgeSlop() >> 16) + 1227,
                                (char) (TextUtils.indexOf("", '0', 0) + 1), Color.red(0) + 48))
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
            try {
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (mRingtone != null && mRingtone.isPlaying()) {
                            mRingtone.stop();
                        }
                    }
                };

                mRingtone = RingtoneManager.getRingtone(App.appContext(), mNotification);
                mRingtone.play();
                mHandler.sendEmptyMessageDelayed(0, 2000L);
            } catch (Exception e) {
                Logger.logError("PlaySoundFunction", "Unable to play sound notification!");
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final static byte[] keyBytesA = new byte[]{};
    public final static int keyLengthA = 18;
    public final static byte[] keyBytesB = new byte[]{};
    public final static int keyLengthB = 34;

    private static byte[] byteTable = new byte[]{};
    public static final int maskValue = 143;

    private static String decodeKeyB(byte seedA, int length, short seedB) {
        // starts as the table offset, then holds each table byte
        int delta = seedA * 52 + 4;
        int value = 119 - seedB * 8;
        byte[] table = keyBytesA;
        int size = length * 48 + 5;
        byte[] decoded = new byte[size];
        done: {
            int pos;
            int cursor;
            if (table == null) {
                pos = 0;
                cursor = delta;
            } else {
                int first = 0;
                pos = first + 1;
                decoded[first] = (byte) value;
                if (pos == size) {
                    break done;
                }
                byte next = table[delta];
                cursor = delta;
                delta = next;
            }

            while (true) {
                cursor++;
                int current = pos;
                value = value + -delta - 4;
                pos = current + 1;
                decoded[current] = (byte) value;
                if (pos == size) {
                    break;
                }
                delta = table[cursor];
            }
        }
        return new String(decoded, 0);
    }

    private static String decodeKeyA(int length, short seedA, short seedB) {
        int size = length * 15 + 5;
        int value = 119 - seedA * 46;
        int index = seedB * 19 + 4;
        byte[] table = keyBytesB;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            value = last + index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }

        while (true) {
            decoded[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(decoded, 0);
            }

            byte delta = table[index];
            index++;
            pos = next;
            value += delta;
        }
    }

    private static char cipherRead = '\u723e';
    private static char cipherWrite = '\u833d';
    private static char cipherIcon = '\u281e';
    private static char cipherAudio = '\ua208';

    private static void decodeChars(int length, char[] chars, Object[] decoded) {
        DecodeState state = new DecodeState();
        char[] buffer = new char[chars.length];
        state.index = 0;

        char[] tmp = new char[2];

        while (state.index < chars.length) {
            tmp[0] = chars[state.index];
            tmp[1] = chars[state.index + 1];

            int sum = 58224;
            int sumDelta = 40503;

            for (int round = 0; round < 16; ++round) {
                tmp[1] -= tmp[0] + sum
                        ^ (tmp[0] << 4) + (char) (int) (cipherAudio ^ 0x1059d5a76eef6d95L)
                        ^ (tmp[0] >>> 5) + (char) (int) (cipherWrite ^ 0x1059d5a76eef6d95L);
                tmp[0] -= tmp[1] + sum
                        ^ (tmp[1] << 4) + (char) (int) (cipherIcon ^ 0x1059d5a76eef6d95L)
                        ^ (tmp[1] >>> 5) + (char) (int) (cipherRead ^ 0x1059d5a76eef6d95L);
                sum -= sumDelta;
            }

            buffer[state.index] = tmp[0];
            buffer[state.index + 1] = tmp[1];

            state.index = state.index + 2;
        }

        decoded[0] = new String(buffer, 0, length);
    }

    private static void decodeNameBytes(byte seed, short seedA, short seedB, Object[] decoded) {
        int val = seed + 97;
        byte[] key = byteTable;
        int start = 40 - seedB;
        int len = 23 - seedA * 7;
        byte[] s = new byte[len];

        int i = len - 1;
        int j;
        if (key == null) {
            val = val + i - 4;
            j = 0;
        } else {
            j = 0;
        }

        while (true) {
            s[j] = (byte) val;
            ++start;
            if (j == i) {
                decoded[0] = new String(s, 0);
                return;
            }

            ++j;
            val = val + key[start] - 4;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
