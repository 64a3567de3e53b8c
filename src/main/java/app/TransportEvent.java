package app;

import com.google.android.datatransport.runtime.EncodedPayload;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TransportEvent {
    public static final byte[] emptyBytes;
    public static final int emptyBytesSeed;
    public static final byte[] keyTable;
    public static final int keyTableSeed;
    private static byte[] stringTable;
    public static final int stringTableSeed;
    private static char charKey;
    private static long longKey;
    private static int intKey;

    // Decodes a string from keyTable.
    private static String decodeFirst(byte lengthSeed, int offsetSeed, byte valueSeed) {
        int value = 119 - valueSeed * 46;
        byte[] table = keyTable;
        int offset = 23 - offsetSeed * 19;
        int length = lengthSeed * 15 + 5;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            offset++;
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = table[offset];
            offset++;
            index = next;
            value += delta;
        }
    }

    // Decodes a string from stringTable.
    private static void decodeThird(short lengthSeed, byte offsetSeed, int valueSeed, Object[] result) {
        int offset = offsetSeed + 4;
        int length = lengthSeed * 7 + 16;
        int value = valueSeed + 97;
        byte[] table = stringTable;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            value = offset - last - 4;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                result[0] = new String(out, 0);
                return;
            }
            offset++;
            byte delta = table[offset];
            index++;
            value = value - delta - 4;
        }
    }

    // Decodes an encrypted char array with the static keys.
    private static void decodeChars(char[] input, char[] carrySeed, char[] mixSeed, char key, int increment, Object[] result) {
        DecodeState state = new DecodeState();
        char[] mixed = (char[]) mixSeed.clone();
        char[] carry = (char[]) carrySeed.clone();
        mixed[0] = (char) (key ^ mixed[0]);
        carry[2] += (char) increment;
        int length = input.length;
        char[] out = new char[length];
        state.index = 0;
        while (state.index < length) {
            int carryIndex = (state.index + 2) % 4;
            int targetIndex = (state.index + 3) % 4;
            state.value = (char) ((mixed[state.index % 4] * 32718 + carry[carryIndex]) % 65535);
            carry[targetIndex] = (char) ((mixed[targetIndex] * 32718 + carry[carryIndex]) / 65535);
            mixed[targetIndex] = state.value;
            int position = state.index;
            char current = input[state.index];
            out[position] = (char) (int) (mixed[targetIndex] ^ current ^ (longKey ^ 0xb4c7348bcd1d3121L)
                    ^ (int) (intKey ^ 0xb4c7348bcd1d3121L)
                    ^ (char) (int) (charKey ^ 0xb4c7348bcd1d3121L));
            state.index++;
        }
        result[0] = new String(out);
    }

    // Decodes a string from emptyBytes.
    private static String decodeSecond(int lengthSeed, int valueSeed, short offsetSeed) {
        int offset = offsetSeed * 27 + 4;
        int length = lengthSeed * 20 + 28;
        byte[] table = emptyBytes;
        int value = 97 - valueSeed * 15;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            value = length + -offset;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value += -table[offset];
            offset++;
            index = next;
        }
    }

    public final Map<String, String> getMetadata() {
        return Collections.unmodifiableMap(getMutableMetadata());
    }

    public abstract String getTransportName();

    public final int getInteger(String key) {
        String value = (String) getMutableMetadata().get(key);
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public abstract Integer getCode();

    public abstract long getEventTime();

    public abstract long getElapsedTime();

    public final long getLong(String key) {
        String value = (String) getMutableMetadata().get(key);
        return value == null ? 0L : Long.valueOf(value).longValue();
    }

    public final String getString(String key) {
        String value = (String) getMutableMetadata().get(key);
        return value == null ? "" : value;
    }

    protected abstract Map<String, String> getMutableMetadata();

    public abstract EncodedPayload getPayload();

    public final Builder toBuilder() {
        try {
            integrityChecked: {
                Object[] state;
                stateLoaded: {
                    refreshState: {
                        try {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class timeHolder = (Class) ClassResolver.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 84,
                                    (char) TextUtils.indexOf("", "", 0), 18 - TextUtils.indexOf("", "", 0, 0));
                            byte timeSeed = (byte) -keyTable[6];
                            byte timeOffsetSeed = (byte) timeSeed;
                            long lastTime = timeHolder.getField(decodeFirst(timeSeed, timeOffsetSeed, (byte) timeOffsetSeed)).getLong(null);
                            if (lastTime == -1L) {
                                break refreshState;
                            }
                            long deadline = lastTime + 1877L;
                            char[] clockChars = {};
                            char[] clockCarry = {};
                            char[] clockMix = {};
                            char clockKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            float minVolume = AudioTrack.getMinVolume();
                            int clockIncrement = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                            Object[] clockClassName = new Object[1];
                            decodeChars(clockChars, clockCarry, clockMix, clockKey, clockIncrement, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            char[] nowChars = {};
                            char[] nowCarry = {};
                            char[] nowMix = {};
                            char nowKey = (char) (View.resolveSize(0, 0) + 57622);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int nowIncrement = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 901909604;
                            Object[] nowMethodName = new Object[1];
                            decodeChars(nowChars, nowCarry, nowMix, nowKey, nowIncrement, nowMethodName);
                            if (deadline < ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue()) {
                                break refreshState;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class stateHolder = (Class) ClassResolver.resolve(84 - TextUtils.lastIndexOf("", '0'),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 17 - TextUtils.indexOf("", '0'));
                        byte stateSeed = (byte) (keyTable[6] + 1);
                        byte stateOffsetSeed = (byte) stateSeed;
                        state = (Object[]) stateHolder.getField(decodeFirst(stateSeed, stateOffsetSeed, (byte) stateOffsetSeed)).get(null);
                        break stateLoaded;
                    }
                    char[] contextChars = {};
                    char[] contextCarry = {};
                    char[] contextMix = {};
                    char contextKey = (char) (Color.alpha(0) + 37200);
                    int contextIncrement = ViewConfiguration.getTouchSlop() >> 8;
                    Object[] contextClassName = new Object[1];
                    decodeChars(contextChars, contextCarry, contextMix, contextKey, contextIncrement, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    char[] getterChars = {};
                    char[] getterCarry = {};
                    char[] getterMix = {};
                    char getterKey = (char) (34305 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int getterIncrement = Color.green(0);
                    Object[] getterName = new Object[1];
                    decodeChars(getterChars, getterCarry, getterMix, getterKey, getterIncrement, getterName);
                    Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break integrityChecked;
                    }
                    int instanceValue;
                    try {
                        Object[] instanceArgs = {this};
                        byte valueClassLength = (byte) stringTable[25];
                        byte valueClassOffset = (byte) -stringTable[1];
                        byte valueClassValue = (byte) -stringTable[32];
                        Object[] valueClassName = new Object[1];
                        decodeThird(valueClassLength, valueClassOffset, valueClassValue, valueClassName);
                        Class<?> valueClass = Class.forName((String) valueClassName[0]);
                        byte valueMethodLength = (byte) stringTable[25];
                        byte valueMethodValue = (byte) (stringTable[30] + 1);
                        Object[] valueMethodName = new Object[1];
                        decodeThird(valueMethodLength, (byte) (valueMethodLength | 0x15), valueMethodValue, valueMethodName);
                        instanceValue = ((Integer) valueClass.getMethod((String) valueMethodName[0], Object.class).invoke(null, instanceArgs)).intValue();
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
                        stateArgs[1] = instanceValue;
                        stateArgs[0] = context;
                        byte loaderLength = (byte) emptyBytes[14];
                        Class<?> loaderClass = Class.forName(decodeSecond(loaderLength, (byte) (loaderLength - 1), (byte) emptyBytes[14]));
                        byte loaderMethodLength = (byte) (emptyBytes[14] - 1);
                        byte loaderMethodValue = (byte) emptyBytes[14];
                        String loaderMethod = decodeSecond(loaderMethodLength, loaderMethodValue, (byte) (loaderMethodValue - 1));
                        Class[] parameterTypes = new Class[3];
                        byte typeLength = (byte) stringTable[9];
                        byte typeOffset = (byte) stringTable[7];
                        byte typeValue = (byte) stringTable[25];
                        Object[] typeName = new Object[1];
                        decodeThird(typeLength, typeOffset, typeValue, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        state = (Object[]) loaderClass.getMethod(loaderMethod, parameterTypes).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateTarget = (Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 86,
                            (char) (TextUtils.indexOf("", '0', 0) + 1), 18 - Gravity.getAbsoluteGravity(0, 0));
                    byte storeSeed = (byte) (keyTable[6] + 1);
                    byte storeOffsetSeed = (byte) storeSeed;
                    stateTarget.getField(decodeFirst(storeSeed, storeOffsetSeed, (byte) storeOffsetSeed)).set(null, state);
                    long now;
                    try {
                        char[] timeClassChars = {};
                        char[] timeClassCarry = {};
                        char[] timeClassMix = {};
                        char timeClassKey = (char) View.MeasureSpec.getSize(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int timeClassIncrement = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        Object[] timeClassName = new Object[1];
                        decodeChars(timeClassChars, timeClassCarry, timeClassMix, timeClassKey, timeClassIncrement, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        char[] timeMethodChars = {};
                        char[] timeMethodCarry = {};
                        char[] timeMethodMix = {};
                        float length = PointF.length(0.0F, 0.0F);
                        char timeMethodKey = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 57622);
                        int timeMethodIncrement = -901909604 - TextUtils.getCapsMode("", 0, 0);
                        Object[] timeMethodName = new Object[1];
                        decodeChars(timeMethodChars, timeMethodCarry, timeMethodMix, timeMethodKey, timeMethodIncrement, timeMethodName);
                        now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    Class timeTarget = (Class) ClassResolver.resolve(84 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 18);
                    byte timeStoreSeed = (byte) -keyTable[6];
                    byte timeStoreOffsetSeed = (byte) timeStoreSeed;
                    timeTarget.getField(decodeFirst(timeStoreSeed, timeStoreOffsetSeed, (byte) timeStoreOffsetSeed)).set(null, boxedNow);
                }
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                // A mismatch forces a crash.
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object first;
                    try {
                        Object[] firstArgs = {state};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        first = ((Class) ClassResolver.resolve(1228
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                48 - TextUtils.getOffsetAfter("", 0))).getMethod("write", Object[].class)
                                .invoke(null, firstArgs);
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
                        Object[] secondArgs = {state};
                        int classIndex = View.resolveSize(0, 0) + 1227;
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        second = ((Class) ClassResolver.resolve(classIndex, classKey,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 48))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(second);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
            }
            TransportEventImpl.Builder builder = new TransportEventImpl.Builder();
            String transportName = getTransportName();
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            return builder.setCode(getCode()).setPayload(getPayload())
                    .setEventTime(getEventTime())
                    .setElapsedTime(getElapsedTime()).setMetadata(new HashMap(getMutableMetadata()));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        keyTable = new byte[]{};
        keyTableSeed = 152;
        emptyBytes = new byte[]{};
        emptyBytesSeed = 34;
        stringTable = new byte[]{};
        stringTableSeed = 240;
        charKey = '\ue0e0';
        longKey = -5420305851470761695L;
        intKey = -853724895;
    }

    public abstract static class Builder {
        public abstract Builder setCode(Integer num);

        public abstract Builder setTransportName(String str);

        public abstract TransportEvent build();

        public abstract Builder setPayload(EncodedPayload payload);

        public abstract Builder setEventTime(long time);

        public abstract Builder setElapsedTime(long time);

        protected abstract Builder setMetadata(Map<String, String> metadata);

        protected abstract Map<String, String> getMetadataMap();

        public final Builder putString(String str, String str2) {
            getMetadataMap().put(str, str2);
            return this;
        }

        public final Builder putLong(String str, long j) {
            getMetadataMap().put(str, String.valueOf(j));
            return this;
        }

        public final Builder putInt(String str, int i) {
            getMetadataMap().put(str, String.valueOf(i));
            return this;
        }
    }
}
