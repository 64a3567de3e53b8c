package com.prirero.android.legalrequirements.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.AppDependencies;
import com.honda.hondaevents.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.legalrequirements.PrireRoPolicyCreator;
import com.prirero.android.legalrequirements.data.LegalRequirement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import common.ClassDecoder;
import common.DecodeState;
import o.FilteringIterator;
import common.IntegrityViolation;
import common.ItemStream;
import com.annimon.stream.function.Function;
import o.MappingIterator;
import java.util.function.Predicate;
import common.TranslationHelper;
import common.ViewNameProvider;

public class EventPolicyDialog extends DialogFragment implements PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener,
        ViewNameProvider {
    // encoded data for the names looked up by the integrity checks
    public static final byte[] reflectionNameData = {};
    public static final int reflectionNameKey;
    public static final byte[] fieldNameData;
    public static final int fieldNameKey;
    private static byte[] lookupNameData;
    public static final int lookupNameKey;
    private static boolean useByteInput;
    private static char[] charTable;
    private static boolean useCharInput;
    private static int charTableKey;

    private final TranslationHelper trHelper;
    private Button okButton;
    private Button cancelButton;

    private ArrayList<LegalRequirement> legalRequirements;
    private PolicyDialogListener policyDialogListener;
    private LinearLayout prireRoPolicyLayout;

    public static final String LEGAL_REQUIREMENTS_ARG = "legal_requirements";

    static {
        reflectionNameKey = 71;
        fieldNameData = new byte[]{};
        fieldNameKey = 13;
        lookupNameData = new byte[]{};
        lookupNameKey = 225;
        useByteInput = true;
        charTable = new char[]{};
        useCharInput = true;
        charTableKey = -776809788;
    }

    public interface PolicyDialogListener {
        void onAllPoliciesAccepted();
    }

    public EventPolicyDialog() {
        trHelper = TranslationHelper.getInstance();
        legalRequirements = new ArrayList<>();
    }

    public static EventPolicyDialog newInstance(PolicyDialogListener listener) {
        EventPolicyDialog dialog = new EventPolicyDialog();
        dialog.setPolicyDialogListener(listener);
        return dialog;
    }

    private void setPolicyDialogListener(PolicyDialogListener policyDialogListener) {
        this.policyDialogListener = policyDialogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // integrity checks: each result is cached together with the time it was computed,
            // a mismatch between the stored values ends in a crash
            byte[] clockClassData = {};
            int clockClassOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] clockClassResult = new Object[1];
            decodeString(clockClassData, clockClassOffset, null, null, clockClassResult);
            String clockClassName = (String) clockClassResult[0];
            byte[] clockMethodData = {};
            int clockMethodOffset = 127 - View.MeasureSpec.getMode(0);
            Object[] clockMethodResult = new Object[1];
            decodeString(clockMethodData, clockMethodOffset, null, null, clockMethodResult);
            String clockMethodName = (String) clockMethodResult[0];
            byte timestampKey;
            Object[] firstCheck;
            firstCheckDone: {
                firstCheckStale: {
                    try {
                        Class timestampClass = (Class) ClassDecoder.decodeClass(64 - TextUtils.indexOf("", '0', 0),
                                (char) ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3);
                        timestampKey = (byte) 53;
                        long lastCheck = timestampClass.getField(decodeFieldName(timestampKey, (byte) fieldNameData[108],
                                (byte) (fieldNameData[18] + 1))).getLong(null);
                        if (lastCheck == -1L) {
                            break firstCheckStale;
                        }
                        if (lastCheck + 1981L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName)
                                .invoke(null)).longValue()) {
                            break firstCheckStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderOffset = 64 - TextUtils.lastIndexOf("", '0');
                    char holderKey = (char) (android.os.Process.getGidForName("") + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class holderClass = (Class) ClassDecoder.decodeClass(holderOffset, holderKey,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2);
                    byte[] names = fieldNameData;
                    firstCheck = (Object[]) holderClass.getField(decodeFieldName((byte) -names[102], (byte) -names[6],
                            (byte) names[9])).get(null);
                    break firstCheckDone;
                }
                Object checker;
                try {
                    int checkerOffset = View.resolveSizeAndState(0, 0, 0) + 103;
                    char checkerKey = (char) (36071 - View.MeasureSpec.getSize(0));
                    float length = PointF.length(0.0F, 0.0F);
                    checker = ((Class) ClassDecoder.decodeClass(checkerOffset, checkerKey,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkValue;
                try {
                    Object[] checkArgs = {checker};
                    checkValue = (Integer) ((Class) ClassDecoder.decodeClass(65
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 3))
                            .getMethod(decodeFieldName((byte) -fieldNameData[102], (byte) -fieldNameData[6],
                                    (byte) fieldNameData[9]),
                                    (Class) ClassDecoder.decodeClass(68 - TextUtils.getTrimmedLength(""),
                                            (char) (20522 - View.MeasureSpec.getSize(0)),
                                            9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstCheck = new Object[]{new int[1], new int[1]};
                ((int[]) firstCheck[0])[0] = 0;
                ((int[]) firstCheck[1])[0] = checkValue;
                Class holderClass = (Class) ClassDecoder.decodeClass(
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65,
                        (char) ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("", '0') + 4);
                byte[] names = fieldNameData;
                holderClass.getField(decodeFieldName((byte) -names[102], (byte) -names[6], (byte) names[9]))
                        .set(null, firstCheck);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class timestampClass = (Class) ClassDecoder.decodeClass(
                        65 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 3);
                byte[] timestampNames = fieldNameData;
                timestampClass.getField(decodeFieldName(timestampKey, (byte) timestampNames[108],
                        (byte) (timestampNames[18] + 1))).set(null, checkTime);
            }
            int firstExpected = ((int[]) firstCheck[1])[0];
            int firstActual = ((int[]) firstCheck[0])[0];
            if (firstActual != firstExpected) {
                new IntegrityViolation(firstActual, firstExpected, 4096);
                Toast.makeText(null, firstActual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
            }
            secondCheckSkipped: {
                Object[] secondCheck;
                secondCheckDone: {
                    byte secondKey;
                    secondCheckStale: {
                        try {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class timestampClass = (Class) ClassDecoder.decodeClass(78
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) TextUtils.getOffsetAfter("", 0), KeyEvent.normalizeMetaState(0) + 8);
                            secondKey = (byte) 83;
                            long lastCheck = timestampClass.getField(decodeFieldName(secondKey, (byte) fieldNameData[9],
                                    (byte) fieldNameData[30])).getLong(null);
                            if (lastCheck == -1L) {
                                break secondCheckStale;
                            }
                            if (lastCheck + 1948L < ((Long) Class.forName(clockClassName)
                                    .getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break secondCheckStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) ClassDecoder.decodeClass(ImageFormat.getBitsPerPixel(0) + 78,
                                (char) Drawable.resolveOpacity(0, 0), 8 - Gravity.getAbsoluteGravity(0, 0));
                        byte[] names = fieldNameData;
                        secondCheck = (Object[]) holderClass.getField(decodeFieldName((byte) 80, (byte) -names[34],
                                (byte) (names[12] - 1))).get(null);
                        break secondCheckDone;
                    }
                    byte[] contextClassData = {};
                    int contextClassOffset = 175 - AndroidCharacter.getMirror('0');
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassData, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextProviderClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodData = {};
                    int contextMethodOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodData, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextProviderClass.getMethod((String) contextMethodResult[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheckSkipped;
                    }
                    int hash;
                    try {
                        Object[] hashArgs = {this};
                        byte classInitial = (byte) lookupNameData[25];
                        byte classLength = (byte) lookupNameData[7];
                        Object[] hashClassResult = new Object[1];
                        decodeLookupName(classInitial, classLength, (short) 36, hashClassResult);
                        Class<?> hashClass = Class.forName((String) hashClassResult[0]);
                        byte methodInitial = (byte) lookupNameData[7];
                        byte methodLength = (byte) methodInitial;
                        Object[] hashMethodResult = new Object[1];
                        decodeLookupName(methodInitial, methodLength, (byte) (methodLength | 0x14), hashMethodResult);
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
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = hash;
                        checkArgs[0] = context;
                        int checkerOffset = 77 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char checkerKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        secondCheck = (Object[]) ((Class) ClassDecoder.decodeClass(checkerOffset, checkerKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8))
                                .getMethod(decodeFieldName(secondKey, (byte) fieldNameData[9], (byte) fieldNameData[30]),
                                        Context.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holderClass = (Class) ClassDecoder.decodeClass(View.MeasureSpec.getSize(0) + 77,
                            (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8);
                    byte[] names = fieldNameData;
                    holderClass.getField(decodeFieldName((byte) 80, (byte) -names[34], (byte) (names[12] - 1)))
                            .set(null, secondCheck);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkTime = now;
                    int timestampOffset = 76 - TextUtils.indexOf("", '0', 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class timestampClass = (Class) ClassDecoder.decodeClass(timestampOffset,
                            (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                            56 - AndroidCharacter.getMirror('0'));
                    byte[] timestampNames = fieldNameData;
                    timestampClass.getField(decodeFieldName(secondKey, (byte) timestampNames[9],
                            (byte) timestampNames[30])).set(null, checkTime);
                }
                int secondExpected = ((int[]) secondCheck[1])[0];
                int secondActual = ((int[]) secondCheck[0])[0];
                if (secondActual != secondExpected) {
                    new IntegrityViolation(secondActual, secondExpected, 512);
                    Toast.makeText(null, secondActual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                }
            }
            thirdCheckSkipped: {
                Object[] thirdCheck;
                thirdCheckDone: {
                    thirdCheckStale: {
                        try {
                            int timestampOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 77;
                            char timestampClassKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            long lastCheck = ((Class) ClassDecoder.decodeClass(timestampOffset, timestampClassKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7))
                                    .getField(decodeFieldName((byte) -fieldNameData[102], (byte) -fieldNameData[6],
                                            (byte) fieldNameData[9])).getLong(null);
                            if (lastCheck == -1L) {
                                break thirdCheckStale;
                            }
                            if (lastCheck + 1869L < ((Long) Class.forName(clockClassName)
                                    .getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break thirdCheckStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float length = PointF.length(0.0F, 0.0F);
                        Class holderClass = (Class) ClassDecoder.decodeClass(
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 76,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8);
                        byte nameStart = (byte) 30;
                        byte nameLength = (byte) (nameStart - 3);
                        thirdCheck = (Object[]) holderClass.getField(decodeFieldName(nameStart, nameLength,
                                (byte) (nameLength << 1))).get(null);
                        break thirdCheckDone;
                    }
                    byte[] contextClassData = {};
                    int contextClassOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassData, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextProviderClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodData = {};
                    int contextMethodOffset = Color.alpha(0) + 127;
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodData, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextProviderClass.getMethod((String) contextMethodResult[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheckSkipped;
                    }
                    int hash;
                    try {
                        Object[] hashArgs = {this};
                        byte classInitial = (byte) lookupNameData[25];
                        byte classLength = (byte) lookupNameData[7];
                        Object[] hashClassResult = new Object[1];
                        decodeLookupName(classInitial, classLength, (short) 36, hashClassResult);
                        Class<?> hashClass = Class.forName((String) hashClassResult[0]);
                        byte methodInitial = (byte) lookupNameData[7];
                        byte methodLength = (byte) methodInitial;
                        Object[] hashMethodResult = new Object[1];
                        decodeLookupName(methodInitial, methodLength, (byte) (methodLength | 0x14), hashMethodResult);
                        hash = ((Integer) hashClass.getMethod((String) hashMethodResult[0], Object.class)
                                .invoke(null, hashArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte nameStart;
                    byte nameLength;
                    byte nameInitial;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = hash;
                        checkArgs[0] = context;
                        Class checkerClass = (Class) ClassDecoder.decodeClass(76 - TextUtils.lastIndexOf("", '0', 0),
                                (char) Color.red(0), 8 - KeyEvent.normalizeMetaState(0));
                        nameStart = (byte) 30;
                        nameLength = (byte) (nameStart - 3);
                        nameInitial = (byte) (nameLength << 1);
                        thirdCheck = (Object[]) checkerClass.getMethod(decodeFieldName(nameStart, nameLength, nameInitial),
                                Context.class, int.class).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ClassDecoder.decodeClass(78 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            ExpandableListView.getPackedPositionChild(0L) + 9))
                            .getField(decodeFieldName(nameStart, nameLength, nameInitial)).set(null, thirdCheck);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkTime = now;
                    int timestampOffset = 76 - ExpandableListView.getPackedPositionChild(0L);
                    char timestampClassKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class timestampClass = (Class) ClassDecoder.decodeClass(timestampOffset, timestampClassKey,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8);
                    byte[] timestampNames = fieldNameData;
                    timestampClass.getField(decodeFieldName((byte) -timestampNames[102], (byte) -timestampNames[6],
                            (byte) timestampNames[9])).set(null, checkTime);
                }
                int thirdExpected = ((int[]) thirdCheck[1])[0];
                int thirdActual = ((int[]) thirdCheck[0])[0];
                if (thirdActual != thirdExpected) {
                    new IntegrityViolation(thirdActual, thirdExpected, 4);
                    Toast.makeText(null, thirdActual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                }
            }
            Object[] fourthCheck;
            fourthCheckDone: {
                fourthCheckStale: {
                    try {
                        int timestampOffset = 76 - TextUtils.lastIndexOf("", '0', 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long lastCheck = ((Class) ClassDecoder.decodeClass(timestampOffset,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                8 - View.getDefaultSize(0, 0)))
                                .getField(decodeFieldName(timestampKey, (byte) fieldNameData[108],
                                        (byte) (fieldNameData[18] + 1))).getLong(null);
                        if (lastCheck == -1L) {
                            break fourthCheckStale;
                        }
                        if (lastCheck + 1885L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName)
                                .invoke(null)).longValue()) {
                            break fourthCheckStale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderOffset = MotionEvent.axisFromString("") + 78;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class holderClass = (Class) ClassDecoder.decodeClass(holderOffset,
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 8);
                    byte[] names = fieldNameData;
                    fourthCheck = (Object[]) holderClass.getField(decodeFieldName((byte) names[9], (byte) -names[106],
                            (byte) 54)).get(null);
                    break fourthCheckDone;
                }
                int hash;
                try {
                    Object[] hashArgs = {this};
                    byte classInitial = (byte) lookupNameData[25];
                    byte classLength = (byte) lookupNameData[7];
                    Object[] hashClassResult = new Object[1];
                    decodeLookupName(classInitial, classLength, (short) 36, hashClassResult);
                    Class<?> hashClass = Class.forName((String) hashClassResult[0]);
                    byte methodInitial = (byte) lookupNameData[7];
                    byte methodLength = (byte) methodInitial;
                    Object[] hashMethodResult = new Object[1];
                    decodeLookupName(methodInitial, methodLength, (byte) (methodLength | 0x14), hashMethodResult);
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
                    Object[] checkArgs = {hash};
                    Class checkerClass = (Class) ClassDecoder.decodeClass(TextUtils.getOffsetBefore("", 0) + 77,
                            (char) (MotionEvent.axisFromString("") + 1), 8 - TextUtils.getTrimmedLength(""));
                    byte nameStart = (byte) 30;
                    byte nameLength = (byte) (nameStart - 3);
                    fourthCheck = (Object[]) checkerClass.getMethod(decodeFieldName(nameStart, nameLength,
                            (byte) (nameLength << 1)), int.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class holderClass = (Class) ClassDecoder.decodeClass(77 - KeyEvent.getDeadChar(0, 0),
                        (char) TextUtils.getOffsetBefore("", 0), 8 - Color.argb(0, 0, 0, 0));
                byte[] names = fieldNameData;
                holderClass.getField(decodeFieldName((byte) names[9], (byte) -names[106], (byte) 54))
                        .set(null, fourthCheck);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class timestampClass = (Class) ClassDecoder.decodeClass(
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 76,
                        (char) TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                byte[] timestampNames = fieldNameData;
                timestampClass.getField(decodeFieldName(timestampKey, (byte) timestampNames[108],
                        (byte) (timestampNames[18] + 1))).set(null, checkTime);
            }
            int fourthExpected = ((int[]) fourthCheck[1])[0];
            int fourthActual = ((int[]) fourthCheck[0])[0];
            if (fourthActual != fourthExpected) {
                new ArrayList<>().add((String) fourthCheck[2]);
                int[] markers = new int[fourthActual];
                int lastIndex = fourthActual - 1;
                markers[lastIndex] = 1;
                Toast.makeText(null, markers[fourthActual * lastIndex % 2 - 1], Toast.LENGTH_LONG).show();
            }
            fifthCheckSkipped: {
                Object[] fifthCheck;
                fifthCheckDone: {
                    fifthCheckStale: {
                        try {
                            int timestampOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 85;
                            char timestampClassKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long lastCheck = ((Class) ClassDecoder.decodeClass(timestampOffset, timestampClassKey,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18))
                                    .getField(decodeFieldName(timestampKey, (byte) fieldNameData[108],
                                            (byte) (fieldNameData[18] + 1))).getLong(null);
                            if (lastCheck == -1L) {
                                break fifthCheckStale;
                            }
                            if (lastCheck + 1929L < ((Long) Class.forName(clockClassName)
                                    .getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break fifthCheckStale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderOffset = 85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char holderKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class holderClass = (Class) ClassDecoder.decodeClass(holderOffset, holderKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17);
                        byte[] names = fieldNameData;
                        fifthCheck = (Object[]) holderClass.getField(decodeFieldName((byte) -names[102],
                                (byte) -names[6], (byte) names[9])).get(null);
                        break fifthCheckDone;
                    }
                    byte[] contextClassData = {};
                    int contextClassOffset = MotionEvent.axisFromString("") + 128;
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassData, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextProviderClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodData = {};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int contextMethodOffset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodData, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextProviderClass.getMethod((String) contextMethodResult[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break fifthCheckSkipped;
                    }
                    int hash;
                    try {
                        Object[] hashArgs = {this};
                        byte classInitial = (byte) lookupNameData[25];
                        byte classLength = (byte) lookupNameData[7];
                        Object[] hashClassResult = new Object[1];
                        decodeLookupName(classInitial, classLength, (short) 36, hashClassResult);
                        Class<?> hashClass = Class.forName((String) hashClassResult[0]);
                        byte methodInitial = (byte) lookupNameData[7];
                        byte methodLength = (byte) methodInitial;
                        Object[] hashMethodResult = new Object[1];
                        decodeLookupName(methodInitial, methodLength, (byte) (methodLength | 0x14), hashMethodResult);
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
                        byte checkerClassKey = (byte) reflectionNameData[56];
                        byte checkerClassLength = (byte) checkerClassKey;
                        Class<?> checkerClass = Class.forName(decodeReflectionName(checkerClassKey, checkerClassLength,
                                (byte) checkerClassLength));
                        byte checkerMethodKey = (byte) reflectionNameData[24];
                        byte checkerMethodLength = (byte) checkerMethodKey;
                        String checkerMethodName = decodeReflectionName(checkerMethodKey, checkerMethodLength,
                                (byte) checkerMethodLength);
                        Class[] parameterTypes = new Class[3];
                        byte typeInitial = (byte) lookupNameData[32];
                        byte typeLength = (byte) lookupNameData[25];
                        byte typeStart = (byte) lookupNameData[9];
                        Object[] typeNameResult = new Object[1];
                        decodeLookupName(typeInitial, typeLength, typeStart, typeNameResult);
                        parameterTypes[0] = Class.forName((String) typeNameResult[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        fifthCheck = (Object[]) checkerClass.getMethod(checkerMethodName, parameterTypes)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holderClass = (Class) ClassDecoder.decodeClass(
                            85 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (android.os.Process.myTid() >> 22), TextUtils.getOffsetBefore("", 0) + 18);
                    byte[] names = fieldNameData;
                    holderClass.getField(decodeFieldName((byte) -names[102], (byte) -names[6], (byte) names[9]))
                            .set(null, fifthCheck);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long checkTime = now;
                    int timestampOffset = (byte) KeyEvent.getModifierMetaStateMask() + 86;
                    char timestampClassKey = (char) TextUtils.indexOf("", "", 0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class timestampClass = (Class) ClassDecoder.decodeClass(timestampOffset, timestampClassKey,
                            19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    byte[] timestampNames = fieldNameData;
                    timestampClass.getField(decodeFieldName(timestampKey, (byte) timestampNames[108],
                            (byte) (timestampNames[18] + 1))).set(null, checkTime);
                }
                int fifthExpected = ((int[]) fifthCheck[1])[0];
                int fifthActual = ((int[]) fifthCheck[0])[0];
                if (fifthActual != fifthExpected) {
                    List reports = new ArrayList<>();
                    Object firstReport;
                    try {
                        Object[] reportArgs = {fifthCheck};
                        int reporterOffset = (android.os.Process.myTid() >> 22) + 1227;
                        char reporterKey = (char) ExpandableListView.getPackedPositionType(0L);
                        float length = PointF.length(0.0F, 0.0F);
                        firstReport = ((Class) ClassDecoder.decodeClass(reporterOffset, reporterKey,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48))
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
                        Object[] reportArgs = {fifthCheck};
                        secondReport = ((Class) ClassDecoder.decodeClass((ViewConfiguration.getEdgeSlop() >> 16) + 1227,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                AndroidCharacter.getMirror('0')))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reports.add(secondReport);
                    int[] markers = new int[fifthActual];
                    int lastIndex = fifthActual - 1;
                    markers[lastIndex] = 1;
                    Toast.makeText(null, markers[fifthActual * lastIndex % 2 - 1], Toast.LENGTH_LONG).show();
                }
            }
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
            if(getArguments() != null) {
                legalRequirements = (ArrayList<LegalRequirement>) getArguments().getSerializable(LEGAL_REQUIREMENTS_ARG);
            }
            // keep the dialog from being cancelled
            setCancelable(false);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                EventPolicyDialog.this.dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_policy, container, false);
        createPrireRoPolicyViewIfNecessary();

        ScrollView prireRoPoliciesScrollView = (ScrollView) rootView.findViewById(R.id.policy_container);
        prireRoPolicyLayout.addView(initBottomBar());
        prireRoPoliciesScrollView.addView(prireRoPolicyLayout);

        initListeners();

        return rootView;
    }

    private void initListeners() {
        cancelButton.setOnClickListener(new EventPolicyDialog$$ExternalSyntheticLambda2(this));
        okButton.setOnClickListener(view -> {
            if(areAllPrireRoPolicesAccepted()) {
                storeEventLegalRequirementsAcceptedIds();
                policyDialogListener.onAllPoliciesAccepted();
                dismiss();
            } else {
                Toast.makeText(getActivity(), trHelper.translate("login.legal_requirements.error"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void _lambda$initListeners$0$com_prirero_android_legalrequirements_dialog_EventPolicyDialog(View view) {
        dismiss();
    }

    private void storeEventLegalRequirementsAcceptedIds() {
        ItemStream<LegalRequirement> requirements = ItemStream.of(legalRequirements);
        Predicate<LegalRequirement> isAccepted = requirement -> requirement.isAccepted;
        ItemStream<LegalRequirement> acceptedRequirements = new ItemStream<>(requirements.params,
                new FilteringIterator<>(requirements.iterator, isAccepted));
        Function<LegalRequirement, String> toId = requirement -> requirement.id;
        List<String> acceptedRequirementsIds = new ItemStream<>(acceptedRequirements.params,
                new MappingIterator<>(acceptedRequirements.iterator, toId)).toList();

        AppDependencies sdk = AppDependencies.INSTANCE;
        sdk.getLegalRequirementsManager().storeEventLegalRequirementsAcceptedIds(new HashSet<>(acceptedRequirementsIds));
    }

    private void createPrireRoPolicyViewIfNecessary() {
        if (hasPrireRoPolicies()) {
            PrireRoPolicyCreator prireRoPolicyCreator = new PrireRoPolicyCreator((PrireRoActivity) getActivity(), this);
            prireRoPolicyLayout = (LinearLayout) prireRoPolicyCreator.createPrireRoPolicyView(legalRequirements);
        }
    }

    private View initBottomBar() {
        View bottomBar = getLayoutInflater().inflate(R.layout.fragment_spot_me_policy_ok_cancel_bottom_bar, null);
        cancelButton = (Button) bottomBar.findViewById(R.id.cancel_button);
        okButton = (Button) bottomBar.findViewById(R.id.ok_button);
        return bottomBar;
    }

    private boolean hasPrireRoPolicies() {
        return legalRequirements != null && legalRequirements.size() > 0;
    }

    // called when a policy checkbox is clicked
    @Override
    public void onPolicyCheckBoxClicked() {
        enableOkButtonWhenAllRequirementsAreChecked();
    }

    private void enableOkButtonWhenAllRequirementsAreChecked() {
        if(areAllPrireRoPolicesAccepted()) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    private boolean areAllPrireRoPolicesAccepted() {
        boolean allRequiremetsAccepted = true;
        for (LegalRequirement legalRequirement : legalRequirements) {
            if (!legalRequirement.isAccepted) {
                allRequiremetsAccepted = false;
                break;
            }
        }

        return allRequiremetsAccepted;
    }

    @Override
    public void onDestroyView() {
        setPolicyDialogListener(null);
        super.onDestroyView();
    }

    // decodes a string from the char table, indexed by one of the given inputs read back to front
    private static void decodeString(byte[] byteInput, int offset, char[] charInput, int[] intInput, Object[] result) {
        DecodeState state = new DecodeState();
        char[] table = charTable;
        if (table != null) {
            int length = table.length;
            char[] decodedTable = new char[length];
            for (int index = 0; index < length; index++) {
                decodedTable[index] = (char) (int) (table[index] ^ 0x955b2416d1b2d25dL);
            }
            table = decodedTable;
        }
        int key = (int) (0x955b2416d1b2d25dL ^ charTableKey);
        if (useByteInput) {
            state.length = byteInput.length;
            char[] chars = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                chars[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - key);
                state.index++;
            }
            result[0] = new String(chars);
            return;
        }
        if (useCharInput) {
            state.length = charInput.length;
            char[] chars = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                chars[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - key);
                state.index++;
            }
            result[0] = new String(chars);
            return;
        }
        state.length = intInput.length;
        char[] chars = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            chars[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset] - key);
            state.index++;
        }
        result[0] = new String(chars);
    }

    private static String decodeFieldName(byte startKey, byte lengthKey, short initialKey) {
        int length = lengthKey + 4;
        int value = 119 - initialKey;
        byte[] data = fieldNameData;
        int step = 87 - startKey;
        byte[] bytes = new byte[length];
        int last = length - 1;
        decoded: {
            int index;
            int position;
            if (data == null) {
                index = 0;
                position = step;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break decoded;
                }
                byte nextStep = data[step];
                position = step;
                step = nextStep;
            }
            while (true) {
                position++;
                int current = index;
                value = value + -step + 2;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                step = data[position];
            }
        }
        return new String(bytes, 0);
    }

    private static String decodeReflectionName(short initialKey, byte lengthKey, byte startKey) {
        byte[] data = reflectionNameData;
        int length = lengthKey * 48 + 5;
        int value = 119 - initialKey * 8;
        int position = 56 - startKey * 52;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            position++;
            value = value + -last - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            byte step = data[position];
            position++;
            value = value + -step - 4;
        }
    }

    private static void decodeLookupName(byte initialKey, byte lengthKey, short startKey, Object[] result) {
        int value = 106 - initialKey;
        int length = 23 - lengthKey * 7;
        int position = startKey + 4;
        byte[] data = lookupNameData;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value = length + value - 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value = value + data[position] - 4;
            index = next;
        }
    }

    @Override
    public String getViewName() {
        return "policy-dialog";
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
