package com.prirero.android.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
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
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.honda.hondaevents.R;
import com.prirero.android.NavDirectionsType;
import com.prirero.android.models.navdoc.NavDoc;

import app.LoadingViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import o.LoadingTimerClickListener;
import shared.ClassRegistry;
import shared.DecoderState;
import common.Logger;
import shared.IntegrityViolation;
import common.TranslationHelper;

public class LoadingFragment extends DialogFragment {
    public static final int constantB = 182;
    private static char keyChar = '\u693b';
    public static final int constantA = 201;
    private static byte[] encodedNames = new byte[]{};
    public static final byte[] encodedStringsA = new byte[]{};
    private static char[] encodedChars = new char[]{};
    private AtomicBoolean cancellationTracker = new AtomicBoolean();
    public static final int constantE = 30;
    public static final byte[] encodedStringsD = new byte[]{};
    private LoadingViewController view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Each check reuses a cached result while its stored stamp is set and recent enough,
            // otherwise it recomputes and stores the result; it fails when the result's two counters differ.
            char[] clsChars = {};
            byte clsKey = (byte) (52 - TextUtils.indexOf("", "", 0));
            int clsLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            Object[] clsName = new Object[1];
            decodeChars(clsChars, clsKey, clsLength, clsName);
            String className = (String) clsName[0];
            char[] mChars = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mKey = (byte) (106 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int mLength = MotionEvent.axisFromString("") + 16;
            Object[] mName = new Object[1];
            decodeChars(mChars, mKey, mLength, mName);
            String methodName = (String) mName[0];
            byte stampKey;
            Object[] objArr;
            resolved: {
                expired: {
                    try {
                        Class holder = (Class) ClassRegistry.lookup(65 - Drawable.resolveOpacity(0, 0), (char) Color.red(0),
                                3 - Color.red(0));
                        byte fieldKey = (byte) encodedStringsA[108];
                        stampKey = (byte) 53;
                        long stamp = holder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).getLong(null);
                        if (stamp == -1L) {
                            break expired;
                        }
                        if (stamp + 1892L < ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue()) {
                            break expired;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classId = 65 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char classSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class holder = (Class) ClassRegistry.lookup(classId, classSeed,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2);
                    byte[] table = encodedStringsA;
                    objArr = (Object[]) holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).get(null);
                    break resolved;
                }
                Object instance;
                try {
                    int classId = 103 - (ViewConfiguration.getTapTimeout() >> 16);
                    float friction = ViewConfiguration.getScrollFriction();
                    float minVolume = AudioTrack.getMinVolume();
                    instance = ((Class) ClassRegistry.lookup(classId,
                            (char) (36072 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16)).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] codeArgs = {instance};
                    int classId = ImageFormat.getBitsPerPixel(0) + 66;
                    float maxVolume = AudioTrack.getMaxVolume();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    code = (Integer) ((Class) ClassRegistry.lookup(classId,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                            .getMethod(decodeBytesA((byte) -encodedStringsA[6], (byte) (constantB & 0x7f), (byte) -encodedStringsA[102]),
                            (Class) ClassRegistry.lookup(KeyEvent.getDeadChar(0, 0) + 68,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 20522),
                            9 - ExpandableListView.getPackedPositionGroup(0L))).invoke(null, codeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                objArr = new Object[]{new int[1], new int[1]};
                ((int[]) objArr[0])[0] = 0;
                ((int[]) objArr[1])[0] = code;
                float pointLength = PointF.length(0.0F, 0.0F);
                int classId = 65 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char classSeed = (char) Drawable.resolveOpacity(0, 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class holder = (Class) ClassRegistry.lookup(classId, classSeed,
                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 4);
                byte[] table = encodedStringsA;
                holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).set(null, objArr);
                long current;
                try {
                    current = ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = current;
                int stampClassId = 65 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class stampHolder = (Class) ClassRegistry.lookup(stampClassId,
                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2);
                byte fieldKey = (byte) encodedStringsA[108];
                stampHolder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).set(null, stampValue);
            }
            int count = ((int[]) objArr[1])[0];
            int length = ((int[]) objArr[0])[0];
            if (length != count) {
                new IntegrityViolation(length, count, 4096);
                Toast.makeText(null, length + ((Integer) null).intValue(), 1).show();
            }
            verify: {
                Object[] result;
                resolved: {
                    byte auxKey;
                    expired: {
                        try {
                            int classId = 76 - MotionEvent.axisFromString("");
                            float minVolume = AudioTrack.getMinVolume();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) ClassRegistry.lookup(classId,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8);
                            byte fieldKey = (byte) encodedStringsA[9];
                            byte fieldOffset = (byte) -encodedStringsA[62];
                            auxKey = (byte) 83;
                            long stamp = holder.getField(decodeBytesA(fieldKey, fieldOffset, auxKey)).getLong(null);
                            if (stamp == -1L) {
                                break expired;
                            }
                            if (stamp + 1918L < ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue()) {
                                break expired;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) ClassRegistry.lookup(78
                                - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                (char) Color.argb(0, 0, 0, 0), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte[] table = encodedStringsA;
                        result = (Object[]) holder.getField(decodeBytesA((byte) -table[34], (byte) table[11], (byte) 80)).get(null);
                        break resolved;
                    }
                    char[] contextClassChars = {};
                    byte contextClassKey = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 84);
                    int contextClassLength = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassChars, contextClassKey, contextClassLength, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    byte contextMethodKey = (byte) (-16777193 - Color.rgb(0, 0, 0));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int contextMethodLength = 18 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodChars, contextMethodKey, contextMethodLength, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break verify;
                    }
                    int code;
                    try {
                        Object[] codeArgs = {this};
                        byte nameKey = (byte) encodedNames[25];
                        byte nameSize = (byte) encodedNames[25];
                        Object[] nameOut = new Object[1];
                        decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                        Class<?> codeClass = Class.forName((String) nameOut[0]);
                        byte methodKey = (byte) encodedNames[9];
                        byte methodSize = (byte) encodedNames[25];
                        Object[] methodOut = new Object[1];
                        decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                        code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] resultArgs = new Object[2];
                        resultArgs[1] = code;
                        resultArgs[0] = context;
                        int classId = 77 - Color.green(0);
                        char classSeed = (char) (TextUtils.indexOf("", '0') + 1);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        result = (Object[]) ((Class) ClassRegistry.lookup(classId, classSeed,
                                8 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)))
                                .getMethod(decodeBytesA((byte) encodedStringsA[9], (byte) -encodedStringsA[62], auxKey), Context.class, int.class)
                                .invoke(null, resultArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ClassRegistry.lookup(77 - (android.os.Process.myPid() >> 22),
                            (char) (48 - AndroidCharacter.getMirror('0')), 7 - TextUtils.lastIndexOf("", '0'));
                    byte[] table = encodedStringsA;
                    holder.getField(decodeBytesA((byte) -table[34], (byte) table[11], (byte) 80)).set(null, result);
                    long current;
                    try {
                        current = ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = current;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class stampHolder = (Class) ClassRegistry.lookup(78
                            - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            ExpandableListView.getPackedPositionType(0L) + 8);
                    byte[] stampTable = encodedStringsA;
                    stampHolder.getField(decodeBytesA((byte) stampTable[9], (byte) -stampTable[62], auxKey)).set(null, stampValue);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new IntegrityViolation(actual, expected, 512);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            verify: {
                Object[] result;
                resolved: {
                    expired: {
                        try {
                            int classId = 76 - TextUtils.indexOf("", '0', 0, 0);
                            char classSeed = (char) Drawable.resolveOpacity(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long stamp = ((Class) ClassRegistry.lookup(classId, classSeed,
                                    8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getField(decodeBytesA((byte) -encodedStringsA[6], (byte) (constantB & 0x7f), (byte) -encodedStringsA[102])).getLong(null);
                            if (stamp == -1L) {
                                break expired;
                            }
                            if (stamp + 1915L < ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue()) {
                                break expired;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ClassRegistry.lookup(77 - View.combineMeasuredStates(0, 0),
                                (char) KeyEvent.getDeadChar(0, 0), KeyEvent.keyCodeFromString("") + 8);
                        byte fieldKey = (byte) encodedStringsA[9];
                        result = (Object[]) holder.getField(decodeBytesA((byte) 27, fieldKey, (byte) (fieldKey | 0x1e))).get(null);
                        break resolved;
                    }
                    char[] contextClassChars = {};
                    byte contextClassKey = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 84);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int contextClassLength = 27 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassChars, contextClassKey, contextClassLength, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    byte contextMethodKey = (byte) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 24);
                    int contextMethodLength = AndroidCharacter.getMirror('0') - 30;
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodChars, contextMethodKey, contextMethodLength, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break verify;
                    }
                    int code;
                    try {
                        Object[] codeArgs = {this};
                        byte nameKey = (byte) encodedNames[25];
                        byte nameSize = (byte) encodedNames[25];
                        Object[] nameOut = new Object[1];
                        decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                        Class<?> codeClass = Class.forName((String) nameOut[0]);
                        byte methodKey = (byte) encodedNames[9];
                        byte methodSize = (byte) encodedNames[25];
                        Object[] methodOut = new Object[1];
                        decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                        code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte auxKey;
                    try {
                        Object[] resultArgs = new Object[2];
                        resultArgs[1] = code;
                        resultArgs[0] = context;
                        int classId = TextUtils.indexOf("", '0', 0) + 78;
                        char classSeed = (char) TextUtils.indexOf("", "", 0, 0);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class holder = (Class) ClassRegistry.lookup(classId, classSeed,
                                9 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
                        auxKey = (byte) 27;
                        byte fieldKey = (byte) encodedStringsA[9];
                        result = (Object[]) holder.getMethod(decodeBytesA(auxKey, fieldKey, (byte) (fieldKey | 0x1e)), Context.class, int.class)
                                .invoke(null, resultArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ClassRegistry.lookup(76 - android.os.Process.getGidForName(""),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            8 - ExpandableListView.getPackedPositionGroup(0L));
                    byte fieldKey = (byte) encodedStringsA[9];
                    holder.getField(decodeBytesA(auxKey, fieldKey, (byte) (fieldKey | 0x1e))).set(null, result);
                    long current;
                    try {
                        current = ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = current;
                    int stampClassId = 77 - TextUtils.getCapsMode("", 0, 0);
                    char stampSeed = (char) KeyEvent.keyCodeFromString("");
                    long stampNanos = SystemClock.elapsedRealtimeNanos();
                    Class stampHolder = (Class) ClassRegistry.lookup(stampClassId, stampSeed,
                            9 - (stampNanos < 0L ? -1 : stampNanos == 0L ? 0 : 1));
                    byte[] table = encodedStringsA;
                    stampHolder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).set(null, stampValue);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new IntegrityViolation(actual, expected, 4);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] state;
            resolved: {
                expired: {
                    try {
                        Class holder = (Class) ClassRegistry.lookup((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                7 - TextUtils.lastIndexOf("", '0'));
                        byte fieldKey = (byte) encodedStringsA[108];
                        long stamp = holder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).getLong(null);
                        if (stamp == -1L) {
                            break expired;
                        }
                        if (stamp + 1909L < ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue()) {
                            break expired;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassRegistry.lookup(View.MeasureSpec.makeMeasureSpec(0, 0) + 77,
                            (char) View.getDefaultSize(0, 0), TextUtils.indexOf("", '0') + 9);
                    byte[] table = encodedStringsA;
                    byte fieldKey = (byte) -table[106];
                    byte fieldOffset = (byte) table[9];
                    state = (Object[]) holder.getField(decodeBytesA(fieldKey, fieldOffset, (byte) fieldOffset)).get(null);
                    break resolved;
                }
                int code;
                try {
                    Object[] codeArgs = {this};
                    byte nameKey = (byte) encodedNames[25];
                    byte nameSize = (byte) encodedNames[25];
                    Object[] nameOut = new Object[1];
                    decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                    Class<?> codeClass = Class.forName((String) nameOut[0]);
                    byte methodKey = (byte) encodedNames[9];
                    byte methodSize = (byte) encodedNames[25];
                    Object[] methodOut = new Object[1];
                    decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                    code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] stateArgs = {code};
                    Class holder = (Class) ClassRegistry.lookup((android.os.Process.getThreadPriority(0) + 20 >> 6) + 77,
                            (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 8);
                    byte fieldKey = (byte) encodedStringsA[9];
                    state = (Object[]) holder.getMethod(decodeBytesA((byte) 27, fieldKey, (byte) (fieldKey | 0x1e)), int.class).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ClassRegistry.lookup(77 - Color.blue(0), (char) TextUtils.getCapsMode("", 0, 0),
                        8 - (ViewConfiguration.getScrollBarSize() >> 8));
                byte[] table = encodedStringsA;
                byte fieldKey = (byte) -table[106];
                byte fieldOffset = (byte) table[9];
                holder.getField(decodeBytesA(fieldKey, fieldOffset, (byte) fieldOffset)).set(null, state);
                long current;
                try {
                    current = ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = current;
                long uptime = SystemClock.uptimeMillis();
                Class stampHolder = (Class) ClassRegistry.lookup((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 76,
                        (char) KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "") + 8);
                byte stampFieldKey = (byte) encodedStringsA[108];
                stampHolder.getField(decodeBytesA(stampFieldKey, (byte) (stampFieldKey >>> 1), stampKey)).set(null, stampValue);
            }
            int stateCount = ((int[]) state[1])[0];
            int stateLength = ((int[]) state[0])[0];
            if (stateLength != stateCount) {
                new ArrayList<>().add((String) state[2]);
                int[] probe = new int[stateLength];
                int last = stateLength - 1;
                probe[last] = 1;
                Toast.makeText(null, probe[stateLength * last % 2 - 1], 1).show();
            }
            verify: {
                Object[] result;
                resolved: {
                    expired: {
                        try {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class holder = (Class) ClassRegistry.lookup(85 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 18);
                            byte fieldKey = (byte) encodedStringsA[108];
                            long stamp = holder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).getLong(null);
                            if (stamp == -1L) {
                                break expired;
                            }
                            if (stamp + 2020L < ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue()) {
                                break expired;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int classId = 85 - TextUtils.getCapsMode("", 0, 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class holder = (Class) ClassRegistry.lookup(classId,
                                (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18);
                        byte[] table = encodedStringsA;
                        result = (Object[]) holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).get(null);
                        break resolved;
                    }
                    char[] contextClassChars = {};
                    byte contextClassKey = (byte) (TextUtils.getOffsetAfter("", 0) + 84);
                    int contextClassLength = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassChars, contextClassKey, contextClassLength, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    char[] contextMethodChars = {};
                    byte contextMethodKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23);
                    int contextMethodLength = -16777198 - Color.rgb(0, 0, 0);
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodChars, contextMethodKey, contextMethodLength, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break verify;
                    }
                    int code;
                    try {
                        Object[] codeArgs = {this};
                        byte nameKey = (byte) encodedNames[25];
                        byte nameSize = (byte) encodedNames[25];
                        Object[] nameOut = new Object[1];
                        decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                        Class<?> codeClass = Class.forName((String) nameOut[0]);
                        byte methodKey = (byte) encodedNames[9];
                        byte methodSize = (byte) encodedNames[25];
                        Object[] methodOut = new Object[1];
                        decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                        code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] resultArgs = new Object[3];
                        resultArgs[2] = 4;
                        resultArgs[1] = code;
                        resultArgs[0] = context;
                        Class<?> resultClass = Class.forName(decodeBytesD((byte) -encodedStringsD[2], (byte) -encodedStringsD[105], (byte) -encodedStringsD[92]));
                        String resultMethod = decodeBytesD((byte) encodedStringsD[36], (byte) -encodedStringsD[16], (byte) encodedStringsD[36]);
                        Class[] parameterTypes = new Class[3];
                        byte nameKey = (byte) -encodedNames[32];
                        byte nameOffset = (byte) encodedNames[7];
                        byte nameSize = (byte) encodedNames[9];
                        Object[] nameOut = new Object[1];
                        decodeNames(nameKey, nameOffset, nameSize, nameOut);
                        parameterTypes[0] = Class.forName((String) nameOut[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        result = (Object[]) resultClass.getMethod(resultMethod, parameterTypes).invoke(null, resultArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int classId = 85 - View.MeasureSpec.getSize(0);
                    char classSeed = (char) Color.green(0);
                    long realtime = SystemClock.elapsedRealtime();
                    Class holder = (Class) ClassRegistry.lookup(classId, classSeed,
                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 17);
                    byte[] table = encodedStringsA;
                    holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).set(null, result);
                    long current;
                    try {
                        current = ((Long) Class.forName(className).getDeclaredMethod(methodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = current;
                    Class stampHolder = (Class) ClassRegistry.lookup(android.os.Process.getGidForName("") + 86,
                            (char) TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 18);
                    byte stampFieldKey = (byte) encodedStringsA[108];
                    stampHolder.getField(decodeBytesA(stampFieldKey, (byte) (stampFieldKey >>> 1), stampKey)).set(null, stampValue);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object first;
                    try {
                        Object[] reportArgs = {result};
                        first = ((Class) ClassRegistry.lookup(1227 - KeyEvent.normalizeMetaState(0),
                                (char) Color.argb(0, 0, 0, 0), TextUtils.indexOf("", '0', 0, 0) + 49))
                                .getMethod("write", Object[].class).invoke(null, reportArgs);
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
                        Object[] reportArgs = {result};
                        second = ((Class) ClassRegistry.lookup(1227 - KeyEvent.normalizeMetaState(0),
                                (char) (android.os.Process.myTid() >> 22), (android.os.Process.myPid() >> 22) + 48))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(second);
                    int[] probe = new int[actual];
                    int last = actual - 1;
                    probe[last] = 1;
                    Toast.makeText(null, probe[actual * last % 2 - 1], 1).show();
                }
            }
            super.onCreate(savedInstanceState);
            setStyle(2, R.style.Theme_PrireRo_Fullscreen);
            if (savedInstanceState != null) {
                cancellationTracker = (AtomicBoolean) savedInstanceState.getSerializable("cancellation_tracker");
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            Object[] objArr;
            resolved: {
                byte stampKey;
                expired: {
                    try {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class holder = (Class) ClassRegistry.lookup((packedGroup < 0L ? -1
                                : packedGroup == 0L ? 0 : 1) + 85,
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18);
                        byte fieldKey = (byte) encodedStringsA[108];
                        stampKey = (byte) 53;
                        long stamp = holder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).getLong(null);
                        if (stamp == -1L) {
                            break expired;
                        }
                        char[] clsChars = {};
                        byte clsKey = (byte) (View.resolveSizeAndState(0, 0, 0) + 52);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int clsLength = 21 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                        Object[] clsName = new Object[1];
                        decodeChars(clsChars, clsKey, clsLength, clsName);
                        Class<?> stampClass = Class.forName((String) clsName[0]);
                        char[] mChars = {};
                        byte mKey = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 105);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int mLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 14;
                        Object[] mName = new Object[1];
                        decodeChars(mChars, mKey, mLength, mName);
                        if (stamp + 1923L < ((Long) stampClass.getDeclaredMethod((String) mName[0]).invoke(null)).longValue()) {
                            break expired;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holder = (Class) ClassRegistry.lookup(ExpandableListView.getPackedPositionChild(0L) + 86,
                            (char) TextUtils.indexOf("", "", 0), 18 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    byte[] table = encodedStringsA;
                    objArr = (Object[]) holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).get(null);
                    break resolved;
                }
                char[] contextClassChars = {};
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte contextClassKey = (byte) (85 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                int contextClassLength = -16777190 - Color.rgb(0, 0, 0);
                Object[] contextClassOut = new Object[1];
                decodeChars(contextClassChars, contextClassKey, contextClassLength, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                char[] contextMethodChars = {};
                byte contextMethodKey = (byte) (TextUtils.getTrimmedLength("") + 23);
                int contextMethodLength = 18 - View.getDefaultSize(0, 0);
                Object[] contextMethodOut = new Object[1];
                decodeChars(contextMethodChars, contextMethodKey, contextMethodLength, contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    Dialog dialog = super.onCreateDialog(savedInstanceState);
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setLayout(-1, -1);
                    return dialog;
                }
                int code;
                try {
                    Object[] codeArgs = {this};
                    byte nameKey = (byte) encodedNames[25];
                    byte nameSize = (byte) encodedNames[25];
                    Object[] nameOut = new Object[1];
                    decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                    Class<?> codeClass = Class.forName((String) nameOut[0]);
                    byte methodKey = (byte) encodedNames[9];
                    byte methodSize = (byte) encodedNames[25];
                    Object[] methodOut = new Object[1];
                    decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                    code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] resultArgs = new Object[3];
                    resultArgs[2] = 4;
                    resultArgs[1] = code;
                    resultArgs[0] = context;
                    Class<?> resultClass = Class.forName(decodeBytesD((byte) encodedStringsD[54], (byte) encodedStringsD[96], (byte) -encodedStringsD[53]));
                    byte methodKey = (byte) encodedStringsD[91];
                    byte methodOffset = (byte) encodedStringsD[36];
                    String resultMethod = decodeBytesD(methodKey, methodOffset, (byte) (methodOffset | 0x1b));
                    Class[] parameterTypes = new Class[3];
                    byte nameKey = (byte) -encodedNames[32];
                    byte nameOffset = (byte) encodedNames[7];
                    byte nameSize = (byte) encodedNames[9];
                    Object[] nameOut = new Object[1];
                    decodeNames(nameKey, nameOffset, nameSize, nameOut);
                    parameterTypes[0] = Class.forName((String) nameOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    objArr = (Object[]) resultClass.getMethod(resultMethod, parameterTypes).invoke(null, resultArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ClassRegistry.lookup(TextUtils.indexOf("", '0', 0) + 86,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18);
                byte[] table = encodedStringsA;
                holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).set(null, objArr);
                long current;
                try {
                    char[] clsChars = {};
                    byte clsKey = (byte) (52 - View.getDefaultSize(0, 0));
                    int clsLength = (KeyEvent.getMaxKeyCode() >> 16) + 22;
                    Object[] clsName = new Object[1];
                    decodeChars(clsChars, clsKey, clsLength, clsName);
                    Class<?> stampClass = Class.forName((String) clsName[0]);
                    char[] mChars = {};
                    byte mKey = (byte) (TextUtils.getCapsMode("", 0, 0) + 105);
                    int mLength = 15 - TextUtils.getOffsetAfter("", 0);
                    Object[] mName = new Object[1];
                    decodeChars(mChars, mKey, mLength, mName);
                    current = ((Long) stampClass.getDeclaredMethod((String) mName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = current;
                Class stampHolder = (Class) ClassRegistry.lookup(85 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) View.getDefaultSize(0, 0), ExpandableListView.getPackedPositionChild(0L) + 19);
                byte stampFieldKey = (byte) encodedStringsA[108];
                stampHolder.getField(decodeBytesA(stampFieldKey, (byte) (stampFieldKey >>> 1), stampKey)).set(null, stampValue);
            }
            int count = ((int[]) objArr[1])[0];
            int length = ((int[]) objArr[0])[0];
            if (length != count) {
                List list = new ArrayList<>();
                Object first;
                try {
                    Object[] reportArgs = {objArr};
                    first = ((Class) ClassRegistry.lookup(1227 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.argb(0, 0, 0, 0) + 48))
                            .getMethod("write", Object[].class).invoke(null, reportArgs);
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
                    Object[] reportArgs = {objArr};
                    second = ((Class) ClassRegistry.lookup((ViewConfiguration.getTapTimeout() >> 16) + 1227,
                            (char) (KeyEvent.getMaxKeyCode() >> 16), 48 - KeyEvent.keyCodeFromString("")))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(second);
                Toast.makeText(null, length + ((Integer) null).intValue(), 1).show();
            }
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setLayout(-1, -1);
            return dialog;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup linearLayout = (ViewGroup) inflater.inflate(R.layout.prirero_loading, container, false);
        LoadingViewController imageViewHeightTransformer = new LoadingViewController(this, getNavDoc(), linearLayout);
        this.view = imageViewHeightTransformer;
        if (imageViewHeightTransformer.getLoadingFragment().isIndeterminate()) {
            imageViewHeightTransformer.show();
            imageViewHeightTransformer.hideProgress();
        } else {
            imageViewHeightTransformer.showProgress();
            imageViewHeightTransformer.hide();
        }
        imageViewHeightTransformer.getLoadingViews().getTitle().setText(imageViewHeightTransformer.getLoadingFragment().getLoadingTitle());
        imageViewHeightTransformer.getLoadingViews().getCancelButton().setText(TranslationHelper.getInstance().translate("general.cancel"));
        imageViewHeightTransformer.getLoadingViews().getCancelButton().setOnClickListener(new LoadingTimerClickListener(imageViewHeightTransformer));
        return linearLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("cancellation_tracker", this.cancellationTracker);
    }

    public NavDoc getNavDoc() {
        return new LoadingNavDoc((byte) 0);
    }

    public void removeSelf() {
        try {
            dismiss();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void requestDownloadingCancellation() {
        this.cancellationTracker.set(true);
    }

    public static Bundle loadingArgs(boolean indeterminate) {
        return loadingArgs(indeterminate, null);
    }

    public static Bundle loadingArgs(boolean indeterminate, String loadingTitle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("indeterminate", indeterminate);
        bundle.putString("loading_title", loadingTitle);
        return bundle;
    }

    public boolean isIndeterminate() {
        try {
            Object[] objArr;
            resolved: {
                byte stampKey;
                expired: {
                    try {
                        Class holder = (Class) ClassRegistry.lookup((ViewConfiguration.getScrollDefaultDelay() >> 16) + 85,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                18 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte fieldKey = (byte) encodedStringsA[108];
                        stampKey = (byte) 53;
                        long stamp = holder.getField(decodeBytesA(fieldKey, (byte) (fieldKey >>> 1), stampKey)).getLong(null);
                        if (stamp == -1L) {
                            break expired;
                        }
                        char[] clsChars = {};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        byte clsKey = (byte) (53
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        int clsLength = ImageFormat.getBitsPerPixel(0) + 23;
                        Object[] clsName = new Object[1];
                        decodeChars(clsChars, clsKey, clsLength, clsName);
                        Class<?> stampClass = Class.forName((String) clsName[0]);
                        char[] mChars = {};
                        byte mKey = (byte) (TextUtils.getOffsetBefore("", 0) + 105);
                        float friction = ViewConfiguration.getScrollFriction();
                        int mLength = 16 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                        Object[] mName = new Object[1];
                        decodeChars(mChars, mKey, mLength, mName);
                        if (stamp + 1934L < ((Long) stampClass.getDeclaredMethod((String) mName[0]).invoke(null)).longValue()) {
                            break expired;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classId = (ViewConfiguration.getTouchSlop() >> 8) + 85;
                    char classSeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float complexValue = TypedValue.complexToFloat(0);
                    Class holder = (Class) ClassRegistry.lookup(classId, classSeed,
                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 18);
                    byte[] table = encodedStringsA;
                    objArr = (Object[]) holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).get(null);
                    break resolved;
                }
                char[] contextClassChars = {};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte contextClassKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                        + 84);
                int contextClassLength = TextUtils.indexOf("", '0', 0) + 27;
                Object[] contextClassOut = new Object[1];
                decodeChars(contextClassChars, contextClassKey, contextClassLength, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                char[] contextMethodChars = {};
                byte contextMethodKey = (byte) (22 - android.os.Process.getGidForName(""));
                int contextMethodLength = View.getDefaultSize(0, 0) + 18;
                Object[] contextMethodOut = new Object[1];
                decodeChars(contextMethodChars, contextMethodKey, contextMethodLength, contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return getArguments().getBoolean("indeterminate");
                }
                int code;
                try {
                    Object[] codeArgs = {this};
                    byte nameKey = (byte) encodedNames[25];
                    byte nameSize = (byte) encodedNames[25];
                    Object[] nameOut = new Object[1];
                    decodeNames(nameKey, (byte) (nameKey | 0x24), nameSize, nameOut);
                    Class<?> codeClass = Class.forName((String) nameOut[0]);
                    byte methodKey = (byte) encodedNames[9];
                    byte methodSize = (byte) encodedNames[25];
                    Object[] methodOut = new Object[1];
                    decodeNames(methodKey, (byte) (methodKey | 0x14), methodSize, methodOut);
                    code = ((Integer) codeClass.getMethod((String) methodOut[0], Object.class).invoke(null, codeArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] resultArgs = new Object[3];
                    resultArgs[2] = 4;
                    resultArgs[1] = code;
                    resultArgs[0] = context;
                    Class<?> resultClass = Class.forName(decodeBytesD((byte) encodedStringsD[54], (byte) encodedStringsD[96], (byte) -encodedStringsD[53]));
                    byte methodKey = (byte) encodedStringsD[91];
                    byte methodOffset = (byte) encodedStringsD[36];
                    String resultMethod = decodeBytesD(methodKey, methodOffset, (byte) (methodOffset | 0x1b));
                    Class[] parameterTypes = new Class[3];
                    byte nameKey = (byte) -encodedNames[32];
                    byte nameOffset = (byte) encodedNames[7];
                    byte nameSize = (byte) encodedNames[9];
                    Object[] nameOut = new Object[1];
                    decodeNames(nameKey, nameOffset, nameSize, nameOut);
                    parameterTypes[0] = Class.forName((String) nameOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    objArr = (Object[]) resultClass.getMethod(resultMethod, parameterTypes).invoke(null, resultArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holder = (Class) ClassRegistry.lookup(View.resolveSize(0, 0) + 85, (char) TextUtils.indexOf("", "", 0, 0),
                        KeyEvent.normalizeMetaState(0) + 18);
                byte[] table = encodedStringsA;
                holder.getField(decodeBytesA((byte) -table[6], (byte) (constantB & 0x7f), (byte) -table[102])).set(null, objArr);
                long current;
                try {
                    char[] clsChars = {};
                    byte clsKey = (byte) (52 - KeyEvent.normalizeMetaState(0));
                    int clsLength = 70 - AndroidCharacter.getMirror('0');
                    Object[] clsName = new Object[1];
                    decodeChars(clsChars, clsKey, clsLength, clsName);
                    Class<?> stampClass = Class.forName((String) clsName[0]);
                    char[] mChars = {};
                    byte mKey = (byte) (View.MeasureSpec.getMode(0) + 105);
                    int mLength = 15 - View.resolveSizeAndState(0, 0, 0);
                    Object[] mName = new Object[1];
                    decodeChars(mChars, mKey, mLength, mName);
                    current = ((Long) stampClass.getDeclaredMethod((String) mName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = current;
                Class stampHolder = (Class) ClassRegistry.lookup(ExpandableListView.getPackedPositionChild(0L) + 86,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 17 - TextUtils.indexOf("", '0'));
                byte stampFieldKey = (byte) encodedStringsA[108];
                stampHolder.getField(decodeBytesA(stampFieldKey, (byte) (stampFieldKey >>> 1), stampKey)).set(null, stampValue);
            }
            int count = ((int[]) objArr[1])[0];
            int length = ((int[]) objArr[0])[0];
            if (length != count) {
                List list = new ArrayList<>();
                Object first;
                try {
                    Object[] reportArgs = {objArr};
                    int classId = 1227 - TextUtils.getOffsetAfter("", 0);
                    char classSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    first = ((Class) ClassRegistry.lookup(classId, classSeed,
                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 47))
                            .getMethod("write", Object[].class).invoke(null, reportArgs);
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
                    Object[] reportArgs = {objArr};
                    second = ((Class) ClassRegistry.lookup(TextUtils.getCapsMode("", 0, 0) + 1227,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(second);
                Toast.makeText(null, length + ((Integer) null).intValue(), 1).show();
            }
            return getArguments().getBoolean("indeterminate");
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public String getLoadingTitle() {
        return getArguments().getString("loading_title");
    }

    static class LoadingNavDoc extends NavDoc {
        private static final long serialVersionUID = 2639269733428217284L;

        private LoadingNavDoc() {
        }

        LoadingNavDoc(byte b) {
            this();
        }

        @Override
        public NavDirectionsType getNavDirectionsType() {
            return NavDirectionsType.LoadingNav;
        }
    }

    // Decodes a string from encodedNames into out[0].
    private static void decodeNames(int start, byte offset, byte size, Object[] out) {
        int value = 106 - start;
        int length = size * 7 + 16;
        byte[] table = encodedNames;
        int index = offset + 4;
        byte[] output = new byte[length];
        int count = -1;
        int last = length - 1;
        if (table == null) {
            value = last - index - 4;
            count = -1;
        }
        while (true) {
            count++;
            output[count] = (byte) value;
            index++;
            if (count == last) {
                out[0] = new String(output, 0);
                return;
            }
            value = value - table[index] - 4;
        }
    }

    // Decodes a string from encodedStringsA.
    private static String decodeBytesA(short size, int start, int offset) {
        int length = size + 4;
        int value = start + 65;
        int index = 86 - offset;
        byte[] table = encodedStringsA;
        byte[] output = new byte[length];
        int count;
        if (table == null) {
            count = 0;
            value = value + -length + 2;
        } else {
            count = 0;
        }
        while (true) {
            index++;
            output[count] = (byte) value;
            if (++count == length) {
                return new String(output, 0);
            }
            value = value + -table[index] + 2;
        }
    }

    // Decodes a string from encodedStringsD.
    private static String decodeBytesD(int offset, short size, int start) {
        int value = start * 2 + 65;
        byte[] table = encodedStringsD;
        int length = size * 2 + 5;
        int index = 104 - offset * 4;
        byte[] output = new byte[length];
        int last = length - 1;
        int count;
        if (table == null) {
            int next = value + index;
            index++;
            count = 0;
            value = next + 3;
        } else {
            count = 0;
        }
        while (true) {
            output[count] = (byte) value;
            if (count == last) {
                return new String(output, 0);
            }
            count++;
            byte delta = table[index];
            index++;
            value = value + delta + 3;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes character pairs through the encodedChars table into out[0].
    private static void decodeChars(char[] input, byte offset, int length, Object[] out) {
        DecoderState state = new DecoderState();
        char[] table = encodedChars;
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
                decodedTable[index] = (char) (int) (table[index] ^ 0x1a2e507d04f0693eL);
            }
            table = decodedTable;
        }
        char width = (char) (int) (0x1a2e507d04f0693eL ^ keyChar);
        char[] output = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - offset);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.position = 0;
            while (state.position < pairedLength) {
                state.first = input[state.position];
                state.second = input[state.position + 1];
                if (state.first == state.second) {
                    output[state.position] = (char) (state.first - offset);
                    output[state.position + 1] = (char) (state.second - offset);
                } else {
                    state.firstRow = state.first / width;
                    state.firstColumn = state.first % width;
                    state.secondRow = state.second / width;
                    state.secondColumn = state.second % width;
                    if (state.firstColumn == state.secondColumn) {
                        state.firstRow = (state.firstRow + width - 1) % width;
                        state.secondRow = (state.secondRow + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstColumn;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width - 1) % width;
                        state.secondColumn = (state.secondColumn + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstColumn;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    } else {
                        int firstIndex = state.firstRow * width + state.secondColumn;
                        int secondIndex = state.secondRow * width + state.firstColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    }
                }
                state.position += 2;
            }
        }
        for (int index = 0; index < length; index++) {
            output[index] ^= 0x359a;
        }
        out[0] = new String(output);
    }
}
