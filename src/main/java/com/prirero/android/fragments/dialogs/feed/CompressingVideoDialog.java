package com.prirero.android.fragments.dialogs.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.ClassTable;
import guard.TamperEvent;

public class CompressingVideoDialog extends DialogFragment {
    public static final byte[] lookupData = {};
    public static final int lookupSeed;
    public static final byte[] memberData;
    public static final int memberMask;
    private static byte[] stringData;
    public static final int stringMask;
    private static char cipherCharKey;
    private static long cipherLongKey;
    private static int cipherIntKey;

    static {
        lookupSeed = 172;
        memberData = new byte[]{};
        memberMask = 115;
        stringData = new byte[]{};
        stringMask = 106;
        cipherCharKey = '\u183a';
        cipherLongKey = -5420305851470761695L;
        cipherIntKey = -853724895;
    }

    public static CompressingVideoDialog newInstance() {
        return new CompressingVideoDialog();
    }

    // Runs several integrity checks; each one reuses a cached counter pair while its timestamp is fresh,
    // otherwise recomputes it, and deliberately crashes when the pair does not match.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            char[] timeClassChars = {};
            char[] timeClassSeedLow = {};
            char[] timeClassSeedHigh = {};
            char timeClassKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int timeClassOffset = TextUtils.indexOf("", "", 0, 0);
            Object[] timeClassOut = new Object[1];
            decryptChars(timeClassChars, timeClassSeedLow, timeClassSeedHigh, timeClassKey, timeClassOffset, timeClassOut);
            String timeClassName = (String) timeClassOut[0];
            char[] timeMethodChars = {};
            char[] timeMethodSeedLow = {};
            char[] timeMethodSeedHigh = {};
            char timeMethodKey = (char) (26396 - TextUtils.indexOf("", '0', 0, 0));
            int timeMethodOffset = android.os.Process.getGidForName("") - 317940631;
            Object[] timeMethodOut = new Object[1];
            decryptChars(timeMethodChars, timeMethodSeedLow, timeMethodSeedHigh, timeMethodKey, timeMethodOffset, timeMethodOut);
            String timeMethodName = (String) timeMethodOut[0];
            Object[] firstCounters;
            firstCheck: {
                refreshFirst: {
                    try {
                        Class stampClass = (Class) ClassTable.load((ViewConfiguration.getDoubleTapTimeout() >> 16) + 65,
                                (char) View.MeasureSpec.getMode(0), 3 - (android.os.Process.myPid() >> 22));
                        byte nameKeyA = (byte) (memberData[18] + 1);
                        byte nameKeyB = (byte) memberData[108];
                        long timestamp = stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFirst;
                        }
                        if (timestamp + 2036L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break refreshFirst;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classId = TextUtils.indexOf("", "", 0) + 65;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class stateClass = (Class) ClassTable.load(classId,
                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                            2 - TextUtils.indexOf("", '0'));
                    byte[] keys = memberData;
                    firstCounters = (Object[]) stateClass.getField(decodeMember((byte) keys[9], (byte) -keys[6], (byte) -keys[102])).get(null);
                    break firstCheck;
                }
                Object helper;
                try {
                    helper = ((Class) ClassTable.load(103 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 36072),
                            15 - TextUtils.lastIndexOf("", '0', 0, 0))).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checksum;
                try {
                    Object[] checksumArgs = {helper};
                    int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 65;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    checksum = (Integer) ((Class) ClassTable.load(classId,
                            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            3 - TextUtils.getOffsetAfter("", 0)))
                            .getMethod(decodeMember((byte) memberData[9], (byte) -memberData[6], (byte) -memberData[102]),
                            (Class) ClassTable.load(68 - TextUtils.indexOf("", "", 0, 0),
                            (char) (TextUtils.getCapsMode("", 0, 0) + 20522), 9 - View.resolveSize(0, 0)))
                            .invoke(null, checksumArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstCounters = new Object[]{new int[1], new int[1]};
                ((int[]) firstCounters[0])[0] = 0;
                ((int[]) firstCounters[1])[0] = checksum;
                int classId = KeyEvent.keyCodeFromString("") + 65;
                char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class stateClass = (Class) ClassTable.load(classId, classKey,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2);
                byte[] keys = memberData;
                stateClass.getField(decodeMember((byte) keys[9], (byte) -keys[6], (byte) -keys[102])).set(null, firstCounters);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                int stampClassId = Color.rgb(0, 0, 0) + 16777281;
                float maxVolume = AudioTrack.getMaxVolume();
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class stampClass = (Class) ClassTable.load(stampClassId, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        3 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                byte[] stampKeys = memberData;
                byte nameKeyA = (byte) (stampKeys[18] + 1);
                byte nameKeyB = (byte) stampKeys[108];
                stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).set(null, boxedNow);
            }
            int expectedFirst = ((int[]) firstCounters[1])[0];
            int actualFirst = ((int[]) firstCounters[0])[0];
            if (actualFirst != expectedFirst) {
                new TamperEvent(actualFirst, expectedFirst, 4096);
                Toast.makeText(null, actualFirst + ((Integer) null).intValue(), 1).show();
            }
            secondCheck: {
                Object[] secondCounters;
                secondReady: {
                    refreshSecond: {
                        try {
                            long timestamp = ((Class) ClassTable.load((ViewConfiguration.getLongPressTimeout() >> 16) + 77,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    TextUtils.indexOf("", '0', 0, 0) + 9))
                                    .getField(decodeMember((byte) memberData[30], (byte) memberData[9], (byte) -memberData[1])).getLong(null);
                            if (timestamp == -1L) {
                                break refreshSecond;
                            }
                            if (timestamp + 2048L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break refreshSecond;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class stateClass = (Class) ClassTable.load(77 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 8);
                        byte[] keys = memberData;
                        secondCounters = (Object[]) stateClass.getField(decodeMember((byte) (keys[12] - 1), (byte) -keys[34], (byte) (memberMask & 0x1dc)))
                                .get(null);
                        break secondReady;
                    }
                    char[] contextClassChars = {};
                    char[] contextClassSeedLow = {};
                    char[] contextClassSeedHigh = {};
                    char contextClassKey = (char) (11875 - View.getDefaultSize(0, 0));
                    int contextClassOffset = View.getDefaultSize(0, 0);
                    Object[] contextClassOut = new Object[1];
                    decryptChars(contextClassChars, contextClassSeedLow, contextClassSeedHigh, contextClassKey, contextClassOffset, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    char[] contextMethodSeedLow = {};
                    char[] contextMethodSeedHigh = {};
                    char contextMethodKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 5993);
                    int contextMethodOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    Object[] contextMethodOut = new Object[1];
                    decryptChars(contextMethodChars, contextMethodSeedLow, contextMethodSeedHigh, contextMethodKey, contextMethodOffset, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheck;
                    }
                    int checksum;
                    try {
                        Object[] checksumArgs = {this};
                        byte classKeyA = (byte) stringData[25];
                        byte classKeyB = (byte) stringData[9];
                        byte classKeyC = (byte) -stringData[32];
                        Object[] hashClassOut = new Object[1];
                        decodeString(classKeyA, classKeyB, classKeyC, hashClassOut);
                        Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                        byte methodKeyA = (byte) -stringData[31];
                        byte methodKeyB = (byte) stringData[9];
                        byte methodKeyC = (byte) (stringMask & 0x1c);
                        Object[] hashMethodOut = new Object[1];
                        decodeString(methodKeyA, methodKeyB, methodKeyC, hashMethodOut);
                        checksum = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, checksumArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] loadArgs = new Object[2];
                        loadArgs[1] = checksum;
                        loadArgs[0] = context;
                        int classId = 77 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        secondCounters = (Object[]) ((Class) ClassTable.load(classId,
                                (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod(decodeMember((byte) memberData[30], (byte) memberData[9], (byte) -memberData[1]), Context.class, int.class)
                                .invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateClass = (Class) ClassTable.load((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77,
                            (char) Color.blue(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 8);
                    byte[] keys = memberData;
                    stateClass.getField(decodeMember((byte) (keys[12] - 1), (byte) -keys[34], (byte) (memberMask & 0x1dc))).set(null, secondCounters);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    Class stampClass = (Class) ClassTable.load(77 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), Color.argb(0, 0, 0, 0) + 8);
                    byte[] stampKeys = memberData;
                    stampClass.getField(decodeMember((byte) stampKeys[30], (byte) stampKeys[9], (byte) -stampKeys[1])).set(null, boxedNow);
                }
                int expectedSecond = ((int[]) secondCounters[1])[0];
                int actualSecond = ((int[]) secondCounters[0])[0];
                if (actualSecond != expectedSecond) {
                    new TamperEvent(actualSecond, expectedSecond, 512);
                    Toast.makeText(null, actualSecond + ((Integer) null).intValue(), 1).show();
                }
            }
            thirdCheck: {
                Object[] thirdCounters;
                thirdReady: {
                    refreshThird: {
                        try {
                            long timestamp = ((Class) ClassTable.load(77 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) View.resolveSize(0, 0), Color.alpha(0) + 8))
                                    .getField(decodeMember((byte) memberData[9], (byte) -memberData[6], (byte) -memberData[102])).getLong(null);
                            if (timestamp == -1L) {
                                break refreshThird;
                            }
                            if (timestamp + 1982L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break refreshThird;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class stateClass = (Class) ClassTable.load((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 77,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 8 - Color.red(0));
                        byte nameKey = (byte) -memberData[3];
                        thirdCounters = (Object[]) stateClass.getField(decodeMember((byte) 54, nameKey, (byte) (nameKey + 3))).get(null);
                        break thirdReady;
                    }
                    char[] contextClassChars = {};
                    char[] contextClassSeedLow = {};
                    char[] contextClassSeedHigh = {};
                    char contextClassKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 11875);
                    int contextClassOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    Object[] contextClassOut = new Object[1];
                    decryptChars(contextClassChars, contextClassSeedLow, contextClassSeedHigh, contextClassKey, contextClassOffset, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    char[] contextMethodSeedLow = {};
                    char[] contextMethodSeedHigh = {};
                    char contextMethodKey = (char) (5993 - Gravity.getAbsoluteGravity(0, 0));
                    int contextMethodOffset = MotionEvent.axisFromString("") + 1;
                    Object[] contextMethodOut = new Object[1];
                    decryptChars(contextMethodChars, contextMethodSeedLow, contextMethodSeedHigh, contextMethodKey, contextMethodOffset, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheck;
                    }
                    int checksum;
                    try {
                        Object[] checksumArgs = {this};
                        byte classKeyA = (byte) stringData[25];
                        byte classKeyB = (byte) stringData[9];
                        byte classKeyC = (byte) -stringData[32];
                        Object[] hashClassOut = new Object[1];
                        decodeString(classKeyA, classKeyB, classKeyC, hashClassOut);
                        Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                        byte methodKeyA = (byte) -stringData[31];
                        byte methodKeyB = (byte) stringData[9];
                        byte methodKeyC = (byte) (stringMask & 0x1c);
                        Object[] hashMethodOut = new Object[1];
                        decodeString(methodKeyA, methodKeyB, methodKeyC, hashMethodOut);
                        checksum = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, checksumArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte firstNameKey;
                    try {
                        Object[] loadArgs = new Object[2];
                        loadArgs[1] = checksum;
                        loadArgs[0] = context;
                        Class loaderClass = (Class) ClassTable.load(77 - View.resolveSizeAndState(0, 0, 0),
                                (char) Gravity.getAbsoluteGravity(0, 0),
                                8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        firstNameKey = (byte) 54;
                        byte nameKey = (byte) -memberData[3];
                        thirdCounters = (Object[]) loaderClass.getMethod(decodeMember(firstNameKey, nameKey, (byte) (nameKey + 3)), Context.class, int.class)
                                .invoke(null, loadArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 77;
                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class stateClass = (Class) ClassTable.load(classId, classKey,
                            8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte nameKey = (byte) -memberData[3];
                    stateClass.getField(decodeMember(firstNameKey, nameKey, (byte) (nameKey + 3))).set(null, thirdCounters);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    Class stampClass = (Class) ClassTable.load(77 - Color.argb(0, 0, 0, 0),
                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8);
                    byte[] keys = memberData;
                    stampClass.getField(decodeMember((byte) keys[9], (byte) -keys[6], (byte) -keys[102])).set(null, boxedNow);
                }
                int expectedThird = ((int[]) thirdCounters[1])[0];
                int actualThird = ((int[]) thirdCounters[0])[0];
                if (actualThird != expectedThird) {
                    new TamperEvent(actualThird, expectedThird, 4);
                    Toast.makeText(null, actualThird + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] fourthCounters;
            fourthReady: {
                refreshFourth: {
                    try {
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int classId = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 77;
                        char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class stampClass = (Class) ClassTable.load(classId, classKey,
                                9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte nameKeyA = (byte) (memberData[18] + 1);
                        byte nameKeyB = (byte) memberData[108];
                        long timestamp = stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFourth;
                        }
                        if (timestamp + 1883L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break refreshFourth;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int classId = 78 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    char classKey = (char) KeyEvent.normalizeMetaState(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class stateClass = (Class) ClassTable.load(classId, classKey,
                            9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    byte[] keys = memberData;
                    fourthCounters = (Object[]) stateClass.getField(decodeMember((byte) 54, (byte) -keys[106], (byte) keys[9])).get(null);
                    break fourthReady;
                }
                int checksum;
                try {
                    Object[] checksumArgs = {this};
                    byte classKeyA = (byte) stringData[25];
                    byte classKeyB = (byte) stringData[9];
                    byte classKeyC = (byte) -stringData[32];
                    Object[] hashClassOut = new Object[1];
                    decodeString(classKeyA, classKeyB, classKeyC, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    byte methodKeyA = (byte) -stringData[31];
                    byte methodKeyB = (byte) stringData[9];
                    byte methodKeyC = (byte) (stringMask & 0x1c);
                    Object[] hashMethodOut = new Object[1];
                    decodeString(methodKeyA, methodKeyB, methodKeyC, hashMethodOut);
                    checksum = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, checksumArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte firstNameKey;
                try {
                    Object[] loadArgs = {checksum};
                    int classId = MotionEvent.axisFromString("") + 78;
                    char classKey = (char) Color.green(0);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class loaderClass = (Class) ClassTable.load(classId, classKey,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8);
                    firstNameKey = (byte) 54;
                    byte nameKey = (byte) -memberData[3];
                    fourthCounters = (Object[]) loaderClass.getMethod(decodeMember(firstNameKey, nameKey, (byte) (nameKey + 3)), int.class).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class stateClass = (Class) ClassTable.load(78 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (48 - AndroidCharacter.getMirror('0')),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                byte[] keys = memberData;
                stateClass.getField(decodeMember(firstNameKey, (byte) -keys[106], (byte) keys[9])).set(null, fourthCounters);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                Class stampClass = (Class) ClassTable.load((ViewConfiguration.getScrollBarSize() >> 8) + 77,
                        (char) View.MeasureSpec.getSize(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8);
                byte[] stampKeys = memberData;
                byte nameKeyA = (byte) (stampKeys[18] + 1);
                byte nameKeyB = (byte) stampKeys[108];
                stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).set(null, boxedNow);
            }
            int expectedFourth = ((int[]) fourthCounters[1])[0];
            int actualFourth = ((int[]) fourthCounters[0])[0];
            if (actualFourth != expectedFourth) {
                new ArrayList<>().add((String) fourthCounters[2]);
                int[] trap = new int[actualFourth];
                int lastIndex = actualFourth - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[actualFourth * lastIndex % 2 - 1], 1).show();
            }
            Object[] fifthCounters;
            fifthReady: {
                refreshFifth: {
                    try {
                        Class stampClass = (Class) ClassTable.load(TextUtils.getOffsetAfter("", 0) + 85,
                                (char) Color.argb(0, 0, 0, 0), 18 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte nameKeyA = (byte) (memberData[18] + 1);
                        byte nameKeyB = (byte) memberData[108];
                        long timestamp = stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFifth;
                        }
                        if (timestamp + 1853L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break refreshFifth;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class stateClass = (Class) ClassTable.load(TextUtils.lastIndexOf("", '0', 0) + 86,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            Gravity.getAbsoluteGravity(0, 0) + 18);
                    byte[] keys = memberData;
                    fifthCounters = (Object[]) stateClass.getField(decodeMember((byte) keys[9], (byte) -keys[6], (byte) -keys[102])).get(null);
                    break fifthReady;
                }
                char[] contextClassChars = {};
                char[] contextClassSeedLow = {};
                char[] contextClassSeedHigh = {};
                char contextClassKey = (char) (11875 - TextUtils.indexOf("", "", 0));
                int contextClassOffset = -1 - TextUtils.indexOf("", '0', 0);
                Object[] contextClassOut = new Object[1];
                decryptChars(contextClassChars, contextClassSeedLow, contextClassSeedHigh, contextClassKey, contextClassOffset, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                char[] contextMethodChars = {};
                char[] contextMethodSeedLow = {};
                char[] contextMethodSeedHigh = {};
                char contextMethodKey = (char) (5993 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int contextMethodOffset = Color.argb(0, 0, 0, 0);
                Object[] contextMethodOut = new Object[1];
                decryptChars(contextMethodChars, contextMethodSeedLow, contextMethodSeedHigh, contextMethodKey, contextMethodOffset, contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    super.onCreate(savedInstanceState);
                    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
                    return;
                }
                int checksum;
                try {
                    Object[] checksumArgs = {this};
                    byte classKeyA = (byte) stringData[25];
                    byte classKeyB = (byte) stringData[9];
                    byte classKeyC = (byte) -stringData[32];
                    Object[] hashClassOut = new Object[1];
                    decodeString(classKeyA, classKeyB, classKeyC, hashClassOut);
                    Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                    byte methodKeyA = (byte) -stringData[31];
                    byte methodKeyB = (byte) stringData[9];
                    byte methodKeyC = (byte) (stringMask & 0x1c);
                    Object[] hashMethodOut = new Object[1];
                    decodeString(methodKeyA, methodKeyB, methodKeyC, hashMethodOut);
                    checksum = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, checksumArgs)).intValue();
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
                    loadArgs[1] = checksum;
                    loadArgs[0] = context;
                    byte lookupKey = (byte) lookupData[16];
                    Class<?> lookupClass = Class.forName(decodeLookup(lookupKey, (byte) lookupKey, (byte) lookupData[27]));
                    byte methodKey = (byte) lookupData[27];
                    String lookupMethodName = decodeLookup(methodKey, (byte) methodKey, (byte) lookupData[16]);
                    Class[] parameterTypes = new Class[3];
                    byte contextTypeKey = (byte) stringData[25];
                    Object[] contextTypeOut = new Object[1];
                    decodeString((byte) 37, contextTypeKey, (byte) contextTypeKey, contextTypeOut);
                    parameterTypes[0] = Class.forName((String) contextTypeOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    fifthCounters = (Object[]) lookupClass.getMethod(lookupMethodName, parameterTypes).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classId = 85 - TextUtils.getOffsetBefore("", 0);
                char classKey = (char) KeyEvent.getDeadChar(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class stateClass = (Class) ClassTable.load(classId, classKey,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17);
                byte[] keys = memberData;
                stateClass.getField(decodeMember((byte) keys[9], (byte) -keys[6], (byte) -keys[102])).set(null, fifthCounters);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedNow = now;
                Class stampClass = (Class) ClassTable.load(85 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) TextUtils.indexOf("", "", 0), 18 - Drawable.resolveOpacity(0, 0));
                byte[] stampKeys = memberData;
                byte nameKeyA = (byte) (stampKeys[18] + 1);
                byte nameKeyB = (byte) stampKeys[108];
                stampClass.getField(decodeMember(nameKeyA, nameKeyB, (byte) (nameKeyB | 0x25))).set(null, boxedNow);
            }
            int expectedFifth = ((int[]) fifthCounters[1])[0];
            int actualFifth = ((int[]) fifthCounters[0])[0];
            if (actualFifth != expectedFifth) {
                List reports = new ArrayList<>();
                Object firstReport;
                try {
                    Object[] reportArgs = {fifthCounters};
                    float maxVolume = AudioTrack.getMaxVolume();
                    firstReport = ((Class) ClassTable.load((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1226,
                            (char) KeyEvent.normalizeMetaState(0), KeyEvent.normalizeMetaState(0) + 48))
                            .getMethod("write", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reports.add(firstReport);
                Object secondReport;
                try {
                    Object[] reportArgs = {fifthCounters};
                    int classId = View.MeasureSpec.getSize(0) + 1227;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    secondReport = ((Class) ClassTable.load(classId, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reports.add(secondReport);
                int[] trap = new int[actualFifth];
                int lastIndex = actualFifth - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[actualFifth * lastIndex % 2 - 1], 1).show();
            }
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_compressing, container, /*attachToRoot*/ false);
    }

    // Decrypts a char array with a four-slot key stream seeded from the given arrays and keys.
    private static void decryptChars(char[] input, char[] seedLow, char[] seedHigh, char key, int offset, Object[] out) {
        CipherState state = new CipherState();
        char[] high = (char[]) seedHigh.clone();
        char[] low = (char[]) seedLow.clone();
        high[0] = (char) (key ^ high[0]);
        low[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        state.index = 0;
        while (state.index < length) {
            int nextSlot = (state.index + 2) % 4;
            int lastSlot = (state.index + 3) % 4;
            state.value = (char) ((high[state.index % 4] * 32718 + low[nextSlot]) % 65535);
            low[lastSlot] = (char) ((high[lastSlot] * 32718 + low[nextSlot]) / 65535);
            high[lastSlot] = state.value;
            int position = state.index;
            char encryptedChar = input[state.index];
            output[position] = (char) (int) (high[lastSlot] ^ encryptedChar ^ (cipherLongKey ^ 0xb4c7348bcd1d3121L)
                    ^ (int) (cipherIntKey ^ 0xb4c7348bcd1d3121L)
                    ^ (char) (int) (cipherCharKey ^ 0xb4c7348bcd1d3121L));
            state.index++;
        }
        out[0] = new String(output);
    }

    // Builds a member name from the running differences stored in memberData.
    private static String decodeMember(int start, byte lengthKey, int offsetKey) {
        int length = lengthKey + 4;
        int current = 119 - start;
        int dataIndex = 86 - offsetKey;
        byte[] data = memberData;
        byte[] output = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            current = current + -last + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            dataIndex++;
            output[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                return new String(output, 0);
            }
            current = current + -data[dataIndex] + 2;
            position = next;
        }
    }

    // Builds a class or method name from the running differences stored in lookupData.
    private static String decodeLookup(int start, short lengthKey, short offsetKey) {
        int length = 73 - lengthKey * 42;
        int dataIndex = 76 - offsetKey * 72;
        int current = 99 - start * 34;
        byte[] data = lookupData;
        byte[] output = new byte[length];
        int last = length - 1;
        done: {
            int step;
            int position;
            if (data == null) {
                step = dataIndex;
                position = 0;
            } else {
                position = 0;
                output[position] = (byte) current;
                if (position == last) {
                    break done;
                }
                step = data[dataIndex];
                position++;
            }
            while (true) {
                dataIndex++;
                current = current + -step - 10;
                output[position] = (byte) current;
                if (position == last) {
                    break;
                }
                step = data[dataIndex];
                position++;
            }
        }
        return new String(output, 0);
    }

    // Builds a string from the running differences stored in stringData.
    private static void decodeString(byte start, short lengthKey, short offsetKey, Object[] out) {
        int dataIndex = 40 - start;
        int current = offsetKey + 97;
        int length = 23 - lengthKey * 7;
        byte[] data = stringData;
        byte[] output = new byte[length];
        int position;
        if (data == null) {
            current = length - dataIndex - 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) current;
            dataIndex++;
            if (++position == length) {
                out[0] = new String(output, 0);
                return;
            }
            current = current - data[dataIndex] - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
