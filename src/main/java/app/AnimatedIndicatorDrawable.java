package app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final class AnimatedIndicatorDrawable<S extends ExtendedFloatingActionButton.AudioAttributesCompatParcelizer>
        extends AnimatedVisibilityDrawable {
    public static final byte[] CLASS_NAME_BYTES = {};
    public static final int KEY_SEED_E;
    public static final byte[] FIELD_NAME_BYTES;
    public static final int KEY_SEED_B;
    private static byte[] byteTable;
    public static final int MASK_SEED;
    private static long keyMask;
    private static char[] charTable;
    IndicatorRenderer<S> renderer;
    IndicatorAnimator<ObjectAnimator> animator;

    static {
        KEY_SEED_E = 163;
        FIELD_NAME_BYTES = new byte[]{};
        KEY_SEED_B = 114;
        byteTable = new byte[]{};
        MASK_SEED = 125;
        keyMask = 6198260108929781400L;
        charTable = new char[]{};
    }

    @Override
    public final void start() {
        try {
            Object[] state;
            resolved: {
                refresh: {
                    // The cached state is recomputed when its stored timestamp is unset or expired.
                    try {
                        int tableOffset = 85 - View.MeasureSpec.getMode(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holderClass = (Class) ClassResolver.resolve(tableOffset,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                18 - ExpandableListView.getPackedPositionGroup(0L));
                        byte key = (byte) FIELD_NAME_BYTES[6];
                        long timestamp = holderClass.getField(decodeFieldName(key, (byte) -key, (byte) FIELD_NAME_BYTES[6])).getLong(null);
                        if (timestamp == -1L) {
                            break refresh;
                        }
                        int classOffset = android.os.Process.getGidForName("") + 1;
                        int classLength = 22 - ExpandableListView.getPackedPositionGroup(0L);
                        char classMask = (char) (-16724013 - Color.rgb(0, 0, 0));
                        Object[] className = new Object[1];
                        decodeString(classOffset, classLength, classMask, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodOffset = TextUtils.lastIndexOf("", '0') + 23;
                        int methodLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                        char methodMask = (char) (View.getDefaultSize(0, 0) + 45900);
                        Object[] methodName = new Object[1];
                        decodeString(methodOffset, methodLength, methodMask, methodName);
                        if (timestamp + 2006L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class holderClass = (Class) ClassResolver.resolve(android.os.Process.getGidForName("") + 86,
                            (char) (-1 - TextUtils.indexOf("", '0')), AndroidCharacter.getMirror('0') - 30);
                    byte[] nameBytes = FIELD_NAME_BYTES;
                    byte key = (byte) (nameBytes[6] - 1);
                    state = (Object[]) holderClass.getField(decodeFieldName(key, (byte) (key | 0x12), (byte) (nameBytes[6] - 1))).get(null);
                    break resolved;
                }
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int contextOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38;
                int contextLength = TextUtils.indexOf("", "", 0, 0) + 26;
                char contextMask = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] contextClassName = new Object[1];
                decodeString(contextOffset, contextLength, contextMask, contextClassName);
                Class<?> contextSource = Class.forName((String) contextClassName[0]);
                int getterOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 63;
                int getterLength = 18 - ExpandableListView.getPackedPositionType(0L);
                char getterMask = (char) (5448 - TextUtils.indexOf("", "", 0));
                Object[] getterName = new Object[1];
                decodeString(getterOffset, getterLength, getterMask, getterName);
                Context context = (Context) contextSource.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    super.start();
                    return;
                }
                int code;
                try {
                    Object[] codeArgs = {this};
                    byte lengthKey = (byte) byteTable[7];
                    byte valueKey = (byte) byteTable[25];
                    Object[] codeClassName = new Object[1];
                    decodeShortString(lengthKey, valueKey, (byte) valueKey, codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    byte methodLengthKey = (byte) byteTable[7];
                    byte methodPositionKey = (byte) byteTable[31];
                    Object[] codeMethodName = new Object[1];
                    decodeShortString(methodLengthKey, (byte) methodLengthKey, methodPositionKey, codeMethodName);
                    code = ((Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[3];
                    args[2] = 4;
                    args[1] = code;
                    args[0] = context;
                    byte classSeed = (byte) CLASS_NAME_BYTES[16];
                    byte classSeedCopy = (byte) classSeed;
                    Class<?> targetClass = Class.forName(decodeMemberName(classSeed, classSeedCopy, (byte) classSeedCopy));
                    byte methodSeed = (byte) CLASS_NAME_BYTES[27];
                    byte methodSeedCopy = (byte) methodSeed;
                    String targetMethod = decodeMemberName(methodSeed, methodSeedCopy, (byte) methodSeedCopy);
                    Class[] parameterTypes = new Class[3];
                    byte typeLengthKey = (byte) byteTable[25];
                    byte typeValueKey = (byte) byteTable[32];
                    byte typePositionKey = (byte) (MASK_SEED & 0xa7);
                    Object[] typeName = new Object[1];
                    decodeShortString(typeLengthKey, typeValueKey, typePositionKey, typeName);
                    parameterTypes[0] = Class.forName((String) typeName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) targetClass.getMethod(targetMethod, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int storeOffset = 85 - TextUtils.indexOf("", "");
                char storeMask = (char) (-16777216 - Color.rgb(0, 0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class storeClass = (Class) ClassResolver.resolve(storeOffset, storeMask,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17);
                byte[] nameBytes = FIELD_NAME_BYTES;
                byte key = (byte) (nameBytes[6] - 1);
                storeClass.getField(decodeFieldName(key, (byte) (key | 0x12), (byte) (nameBytes[6] - 1))).set(null, state);
                long now;
                try {
                    int clockOffset = ViewConfiguration.getTapTimeout() >> 16;
                    int clockLength = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char clockMask = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 53203);
                    Object[] clockClassName = new Object[1];
                    decodeString(clockOffset, clockLength, clockMask, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int timeOffset = ExpandableListView.getPackedPositionChild(0L) + 23;
                    int timeLength = 14 - TextUtils.lastIndexOf("", '0', 0);
                    char timeMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 45901);
                    Object[] timeMethodName = new Object[1];
                    decodeString(timeOffset, timeLength, timeMask, timeMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class timeHolder = (Class) ClassResolver.resolve(85 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 18);
                byte[] timeFieldBytes = FIELD_NAME_BYTES;
                byte timeKey = (byte) timeFieldBytes[6];
                timeHolder.getField(decodeFieldName(timeKey, (byte) -timeKey, (byte) timeFieldBytes[6])).set(null, timestamp);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List list = new ArrayList<>();
                Object firstResult;
                try {
                    Object[] reportArgs = {state};
                    firstResult = ((Class) ClassResolver.resolve(Color.green(0) + 1227,
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 48)).getMethod("write", Object[].class)
                            .invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstResult);
                Object secondResult;
                try {
                    Object[] reportArgs = {state};
                    float maxVolume = AudioTrack.getMaxVolume();
                    secondResult = ((Class) ClassResolver.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1226,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            View.MeasureSpec.getSize(0) + 48)).getMethod("RemoteActionCompatParcelizer", Object[].class)
                            .invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondResult);
                // Unboxing null fails here with a NullPointerException on a mismatch.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            super.start();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    AnimatedIndicatorDrawable(Context context, ExtendedFloatingActionButton.AudioAttributesCompatParcelizer spec,
            IndicatorRenderer<S> renderer, IndicatorAnimator<ObjectAnimator> animator) {
        super(context, spec);
        this.renderer = renderer;
        renderer.bindDrawable(this);
        this.animator = animator;
        animator.registerDrawable(this);
    }

    @Override
    final boolean updateVisibility(boolean visible, boolean animationChanged, boolean animate) {
        boolean changed = super.updateVisibility(visible, animationChanged, animate);
        if (!isRunning()) {
            this.animator.cancelAnimation();
        }
        float scale = AnimatorScale.durationScale(this.context.getContentResolver());
        if (visible && (animate || Build.VERSION.SDK_INT <= 21 && scale > 0.0F)) {
            this.animator.startAnimation();
        }
        return changed;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.renderer.measureWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.renderer.measureHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = new Rect();
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(rect)) {
            canvas.save();
            this.renderer.adjustCanvas(canvas, getAnimationFraction());
            this.renderer.fillTrack(canvas, this.paint);
            for (int i = 0; i < this.animator.segmentColors.length; i++) {
                IndicatorRenderer<S> renderer = this.renderer;
                Paint paint = this.paint;
                float[] positions = this.animator.segmentPositions;
                int pairIndex = i << 1;
                renderer.fillSegment(canvas, paint, positions[pairIndex],
                        this.animator.segmentPositions[pairIndex + 1],
                        this.animator.segmentColors[i]);
            }
            canvas.restore();
        }
    }

    // Decodes a string from the char table.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        IndexHolder index = new IndexHolder();
        long[] values = new long[length];
        index.value = 0;
        while (index.value < length) {
            values[index.value] = (char) (int) (charTable[index.value + offset] ^ 0xf030f7a029e9b308L)
                    ^ index.value * (0xf030f7a029e9b308L ^ keyMask) ^ key;
            index.value++;
        }
        char[] chars = new char[length];
        index.value = 0;
        while (index.value < length) {
            chars[index.value] = (char) (int) values[index.value];
            index.value++;
        }
        out[0] = new String(chars);
    }

    // Decodes a field name from FIELD_NAME_BYTES.
    private static String decodeFieldName(byte valueKey, byte positionKey, byte lengthKey) {
        int current = 119 - valueKey * 46;
        int position = positionKey + 4;
        byte[] source = FIELD_NAME_BYTES;
        int length = lengthKey * 15 + 5;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            current += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) current;
            position++;
            if (next == length) {
                return new String(result, 0);
            }
            current += -source[position];
            index = next;
        }
    }

    // Decodes a class or method name from CLASS_NAME_BYTES.
    private static String decodeMemberName(int positionKey, byte valueKey, int lengthKey) {
        int position = positionKey * 72 + 4;
        byte[] source = CLASS_NAME_BYTES;
        int length = 73 - lengthKey * 42;
        int current = 99 - valueKey * 34;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (source == null) {
            position++;
            current = current + -last - 10;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) current;
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            current = current + -delta - 10;
        }
    }

    // Decodes a string from the byte table.
    private static void decodeShortString(short lengthKey, short valueKey, short positionKey, Object[] out) {
        int first = 106 - valueKey;
        int position = 41 - positionKey;
        int running = 23 - lengthKey * 7;
        byte[] source = byteTable;
        byte[] result = new byte[running];
        decode: {
            int delta;
            int next;
            int length;
            if (source == null) {
                delta = first;
                next = 0;
                length = running;
            } else {
                int index = 0;
                next = index + 1;
                result[index] = (byte) first;
                if (next == running) {
                    break decode;
                }
                delta = source[position];
                length = running;
                running = first;
            }
            while (true) {
                position++;
                int index = next;
                running = running + delta - 4;
                next = index + 1;
                result[index] = (byte) running;
                if (next == length) {
                    break;
                }
                delta = source[position];
            }
        }
        out[0] = new String(result, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
