package com.prirero.android.lock.app.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;
import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

import java.util.ArrayList;
import java.util.List;

import common.EditLockContract;
import common.EditLockPresenter;
import o.IntHolder;
import o.PasswordField;
import common.MismatchReport;
import common.RuntimeClasses;

public class EditLockDialog extends DialogFragment implements EditLockContract.EditLockView {

    public static final byte[] encodedBytesD;
    public static final int keyE;
    public static final byte[] encodedBytesA;
    public static final int keyB;
    private static byte[] encodedBytesB;
    public static final int keyC;
    private static char[] encodedChars;
    private static long keySeed;
    private String okText = "";
    private String cancelText = "CANCEL";
    private EditLockContract.UserActionListener userActionListener;

    // region Views

    private TextInputLayout oldPasswordTextInputLayout;
    private TextInputLayout newPasswordTextInputLayout;
    private TextInputLayout newPasswordConfirmTextInputLayout;

    private PasswordField oldPasswordTextInputEditText;
    private PasswordField newPasswordTextInputEditText;
    private PasswordField newPasswordConfirmTextInputEditText;

    private TextView editLockSubtitleTextView;
    private Button okButton;
    private Button cancelButton;

    private DialogInterface.OnDismissListener dismissListener;

    // endregion

    public static EditLockDialog newInstance() {
        return new EditLockDialog();
    }

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int clockClassOffset = ViewConfiguration.getTouchSlop() >> 8;
            int clockClassLength = KeyEvent.getDeadChar(0, 0) + 22;
            char clockClassKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 24313);
            Object[] clockClassOut = new Object[1];
            decodeChars(clockClassOffset, clockClassLength, clockClassKey, clockClassOut);
            String clockClassName = (String) clockClassOut[0];
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int clockMethodOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21;
            int clockMethodLength = View.resolveSize(0, 0) + 15;
            char clockMethodKey = (char) (59952 - ExpandableListView.getPackedPositionType(0L));
            Object[] clockMethodOut = new Object[1];
            decodeChars(clockMethodOffset, clockMethodLength, clockMethodKey, clockMethodOut);
            String clockMethodName = (String) clockMethodOut[0];

            // Each check reuses a cached result while its timestamp is fresh, otherwise recomputes and stores it;
            // a mismatch between the two stored values makes the dialog crash.
            byte timestampIndexSeed;
            Object[] firstResult;
            resultReady: {
                stale: {
                    try {
                        Class holderClass = (Class) RuntimeClasses.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 65,
                                (char) Color.red(0), 2 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte lengthSeed = (byte) encodedBytesA[15];
                        timestampIndexSeed = (byte) 53;
                        long lastCheck = holderClass.getField(decodeStringA(lengthSeed, (byte) (lengthSeed - 5), timestampIndexSeed)).getLong(null);
                        if (lastCheck == -1L) {
                            break stale;
                        }
                        if (lastCheck + 2044L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    firstResult = (Object[]) ((Class) RuntimeClasses.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65,
                            (char) ExpandableListView.getPackedPositionGroup(0L),
                            3 - (ViewConfiguration.getTouchSlop() >> 8)))
                            .getField(decodeStringA((byte) (keyB & 0x1f), (byte) 54, (byte) -encodedBytesA[102])).get(null);
                    break resultReady;
                }
                Object checker;
                try {
                    checker = ((Class) RuntimeClasses.resolve(TextUtils.lastIndexOf("", '0', 0) + 104,
                            (char) (Color.alpha(0) + 36071), 16 - Color.alpha(0))).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte resultsValueSeed;
                int computed;
                try {
                    Object[] checkerArgs = {checker};
                    Class holderClass = (Class) RuntimeClasses.resolve(ExpandableListView.getPackedPositionGroup(0L) + 65,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            ExpandableListView.getPackedPositionGroup(0L) + 3);
                    byte lengthSeed = (byte) (keyB & 0x1f);
                    resultsValueSeed = (byte) 54;
                    computed = (Integer) holderClass.getMethod(decodeStringA(lengthSeed, resultsValueSeed, (byte) -encodedBytesA[102]),
                            (Class) RuntimeClasses.resolve(67 - TextUtils.indexOf("", '0', 0),
                            (char) (ExpandableListView.getPackedPositionType(0L) + 20522),
                            TextUtils.indexOf("", '0') + 10)).invoke(null, checkerArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstResult = new Object[]{new int[1], new int[1]};
                ((int[]) firstResult[0])[0] = 0;
                ((int[]) firstResult[1])[0] = computed;
                ((Class) RuntimeClasses.resolve((ViewConfiguration.getTouchSlop() >> 8) + 65,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3))
                        .getField(decodeStringA((byte) (keyB & 0x1f), resultsValueSeed, (byte) -encodedBytesA[102])).set(null, firstResult);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int holderOffset = 65 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class holderClass = (Class) RuntimeClasses.resolve(holderOffset,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                byte lengthSeed = (byte) encodedBytesA[15];
                holderClass.getField(decodeStringA(lengthSeed, (byte) (lengthSeed - 5), timestampIndexSeed)).set(null, timestamp);
            }
            int firstExpected = ((int[]) firstResult[1])[0];
            int firstActual = ((int[]) firstResult[0])[0];
            if (firstActual != firstExpected) {
                new MismatchReport(firstActual, firstExpected, 4096);
                Toast.makeText(null, firstActual + ((Integer) null).intValue(), 1).show();
            }
            secondCheck: {
                Object[] secondResult;
                resultReady: {
                    byte secondIndexSeed;
                    stale: {
                        try {
                            Class holderClass = (Class) RuntimeClasses.resolve(76 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) Gravity.getAbsoluteGravity(0, 0), 7 - TextUtils.indexOf("", '0'));
                            byte lengthSeed = (byte) -encodedBytesA[106];
                            byte valueSeed = (byte) -encodedBytesA[62];
                            secondIndexSeed = (byte) 83;
                            long lastCheck = holderClass.getField(decodeStringA(lengthSeed, valueSeed, secondIndexSeed)).getLong(null);
                            if (lastCheck == -1L) {
                                break stale;
                            }
                            if (lastCheck + 1855L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class holderClass = (Class) RuntimeClasses.resolve(78
                                - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                8 - KeyEvent.getDeadChar(0, 0));
                        byte[] nameData = encodedBytesA;
                        secondResult = (Object[]) holderClass.getField(decodeStringA((byte) nameData[30], (byte) nameData[11], (byte) nameData[0])).get(null);
                        break resultReady;
                    }
                    int contextClassOffset = Color.argb(0, 0, 0, 0) + 37;
                    int contextClassLength = TextUtils.lastIndexOf("", '0', 0, 0) + 27;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char contextClassKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47110);
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassOffset, contextClassLength, contextClassKey, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int contextMethodOffset = 63 - Color.argb(0, 0, 0, 0);
                    int contextMethodLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                    char contextMethodKey = (char) (59511 - ImageFormat.getBitsPerPixel(0));
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] instanceArgs = {this};
                        byte classLengthSeed = (byte) encodedBytesB[9];
                        byte classValueSeed = (byte) encodedBytesB[25];
                        Object[] classNameOut = new Object[1];
                        decodeStringB(classLengthSeed, classValueSeed, (byte) (classValueSeed | 0x24), classNameOut);
                        Class<?> instanceClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthSeed = (byte) encodedBytesB[9];
                        byte methodValueSeed = (byte) methodLengthSeed;
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(methodLengthSeed, methodValueSeed, (byte) (methodValueSeed | 0x14), methodNameOut);
                        instanceCode = ((Integer) instanceClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, instanceArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] holderArgs = new Object[2];
                        holderArgs[1] = instanceCode;
                        holderArgs[0] = context;
                        secondResult = (Object[]) ((Class) RuntimeClasses.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 77,
                                (char) (KeyEvent.getMaxKeyCode() >> 16), MotionEvent.axisFromString("") + 9))
                                .getMethod(decodeStringA((byte) -encodedBytesA[106], (byte) -encodedBytesA[62], secondIndexSeed), Context.class, int.class)
                                .invoke(null, holderArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class resultsClass = (Class) RuntimeClasses.resolve(76
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7);
                    byte[] nameData = encodedBytesA;
                    resultsClass.getField(decodeStringA((byte) nameData[30], (byte) nameData[11], (byte) nameData[0])).set(null, secondResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class timestampClass = (Class) RuntimeClasses.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 76,
                            (char) Color.blue(0), 8 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte[] timestampNameData = encodedBytesA;
                    timestampClass.getField(decodeStringA((byte) -timestampNameData[106], (byte) -timestampNameData[62], secondIndexSeed)).set(null, timestamp);
                }
                int secondExpected = ((int[]) secondResult[1])[0];
                int secondActual = ((int[]) secondResult[0])[0];
                if (secondActual != secondExpected) {
                    new MismatchReport(secondActual, secondExpected, 512);
                    Toast.makeText(null, secondActual + ((Integer) null).intValue(), 1).show();
                }
            }
            byte resultsValueSeed;
            thirdCheck: {
                Object[] thirdResult;
                resultReady: {
                    stale: {
                        try {
                            Class holderClass = (Class) RuntimeClasses.resolve(77 - Color.blue(0), (char) View.MeasureSpec.getMode(0),
                                    Color.red(0) + 8);
                            byte lengthSeed = (byte) (keyB & 0x1f);
                            resultsValueSeed = (byte) 54;
                            long lastCheck = holderClass.getField(decodeStringA(lengthSeed, resultsValueSeed, (byte) -encodedBytesA[102])).getLong(null);
                            if (lastCheck == -1L) {
                                break stale;
                            }
                            if (lastCheck + 1921L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) RuntimeClasses.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 77,
                                (char) (TextUtils.lastIndexOf("", '0') + 1), TextUtils.lastIndexOf("", '0') + 9);
                        byte[] nameData = encodedBytesA;
                        byte lengthSeed = (byte) nameData[63];
                        byte valueSeed = (byte) nameData[9];
                        thirdResult = (Object[]) holderClass.getField(decodeStringA(lengthSeed, valueSeed, (byte) (valueSeed | 0x1e))).get(null);
                        break resultReady;
                    }
                    int contextClassOffset = 37 - View.resolveSize(0, 0);
                    int contextClassLength = 26 - Color.green(0);
                    char contextClassKey = (char) (47111 - View.resolveSizeAndState(0, 0, 0));
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassOffset, contextClassLength, contextClassKey, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int contextMethodOffset = 62 - (byte) KeyEvent.getModifierMetaStateMask();
                    int contextMethodLength = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char contextMethodKey = (char) ((android.os.Process.myPid() >> 22) + 59512);
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] instanceArgs = {this};
                        byte classLengthSeed = (byte) encodedBytesB[9];
                        byte classValueSeed = (byte) encodedBytesB[25];
                        Object[] classNameOut = new Object[1];
                        decodeStringB(classLengthSeed, classValueSeed, (byte) (classValueSeed | 0x24), classNameOut);
                        Class<?> instanceClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthSeed = (byte) encodedBytesB[9];
                        byte methodValueSeed = (byte) methodLengthSeed;
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(methodLengthSeed, methodValueSeed, (byte) (methodValueSeed | 0x14), methodNameOut);
                        instanceCode = ((Integer) instanceClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, instanceArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] holderArgs = new Object[2];
                        holderArgs[1] = instanceCode;
                        holderArgs[0] = context;
                        Class holderClass = (Class) RuntimeClasses.resolve(77 - Color.green(0), (char) TextUtils.indexOf("", "", 0),
                                8 - Color.alpha(0));
                        byte lengthSeed = (byte) encodedBytesA[63];
                        byte valueSeed = (byte) encodedBytesA[9];
                        thirdResult = (Object[]) holderClass.getMethod(decodeStringA(lengthSeed, valueSeed, (byte) (valueSeed | 0x1e)), Context.class, int.class)
                                .invoke(null, holderArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class resultsClass = (Class) RuntimeClasses.resolve(77 - KeyEvent.normalizeMetaState(0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 8);
                    byte[] nameData = encodedBytesA;
                    byte lengthSeed = (byte) nameData[63];
                    byte valueSeed = (byte) nameData[9];
                    resultsClass.getField(decodeStringA(lengthSeed, valueSeed, (byte) (valueSeed | 0x1e))).set(null, thirdResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    float minVolume = AudioTrack.getMinVolume();
                    int timestampOffset = 77 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char timestampChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ((Class) RuntimeClasses.resolve(timestampOffset, timestampChar, 9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                            .getField(decodeStringA((byte) (keyB & 0x1f), resultsValueSeed, (byte) -encodedBytesA[102])).set(null, timestamp);
                }
                int thirdExpected = ((int[]) thirdResult[1])[0];
                int thirdActual = ((int[]) thirdResult[0])[0];
                if (thirdActual != thirdExpected) {
                    new MismatchReport(thirdActual, thirdExpected, 4);
                    Toast.makeText(null, thirdActual + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] fourthResult;
            resultReady: {
                stale: {
                    try {
                        Class holderClass = (Class) RuntimeClasses.resolve(Color.red(0) + 77, (char) Gravity.getAbsoluteGravity(0, 0),
                                8 - View.MeasureSpec.getMode(0));
                        byte lengthSeed = (byte) encodedBytesA[15];
                        long lastCheck = holderClass.getField(decodeStringA(lengthSeed, (byte) (lengthSeed - 5), timestampIndexSeed)).getLong(null);
                        if (lastCheck == -1L) {
                            break stale;
                        }
                        if (lastCheck + 1884L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderOffset = 77 - TextUtils.getCapsMode("", 0, 0);
                    char holderChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class holderClass = (Class) RuntimeClasses.resolve(holderOffset, holderChar, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte lengthSeed = (byte) encodedBytesA[9];
                    byte valueSeed = (byte) lengthSeed;
                    fourthResult = (Object[]) holderClass.getField(decodeStringA(lengthSeed, valueSeed, (byte) valueSeed)).get(null);
                    break resultReady;
                }
                int instanceCode;
                try {
                    Object[] instanceArgs = {this};
                    byte classLengthSeed = (byte) encodedBytesB[9];
                    byte classValueSeed = (byte) encodedBytesB[25];
                    Object[] classNameOut = new Object[1];
                    decodeStringB(classLengthSeed, classValueSeed, (byte) (classValueSeed | 0x24), classNameOut);
                    Class<?> instanceClass = Class.forName((String) classNameOut[0]);
                    byte methodLengthSeed = (byte) encodedBytesB[9];
                    byte methodValueSeed = (byte) methodLengthSeed;
                    Object[] methodNameOut = new Object[1];
                    decodeStringB(methodLengthSeed, methodValueSeed, (byte) (methodValueSeed | 0x14), methodNameOut);
                    instanceCode = ((Integer) instanceClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, instanceArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] holderArgs = {instanceCode};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holderClass = (Class) RuntimeClasses.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 76,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 7 - ImageFormat.getBitsPerPixel(0));
                    byte lengthSeed = (byte) encodedBytesA[63];
                    byte valueSeed = (byte) encodedBytesA[9];
                    fourthResult = (Object[]) holderClass.getMethod(decodeStringA(lengthSeed, valueSeed, (byte) (valueSeed | 0x1e)), int.class).invoke(null, holderArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int resultsOffset = 77 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char resultsChar = (char) ExpandableListView.getPackedPositionType(0L);
                float minVolume = AudioTrack.getMinVolume();
                Class resultsClass = (Class) RuntimeClasses.resolve(resultsOffset, resultsChar, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8);
                byte lengthSeed = (byte) encodedBytesA[9];
                byte valueSeed = (byte) lengthSeed;
                resultsClass.getField(decodeStringA(lengthSeed, valueSeed, (byte) valueSeed)).set(null, fourthResult);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                int timestampOffset = 77 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class timestampClass = (Class) RuntimeClasses.resolve(timestampOffset,
                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                        8 - KeyEvent.keyCodeFromString(""));
                byte timestampLengthSeed = (byte) encodedBytesA[15];
                timestampClass.getField(decodeStringA(timestampLengthSeed, (byte) (timestampLengthSeed - 5), timestampIndexSeed)).set(null, timestamp);
            }
            int fourthExpected = ((int[]) fourthResult[1])[0];
            int fourthActual = ((int[]) fourthResult[0])[0];
            if (fourthActual != fourthExpected) {
                new ArrayList<>().add((String) fourthResult[2]);
                int[] values = new int[fourthActual];
                int lastIndex = fourthActual - 1;
                values[lastIndex] = 1;
                Toast.makeText(null, values[fourthActual * lastIndex % 2 - 1], 1).show();
            }
            fifthCheck: {
                Object[] fifthResult;
                resultReady: {
                    stale: {
                        try {
                            Class holderClass = (Class) RuntimeClasses.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                    + 85, (char) (TextUtils.indexOf("", '0', 0) + 1),
                                    18 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte lengthSeed = (byte) encodedBytesA[15];
                            long lastCheck = holderClass.getField(decodeStringA(lengthSeed, (byte) (lengthSeed - 5), timestampIndexSeed)).getLong(null);
                            if (lastCheck == -1L) {
                                break stale;
                            }
                            if (lastCheck + 1942L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                                break stale;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        fifthResult = (Object[]) ((Class) RuntimeClasses.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 85,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                18 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getField(decodeStringA((byte) (keyB & 0x1f), resultsValueSeed, (byte) -encodedBytesA[102])).get(null);
                        break resultReady;
                    }
                    int contextClassOffset = 37 - Color.alpha(0);
                    int contextClassLength = 26 - (android.os.Process.myTid() >> 22);
                    char contextClassKey = (char) (47110 - TextUtils.indexOf("", '0'));
                    Object[] contextClassOut = new Object[1];
                    decodeChars(contextClassOffset, contextClassLength, contextClassKey, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int contextMethodOffset = Color.green(0) + 63;
                    int contextMethodLength = 18 - TextUtils.indexOf("", "", 0, 0);
                    char contextMethodKey = (char) (59512 - (ViewConfiguration.getTapTimeout() >> 16));
                    Object[] contextMethodOut = new Object[1];
                    decodeChars(contextMethodOffset, contextMethodLength, contextMethodKey, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break fifthCheck;
                    }
                    int instanceCode;
                    try {
                        Object[] instanceArgs = {this};
                        byte classLengthSeed = (byte) encodedBytesB[9];
                        byte classValueSeed = (byte) encodedBytesB[25];
                        Object[] classNameOut = new Object[1];
                        decodeStringB(classLengthSeed, classValueSeed, (byte) (classValueSeed | 0x24), classNameOut);
                        Class<?> instanceClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthSeed = (byte) encodedBytesB[9];
                        byte methodValueSeed = (byte) methodLengthSeed;
                        Object[] methodNameOut = new Object[1];
                        decodeStringB(methodLengthSeed, methodValueSeed, (byte) (methodValueSeed | 0x14), methodNameOut);
                        instanceCode = ((Integer) instanceClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, instanceArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] targetArgs = new Object[3];
                        targetArgs[2] = 4;
                        targetArgs[1] = instanceCode;
                        targetArgs[0] = context;
                        byte classValueSeed = (byte) encodedBytesD[36];
                        byte classLengthSeed = (byte) -encodedBytesD[72];
                        Class<?> targetClass = Class.forName(decodeStringD(classValueSeed, classLengthSeed, (byte) classLengthSeed));
                        byte methodValueSeed = (byte) -encodedBytesD[72];
                        byte methodLengthSeed = (byte) encodedBytesD[36];
                        String methodName = decodeStringD(methodValueSeed, methodLengthSeed, (byte) methodLengthSeed);
                        Class[] parameterTypes = new Class[3];
                        byte typeLengthSeed = (byte) encodedBytesB[25];
                        byte typeValueSeed = (byte) -encodedBytesB[32];
                        byte typeIndexSeed = (byte) encodedBytesB[7];
                        Object[] typeNameOut = new Object[1];
                        decodeStringB(typeLengthSeed, typeValueSeed, typeIndexSeed, typeNameOut);
                        parameterTypes[0] = Class.forName((String) typeNameOut[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        fifthResult = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(null, targetArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int resultsOffset = AndroidCharacter.getMirror('0') + 37;
                    char resultsChar = (char) TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) RuntimeClasses.resolve(resultsOffset, resultsChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17))
                            .getField(decodeStringA((byte) (keyB & 0x1f), resultsValueSeed, (byte) -encodedBytesA[102])).set(null, fifthResult);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    int timestampOffset = View.resolveSizeAndState(0, 0, 0) + 85;
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class timestampClass = (Class) RuntimeClasses.resolve(timestampOffset,
                            (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                            17 - TextUtils.indexOf("", '0', 0, 0));
                    byte lengthSeed = (byte) encodedBytesA[15];
                    timestampClass.getField(decodeStringA(lengthSeed, (byte) (lengthSeed - 5), timestampIndexSeed)).set(null, timestamp);
                }
                int fifthExpected = ((int[]) fifthResult[1])[0];
                int fifthActual = ((int[]) fifthResult[0])[0];
                if (fifthActual != fifthExpected) {
                    List reports = new ArrayList<>();
                    Object firstReport;
                    try {
                        Object[] reportArgs = {fifthResult};
                        firstReport = ((Class) RuntimeClasses.resolve((ViewConfiguration.getTapTimeout() >> 16) + 1227,
                                (char) Gravity.getAbsoluteGravity(0, 0),
                                48 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("write", Object[].class)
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
                        Object[] reportArgs = {fifthResult};
                        secondReport = ((Class) RuntimeClasses.resolve(1226 - TextUtils.indexOf("", '0', 0),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), View.resolveSize(0, 0) + 48))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reports.add(secondReport);
                    int[] values = new int[fifthActual];
                    int lastIndex = fifthActual - 1;
                    values[lastIndex] = 1;
                    Toast.makeText(null, values[fifthActual * lastIndex % 2 - 1], 1).show();
                }
            }
            super.onCreate(savedInstanceState);
            setStyle(0, android.R.style.Theme_Material_Light_Dialog);
            this.userActionListener = new EditLockPresenter(app.AppDependencies.lockController(), this);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(2131624049, container, false);
        oldPasswordTextInputLayout = (TextInputLayout) rootView.findViewById(R.id.oldPasswordTextInputLayout);
        newPasswordTextInputLayout = (TextInputLayout) rootView.findViewById(R.id.newPasswordTextInputLayout);
        newPasswordConfirmTextInputLayout = (TextInputLayout) rootView.findViewById(R.id.newPasswordConfirmTextInputLayout);
        oldPasswordTextInputEditText = (PasswordField) rootView.findViewById(R.id.oldPasswordTextInputEditText);
        newPasswordTextInputEditText = (PasswordField) rootView.findViewById(R.id.newPasswordTextInputEditText);
        newPasswordConfirmTextInputEditText = (PasswordField) rootView.findViewById(R.id.newPasswordConfirmTextInputEditText);
        editLockSubtitleTextView = (TextView) rootView.findViewById(R.id.edit_lock_subtitle);
        okButton = (Button) rootView.findViewById(R.id.ok);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        initListener();
        return rootView;
    }

    // endregion

    // region Listeners

    private void initListener() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                String oldPassword = oldPasswordTextInputEditText.getText()
                        .toString();
                String newPassword = newPasswordTextInputEditText.getText()
                        .toString();
                String confirmNewPassword = newPasswordConfirmTextInputEditText.getText()
                        .toString();
                userActionListener.onOkClicked(oldPassword, newPassword, confirmNewPassword);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    // endregion

    // region EditLockView

    @Override
    public void onResume() {
        super.onResume();
        userActionListener.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener.onDismiss(getDialog());
    }

    @Override
    public void showKeyboard(LockType lockType) {
        setKeyboardLayout(lockType);
    }

    private void setKeyboardLayout(LockType lockType) {
        switch (lockType) {
            case PIN:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                newPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                newPasswordConfirmTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case PASSWORD:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordConfirmTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            default:
                oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPasswordConfirmTextInputEditText
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void hide() {
        dismiss();
    }

    @Override
    public void showError(LockFieldType lockFieldType, String errorMessage) {
        switch (lockFieldType) {
            case OLD_PASSWORD:
                oldPasswordTextInputLayout.setErrorEnabled(true);
                oldPasswordTextInputLayout.setError(errorMessage);
                break;
            case PASSWORD:
                newPasswordTextInputLayout.setErrorEnabled(true);
                newPasswordTextInputLayout.setError(errorMessage);
                break;
            case CONFIRM_PASSWORD:
                newPasswordConfirmTextInputLayout.setErrorEnabled(true);
                newPasswordConfirmTextInputLayout.setError(errorMessage);
                break;
        }
    }

    @Override
    public void clearErrors() {
        o.DeviceUtilsKt.hideKeyboard(getContext(), getView());
        oldPasswordTextInputLayout.setErrorEnabled(false);
        oldPasswordTextInputLayout.setError("");
        newPasswordTextInputLayout.setErrorEnabled(false);
        newPasswordTextInputLayout.setError("");
        newPasswordConfirmTextInputLayout.setErrorEnabled(false);
        newPasswordConfirmTextInputLayout.setError("");
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(String title) {
        getDialog().setTitle(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        editLockSubtitleTextView.setText(subtitle);
    }

    @Override
    public void showOldPasswordHint(String hint) {
        oldPasswordTextInputLayout.setHint(hint);
    }

    @Override
    public void showNewPasswordHint(String hint) {
        newPasswordTextInputLayout.setHint(hint);
    }

    @Override
    public void showConfirmNewPasswordHint(String hint) {
        newPasswordConfirmTextInputLayout.setHint(hint);
    }

    // endregion

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    // Decodes a string of the given length from encodedChars into out[0].
    private static void decodeChars(int offset, int length, char key, Object[] out) {
        IntHolder holder = new IntHolder();
        long[] decoded = new long[length];
        holder.value = 0;
        while (holder.value < length) {
            decoded[holder.value] = ((char) ((int) (encodedChars[holder.value + offset]
                    ^ 0xf030f7a029e9b308L))) ^ ((key ^ (holder.value * (keySeed
                    ^ 0xf030f7a029e9b308L))) ^ (0xf030f7a029e9b308L ^ 0xf030f7a029e9b308L));
            holder.value++;
        }
        char[] chars = new char[length];
        holder.value = 0;
        while (holder.value < length) {
            chars[holder.value] = (char) ((int) decoded[holder.value]);
            holder.value++;
        }
        out[0] = new String(chars);
    }

    // Decodes a name from encodedBytesA.
    private static String decodeStringA(short lengthSeed, short valueSeed, short indexSeed) {
        int value = valueSeed + 65;
        int length = 33 - lengthSeed;
        int index = 86 - indexSeed;
        byte[] data = encodedBytesA;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + -last + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(decoded, 0);
            }
            byte delta = data[index];
            position = next;
            value = value + -delta + 2;
        }
    }

    static {
        keyB = 124;
        keyE = 39;
        keyC = 174;
        encodedBytesD = new byte[]{};
        encodedBytesA = new byte[]{};
        keySeed = 8652769041799400520L;
        encodedBytesB = new byte[]{};
        encodedChars = new char[]{};
    }

    // Decodes a name from encodedBytesD.
    private static String decodeStringD(int valueSeed, byte lengthSeed, byte indexSeed) {
        int value = 99 - valueSeed * 34;
        int index = 47 - indexSeed * 44;
        byte[] data = encodedBytesD;
        int length = lengthSeed * 14 + 31;
        byte[] decoded = new byte[length];
        int position;
        if (data == null) {
            value = value + index + 3;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (++position == length) {
                return new String(decoded, 0);
            }
            value = value + data[index] + 3;
        }
    }

    // Decodes a name from encodedBytesB into out[0].
    private static void decodeStringB(short lengthSeed, short valueSeed, byte indexSeed, Object[] out) {
        byte[] data = encodedBytesB;
        int index = indexSeed + 4;
        int value = 106 - valueSeed;
        int length = 23 - lengthSeed * 7;
        byte[] decoded = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = value - length - 4;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = data[index];
            position = next;
            value = value - delta - 4;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
