package com.prirero.android.lock.app.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

import internal.ClassResolver;
import internal.DecodeState;
import app.FingerprintCallback;
import app.FingerprintContract;
import app.AppDependencies;
import app.FingerprintPresenter;
import internal.IntegrityFailure;
import common.TranslationHelper;

public class FingerprintDialog extends DialogFragment implements FingerprintContract.View, FingerprintCallback.Listener {

    private static final String TITLE_TEXT = "app_lock.label.unlock_event";
    private static final String HINT_TEXT = "app_lock.label.touch_sensor";
    private static final String BUTTON_TEXT = "app_lock.label.enter_master_password";
    private static final String NO_FINGERPRINT_REGISTERED_TEXT = "app_lock.error.fingerprint_setup_android";

    public static final byte[] REFLECTION_NAME_TABLE = {};
    public static final int REFLECTION_NAME_SEED;
    public static final byte[] MEMBER_NAME_TABLE;
    public static final int MEMBER_NAME_SEED;
    private static byte[] stringTable;
    public static final int STRING_SEED;
    private static long charKey;

    private final TranslationHelper trHelper = TranslationHelper.getInstance();

    private FingerprintCallback fingerprintCallback;
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintContract.Presenter userActionListener;

    static {
        REFLECTION_NAME_SEED = 41;
        MEMBER_NAME_TABLE = new byte[]{};
        MEMBER_NAME_SEED = 98;
        stringTable = new byte[]{};
        STRING_SEED = 232;
        charKey = 8875895113096561532L;
    }

    public static FingerprintDialog newInstance() {
        return new FingerprintDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int timeClassKey = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 64271;
            char[] timeClassChars = {};
            Object[] timeClassOut = new Object[1];
            decodeChars(timeClassKey, timeClassChars, timeClassOut);
            String timeClassName = (String) timeClassOut[0];
            int timeMethodKey = 60289 - View.MeasureSpec.getSize(0);
            char[] timeMethodChars = {};
            Object[] timeMethodOut = new Object[1];
            decodeChars(timeMethodKey, timeMethodChars, timeMethodOut);
            String timeMethodName = (String) timeMethodOut[0];

            // Integrity check: reuse the stored result unless it is unset or expired, else recompute and store it
            Object[] firstResult;
            firstCheck:
            {
                firstStale:
                {
                    try {
                        Class holder = (Class) ClassResolver.resolve(113 - AndroidCharacter.getMirror('0'),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3);
                        byte first = MEMBER_NAME_TABLE[0];
                        byte second = MEMBER_NAME_TABLE[107];
                        long checkedAt = holder.getField(decodeMemberName(first, second, (byte) (second | 0x25))).getLong(null);
                        if (checkedAt == -1L) {
                            break firstStale;
                        }
                        if (checkedAt + 2034L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break firstStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 65;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holder = (Class) ClassResolver.resolve(holderKey,
                            (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                            ExpandableListView.getPackedPositionType(0L) + 3);
                    byte[] table = MEMBER_NAME_TABLE;
                    firstResult = (Object[]) holder.getField(decodeMemberName(table[9], table[6], table[102])).get(null);
                    break firstCheck;
                }
                Object checker;
                try {
                    checker = ((Class) ClassResolver.resolve(103 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (36071 - ExpandableListView.getPackedPositionGroup(0L)),
                            16 - (android.os.Process.myPid() >> 22))).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int computedValue;
                try {
                    Object[] hashArgs = {checker};
                    long group = ExpandableListView.getPackedPositionForGroup(0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    computedValue = (Integer) ((Class) ClassResolver.resolve((group < 0L ? -1 : group == 0L ? 0 : 1) + 65,
                            (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3))
                            .getMethod(decodeMemberName(MEMBER_NAME_TABLE[9], MEMBER_NAME_TABLE[6], MEMBER_NAME_TABLE[102]),
                                    (Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask() + 69,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 20523), TextUtils.lastIndexOf("", '0', 0) + 10))
                            .invoke(null, hashArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstResult = new Object[]{new int[1], new int[1]};
                ((int[]) firstResult[0])[0] = 0;
                ((int[]) firstResult[1])[0] = computedValue;
                Class resultHolder = (Class) ClassResolver.resolve(65 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) (ImageFormat.getBitsPerPixel(0) + 1), 3 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte[] table = MEMBER_NAME_TABLE;
                resultHolder.getField(decodeMemberName(table[9], table[6], table[102])).set(null, firstResult);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkedAt = now;
                int stampKey = 65 - TextUtils.getOffsetBefore("", 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Class stampHolder = (Class) ClassResolver.resolve(stampKey, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 2);
                byte[] stampTable = MEMBER_NAME_TABLE;
                byte first = stampTable[0];
                byte second = stampTable[107];
                stampHolder.getField(decodeMemberName(first, second, (byte) (second | 0x25))).set(null, checkedAt);
            }
            int firstExpected = ((int[]) firstResult[1])[0];
            int firstActual = ((int[]) firstResult[0])[0];
            if (firstActual != firstExpected) {
                new IntegrityFailure(firstActual, firstExpected, 4096);
                Toast.makeText(null, firstActual + ((Integer) null).intValue(), 1).show();
            }

            // Integrity check bound to the application context
            secondCheck:
            {
                Object[] secondResult;
                secondDone:
                {
                    secondStale:
                    {
                        try {
                            long realtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) ClassResolver.resolve(78 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    7 - MotionEvent.axisFromString(""));
                            byte first = MEMBER_NAME_TABLE[29];
                            byte second = MEMBER_NAME_TABLE[9];
                            long checkedAt = holder.getField(decodeMemberName(first, second, (byte) (second | 0x53))).getLong(null);
                            if (checkedAt == -1L) {
                                break secondStale;
                            }
                            if (checkedAt + 1943L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break secondStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderKey = Color.blue(0) + 77;
                        char holderChar = (char) KeyEvent.normalizeMetaState(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        secondResult = (Object[]) ((Class) ClassResolver.resolve(holderKey, holderChar,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8))
                                .getField(decodeMemberName((byte) 37, MEMBER_NAME_TABLE[34], (byte) 80)).get(null);
                        break secondDone;
                    }
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int contextClassKey = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3988;
                    char[] contextClassChars = {};
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassKey, contextClassChars, contextClassOut);
                    Class<?> contextSource = Class.forName((String) contextClassOut[0]);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int contextMethodKey = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48337;
                    char[] contextMethodChars = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodKey, contextMethodChars, contextMethodOut);
                    Context context = (Context) contextSource.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheck;
                    }
                    int ownHash;
                    try {
                        Object[] hashArgs = {this};
                        byte first = stringTable[25];
                        byte second = (byte) -stringTable[32];
                        Object[] classOut = new Object[1];
                        decodeString(first, (byte) first, second, classOut);
                        Class<?> hashClass = Class.forName((String) classOut[0]);
                        byte third = (byte) -stringTable[31];
                        byte fourth = stringTable[25];
                        Object[] methodOut = new Object[1];
                        decodeString(third, fourth, (byte) (fourth | 8), methodOut);
                        ownHash = ((Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, hashArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = ownHash;
                        checkArgs[0] = context;
                        Class checkerClass = (Class) ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 77, (char) Color.red(0),
                                AndroidCharacter.getMirror('0') - 40);
                        byte first = MEMBER_NAME_TABLE[29];
                        byte second = MEMBER_NAME_TABLE[9];
                        secondResult = (Object[]) checkerClass.getMethod(decodeMemberName(first, second, (byte) (second | 0x53)), Context.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int resultKey = AndroidCharacter.getMirror('0') + 29;
                    float complex = TypedValue.complexToFloat(0);
                    ((Class) ClassResolver.resolve(resultKey, (char) (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8))
                            .getField(decodeMemberName((byte) 37, MEMBER_NAME_TABLE[34], (byte) 80)).set(null, secondResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkedAt = now;
                    int stampKey = 76 - TextUtils.lastIndexOf("", '0', 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class stampHolder = (Class) ClassResolver.resolve(stampKey,
                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                            8 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte[] table = MEMBER_NAME_TABLE;
                    byte first = table[29];
                    byte second = table[9];
                    stampHolder.getField(decodeMemberName(first, second, (byte) (second | 0x53))).set(null, checkedAt);
                }
                int secondExpected = ((int[]) secondResult[1])[0];
                int secondActual = ((int[]) secondResult[0])[0];
                if (secondActual != secondExpected) {
                    new IntegrityFailure(secondActual, secondExpected, 512);
                    Toast.makeText(null, secondActual + ((Integer) null).intValue(), 1).show();
                }
            }

            // Integrity check bound to the application context
            thirdCheck:
            {
                Object[] thirdResult;
                thirdDone:
                {
                    thirdStale:
                    {
                        try {
                            int holderKey = 77 - TextUtils.getTrimmedLength("");
                            char holderChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long checkedAt = ((Class) ClassResolver.resolve(holderKey, holderChar,
                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 7))
                                    .getField(decodeMemberName(MEMBER_NAME_TABLE[9], MEMBER_NAME_TABLE[6], MEMBER_NAME_TABLE[102])).getLong(null);
                            if (checkedAt == -1L) {
                                break thirdStale;
                            }
                            if (checkedAt + 1946L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break thirdStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 77;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holder = (Class) ClassResolver.resolve(holderKey,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                        byte first = (byte) 54;
                        byte second = (byte) (first >>> 1);
                        thirdResult = (Object[]) holder.getField(decodeMemberName(first, second, (byte) (second + 3))).get(null);
                        break thirdDone;
                    }
                    int contextClassKey = TextUtils.getTrimmedLength("") + 3989;
                    char[] contextClassChars = {};
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassKey, contextClassChars, contextClassOut);
                    Class<?> contextSource = Class.forName((String) contextClassOut[0]);
                    int contextMethodKey = 48337 - View.combineMeasuredStates(0, 0);
                    char[] contextMethodChars = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodKey, contextMethodChars, contextMethodOut);
                    Context context = (Context) contextSource.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheck;
                    }
                    int ownHash;
                    try {
                        Object[] hashArgs = {this};
                        byte first = stringTable[25];
                        byte second = (byte) -stringTable[32];
                        Object[] classOut = new Object[1];
                        decodeString(first, (byte) first, second, classOut);
                        Class<?> hashClass = Class.forName((String) classOut[0]);
                        byte third = (byte) -stringTable[31];
                        byte fourth = stringTable[25];
                        Object[] methodOut = new Object[1];
                        decodeString(third, fourth, (byte) (fourth | 8), methodOut);
                        ownHash = ((Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, hashArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte first;
                    byte second;
                    byte third;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = ownHash;
                        checkArgs[0] = context;
                        Class checkerClass = (Class) ClassResolver.resolve((ViewConfiguration.getTapTimeout() >> 16) + 77,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.argb(0, 0, 0, 0) + 8);
                        first = (byte) 54;
                        second = (byte) (first >>> 1);
                        third = (byte) (second + 3);
                        thirdResult = (Object[]) checkerClass.getMethod(decodeMemberName(first, second, third), Context.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int resultKey = MotionEvent.axisFromString("") + 78;
                    char resultChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) ClassResolver.resolve(resultKey, resultChar,
                            8 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                            .getField(decodeMemberName(first, second, third)).set(null, thirdResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkedAt = now;
                    float friction = ViewConfiguration.getScrollFriction();
                    Class stampHolder = (Class) ClassResolver.resolve(78 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                            (char) Color.red(0), 8 - KeyEvent.keyCodeFromString(""));
                    byte[] table = MEMBER_NAME_TABLE;
                    stampHolder.getField(decodeMemberName(table[9], table[6], table[102])).set(null, checkedAt);
                }
                int thirdExpected = ((int[]) thirdResult[1])[0];
                int thirdActual = ((int[]) thirdResult[0])[0];
                if (thirdActual != thirdExpected) {
                    new IntegrityFailure(thirdActual, thirdExpected, 4);
                    Toast.makeText(null, thirdActual + ((Integer) null).intValue(), 1).show();
                }
            }

            // Integrity check based on this instance only
            Object[] fourthResult;
            fourthCheck:
            {
                fourthStale:
                {
                    try {
                        Class holder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.getOffsetBefore("", 0) + 8);
                        byte first = MEMBER_NAME_TABLE[0];
                        byte second = MEMBER_NAME_TABLE[107];
                        long checkedAt = holder.getField(decodeMemberName(first, second, (byte) (second | 0x25))).getLong(null);
                        if (checkedAt == -1L) {
                            break fourthStale;
                        }
                        if (checkedAt + 1990L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break fourthStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 77;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) ClassResolver.resolve(holderKey,
                            (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 7);
                    byte[] table = MEMBER_NAME_TABLE;
                    fourthResult = (Object[]) holder.getField(decodeMemberName((byte) 54, table[106], table[9])).get(null);
                    break fourthCheck;
                }
                int ownHash;
                try {
                    Object[] hashArgs = {this};
                    byte first = stringTable[25];
                    byte second = (byte) -stringTable[32];
                    Object[] classOut = new Object[1];
                    decodeString(first, (byte) first, second, classOut);
                    Class<?> hashClass = Class.forName((String) classOut[0]);
                    byte third = (byte) -stringTable[31];
                    byte fourth = stringTable[25];
                    Object[] methodOut = new Object[1];
                    decodeString(third, fourth, (byte) (fourth | 8), methodOut);
                    ownHash = ((Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, hashArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte first;
                try {
                    Object[] checkArgs = {ownHash};
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class checkerClass = (Class) ClassResolver.resolve((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 77,
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 8);
                    first = (byte) 54;
                    byte second = (byte) (first >>> 1);
                    fourthResult = (Object[]) checkerClass.getMethod(decodeMemberName(first, second, (byte) (second + 3)), int.class)
                            .invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int resultKey = View.resolveSizeAndState(0, 0, 0) + 77;
                char resultChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Class resultHolder = (Class) ClassResolver.resolve(resultKey, resultChar, 9 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                byte[] table = MEMBER_NAME_TABLE;
                resultHolder.getField(decodeMemberName(first, table[106], table[9])).set(null, fourthResult);
                long now;
                try {
                    now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkedAt = now;
                long realtime = SystemClock.elapsedRealtime();
                Class stampHolder = (Class) ClassResolver.resolve((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 76,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 8 - (android.os.Process.myTid() >> 22));
                byte[] stampTable = MEMBER_NAME_TABLE;
                byte stampFirst = stampTable[0];
                byte stampSecond = stampTable[107];
                stampHolder.getField(decodeMemberName(stampFirst, stampSecond, (byte) (stampSecond | 0x25))).set(null, checkedAt);
            }
            int fourthExpected = ((int[]) fourthResult[1])[0];
            int fourthActual = ((int[]) fourthResult[0])[0];
            if (fourthActual != fourthExpected) {
                new ArrayList<>().add((String) fourthResult[2]);
                int[] crash = new int[fourthActual];
                int lastIndex = fourthActual - 1;
                crash[lastIndex] = 1;
                Toast.makeText(null, crash[fourthActual * lastIndex % 2 - 1], 1).show();
            }

            // Integrity check bound to the application context, reporting through a helper class on failure
            fifthCheck:
            {
                Object[] fifthResult;
                fifthDone:
                {
                    fifthStale:
                    {
                        try {
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holder = (Class) ClassResolver.resolve(85 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16), Color.blue(0) + 18);
                            byte first = MEMBER_NAME_TABLE[0];
                            byte second = MEMBER_NAME_TABLE[107];
                            long checkedAt = holder.getField(decodeMemberName(first, second, (byte) (second | 0x25))).getLong(null);
                            if (checkedAt == -1L) {
                                break fifthStale;
                            }
                            if (checkedAt + 1877L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break fifthStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderKey = 85 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char holderChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long uptime = SystemClock.uptimeMillis();
                        Class holder = (Class) ClassResolver.resolve(holderKey, holderChar,
                                19 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                        byte[] table = MEMBER_NAME_TABLE;
                        fifthResult = (Object[]) holder.getField(decodeMemberName(table[9], table[6], table[102])).get(null);
                        break fifthDone;
                    }
                    int contextClassKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3989;
                    char[] contextClassChars = {};
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassKey, contextClassChars, contextClassOut);
                    Class<?> contextSource = Class.forName((String) contextClassOut[0]);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int contextMethodKey = 48338 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                    char[] contextMethodChars = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodKey, contextMethodChars, contextMethodOut);
                    Context context = (Context) contextSource.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break fifthCheck;
                    }
                    int ownHash;
                    try {
                        Object[] hashArgs = {this};
                        byte first = stringTable[25];
                        byte second = (byte) -stringTable[32];
                        Object[] classOut = new Object[1];
                        decodeString(first, (byte) first, second, classOut);
                        Class<?> hashClass = Class.forName((String) classOut[0]);
                        byte third = (byte) -stringTable[31];
                        byte fourth = stringTable[25];
                        Object[] methodOut = new Object[1];
                        decodeString(third, fourth, (byte) (fourth | 8), methodOut);
                        ownHash = ((Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, hashArgs)).intValue();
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
                        checkArgs[1] = ownHash;
                        checkArgs[0] = context;
                        byte classFirst = (byte) (REFLECTION_NAME_TABLE[14] + 1);
                        Class<?> checkerClass = Class.forName(decodeReflectionName(classFirst, (byte) classFirst, (byte) -REFLECTION_NAME_TABLE[14]));
                        byte methodFirst = (byte) -REFLECTION_NAME_TABLE[14];
                        byte methodSecond = (byte) methodFirst;
                        String methodName = decodeReflectionName(methodFirst, methodSecond, (byte) (methodSecond - 1));
                        Class[] parameterTypes = new Class[3];
                        byte typeFirst = stringTable[9];
                        byte typeSecond = stringTable[25];
                        Object[] typeOut = new Object[1];
                        decodeString(37, typeFirst, typeSecond, typeOut);
                        parameterTypes[0] = Class.forName((String) typeOut[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        fifthResult = (Object[]) checkerClass.getMethod(methodName, parameterTypes).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int resultKey = 85 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char resultChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float complex = TypedValue.complexToFloat(0);
                    Class resultHolder = (Class) ClassResolver.resolve(resultKey, resultChar,
                            18 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
                    byte[] table = MEMBER_NAME_TABLE;
                    resultHolder.getField(decodeMemberName(table[9], table[6], table[102])).set(null, fifthResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkedAt = now;
                    float friction = ViewConfiguration.getScrollFriction();
                    Class stampHolder = (Class) ClassResolver.resolve((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 84,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 18 - View.resolveSizeAndState(0, 0, 0));
                    byte[] stampTable = MEMBER_NAME_TABLE;
                    byte first = stampTable[0];
                    byte second = stampTable[107];
                    stampHolder.getField(decodeMemberName(first, second, (byte) (second | 0x25))).set(null, checkedAt);
                }
                int fifthExpected = ((int[]) fifthResult[1])[0];
                int fifthActual = ((int[]) fifthResult[0])[0];
                if (fifthActual != fifthExpected) {
                    List<Object> reports = new ArrayList<>();
                    Object firstReport;
                    try {
                        Object[] reportArgs = {fifthResult};
                        firstReport = ((Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 1227,
                                (char) (ViewConfiguration.getTouchSlop() >> 8), Color.alpha(0) + 48))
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
                        Object[] reportArgs = {fifthResult};
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        secondReport = ((Class) ClassResolver.resolve((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1227,
                                (char) TextUtils.getTrimmedLength(""), 48 - View.MeasureSpec.getMode(0)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reports.add(secondReport);
                    int[] crash = new int[fifthActual];
                    int lastIndex = fifthActual - 1;
                    crash[lastIndex] = 1;
                    Toast.makeText(null, crash[fifthActual * lastIndex % 2 - 1], 1).show();
                }
            }
            super.onCreate(savedInstanceState);
            setStyle(0, android.R.style.Theme_Material_Light_Dialog);
            this.userActionListener = new FingerprintPresenter(AppDependencies.lockController(), this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String title = trHelper.translate("app_lock.label.unlock_event");
        getDialog().setTitle(title);
        setCancelable(false);

        View v = inflater.inflate(2131624069, container, false);
        TextView hintView = v.findViewById(R.id.fingerprintHint);
        hintView.setText(trHelper.translate("app_lock.label.touch_sensor"));

        Button cancelBtn = v.findViewById(R.id.cancel);
        cancelBtn.setText(trHelper.translate("general.cancel"));
        cancelBtn.setOnClickListener(view -> hide());

        Button useMasterPasswordBtn = v.findViewById(R.id.use_master_button);
        useMasterPasswordBtn.setText(trHelper.translate("app_lock.label.enter_master_password"));
        useMasterPasswordBtn.setOnClickListener(view -> hide());

        FingerprintManager fingerprintManager = (FingerprintManager) app.App.appContext().getSystemService("fingerprint");
        FingerprintCallback.FingerprintManagerWrapper fingerprintManagerWrapper = new FingerprintCallback.FingerprintManagerWrapper(fingerprintManager);
        ImageView fingerprintIcon = v.findViewById(R.id.fingerprintIcon);
        fingerprintCallback = new FingerprintCallback(fingerprintManagerWrapper.fingerprintManager, fingerprintIcon, hintView, this, (byte) 0);
        showNoFingerprintAlertIfNecessary(v);
        return v;
    }

    @Override
    public void onError() {
    }

    private void showNoFingerprintAlertIfNecessary(View root) {
        FingerprintCallback fingerprintCallback = this.fingerprintCallback;
        boolean isFingerprintSetupComplete = fingerprintCallback.fingerprintManager.isHardwareDetected() && fingerprintCallback.fingerprintManager.hasEnrolledFingerprints();
        if (!isFingerprintSetupComplete) {
            TextView view = root.findViewById(R.id.noFingerprintAlertTextView);
            String text = trHelper.translate("app_lock.error.fingerprint_setup_android");
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.noFingerprintAlertTextView).setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment getParentView() {
        return getParentFragment();
    }

    @Override
    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    @Override
    public void onAuthenticated() {
        userActionListener.onAuthenticated();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "fingerprint_dialog");
    }

    @Override
    public void hide() {
        FingerprintCallback fingerprintCallback = this.fingerprintCallback;
        CancellationSignal cancellationSignal = fingerprintCallback.cancellationSignal;
        if (cancellationSignal != null) {
            fingerprintCallback.selfCancelled = true;
            cancellationSignal.cancel();
            fingerprintCallback.cancellationSignal = null;
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager.CryptoObject cryptoObject = this.cryptoObject;
        if (cryptoObject != null) {
            FingerprintCallback fingerprintCallback = this.fingerprintCallback;
            boolean isFingerprintSetupComplete = fingerprintCallback.fingerprintManager.isHardwareDetected() && fingerprintCallback.fingerprintManager.hasEnrolledFingerprints();
            if (isFingerprintSetupComplete) {
                CancellationSignal cancellationSignal = fingerprintCallback.cancellationSignal = new CancellationSignal();
                fingerprintCallback.selfCancelled = false;
                fingerprintCallback.fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, fingerprintCallback, null);
                if (fingerprintCallback.iconView.get() != null) {
                    fingerprintCallback.iconView.get().setImageResource(R.drawable.ic_fp_40px);
                }
            }
        }
    }

    // Decodes a string from the given characters with a per-index XOR key
    private static void decodeChars(int key, char[] encoded, Object[] out) {
        DecodeState state = new DecodeState();
        state.key = key;
        int length = encoded.length;
        long[] mixed = new long[length];
        state.index = 0;
        while (state.index < encoded.length) {
            mixed[state.index] = encoded[state.index]
                    ^ (long) state.index * state.key
                    ^ (charKey ^ 0x81c1947db9dbe015L);
            state.index++;
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < encoded.length) {
            decoded[state.index] = (char) (int) mixed[state.index];
            state.index++;
        }
        out[0] = new String(decoded);
    }

    // Builds a name from running sums over MEMBER_NAME_TABLE
    private static String decodeMemberName(int first, int second, byte third) {
        int value = 119 - first;
        int length = second + 4;
        int offset = 86 - third;
        byte[] table = MEMBER_NAME_TABLE;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            value = value + offset + 2;
            index = -1;
        }
        while (true) {
            index++;
            offset++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            value = value + table[offset] + 2;
        }
    }

    // Builds a name from running sums over REFLECTION_NAME_TABLE
    private static String decodeReflectionName(short first, int second, int third) {
        int value = third * 15 + 82;
        int offset = 30 - second * 27;
        byte[] table = REFLECTION_NAME_TABLE;
        int length = 48 - first * 20;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            offset++;
            index++;
            value += table[offset];
        }
    }

    // Builds a string from running differences over stringTable
    private static void decodeString(int first, short second, short third, Object[] out) {
        int value = third + 97;
        int offset = 41 - first;
        int length = second * 7 + 16;
        byte[] table = stringTable;
        byte[] result = new byte[length];
        decode:
        {
            int delta;
            int index;
            if (table == null) {
                delta = value;
                index = 0;
                value = offset;
            } else {
                int start = 0;
                index = start + 1;
                result[start] = (byte) value;
                if (index == length) {
                    break decode;
                }
                delta = table[offset];
            }
            while (true) {
                offset++;
                value = value + -delta - 4;
                int current = index;
                index = current + 1;
                result[current] = (byte) value;
                if (index == length) {
                    break;
                }
                delta = table[offset];
            }
        }
        out[0] = new String(result, 0);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
