package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.ui.inflaters.rowinfo.SponsorRowInfo;
import com.prirero.android.utils.RenderValues;

public final class SponsorRowInflater extends o.BaseRowInfoRenderer {
    private static String levelKey = "level";
    private static String textColorKey = "text_color";
    private static String levelColorKey = "level_color";
    private static String timeKey = "time";
    private static String creationTimeKey = "creation_formatted_time";
    private static String bodyKey = "body";
    public static final byte[] keyBytes = {};
    public static final int keyOffset = 115;
    private static byte[] nameBytes = {};
    public static final int fillerCode = 44;
    private static long decodeMask = 6578812544311169566L;

    @Override
    public final BaseRowInfo fillRowInfo(RenderValues renderValues) {
        return buildSponsorRow(renderValues);
    }

    @Override
    public final RowInfo preCalculateRow(RenderValues renderValues) {
        return buildSponsorRow(renderValues);
    }

    private SponsorRowInfo buildSponsorRow(RenderValues renderValues) {
        try {
            String fallback;
            // Integrity check: uses the cached counters, refreshing them through reflection when missing or stale.
            checkDone: {
                Object[] counters;
                countersReady: {
                    refresh: {
                        try {
                            Class stampHolder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    8 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte seed = (byte) (keyBytes[17] + 1);
                            byte size = (byte) seed;
                            long storedStamp = stampHolder.getField(decryptName(seed, size, (byte) size)).getLong(null);
                            fallback = "";
                            if (storedStamp == -1L) {
                                break refresh;
                            }
                            int stampClassKey = 36766 - TextUtils.lastIndexOf("", '0', 0);
                            char[] stampClassChars = {};
                            Object[] stampClassName = new Object[1];
                            decodeName(stampClassKey, stampClassChars, stampClassName);
                            Class<?> stampClass = Class.forName((String) stampClassName[0]);
                            int stampMethodKey = 51228 - ImageFormat.getBitsPerPixel(0);
                            char[] stampMethodChars = {};
                            Object[] stampMethodName = new Object[1];
                            decodeName(stampMethodKey, stampMethodChars, stampMethodName);
                            if (storedStamp + 1874L < ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class cachedHolder = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L) + 78,
                                (char) (48 - AndroidCharacter.getMirror('0')), KeyEvent.normalizeMetaState(0) + 8);
                        byte cachedSeed = (byte) -keyBytes[17];
                        byte cachedSize = (byte) cachedSeed;
                        counters = (Object[]) cachedHolder.getField(decryptName(cachedSeed, cachedSize, (byte) cachedSize)).get(null);
                        break countersReady;
                    }
                    int contextClassKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16223;
                    char[] contextClassChars = {};
                    Object[] contextClassName = new Object[1];
                    decodeName(contextClassKey, contextClassChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int contextMethodKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 46051;
                    char[] contextMethodChars = {};
                    Object[] contextMethodName = new Object[1];
                    decodeName(contextMethodKey, contextMethodChars, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break checkDone;
                    }
                    int checksum;
                    try {
                        Object[] checksumArgs = {this};
                        byte classSeed = (byte) (nameBytes[5] + 1);
                        byte classSize = (byte) classSeed;
                        Object[] checksumClassName = new Object[1];
                        decodeNameBytes(classSeed, classSize, (byte) (classSize | 0xe), checksumClassName);
                        Class<?> checksumClass = Class.forName((String) checksumClassName[0]);
                        byte methodSeed = (byte) -nameBytes[5];
                        byte methodOffset = (byte) nameBytes[5];
                        Object[] checksumMethodName = new Object[1];
                        decodeNameBytes(methodSeed, (byte) (methodSeed - 1), methodOffset, checksumMethodName);
                        checksum = (Integer) checksumClass.getMethod((String) checksumMethodName[0], Object.class).invoke(null, checksumArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] computeArgs = new Object[2];
                        computeArgs[1] = checksum;
                        computeArgs[0] = context;
                        int holderKey = 77 - (ViewConfiguration.getTouchSlop() >> 8);
                        char holderMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class computeHolder = (Class) ClassResolver.resolve(holderKey, holderMask,
                                9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte seed = (byte) (keyBytes[17] + 1);
                        byte size = (byte) seed;
                        counters = (Object[]) computeHolder.getMethod(decryptName(seed, size, (byte) size), Context.class, int.class).invoke(null, computeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class cacheHolder = (Class) ClassResolver.resolve(77 - Color.alpha(0), (char) (android.os.Process.myTid() >> 22),
                            ExpandableListView.getPackedPositionGroup(0L) + 8);
                    byte cacheSeed = (byte) -keyBytes[17];
                    byte cacheSize = (byte) cacheSeed;
                    cacheHolder.getField(decryptName(cacheSeed, cacheSize, (byte) cacheSize)).set(null, counters);
                    long now;
                    try {
                        int stampClassKey = 36767 - View.getDefaultSize(0, 0);
                        char[] stampClassChars = {};
                        Object[] stampClassName = new Object[1];
                        decodeName(stampClassKey, stampClassChars, stampClassName);
                        Class<?> stampClass = Class.forName((String) stampClassName[0]);
                        int stampMethodKey = 51229 - TextUtils.getOffsetAfter("", 0);
                        char[] stampMethodChars = {};
                        Object[] stampMethodName = new Object[1];
                        decodeName(stampMethodKey, stampMethodChars, stampMethodName);
                        now = ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stamp = now;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int stampKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 77;
                    char stampMask = (char) TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class newStampHolder = (Class) ClassResolver.resolve(stampKey, stampMask, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte stampSeed = (byte) (keyBytes[17] + 1);
                    byte stampSize = (byte) stampSeed;
                    newStampHolder.getField(decryptName(stampSeed, stampSize, (byte) stampSize)).set(null, stamp);
                }
                int expected = ((int[]) counters[1])[0];
                int actual = ((int[]) counters[0])[0];
                if (actual != expected) {
                    new IntegrityFailure(actual, expected, 512);
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                }
            }
            SponsorRowInfo sponsorRowInfo = (SponsorRowInfo) super.fillRowInfo(renderValues);
            renderString(renderValues, bodyKey);
            if (renderValues.get(creationTimeKey) == null) {
                renderString(renderValues, timeKey);
            } else {
                renderValues.get(creationTimeKey);
            }
            renderString(renderValues, "status");
            Object level = renderValues.get(levelKey);
            sponsorRowInfo.level = (level == null ? "" : level.toString()).toUpperCase();
            ThemeHelper themeHelper = ThemeHelper.getInstance();
            Object levelColor = renderValues.get(levelColorKey);
            sponsorRowInfo.levelColor = themeHelper.parseColor(levelColor == null ? "" : levelColor.toString(), -1);
            ThemeHelper textThemeHelper = ThemeHelper.getInstance();
            Object textColor = renderValues.get(textColorKey);
            sponsorRowInfo.textColor = textThemeHelper.parseColor(textColor != null ? textColor.toString() : fallback, -1);
            return sponsorRowInfo;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final BaseRowInfo createInfo() {
        return new SponsorRowInfo();
    }

    @Override
    public final RowInfo createInfoObject() {
        return new SponsorRowInfo();
    }

    // Decodes an obfuscated character sequence into out[0].
    private static void decodeName(int key, char[] encoded, Object[] out) {
        DecodeState state = new DecodeState();
        state.key = key;
        int length = encoded.length;
        long[] mixed = new long[length];
        state.index = 0;
        while (state.index < encoded.length) {
            mixed[state.index] = encoded[state.index]
                    ^ (long) state.index * state.key
                    ^ (decodeMask ^ 0x81c1947db9dbe015L);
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

    // Builds a name from the running sums of keyBytes.
    private static String decryptName(short seed, int sizeFactor, int offsetFactor) {
        byte[] source = keyBytes;
        int length = sizeFactor * 24 + 4;
        int index = offsetFactor * 3 + 4;
        int value = 114 - seed * 32;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            value += length;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                return new String(decoded, 0);
            }
            value += source[index];
            position = next;
            index++;
        }
    }

    // Builds a name from the running sums of nameBytes into out[0].
    private static void decodeNameBytes(short seed, short sizeFactor, short offset, Object[] out) {
        int value = 106 - seed;
        int length = 16 - sizeFactor * 4;
        byte[] source = nameBytes;
        int index = offset + 4;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = value + last + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            value = value + source[index] + 2;
            position = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
