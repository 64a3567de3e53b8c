package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends validateChildOrder implements addFlags {
    private final offsetPosition position;
    private static long seed;
    private static byte[] valueTable;
    public static final int fieldNameKey;
    private static char[] charTable;
    public static final byte[] signatureTable = {};
    public static final byte[] fieldNameTable;
    public static final int signatureOffset;
    public static final int lengthMarker;

    static {
        signatureOffset = 107;
        fieldNameTable = new byte[]{};
        fieldNameKey = 114;
        valueTable = new byte[]{};
        lengthMarker = 121;
        seed = 3854384785625290542L;
        charTable = new char[]{};
    }

    public RecyclerView(Context context) {
        this(context, (AttributeSet)null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.position = new offsetPosition(this);
    }

    @Override
    public final void IconCompatParcelizer() {
        this.position.read();
    }

    @Override
    public final void read() {
        this.position.RemoteActionCompatParcelizer();
    }

    @Override
    public void setRevealInfo(addFlags.RemoteActionCompatParcelizer revealInfo) {
        this.position.AudioAttributesCompatParcelizer(revealInfo);
    }

    @Override
    public final addFlags.RemoteActionCompatParcelizer write() {
        try {
            Object[] counters;
            loaded: {
                stale: {
                    // the stored values are reloaded when no stamp is kept or the stamp is behind
                    try {
                        Class cacheClass = (Class) startWork.read((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 85,
                                (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 18);
                        byte indexKey = (byte) fieldNameTable[6];
                        byte valueKey = (byte) (indexKey + 1);
                        long stamp = cacheClass.getField(decodeFieldName(indexKey, valueKey, (byte) valueKey)).getLong(null);
                        if (stamp == -1L) {
                            break stale;
                        }
                        int classOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classLength = 21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char classKey = (char) (TextUtils.indexOf("", "", 0) + 21964);
                        Object[] classNameOut = new Object[1];
                        decodeText(classOffset, classLength, classKey, classNameOut);
                        Class<?> sourceClass = Class.forName((String) classNameOut[0]);
                        int methodOffset = 22 - (ViewConfiguration.getTapTimeout() >> 16);
                        int methodLength = 14 - TextUtils.indexOf("", '0');
                        char methodKey = (char) View.MeasureSpec.getMode(0);
                        Object[] methodNameOut = new Object[1];
                        decodeText(methodOffset, methodLength, methodKey, methodNameOut);
                        if (stamp + 1984L < ((Long) sourceClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()) {
                            break stale;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class cacheClass = (Class) startWork.read((ViewConfiguration.getJumpTapTimeout() >> 16) + 85,
                            (char) View.MeasureSpec.getMode(0), TextUtils.indexOf("", "", 0, 0) + 18);
                    byte indexKey = (byte) (fieldNameKey & 0x1f);
                    byte valueKey = (byte) -fieldNameTable[6];
                    counters = (Object[]) cacheClass.getField(decodeFieldName(indexKey, valueKey, (byte) valueKey)).get(null);
                    break loaded;
                }
                int providerOffset = MotionEvent.axisFromString("") + 38;
                int providerLength = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char providerKey = (char) (5118 - TextUtils.getCapsMode("", 0, 0));
                Object[] providerNameOut = new Object[1];
                decodeText(providerOffset, providerLength, providerKey, providerNameOut);
                Class<?> providerClass = Class.forName((String) providerNameOut[0]);
                int getterOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63;
                int getterLength = TextUtils.getTrimmedLength("") + 18;
                float maxVolume = AudioTrack.getMaxVolume();
                char getterKey = (char) (19228 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] getterNameOut = new Object[1];
                decodeText(getterOffset, getterLength, getterKey, getterNameOut);
                Context context = (Context) providerClass.getMethod((String) getterNameOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return position.IconCompatParcelizer();
                }
                int token;
                try {
                    Object[] tokenArgs = {this};
                    byte classValueKey = (byte) valueTable[25];
                    byte classLengthKey = (byte) valueTable[7];
                    Object[] tokenClassOut = new Object[1];
                    decodeValue(36, classValueKey, classLengthKey, tokenClassOut);
                    Class<?> tokenClass = Class.forName((String) tokenClassOut[0]);
                    byte methodIndexKey = (byte) (valueTable[35] - 1);
                    byte methodValueKey = (byte) valueTable[7];
                    Object[] tokenMethodOut = new Object[1];
                    decodeValue(methodIndexKey, methodValueKey, (byte) methodValueKey, tokenMethodOut);
                    token = ((Integer) tokenClass.getMethod((String) tokenMethodOut[0], Object.class).invoke(null, tokenArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] loadArgs = new Object[3];
                    loadArgs[2] = 4;
                    loadArgs[1] = token;
                    loadArgs[0] = context;
                    byte classKey = (byte) signatureTable[72];
                    Class<?> loaderClass = Class.forName(decodeSignature(classKey, (byte) classKey, (byte) signatureTable[36]));
                    byte methodKey = (byte) signatureTable[36];
                    String loaderMethod = decodeSignature(methodKey, (byte) methodKey, (byte) signatureTable[72]);
                    Class[] parameterTypes = new Class[3];
                    byte typeIndexKey = (byte) valueTable[9];
                    byte typeValueKey = (byte) valueTable[32];
                    byte typeLengthKey = (byte) valueTable[25];
                    Object[] typeNameOut = new Object[1];
                    decodeValue(typeIndexKey, typeValueKey, typeLengthKey, typeNameOut);
                    parameterTypes[0] = Class.forName((String) typeNameOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    counters = (Object[]) loaderClass.getMethod(loaderMethod, parameterTypes).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class cacheClass = (Class) startWork.read(85 - TextUtils.getOffsetAfter("", 0),
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 18);
                byte indexKey = (byte) (fieldNameKey & 0x1f);
                byte valueKey = (byte) -fieldNameTable[6];
                cacheClass.getField(decodeFieldName(indexKey, valueKey, (byte) valueKey)).set(null, counters);
                long currentValue;
                try {
                    int classOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 23;
                    char classKey = (char) (TextUtils.indexOf("", '0') + 21965);
                    Object[] classNameOut = new Object[1];
                    decodeText(classOffset, classLength, classKey, classNameOut);
                    Class<?> sourceClass = Class.forName((String) classNameOut[0]);
                    int methodOffset = 21 - android.os.Process.getGidForName("");
                    int methodLength = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char methodKey = (char) View.resolveSizeAndState(0, 0, 0);
                    Object[] methodNameOut = new Object[1];
                    decodeText(methodOffset, methodLength, methodKey, methodNameOut);
                    currentValue = ((Long) sourceClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = currentValue;
                Class stampClass = (Class) startWork.read(85 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.resolveSize(0, 0) + 18);
                byte stampIndexKey = (byte) fieldNameTable[6];
                byte stampValueKey = (byte) (stampIndexKey + 1);
                stampClass.getField(decodeFieldName(stampIndexKey, stampValueKey, (byte) stampValueKey)).set(null, stamp);
            }
            int expected = ((int[]) counters[1])[0];
            int actual = ((int[]) counters[0])[0];
            if (actual != expected) {
                List results = new ArrayList<>();
                Object first;
                try {
                    Object[] args = {counters};
                    first = ((Class) startWork.read(1227 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 48 - TextUtils.getTrimmedLength("")))
                            .getMethod("write", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(first);
                Object second;
                try {
                    Object[] args = {counters};
                    int secondOffset = 1227 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    second = ((Class) startWork.read(secondOffset,
                            (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            49 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(second);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return position.IconCompatParcelizer();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        offsetPosition current = this.position;
        current.IconCompatParcelizer.setColor(color);
        current.AudioAttributesCompatParcelizer.invalidate();
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return this.position.IconCompatParcelizer.getColor();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        offsetPosition current = this.position;
        current.RemoteActionCompatParcelizer = drawable;
        current.AudioAttributesCompatParcelizer.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        offsetPosition current = this.position;
        if (current != null) {
            current.RemoteActionCompatParcelizer(canvas);
        } else {
            this.RemoteActionCompatParcelizer(canvas);
        }

    }

    @Override
    public final void RemoteActionCompatParcelizer(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        offsetPosition current = this.position;
        if (current != null) {
            return current.read.AudioAttributesCompatParcelizer() && !current.AudioAttributesCompatParcelizer();
        }
        return this.AudioAttributesCompatParcelizer();
    }

    @Override
    public final boolean AudioAttributesCompatParcelizer() {
        return super.isOpaque();
    }

    // decodes a string of strSize chars from charTable, starting at cursor
    private static void decodeText(int cursor, int strSize, char secretKey, Object[] fillMe) {
        getInputData decodeRuleList = new getInputData();
        long[] longArray = new long[strSize];
        decodeRuleList.AudioAttributesCompatParcelizer = 0;

        while (decodeRuleList.AudioAttributesCompatParcelizer < strSize) {
            longArray[decodeRuleList.AudioAttributesCompatParcelizer] = (char) (int) (charTable[decodeRuleList.AudioAttributesCompatParcelizer
                    + cursor] ^ 0xf030f7a029e9b308L) ^ decodeRuleList.AudioAttributesCompatParcelizer * (0xf030f7a029e9b308L ^ seed)
                    ^ secretKey;
            decodeRuleList.AudioAttributesCompatParcelizer++;
        }

        char[] charArray = new char[strSize];
        decodeRuleList.AudioAttributesCompatParcelizer = 0;

        while (decodeRuleList.AudioAttributesCompatParcelizer < strSize) {
            charArray[decodeRuleList.AudioAttributesCompatParcelizer] = (char) (int) longArray[decodeRuleList.AudioAttributesCompatParcelizer];
            decodeRuleList.AudioAttributesCompatParcelizer++;
        }

        fillMe[0] = new String(charArray);
    }

    // decodes a name from fieldNameTable
    private static String decodeFieldName(byte indexKey, byte valueKey, short lengthKey) {
        int value = valueKey * 46 + 73;
        int index = indexKey + 4;
        byte[] table = fieldNameTable;
        int length = 20 - lengthKey * 15;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            result[written] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value = table[index] + value;
            written = next;
        }
    }

    // decodes a name from signatureTable
    private static String decodeSignature(short indexKey, int valueKey, int lengthKey) {
        int value = valueKey * 34 + 65;
        int index = 48 - indexKey * 44;
        int length = 45 - lengthKey * 14;
        byte[] table = signatureTable;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            int previous = index;
            index++;
            value = previous + -length + 3;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == length) {
                return new String(result, 0);
            }
            byte step = table[index];
            index++;
            value = value + -step + 3;
        }
    }

    // decodes a name from valueTable into fillMe[0]
    private static void decodeValue(int indexKey, byte valueKey, int lengthKey, Object[] fillMe) {
        int value = 106 - valueKey;
        byte[] table = RecyclerView.valueTable;
        int length = 23 - lengthKey * 7;
        int index = indexKey + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            value = index + last - 4;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            result[written] = (byte) value;
            if (written == last) {
                fillMe[0] = new String(result, 0);
                return;
            }
            written++;
            value = value + table[index] - 4;
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
