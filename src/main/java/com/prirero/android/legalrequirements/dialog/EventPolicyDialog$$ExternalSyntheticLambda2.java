package com.prirero.android.legalrequirements.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import common.CharDecodeState;
import common.ClassDecoder;

public final class EventPolicyDialog$$ExternalSyntheticLambda2 implements View.OnClickListener {
    // encoded data for the names looked up by the integrity check
    public static final byte[] reflectionNameData = {};
    public static final int reflectionNameKey;
    public static final byte[] fieldNameData;
    public static final int fieldNameKey;
    private static byte[] lookupNameData;
    public static final int lookupNameKey;
    private static int keySeed;
    public final EventPolicyDialog f$0;

    static {
        reflectionNameKey = 73;
        fieldNameData = new byte[]{};
        fieldNameKey = 255;
        lookupNameData = new byte[]{};
        lookupNameKey = 219;
        keySeed = -798847207;
    }

    // shifts each char, optionally rotates and reverses the result
    private static void decodeChars(char[] input, boolean reverse, int shift, int length, int rotation, Object[] result) {
        CharDecodeState state = new CharDecodeState();
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < length) {
            state.current = input[state.index];
            chars[state.index] = (char) (state.current + shift);
            chars[state.index] -= (int) (keySeed ^ 0x3497f2ecd0628f64L);
            state.index++;
        }
        if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1];
                state.index++;
            }
            chars = reversed;
        }
        result[0] = new String(chars);
    }

    private static String decodeFieldName(short initialKey, int startKey, short lengthKey) {
        int length = lengthKey * 15 + 5;
        int position = startKey * 19 + 4;
        int value = 119 - initialKey * 46;
        byte[] data = fieldNameData;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value += position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                return new String(bytes, 0);
            }
            byte step = data[position];
            position++;
            value = step + value;
            index = next;
        }
    }

    private static String decodeReflectionName(short startKey, byte lengthKey, byte initialKey) {
        int length = 45 - lengthKey * 14;
        int position = startKey * 44 + 4;
        int value = initialKey * 34 + 65;
        byte[] data = reflectionNameData;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index = 0;
        decoded: {
            int step;
            if (data == null) {
                step = position;
            } else {
                bytes[index] = (byte) value;
                if (index == last) {
                    break decoded;
                }
                index++;
                step = data[position];
            }
            while (true) {
                position++;
                value = value + -step + 3;
                bytes[index] = (byte) value;
                if (index == last) {
                    break;
                }
                index++;
                step = data[position];
            }
        }
        return new String(bytes, 0);
    }

    public EventPolicyDialog$$ExternalSyntheticLambda2(EventPolicyDialog eventPolicyDialog) {
        this.f$0 = eventPolicyDialog;
    }

    private static void decodeLookupName(int initialKey, short startKey, int lengthKey, Object[] result) {
        int position = startKey + 4;
        int value = initialKey + 97;
        byte[] data = lookupNameData;
        int length = 23 - lengthKey * 7;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (data == null) {
            position++;
            value = value - last - 4;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = data[position];
            position++;
            value = value - step - 4;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // integrity check: the result is cached together with the time it was computed,
            // a mismatch between the stored values ends in a crash
            Object[] check;
            checkDone: {
                checkStale: {
                    try {
                        int timestampOffset = 85 - Drawable.resolveOpacity(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class timestampClass = (Class) ClassDecoder.decodeClass(timestampOffset,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                18 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte timestampKey = (byte) -fieldNameData[6];
                        long lastCheck = timestampClass.getField(decodeFieldName(timestampKey, (byte) (timestampKey - 1),
                                (byte) -fieldNameData[6])).getLong(null);
                        if (lastCheck == -1L) {
                            break checkStale;
                        }
                        long expiry = lastCheck + 1903L;
                        char[] clockClassData = {};
                        int clockClassShift = 224 - Color.alpha(0);
                        int clockClassLength = TextUtils.indexOf("", '0', 0) + 23;
                        int clockClassRotation = Color.blue(0) + 22;
                        Object[] clockClassResult = new Object[1];
                        decodeChars(clockClassData, true, clockClassShift, clockClassLength, clockClassRotation,
                                clockClassResult);
                        Class<?> clockClass = Class.forName((String) clockClassResult[0]);
                        char[] clockMethodData = {};
                        int clockMethodShift = 228 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int clockMethodLength = 15 - TextUtils.indexOf("", "", 0, 0);
                        int clockMethodRotation = (ViewConfiguration.getTapTimeout() >> 16) + 2;
                        Object[] clockMethodResult = new Object[1];
                        decodeChars(clockMethodData, true, clockMethodShift, clockMethodLength, clockMethodRotation,
                                clockMethodResult);
                        if (expiry < ((Long) clockClass.getDeclaredMethod((String) clockMethodResult[0]).invoke(null))
                                .longValue()) {
                            break checkStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) ClassDecoder.decodeClass(TextUtils.getOffsetAfter("", 0) + 85,
                            (char) ExpandableListView.getPackedPositionType(0L), View.resolveSizeAndState(0, 0, 0) + 18);
                    byte[] names = fieldNameData;
                    byte nameInitial = (byte) (names[6] + 1);
                    byte nameStart = (byte) -names[6];
                    check = (Object[]) holderClass.getField(decodeFieldName(nameInitial, nameStart,
                            (byte) (nameStart - 1))).get(null);
                    break checkDone;
                }
                char[] contextClassData = {};
                int contextClassShift = 224 - View.getDefaultSize(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int contextClassLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 25;
                int contextClassRotation = 23 - TextUtils.lastIndexOf("", '0');
                Object[] contextClassResult = new Object[1];
                decodeChars(contextClassData, false, contextClassShift, contextClassLength, contextClassRotation,
                        contextClassResult);
                Class<?> contextProviderClass = Class.forName((String) contextClassResult[0]);
                char[] contextMethodData = {};
                float maxVolume = AudioTrack.getMaxVolume();
                int contextMethodShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 230;
                int contextMethodLength = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                int contextMethodRotation = MotionEvent.axisFromString("") + 14;
                Object[] contextMethodResult = new Object[1];
                decodeChars(contextMethodData, true, contextMethodShift, contextMethodLength, contextMethodRotation,
                        contextMethodResult);
                Context context = (Context) contextProviderClass.getMethod((String) contextMethodResult[0])
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    f$0._lambda$initListeners$0$com_prirero_android_legalrequirements_dialog_EventPolicyDialog(view);
                    return;
                }
                int hash;
                try {
                    Object[] hashArgs = {this};
                    byte classInitial = (byte) -lookupNameData[32];
                    byte classLength = (byte) lookupNameData[9];
                    Object[] hashClassResult = new Object[1];
                    decodeLookupName(classInitial, (short) 37, classLength, hashClassResult);
                    Class<?> hashClass = Class.forName((String) hashClassResult[0]);
                    byte methodInitial = (byte) (lookupNameKey & 0x2c);
                    byte methodStart = (byte) lookupNameData[3];
                    byte methodLength = (byte) lookupNameData[9];
                    Object[] hashMethodResult = new Object[1];
                    decodeLookupName(methodInitial, methodStart, methodLength, hashMethodResult);
                    hash = ((Integer) hashClass.getMethod((String) hashMethodResult[0], Object.class)
                            .invoke(null, hashArgs)).intValue();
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
                    checkArgs[1] = hash;
                    checkArgs[0] = context;
                    byte checkerClassKey = (byte) reflectionNameData[36];
                    Class<?> checkerClass = Class.forName(decodeReflectionName(checkerClassKey, (byte) checkerClassKey,
                            (byte) reflectionNameData[72]));
                    byte checkerMethodKey = (byte) reflectionNameData[72];
                    String checkerMethodName = decodeReflectionName(checkerMethodKey, (byte) checkerMethodKey,
                            (byte) reflectionNameData[36]);
                    Class[] parameterTypes = new Class[3];
                    byte typeInitial = (byte) lookupNameData[25];
                    byte typeStart = (byte) typeInitial;
                    Object[] typeNameResult = new Object[1];
                    decodeLookupName(typeInitial, typeStart, (byte) typeStart, typeNameResult);
                    parameterTypes[0] = Class.forName((String) typeNameResult[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    check = (Object[]) checkerClass.getMethod(checkerMethodName, parameterTypes).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holderClass = (Class) ClassDecoder.decodeClass(85 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        18 - (ViewConfiguration.getTouchSlop() >> 8));
                byte[] names = fieldNameData;
                byte nameInitial = (byte) (names[6] + 1);
                byte nameStart = (byte) -names[6];
                holderClass.getField(decodeFieldName(nameInitial, nameStart, (byte) (nameStart - 1))).set(null, check);
                long now;
                try {
                    char[] clockClassData = {};
                    int clockClassShift = 223 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int clockClassLength = 22 - View.resolveSize(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int clockClassRotation = 22
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] clockClassResult = new Object[1];
                    decodeChars(clockClassData, true, clockClassShift, clockClassLength, clockClassRotation,
                            clockClassResult);
                    Class<?> clockClass = Class.forName((String) clockClassResult[0]);
                    char[] clockMethodData = {};
                    int clockMethodShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 228;
                    int clockMethodLength = 15 - (ViewConfiguration.getTouchSlop() >> 8);
                    int clockMethodRotation = TextUtils.lastIndexOf("", '0') + 3;
                    Object[] clockMethodResult = new Object[1];
                    decodeChars(clockMethodData, true, clockMethodShift, clockMethodLength, clockMethodRotation,
                            clockMethodResult);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodResult[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                Class timestampClass = (Class) ClassDecoder.decodeClass(85 - Color.green(0),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 18);
                byte[] timestampNames = fieldNameData;
                byte timestampKey = (byte) -timestampNames[6];
                timestampClass.getField(decodeFieldName(timestampKey, (byte) (timestampKey - 1),
                        (byte) -timestampNames[6])).set(null, checkTime);
            }
            int expected = ((int[]) check[1])[0];
            int actual = ((int[]) check[0])[0];
            if (actual != expected) {
                List reports = new ArrayList<>();
                Object firstReport;
                try {
                    Object[] reportArgs = {check};
                    firstReport = ((Class) ClassDecoder.decodeClass(TextUtils.indexOf("", "", 0, 0) + 1227,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            48 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("write", Object[].class)
                            .invoke(null, reportArgs);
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
                    Object[] reportArgs = {check};
                    int reporterOffset = 1227 - ExpandableListView.getPackedPositionType(0L);
                    char reporterKey = (char) TextUtils.getOffsetAfter("", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    secondReport = ((Class) ClassDecoder.decodeClass(reporterOffset, reporterKey,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reports.add(secondReport);
                Toast.makeText(null, actual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
            }
            f$0._lambda$initListeners$0$com_prirero_android_legalrequirements_dialog_EventPolicyDialog(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
