package o;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SdkConfig {
    public static final class Builder {
        public static final byte[] nameData = {};
        public static final int nameDataTag;
        public static final byte[] fieldNameData;
        public static final int fieldNameDataTag;
        private static byte[] stringData;
        public static final int stringDataTag;
        private static long charKey;

        public final List<sanitizeKeys> sanitizers;

        private Set<Class<? extends AndroidTracer$Companion>> excludedTypes;
        private final List<AbstractActionBar.Factory> factories;
        private final List<extractError> errors;
        private MetricsFactory metrics;

        static {
            nameDataTag = 187;
            fieldNameData = new byte[]{};
            fieldNameDataTag = 158;
            stringData = new byte[]{};
            stringDataTag = 240;
            charKey = 8142145927463770311L;
        }

        public Builder() {
            sanitizers = new ArrayList<>();
            errors = new ArrayList<>();
            factories = new ArrayList<>();
            excludedTypes = TelemetryErrorEvent$View.read();
        }

        /**
         * Extend the SDK with extension interfaces {@link Extension} chain
         *
         * @param extensions list of {@link Extension}
         * @return self
         */
        public final Builder addExtensions(Iterable<? extends TelemetryErrorEvent$Action> extensions) {
            if (extensions == null) throw new NullPointerException("extensions must not be null");

            for (TelemetryErrorEvent$Action extension : extensions) {
                if (extension instanceof Extension) {
                    ((Extension) extension).apply(this);
                }
            }

            return this;
        }

        public final Builder addError(extractError condition) {
            try {
                // Reflective runtime check; its state is cached and recomputed when missing or stale
                Object[] checkState;
                check: {
                    refresh: {
                        try {
                            Class valueHolder = (Class) startWork.read(Color.argb(0, 0, 0, 0) + 85, (char) Color.red(0),
                                    Color.rgb(0, 0, 0) + 16777234);
                            byte offsetSeed = (byte) (fieldNameData[6] - 1);
                            byte indexSeed = (byte) fieldNameData[6];
                            long storedValue = valueHolder.getField(decodeFieldName(offsetSeed, indexSeed, (byte) (indexSeed - 1)))
                                    .getLong(null);
                            if (storedValue == -1L) {
                                break refresh;
                            }
                            int sourceClassKey = KeyEvent.keyCodeFromString("") + 13397;
                            char[] sourceClassChars = {};
                            Object[] sourceClassName = new Object[1];
                            decodeChars(sourceClassKey, sourceClassChars, sourceClassName);
                            Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                            int sourceMethodKey = 14479 - View.MeasureSpec.getSize(0);
                            char[] sourceMethodChars = {};
                            Object[] sourceMethodName = new Object[1];
                            decodeChars(sourceMethodKey, sourceMethodChars, sourceMethodName);
                            if (storedValue + 1943L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        int holderKey = MotionEvent.axisFromString("") + 86;
                        char holderChar = (char) (TextUtils.indexOf("", '0') + 1);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class stateHolder = (Class) startWork.read(holderKey, holderChar,
                                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 17);
                        byte[] fieldData = fieldNameData;
                        byte seed = (byte) fieldData[6];
                        checkState = (Object[]) stateHolder.getField(decodeFieldName(seed, (byte) (seed - 1), (byte) fieldData[6])).get(null);
                        break check;
                    }
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int contextClassKey = 40194 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    char[] contextClassChars = {};
                    Object[] contextClassName = new Object[1];
                    decodeChars(contextClassKey, contextClassChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int contextMethodKey = ExpandableListView.getPackedPositionGroup(0L) + 19051;
                    char[] contextMethodChars = {};
                    Object[] contextMethodName = new Object[1];
                    decodeChars(contextMethodKey, contextMethodChars, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        errors.add(condition);
                        return this;
                    }
                    int checkCode;
                    try {
                        Object[] codeArgs = {this};
                        byte classIndexSeed = (byte) stringData[25];
                        byte classValueSeed = (byte) -stringData[32];
                        byte classLengthSeed = (byte) stringData[25];
                        Object[] codeClassName = new Object[1];
                        decodeString(classIndexSeed, classValueSeed, classLengthSeed, codeClassName);
                        Class<?> codeClass = Class.forName((String) codeClassName[0]);
                        byte methodIndexSeed = (byte) -stringData[31];
                        byte methodLengthSeed = (byte) stringData[25];
                        Object[] codeMethodName = new Object[1];
                        decodeString(methodIndexSeed, (byte) (methodIndexSeed & 0x38), methodLengthSeed, codeMethodName);
                        checkCode = ((Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs)).intValue();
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
                        stateArgs[1] = checkCode;
                        stateArgs[0] = context;
                        byte classSeed = (byte) nameData[72];
                        Class<?> stateClass = Class.forName(decodeName(classSeed, classSeed, (byte) nameData[36]));
                        byte methodSeed = (byte) nameData[36];
                        String stateMethodName = decodeName(methodSeed, methodSeed, (byte) nameData[72]);
                        Class[] parameterTypes = new Class[3];
                        byte typeValueSeed = (byte) stringData[25];
                        byte typeLengthSeed = (byte) stringData[9];
                        Object[] contextTypeName = new Object[1];
                        decodeString((byte) 37, typeValueSeed, typeLengthSeed, contextTypeName);
                        parameterTypes[0] = Class.forName((String) contextTypeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        checkState = (Object[]) stateClass.getMethod(stateMethodName, parameterTypes).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class stateHolder = (Class) startWork.read(-16777131 - Color.rgb(0, 0, 0),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            View.resolveSizeAndState(0, 0, 0) + 18);
                    byte[] fieldData = fieldNameData;
                    byte seed = (byte) fieldData[6];
                    stateHolder.getField(decodeFieldName(seed, (byte) (seed - 1), (byte) fieldData[6])).set(null, checkState);
                    long currentValue;
                    try {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int sourceClassKey = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13396;
                        char[] sourceClassChars = {};
                        Object[] sourceClassName = new Object[1];
                        decodeChars(sourceClassKey, sourceClassChars, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int sourceMethodKey = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 14478;
                        char[] sourceMethodChars = {};
                        Object[] sourceMethodName = new Object[1];
                        decodeChars(sourceMethodKey, sourceMethodChars, sourceMethodName);
                        currentValue = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long storedValue = currentValue;
                    Class valueHolder = (Class) startWork.read(85 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 18);
                    byte[] valueFieldData = fieldNameData;
                    byte offsetSeed = (byte) (valueFieldData[6] - 1);
                    byte indexSeed = (byte) valueFieldData[6];
                    valueHolder.getField(decodeFieldName(offsetSeed, indexSeed, (byte) (indexSeed - 1))).set(null, storedValue);
                }
                int expected = ((int[]) checkState[1])[0];
                int actual = ((int[]) checkState[0])[0];
                if (actual != expected) {
                    List results = new ArrayList<>();
                    Object firstResult;
                    try {
                        Object[] args = {checkState};
                        firstResult = ((Class) startWork.read(KeyEvent.getDeadChar(0, 0) + 1227,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                48 - TextUtils.getOffsetAfter("", 0))).getMethod("write", Object[].class)
                                .invoke(null, args);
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
                        Object[] args = {checkState};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        secondResult = ((Class) startWork.read(1228 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) TextUtils.getTrimmedLength(""), 47 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results.add(secondResult);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }

                errors.add(condition);
                return this;
            } catch (Throwable e) {
                throw rethrowUnchecked(e);
            }
        }

        // Decodes an obfuscated string from its characters and key
        private static void decodeChars(int key, char[] encoded, Object[] out) {
            setRunInForeground state = new setRunInForeground();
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

        // Decodes an obfuscated field name from fieldNameData
        private static String decodeFieldName(int offsetSeed, int indexSeed, byte lengthSeed) {
            int index = 23 - indexSeed * 19;
            byte[] data = fieldNameData;
            int length = 20 - lengthSeed * 15;
            int value = offsetSeed * 46 + 73;
            byte[] result = new byte[length];
            int position;
            if (data == null) {
                value = -value + length;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                result[position] = (byte) value;
                if (next == length) {
                    return new String(result, 0);
                }
                value = -data[index] + value;
                index++;
                position = next;
            }
        }

        // Decodes an obfuscated name from nameData
        private static String decodeName(byte offsetSeed, int lengthSeed, short valueSeed) {
            int value = 99 - valueSeed * 34;
            int length = lengthSeed * 14 + 31;
            int index = 48 - offsetSeed * 44;
            byte[] data = nameData;
            byte[] result = new byte[length];
            decode: {
                int delta;
                int position;
                if (data == null) {
                    delta = value;
                    position = 0;
                    value = index;
                } else {
                    position = 0;
                    result[position] = (byte) value;
                    if (++position == length) {
                        break decode;
                    }
                    delta = data[index];
                }
                while (true) {
                    index++;
                    value = value + -delta + 3;
                    result[position] = (byte) value;
                    if (++position == length) {
                        break;
                    }
                    delta = data[index];
                }
            }
            return new String(result, 0);
        }

        // Decodes an obfuscated string from stringData
        private static void decodeString(byte indexSeed, short valueSeed, int lengthSeed, Object[] out) {
            int value = valueSeed + 97;
            int index = 41 - indexSeed;
            byte[] data = stringData;
            int length = lengthSeed * 7 + 16;
            byte[] result = new byte[length];
            int last = length - 1;
            int position;
            if (data == null) {
                int previous = index;
                index++;
                value = previous + -last - 4;
                position = 0;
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
                byte delta = data[index];
                index++;
                value = value + -delta - 4;
                position = next;
            }
        }

        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    public final MetricsFactory metrics;
    public final List<sanitizeKeys> sanitizers;
    public final List<AbstractActionBar.Factory> factories;
    public final List<extractError> errors;

    public SdkConfig(Builder builder, byte marker) {
        this(builder);
    }

    private SdkConfig(Builder builder) {
        sanitizers = TelemetryErrorEvent$View.resolveSanitizers(builder.sanitizers, builder.excludedTypes);
        metrics = builder.metrics != null ? builder.metrics : new DefaultSpanMetrics();
        factories = builder.factories;
        errors = builder.errors;
        metrics.create(new withRumContext(errors, Collections.emptyMap()));
    }

    public interface Extension extends TelemetryErrorEvent$Action {
        void apply(Builder sdkConfig);
    }

}
