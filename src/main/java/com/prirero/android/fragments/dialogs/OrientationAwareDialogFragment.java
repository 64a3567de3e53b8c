package com.prirero.android.fragments.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import support.CipherState;
import o.OrientationUtils;
import support.ReflectionHelper;
import support.Reporter;

public abstract class OrientationAwareDialogFragment extends DialogFragment {

    public static final byte[] EXTRA_NAME_BYTES = {};
    public static final int EXTRA_NAME_SEED;
    public static final byte[] NAME_BYTES;
    public static final int NAME_SEED;
    private static byte[] classNameBytes;
    public static final int CLASS_NAME_SEED;
    private static int[] cipherKey;
    public Display display;
    public OrientationUtils.RotationListener orientationListener;

    static {
        EXTRA_NAME_SEED = 17;
        NAME_BYTES = new byte[]{};
        NAME_SEED = 31;
        classNameBytes = new byte[]{};
        CLASS_NAME_SEED = 134;
        cipherKey = new int[]{};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Runs several integrity checks. Each result is cached together with a timestamp and
            // recomputed when missing or stale; a mismatch ends in a deliberate crash.
            float minVolume = AudioTrack.getMinVolume();
            int clockClassLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
            int[] clockClassData = {};
            Object[] clockClassOut = new Object[1];
            decipher(clockClassLength, clockClassData, clockClassOut);
            String clockClassName = (String) clockClassOut[0];
            int clockMethodLength = 14 - TextUtils.indexOf("", '0');
            int[] clockMethodData = {};
            Object[] clockMethodOut = new Object[1];
            decipher(clockMethodLength, clockMethodData, clockMethodOut);
            String clockMethodName = (String) clockMethodOut[0];
            Object[] firstResult;
            firstLoaded: {
                refreshFirst: {
                    try {
                        Class holder = (Class) ReflectionHelper.loadClass(65 - View.MeasureSpec.getSize(0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                (byte) KeyEvent.getModifierMetaStateMask() + 4);
                        byte seed = (byte) NAME_BYTES[106];
                        long timestamp = holder.getField(decodeName(seed, (byte) (seed & 0x2a), (byte) NAME_BYTES[107])).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFirst;
                        }
                        if (timestamp + 2020L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                            break refreshFirst;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ReflectionHelper.loadClass(65 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (android.os.Process.myTid() >> 22), View.getDefaultSize(0, 0) + 3);
                    byte[] nameBytes = NAME_BYTES;
                    byte seed = (byte) -nameBytes[61];
                    firstResult = (Object[]) holder.getField(decodeName(seed, (byte) (seed | 6), (byte) nameBytes[6])).get(null);
                    break firstLoaded;
                }
                Object instance;
                try {
                    int classIndex = 103 - Color.argb(0, 0, 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    instance = ((Class) ReflectionHelper.loadClass(classIndex,
                            (char) (36072 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            16 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int measured;
                try {
                    Object[] arguments = {instance};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class checker = (Class) ReflectionHelper.loadClass(66 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            3 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte seed = (byte) -NAME_BYTES[61];
                    measured = (Integer) checker.getMethod(decodeName(seed, (byte) (seed | 6), (byte) NAME_BYTES[6]),
                            (Class) ReflectionHelper.loadClass(68 - Color.alpha(0),
                            (char) (20521 - ExpandableListView.getPackedPositionChild(0L)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9)).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstResult = new Object[]{new int[1], new int[1]};
                ((int[]) firstResult[0])[0] = 0;
                ((int[]) firstResult[1])[0] = measured;
                Class holder = (Class) ReflectionHelper.loadClass(65 - TextUtils.getCapsMode("", 0, 0),
                        (char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0') + 4);
                byte[] nameBytes = NAME_BYTES;
                byte seed = (byte) -nameBytes[61];
                holder.getField(decodeName(seed, (byte) (seed | 6), (byte) nameBytes[6])).set(null, firstResult);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class timestampHolder = (Class) ReflectionHelper.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        View.combineMeasuredStates(0, 0) + 3);
                byte[] timestampNameBytes = NAME_BYTES;
                byte timestampSeed = (byte) timestampNameBytes[106];
                timestampHolder.getField(decodeName(timestampSeed, (byte) (timestampSeed & 0x2a), (byte) timestampNameBytes[107])).set(null, timestamp);
            }
            int firstMeasured = ((int[]) firstResult[1])[0];
            int firstReference = ((int[]) firstResult[0])[0];
            if (firstReference != firstMeasured) {
                new Reporter(firstReference, firstMeasured, 4096);
                Toast.makeText(null, firstReference + ((Integer) null).intValue(), 1).show();
            }
            secondCheck: {
                Object[] secondResult;
                secondLoaded: {
                    refreshSecond: {
                        try {
                            long timestamp = ((Class) ReflectionHelper.loadClass(Color.rgb(0, 0, 0) + 16777293,
                                    (char) (-1 - MotionEvent.axisFromString("")),
                                    8 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getField(decodeName((byte) -NAME_BYTES[6], (byte) NAME_BYTES[62], (byte) NAME_BYTES[9])).getLong(null);
                            if (timestamp == -1L) {
                                break refreshSecond;
                            }
                            if (timestamp + 1992L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break refreshSecond;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int classIndex = MotionEvent.axisFromString("") + 78;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                56 - AndroidCharacter.getMirror('0'));
                        byte[] nameBytes = NAME_BYTES;
                        secondResult = (Object[]) holder.getField(decodeName((byte) -nameBytes[63], (byte) nameBytes[7], (byte) nameBytes[34])).get(null);
                        break secondLoaded;
                    }
                    int contextClassLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
                    int[] contextClassData = {};
                    Object[] contextClassOut = new Object[1];
                    decipher(contextClassLength, contextClassData, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int contextMethodLength = 18 - View.MeasureSpec.getMode(0);
                    int[] contextMethodData = {};
                    Object[] contextMethodOut = new Object[1];
                    decipher(contextMethodLength, contextMethodData, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheck;
                    }
                    int measured;
                    try {
                        Object[] arguments = {this};
                        byte lengthSeed = (byte) classNameBytes[7];
                        byte offsetSeed = (byte) classNameBytes[25];
                        byte valueSeed = (byte) classNameBytes[32];
                        Object[] classNameOut = new Object[1];
                        decodeClassName(lengthSeed, offsetSeed, valueSeed, classNameOut);
                        Class<?> inspectorClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthSeed = (byte) classNameBytes[7];
                        byte methodOffsetSeed = (byte) classNameBytes[31];
                        Object[] methodNameOut = new Object[1];
                        decodeClassName(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed & 0x38), methodNameOut);
                        measured = ((Integer) inspectorClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, arguments)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = measured;
                        arguments[0] = context;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        secondResult = (Object[]) ((Class) ReflectionHelper.loadClass(77
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7))
                                .getMethod(decodeName((byte) -NAME_BYTES[6], (byte) NAME_BYTES[62], (byte) NAME_BYTES[9]), Context.class, int.class)
                                .invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ReflectionHelper.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 77,
                            (char) TextUtils.getCapsMode("", 0, 0), 8 - ExpandableListView.getPackedPositionGroup(0L));
                    byte[] nameBytes = NAME_BYTES;
                    holder.getField(decodeName((byte) -nameBytes[63], (byte) nameBytes[7], (byte) nameBytes[34])).set(null, secondResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class timestampHolder = (Class) ReflectionHelper.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 76,
                            (char) (Color.rgb(0, 0, 0) + 16777216), Color.green(0) + 8);
                    byte[] timestampNameBytes = NAME_BYTES;
                    timestampHolder.getField(decodeName((byte) -timestampNameBytes[6], (byte) timestampNameBytes[62], (byte) timestampNameBytes[9])).set(null, timestamp);
                }
                int secondMeasured = ((int[]) secondResult[1])[0];
                int secondReference = ((int[]) secondResult[0])[0];
                if (secondReference != secondMeasured) {
                    new Reporter(secondReference, secondMeasured, 512);
                    Toast.makeText(null, secondReference + ((Integer) null).intValue(), 1).show();
                }
            }
            thirdCheck: {
                Object[] thirdResult;
                thirdLoaded: {
                    refreshThird: {
                        try {
                            int classIndex = 76 - TextUtils.lastIndexOf("", '0', 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    8 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte seed = (byte) -NAME_BYTES[61];
                            long timestamp = holder.getField(decodeName(seed, (byte) (seed | 6), (byte) NAME_BYTES[6])).getLong(null);
                            if (timestamp == -1L) {
                                break refreshThird;
                            }
                            if (timestamp + 1857L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break refreshThird;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ReflectionHelper.loadClass(77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) View.MeasureSpec.getMode(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 8);
                        byte nameBase = (byte) NAME_BYTES[9];
                        thirdResult = (Object[]) holder.getField(decodeName((byte) 52, nameBase, (byte) (nameBase | 0x1b))).get(null);
                        break thirdLoaded;
                    }
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int contextClassLength = 26 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int[] contextClassData = {};
                    Object[] contextClassOut = new Object[1];
                    decipher(contextClassLength, contextClassData, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int contextMethodLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
                    int[] contextMethodData = {};
                    Object[] contextMethodOut = new Object[1];
                    decipher(contextMethodLength, contextMethodData, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheck;
                    }
                    int measured;
                    try {
                        Object[] arguments = {this};
                        byte lengthSeed = (byte) classNameBytes[7];
                        byte offsetSeed = (byte) classNameBytes[25];
                        byte valueSeed = (byte) classNameBytes[32];
                        Object[] classNameOut = new Object[1];
                        decodeClassName(lengthSeed, offsetSeed, valueSeed, classNameOut);
                        Class<?> inspectorClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthSeed = (byte) classNameBytes[7];
                        byte methodOffsetSeed = (byte) classNameBytes[31];
                        Object[] methodNameOut = new Object[1];
                        decodeClassName(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed & 0x38), methodNameOut);
                        measured = ((Integer) inspectorClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, arguments)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte nameSeed;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = measured;
                        arguments[0] = context;
                        int classIndex = 77 - Color.red(0);
                        char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class checker = (Class) ReflectionHelper.loadClass(classIndex, classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7);
                        nameSeed = (byte) 52;
                        byte nameBase = (byte) NAME_BYTES[9];
                        thirdResult = (Object[]) checker.getMethod(decodeName(nameSeed, nameBase, (byte) (nameBase | 0x1b)), Context.class, int.class)
                                .invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 77;
                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) ReflectionHelper.loadClass(classIndex, classKey,
                            9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    byte nameBase = (byte) NAME_BYTES[9];
                    holder.getField(decodeName(nameSeed, nameBase, (byte) (nameBase | 0x1b))).set(null, thirdResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Class timestampHolder = (Class) ReflectionHelper.loadClass(77 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) Color.argb(0, 0, 0, 0), KeyEvent.normalizeMetaState(0) + 8);
                    byte[] timestampNameBytes = NAME_BYTES;
                    byte timestampSeed = (byte) -timestampNameBytes[61];
                    timestampHolder.getField(decodeName(timestampSeed, (byte) (timestampSeed | 6), (byte) timestampNameBytes[6])).set(null, timestamp);
                }
                int thirdMeasured = ((int[]) thirdResult[1])[0];
                int thirdReference = ((int[]) thirdResult[0])[0];
                if (thirdReference != thirdMeasured) {
                    new Reporter(thirdReference, thirdMeasured, 4);
                    Toast.makeText(null, thirdReference + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] fourthResult;
            fourthLoaded: {
                refreshFourth: {
                    try {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holder = (Class) ReflectionHelper.loadClass(77
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) View.getDefaultSize(0, 0), android.os.Process.getGidForName("") + 9);
                        byte seed = (byte) NAME_BYTES[106];
                        long timestamp = holder.getField(decodeName(seed, (byte) (seed & 0x2a), (byte) NAME_BYTES[107])).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFourth;
                        }
                        if (timestamp + 2000L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                            break refreshFourth;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ReflectionHelper.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 77,
                            (char) TextUtils.indexOf("", "", 0), 8 - KeyEvent.normalizeMetaState(0));
                    byte[] nameBytes = NAME_BYTES;
                    fourthResult = (Object[]) holder.getField(decodeName((byte) 82, (byte) nameBytes[9], (byte) nameBytes[106])).get(null);
                    break fourthLoaded;
                }
                int measured;
                try {
                    Object[] arguments = {this};
                    byte lengthSeed = (byte) classNameBytes[7];
                    byte offsetSeed = (byte) classNameBytes[25];
                    byte valueSeed = (byte) classNameBytes[32];
                    Object[] classNameOut = new Object[1];
                    decodeClassName(lengthSeed, offsetSeed, valueSeed, classNameOut);
                    Class<?> inspectorClass = Class.forName((String) classNameOut[0]);
                    byte methodLengthSeed = (byte) classNameBytes[7];
                    byte methodOffsetSeed = (byte) classNameBytes[31];
                    Object[] methodNameOut = new Object[1];
                    decodeClassName(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed & 0x38), methodNameOut);
                    measured = ((Integer) inspectorClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {measured};
                    int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 77;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class checker = (Class) ReflectionHelper.loadClass(classIndex,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    byte nameBase = (byte) NAME_BYTES[9];
                    fourthResult = (Object[]) checker.getMethod(decodeName((byte) 52, nameBase, (byte) (nameBase | 0x1b)), int.class).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ReflectionHelper.loadClass(77 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (android.os.Process.getGidForName("") + 1),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8);
                byte[] nameBytes = NAME_BYTES;
                holder.getField(decodeName((byte) 82, (byte) nameBytes[9], (byte) nameBytes[106])).set(null, fourthResult);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int classIndex = 78 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class timestampHolder = (Class) ReflectionHelper.loadClass(classIndex, classKey,
                        8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                byte[] timestampNameBytes = NAME_BYTES;
                byte timestampSeed = (byte) timestampNameBytes[106];
                timestampHolder.getField(decodeName(timestampSeed, (byte) (timestampSeed & 0x2a), (byte) timestampNameBytes[107])).set(null, timestamp);
            }
            int fourthMeasured = ((int[]) fourthResult[1])[0];
            int fourthReference = ((int[]) fourthResult[0])[0];
            if (fourthReference != fourthMeasured) {
                new ArrayList<>().add((String) fourthResult[2]);
                int[] trap = new int[fourthReference];
                int lastIndex = fourthReference - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[fourthReference * lastIndex % 2 - 1], 1).show();
            }
            Object[] fifthResult;
            fifthLoaded: {
                refreshFifth: {
                    try {
                        Class holder = (Class) ReflectionHelper.loadClass(85 - TextUtils.getOffsetAfter("", 0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "") + 18);
                        byte seed = (byte) NAME_BYTES[106];
                        long timestamp = holder.getField(decodeName(seed, (byte) (seed & 0x2a), (byte) NAME_BYTES[107])).getLong(null);
                        if (timestamp == -1L) {
                            break refreshFifth;
                        }
                        if (timestamp + 1935L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                            break refreshFifth;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 85;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18);
                    byte[] nameBytes = NAME_BYTES;
                    byte seed = (byte) -nameBytes[61];
                    fifthResult = (Object[]) holder.getField(decodeName(seed, (byte) (seed | 6), (byte) nameBytes[6])).get(null);
                    break fifthLoaded;
                }
                int contextClassLength = 26 - View.combineMeasuredStates(0, 0);
                int[] contextClassData = {};
                Object[] contextClassOut = new Object[1];
                decipher(contextClassLength, contextClassData, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                int contextMethodLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                int[] contextMethodData = {};
                Object[] contextMethodOut = new Object[1];
                decipher(contextMethodLength, contextMethodData, contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    super.onCreate(savedInstanceState);
                    display = ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay();
                    return;
                }
                int measured;
                try {
                    Object[] arguments = {this};
                    byte lengthSeed = (byte) classNameBytes[7];
                    byte offsetSeed = (byte) classNameBytes[25];
                    byte valueSeed = (byte) classNameBytes[32];
                    Object[] classNameOut = new Object[1];
                    decodeClassName(lengthSeed, offsetSeed, valueSeed, classNameOut);
                    Class<?> inspectorClass = Class.forName((String) classNameOut[0]);
                    byte methodLengthSeed = (byte) classNameBytes[7];
                    byte methodOffsetSeed = (byte) classNameBytes[31];
                    Object[] methodNameOut = new Object[1];
                    decodeClassName(methodLengthSeed, methodOffsetSeed, (byte) (methodOffsetSeed & 0x38), methodNameOut);
                    measured = ((Integer) inspectorClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, arguments)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = 4;
                    arguments[1] = measured;
                    arguments[0] = context;
                    byte classSeed = (byte) EXTRA_NAME_BYTES[55];
                    Class<?> checker = Class.forName(decodeExtraName(classSeed, (byte) classSeed, (byte) EXTRA_NAME_BYTES[5]));
                    byte methodSeed = (byte) EXTRA_NAME_BYTES[5];
                    String methodName = decodeExtraName(methodSeed, (byte) methodSeed, (byte) EXTRA_NAME_BYTES[55]);
                    Class[] parameterTypes = new Class[3];
                    byte lengthSeed = (byte) classNameBytes[25];
                    byte valueSeed = (byte) classNameBytes[25];
                    Object[] parameterClassOut = new Object[1];
                    decodeClassName(lengthSeed, (byte) (lengthSeed | 0x25), valueSeed, parameterClassOut);
                    parameterTypes[0] = Class.forName((String) parameterClassOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    fifthResult = (Object[]) checker.getMethod(methodName, parameterTypes).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ReflectionHelper.loadClass(85 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) View.MeasureSpec.getMode(0), 18 - Color.red(0));
                byte[] nameBytes = NAME_BYTES;
                byte seed = (byte) -nameBytes[61];
                holder.getField(decodeName(seed, (byte) (seed | 6), (byte) nameBytes[6])).set(null, fifthResult);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timestampHolder = (Class) ReflectionHelper.loadClass(85 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8), 18 - View.combineMeasuredStates(0, 0));
                byte[] timestampNameBytes = NAME_BYTES;
                byte timestampSeed = (byte) timestampNameBytes[106];
                timestampHolder.getField(decodeName(timestampSeed, (byte) (timestampSeed & 0x2a), (byte) timestampNameBytes[107])).set(null, timestamp);
            }
            int fifthMeasured = ((int[]) fifthResult[1])[0];
            int fifthReference = ((int[]) fifthResult[0])[0];
            if (fifthReference != fifthMeasured) {
                List list = new ArrayList<>();
                Object first;
                try {
                    Object[] arguments = {fifthResult};
                    first = ((Class) ReflectionHelper.loadClass(1227 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            48 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("write", Object[].class)
                            .invoke(null, arguments);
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
                    Object[] arguments = {fifthResult};
                    second = ((Class) ReflectionHelper.loadClass(1227 - (android.os.Process.myTid() >> 22),
                            (char) ExpandableListView.getPackedPositionType(0L), View.resolveSize(0, 0) + 48))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(second);
                int[] trap = new int[fifthReference];
                int lastIndex = fifthReference - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[fifthReference * lastIndex % 2 - 1], 1).show();
            }
            super.onCreate(savedInstanceState);
            display = ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getActivity().setRequestedOrientation(14);
        if (this.orientationListener == null) {
            this.orientationListener = new OrientationUtils.RotationListener((Context)this.getActivity()){

                @Override
                public final void onRotationChanged(int n) {
                    switch (OrientationAwareDialogFragment.this.display.getRotation()) {
                        case 0: {
                            break;
                        }
                        case 1: {
                            n += 90;
                            break;
                        }
                        case 2: {
                            n += 180;
                            break;
                        }
                        case 3: {
                            n += 270;
                        }
                    }
                    OrientationAwareDialogFragment.this.onRotation(OrientationAwareDialogFragment.this.getRotationCompensation(n));
                }
            };
        }
        this.orientationListener.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getActivity() != null) {
            this.getActivity().setRequestedOrientation(-1);
        }
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    protected int getRotationCompensation(int n) {
        if ((n = (360 - n) % 360) == 270) {
            return -90;
        }
        return n;
    }

    // Decrypts the given blocks with the unmasked key schedule and stores the first length chars in out[0].
    private static void decipher(int length, int[] data, Object[] out) {
        CipherState state = new CipherState();
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = cipherKey;
        if (key != null) {
            int keyLength = key.length;
            int[] unmasked = new int[keyLength];
            for (int index = 0; index < keyLength; index++) {
                unmasked[index] = (int) (key[index] ^ 0xc8627e81e99bba3cL);
            }
            key = unmasked;
        }
        int[] schedule = (int[]) key.clone();
        state.position = 0;
        while (state.position < data.length) {
            block[0] = (char) (data[state.position] >> 16);
            block[1] = (char) data[state.position];
            block[2] = (char) (data[state.position + 1] >> 16);
            block[3] = (char) data[state.position + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.reverse(schedule);
            for (int round = 0; round < 16; round++) {
                state.left ^= schedule[round];
                state.right = CipherState.mix(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= schedule[16];
            state.left ^= schedule[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverse(schedule);
            chars[state.position << 1] = block[0];
            chars[(state.position << 1) + 1] = block[1];
            chars[(state.position << 1) + 2] = block[2];
            chars[(state.position << 1) + 3] = block[3];
            state.position += 2;
        }
        out[0] = new String(chars, 0, length);
    }

    // Builds a name from running sums over NAME_BYTES.
    private static String decodeName(short offset, short base, short extraLength) {
        int value = base + 65;
        byte[] source = NAME_BYTES;
        int length = extraLength + 4;
        int index = offset + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = index + last + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            byte delta = source[index];
            position = next;
            value = value + delta + 2;
        }
    }

    // Builds a name from running sums over EXTRA_NAME_BYTES.
    private static String decodeExtraName(short offsetKey, int lengthKey, short valueKey) {
        int value = 99 - valueKey * 26;
        byte[] source = EXTRA_NAME_BYTES;
        int length = lengthKey * 30 + 20;
        int index = 53 - offsetKey * 49;
        byte[] result = new byte[length];
        int last = length - 1;
        int position = 0;
        if (source == null) {
            value = index++ + value - 2;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value = value + delta - 2;
        }
    }

    // Builds a name from running sums over classNameBytes and stores it in out[0].
    private static void decodeClassName(byte lengthKey, int offsetKey, short valueKey, Object[] out) {
        int value = valueKey + 97;
        int length = 23 - lengthKey * 7;
        int index = 41 - offsetKey;
        byte[] source = classNameBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            index++;
            position = 0;
            value = value + last - 4;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            position = next;
            value = value + delta - 4;
        }
    }

    public abstract void onRotation(int rotation);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
