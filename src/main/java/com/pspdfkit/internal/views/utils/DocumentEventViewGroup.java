package com.pspdfkit.internal.views.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import shared.ClassLocator;
import shared.DecodeState;
import o.DefaultConfigSource;
import o.Annotation;
import o.DocumentEventListener;
import o.SaveSettings;

abstract public class DocumentEventViewGroup extends ViewGroup implements DocumentEventListener {

    public static final byte[] stringTableA = {};
    public static final int seedA = 51;
    public static final byte[] stringTableB = {};
    public static final int seedB = 178;
    public static final int constantC = 140;
    private static byte[] stringTableC = {};
    private static long keyLong = 1349099633969590179L;

    private static void decodeChars(int key, char[] encoded, java.lang.Object[] result) {
        long[] values;
        DecodeState state = new DecodeState();
        state.key = key;
        values = new long[encoded.length];
        state.index = 0;
        while (state.index < encoded.length) {
            values[state.index] = (((Character) encoded[state.index]).charValue() ^ (((long) state.index) * state.key)) ^ (keyLong ^ 0x81c1947db9dbe015L);
            state.index++;
        }
        char[] chars = new char[values.length];
        state.index = 0;
        while (state.index < encoded.length) {
            chars[state.index] = ((char) ((int) values[state.index]));
            state.index++;
        }
        result[0] = String.copyValueOf(chars);
    }

    private static java.lang.String decodeStringA(byte lengthSeed, int valueSeed, int indexSeed) {
        int length = 20 - lengthSeed * 15;
        byte[] table = stringTableB;
        int index = 22 - indexSeed * 19;
        int value = 119 - valueSeed * 46;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value = length + value;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            pos++;
            if (pos == length) {
                return new String(out, 0);
            }
            value += table[index];
        }
    }

    private static java.lang.String decodeStringB(int valueSeed, int indexSeed, int lengthSeed) {
        int index = indexSeed + 4;
        byte[] table = stringTableA;
        int value = valueSeed * 26 + 73;
        int length = 50 - lengthSeed * 30;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (table == null) {
            value = value + last - 2;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[index];
            pos++;
            value = value + step - 2;
        }
    }

    private static void decodeStringC(short valueSeed, short lengthSeed, int indexSeed, java.lang.Object[] result) {
        byte[] table = stringTableC;
        int length = 23 - lengthSeed * 7;
        int index = indexSeed + 4;
        int initial = valueSeed + 97;
        byte[] out = new byte[length];
        int pos = 0;
        int value;
        if (table == null) {
            value = index++ + length - 4;
        } else {
            value = initial;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte step = table[index];
            index++;
            value = value + step - 4;
        }
    }

    protected DocumentEventViewGroup(Context context) {
        super(context);
    }

    protected DocumentEventViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentEventViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected DocumentEventViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onDocumentClick() {
        try {
            Object[] state;
            boolean cacheValid;
            // The stored state is reused while its stamp is recent enough; otherwise it is rebuilt and stored.
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                Class<?> stampHolder = (Class<?>) ClassLocator.get(86 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (MotionEvent.axisFromString("") + 1),
                        18 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte stampSeed = (byte) (stringTableB[6] + 1);
                byte stampNameSeed = (byte) -stringTableB[6];
                long storedStamp = stampHolder.getField(decodeStringA(stampSeed, stampNameSeed, (byte) stampNameSeed)).getLong(null);
                if (storedStamp == -1L) {
                    cacheValid = false;
                } else {
                    int sourceClassKey = 29711 - AndroidCharacter.getMirror('0');
                    char[] encodedSourceClass = {};
                    Object[] decodedSourceClass = new Object[1];
                    decodeChars(sourceClassKey, encodedSourceClass, decodedSourceClass);
                    Class<?> stampSource = Class.forName((String) decodedSourceClass[0]);
                    int sourceMethodKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43133;
                    char[] encodedSourceMethod = {};
                    Object[] decodedSourceMethod = new Object[1];
                    decodeChars(sourceMethodKey, encodedSourceMethod, decodedSourceMethod);
                    cacheValid = storedStamp + 1950L >= ((Long) stampSource.getDeclaredMethod((String) decodedSourceMethod[0]).invoke(null)).longValue();
                }
            } catch (Exception e) {
                throw new RuntimeException();
            }
            if (cacheValid) {
                Class<?> stateHolder = (Class<?>) ClassLocator.get((ViewConfiguration.getPressedStateDuration() >> 16) + 85,
                        (char) TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionType(0L) + 18);
                byte stateSeed = (byte) -stringTableB[6];
                byte stateNameSeed = (byte) (stateSeed - 1);
                state = (Object[]) stateHolder.getField(decodeStringA(stateSeed, stateNameSeed, (byte) stateNameSeed)).get(null);
            } else {
                int providerClassKey = 55673 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char[] encodedProviderClass = {};
                Object[] decodedProviderClass = new Object[1];
                decodeChars(providerClassKey, encodedProviderClass, decodedProviderClass);
                Class<?> contextProvider = Class.forName((String) decodedProviderClass[0]);
                int providerMethodKey = 29059 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] encodedProviderMethod = {};
                Object[] decodedProviderMethod = new Object[1];
                decodeChars(providerMethodKey, encodedProviderMethod, decodedProviderMethod);
                Context context = (Context) contextProvider.getMethod((String) decodedProviderMethod[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return false;
                }
                int derivedValue;
                try {
                    Object[] derivationArgs = {this};
                    byte classSeed = (byte) stringTableC[32];
                    byte classLengthSeed = (byte) stringTableC[7];
                    Object[] decodedDerivationClass = new Object[1];
                    decodeStringC(classSeed, classLengthSeed, (byte) (classLengthSeed | 0x24), decodedDerivationClass);
                    Class<?> derivationClass = Class.forName((String) decodedDerivationClass[0]);
                    byte methodSeed = (byte) (constantC & 0x3a);
                    byte methodLengthSeed = (byte) stringTableC[7];
                    byte methodIndexSeed = (byte) stringTableC[35];
                    Object[] decodedDerivationMethod = new Object[1];
                    decodeStringC(methodSeed, methodLengthSeed, methodIndexSeed, decodedDerivationMethod);
                    derivedValue = ((Integer) derivationClass.getMethod((String) decodedDerivationMethod[0], Object.class).invoke(null, derivationArgs)).intValue();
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
                    stateArgs[1] = derivedValue;
                    stateArgs[0] = context;
                    Class<?> stateFactory = Class.forName(decodeStringB((byte) stringTableA[55], (byte) stringTableA[9], (byte) stringTableA[5]));
                    byte factorySeed = (byte) stringTableA[5];
                    String factoryMethod = decodeStringB(factorySeed, (byte) (factorySeed | 0x30), (byte) stringTableA[55]);
                    Class<?>[] parameterTypes = new Class<?>[3];
                    byte typeSeed = (byte) stringTableC[25];
                    Object[] decodedType = new Object[1];
                    decodeStringC(typeSeed, typeSeed, typeSeed, decodedType);
                    parameterTypes[0] = Class.forName((String) decodedType[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) stateFactory.getMethod(factoryMethod, parameterTypes).invoke(null, stateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class<?> stateHolder = (Class<?>) ClassLocator.get((ViewConfiguration.getTapTimeout() >> 16) + 85,
                        (char) (KeyEvent.getMaxKeyCode() >> 16), 18 - View.resolveSize(0, 0));
                byte stateSeed = (byte) -stringTableB[6];
                byte stateNameSeed = (byte) (stateSeed - 1);
                stateHolder.getField(decodeStringA(stateSeed, stateNameSeed, (byte) stateNameSeed)).set(null, state);
                long currentStamp;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int sourceClassKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29662;
                    char[] encodedSourceClass = {};
                    Object[] decodedSourceClass = new Object[1];
                    decodeChars(sourceClassKey, encodedSourceClass, decodedSourceClass);
                    Class<?> stampSource = Class.forName((String) decodedSourceClass[0]);
                    int sourceMethodKey = 43132 - TextUtils.lastIndexOf("", '0', 0);
                    char[] encodedSourceMethod = {};
                    Object[] decodedSourceMethod = new Object[1];
                    decodeChars(sourceMethodKey, encodedSourceMethod, decodedSourceMethod);
                    currentStamp = ((Long) stampSource.getDeclaredMethod((String) decodedSourceMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedStamp = currentStamp;
                Class<?> stampHolder = (Class<?>) ClassLocator.get(85 - View.getDefaultSize(0, 0), (char) Color.red(0),
                        View.MeasureSpec.getMode(0) + 18);
                byte[] table = stringTableB;
                byte stampSeed = (byte) (table[6] + 1);
                byte stampNameSeed = (byte) -table[6];
                stampHolder.getField(decodeStringA(stampSeed, stampNameSeed, (byte) stampNameSeed)).set(null, boxedStamp);
            }
            int referenceValue = ((int[]) state[1])[0];
            int currentValue = ((int[]) state[0])[0];
            if (currentValue != referenceValue) {
                List<Object> results = new ArrayList<>();
                Object firstResult;
                try {
                    Object[] firstArgs = {state};
                    firstResult = ((Class<?>) ClassLocator.get(TextUtils.getOffsetAfter("", 0) + 1227,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            48 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("write", Object[].class)
                            .invoke(null, firstArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(firstResult);
                Object secondResult;
                try {
                    Object[] secondArgs = {state};
                    secondResult = ((Class<?>) ClassLocator.get(KeyEvent.normalizeMetaState(0) + 1227,
                            (char) TextUtils.indexOf("", ""), View.MeasureSpec.getMode(0) + 48))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, secondArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(secondResult);
                // Unboxing null deliberately fails with a NullPointerException.
                Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean onDocumentSave(DefaultConfigSource document, SaveSettings options) {
        return true;
    }

    @Override
    public void onDocumentSaved(DefaultConfigSource document) {
    }

    @Override
    public void onDocumentSaveFailed(DefaultConfigSource document, Throwable reason) {
    }

    @Override
    public void onDocumentSaveCancelled(DefaultConfigSource document) {
    }

    @Override
    public void onPageChanged(DefaultConfigSource document, int pageIndex) {
    }

    @Override
    public boolean onPageClick(DefaultConfigSource document, int pageIndex, MotionEvent event, PointF pageRelativePoint, Annotation item) {
        return false;
    }

    @Override
    public void onDocumentZoomed(DefaultConfigSource document, int pageIndex, float zoomScale) {
    }

    @Override
    public void onDocumentLoaded(DefaultConfigSource document) {
    }

    @Override
    public void onDocumentLoadFailed(Throwable throwable) {
    }

    @Override
    public void onPageUpdated(DefaultConfigSource document, int pageIndex) {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
