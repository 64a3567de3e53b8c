package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class TextChangeWatcher implements TextWatcher {

    public static final byte[] stringKeyA = new byte[]{};
    public static final int stringKeySeedA = 225;
    public static final byte[] stringKeyB = new byte[]{};
    public static final int stringKeySeedB = 24;
    private static byte[] encodedBytes = new byte[]{};
    public static final int valueOffset = 170;
    private static long keySeed = 6070768512522463497L;
    private static char[] encodedChars = new char[]{};

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        try {
            Object[] state;
            boolean stale = false;
            // The stored state is reused unless the stored value is -1 or more than 2025 below the current one.
            try {
                Class holder = (Class) ClassResolver.read(0x55 + TextUtils.getCapsMode("", 0, 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 0x12 - (ViewConfiguration.getTapTimeout() >> 16));
                byte length = (byte) (stringKeyB[6] - 1);
                byte seedOffset = (byte) stringKeyB[6];
                long fieldValue = holder.getField(decodeBytesA(length, seedOffset, (byte) -seedOffset)).getLong(null);
                if (fieldValue == -1L) {
                    stale = true;
                } else {
                    Object[] className = new Object[1];
                    decodeChars(KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 22, (char) (60430 - (byte) KeyEvent.getModifierMetaStateMask()), className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeChars((android.os.Process.myPid() >> 22) + 22, (ViewConfiguration.getFadingEdgeLength() >> 16) + 15, (char) (55339 - (ViewConfiguration.getJumpTapTimeout() >> 16)), methodName);
                    if (fieldValue + 2025L < ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                        stale = true;
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException();
            }
            if (!stale) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class holder = (Class) ClassResolver.read(0x56 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) View.getDefaultSize(0, 0), 0x12 + KeyEvent.getDeadChar(0, 0));
                byte length = (byte) stringKeyB[6];
                byte seedOffset = (byte) (length - 1);
                state = (Object[]) holder.getField(decodeBytesA(length, seedOffset, (byte) (seedOffset | 0x12))).get(null);
            } else {
                // Recompute the state from the application context and store it together with the current value.
                int nameStart = 0x24 - TextUtils.indexOf("", '0', 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                int nameCount = 0x1A - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16202);
                Object[] className = new Object[1];
                decodeChars(nameStart, nameCount, nameKey, className);
                Class<?> providerClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 0x3F, 18 - TextUtils.getTrimmedLength(""), (char) (22864 - (ViewConfiguration.getScrollBarSize() >> 8)), methodName);
                Context context = (Context) providerClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return;
                }
                try {
                    Object[] arguments = new Object[3];
                    arguments[2] = 4;
                    arguments[1] = start;
                    arguments[0] = context;
                    byte classKey = (byte) stringKeyA[36];
                    Class<?> stateClass = Class.forName(decodeBytesB(classKey, (byte) classKey, (byte) stringKeyA[72]));
                    byte methodKey = (byte) stringKeyA[72];
                    String stateMethod = decodeBytesB(methodKey, (byte) methodKey, (byte) stringKeyA[36]);
                    Class[] parameterTypes = new Class[3];
                    Object[] firstType = new Object[1];
                    decodeEncodedBytes(firstType);
                    parameterTypes[0] = Class.forName((String) firstType[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) stateClass.getMethod(stateMethod, parameterTypes).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class stateHolder = (Class) ClassResolver.read(0x56 + TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 0x11 - TextUtils.lastIndexOf("", '0'));
                byte length = (byte) stringKeyB[6];
                byte seedOffset = (byte) (length - 1);
                stateHolder.getField(decodeBytesA(length, seedOffset, (byte) (seedOffset | 0x12))).set(null, state);
                long currentValue;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] valueClassName = new Object[1];
                    decodeChars((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21, (char) (60431 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), valueClassName);
                    Class<?> valueClass = Class.forName((String) valueClassName[0]);
                    Object[] valueMethodName = new Object[1];
                    decodeChars(21 - ImageFormat.getBitsPerPixel(0), View.resolveSize(0, 0) + 15, (char) (55339 - (android.os.Process.myTid() >> 22)), valueMethodName);
                    currentValue = ((Long) valueClass.getDeclaredMethod((String) valueMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedValue = currentValue;
                Class valueHolder = (Class) ClassResolver.read(AndroidCharacter.getMirror('0') + 37, (char) (ExpandableListView.getPackedPositionChild(0L) + 1), 18 - View.resolveSizeAndState(0, 0, 0));
                byte valueLength = (byte) (stringKeyB[6] - 1);
                byte valueSeedOffset = (byte) stringKeyB[6];
                valueHolder.getField(decodeBytesA(valueLength, valueSeedOffset, (byte) -valueSeedOffset)).set(null, boxedValue);
            }
            int secondValue = ((int[]) state[1])[0];
            int firstValue = ((int[]) state[0])[0];
            if (firstValue != secondValue) {
                List results = new ArrayList<>();
                Object firstResult;
                try {
                    Object[] resultArguments = {state};
                    int resolverStart = View.resolveSize(0, 0) + 1227;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    firstResult = ((Class) ClassResolver.read(resolverStart, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                            .getMethod("write", Object[].class).invoke(null, resultArguments);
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
                    Object[] resultArguments = {state};
                    float minVolume = AudioTrack.getMinVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    secondResult = ((Class) ClassResolver.read((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1227, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -16777168 - Color.rgb(0, 0, 0)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, resultArguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(secondResult);
                // Unboxing the null Integer throws a NullPointerException before any toast is made.
                Toast.makeText(null, firstValue + ((Integer) null).intValue(), 1).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes count chars of encodedChars, beginning at startOffset, into result[0].
    private static void decodeChars(int startOffset, int count, char offset, Object[] result) {
        IndexHolder data = new IndexHolder();
        long[] decodedLongs = new long[count];
        data.index = 0;
        while (data.index < count) {
            decodedLongs[data.index] = (char) (int) (encodedChars[data.index + startOffset] ^ 0xF030F7A029E9B308L)
                    ^ data.index * (0xF030F7A029E9B308L ^ keySeed) ^ offset;
            data.index++;
        }
        char[] decodedChars = new char[count];
        data.index = 0;
        while (data.index < count) {
            decodedChars[data.index] = (char) (int) decodedLongs[data.index];
            data.index++;
        }
        result[0] = new String(decodedChars);
    }

    // Builds a string from stringKeyB by running subtraction over its bytes.
    private static String decodeBytesA(int length, int seedOffset, int reserved) {
        int seed = 119 - (46 * seedOffset);
        int pos = reserved + 4;
        byte[] encodedBytes = stringKeyB;
        byte[] decodedBytes = new byte[20 - (15 * length)];
        int decodingKey = decodedBytes.length - 1;
        int index = 0;
        if (encodedBytes == null) {
            seed = -seed + pos;
        }
        while (true) {
            decodedBytes[index] = (byte) seed;
            pos++;
            if (index == decodingKey) {
                return new String(decodedBytes, 0);
            }
            byte b = encodedBytes[pos];
            index++;
            seed = -b + seed;
        }
    }

    // Builds a string from stringKeyA by running subtraction over its bytes.
    private static String decodeBytesB(byte keyPos, int seedOffset, int reserved) {
        byte[] keyBytes = stringKeyA;
        int keyPosition = (keyPos * 44) + 4;
        byte[] decodedBytes = new byte[45 - (14 * seedOffset)];
        int decodingKey = decodedBytes.length - 1;
        int value = (reserved * 34) + 65;
        int index = -1;
        int pos = keyPosition;
        if (keyBytes == null) {
            pos++;
            value = keyPosition + -value + 3;
        }
        while (true) {
            index++;
            decodedBytes[index] = (byte) value;
            if (index == decodingKey) {
                return new String(decodedBytes, 0);
            }
            byte b = keyBytes[pos];
            pos++;
            value = value + -b + 3;
        }
    }

    // Decodes a 23-byte string from encodedBytes into result[0].
    private static void decodeEncodedBytes(Object[] result) {
        byte[] decodedBytes = new byte[23];
        int decodingKey = decodedBytes.length - 1;
        int pos = 4;
        int seedOffset = 97;
        int index = 0;
        if (encodedBytes == null) {
            seedOffset = seedOffset - pos - 8;
            pos++;
        }
        while (true) {
            decodedBytes[index] = (byte) seedOffset;
            if (index == decodingKey) {
                result[0] = new String(decodedBytes, 0);
                return;
            }
            byte b = encodedBytes[pos];
            index++;
            pos++;
            seedOffset = seedOffset - b - 8;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
