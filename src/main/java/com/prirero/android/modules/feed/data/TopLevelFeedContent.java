package com.prirero.android.modules.feed.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.FeedAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import guard.CipherState;
import guard.ClassResolver;

public abstract class TopLevelFeedContent extends BaseFeedContent {
    public static final byte[] REFLECTION_NAME_BYTES = {};
    public static final int REFLECTION_NAME_SEED;
    public static final byte[] FIELD_NAME_BYTES;
    public static final int FIELD_NAME_SEED;
    private static byte[] encodedNames;
    public static final int ENCODED_NAMES_SEED;
    private static int[] cipherKey;

    @JsonProperty("supplementary_text")
    private String supplementaryText;
    @JsonProperty("supplementary_icon_url")
    private String supplementaryIconUrl;
    @JsonProperty("attachments")
    private List<FeedAttachment> attachments;
    @JsonProperty("show_full_text")
    private boolean showFullText;
    @JsonProperty("image_aspect_ratio")
    private double imageAspectRatio;
    @JsonProperty("video_url")
    private String videoUrl;
    @JsonProperty("video_id")
    private String videoId;
    @JsonProperty("video_aspect_ratio")
    private double videoAspectRatio;
    @JsonProperty("autoplay_video")
    private boolean autoPlayVideo = true;
    @JsonProperty("feed")
    private FeedChannel feedChannel;

    static {
        REFLECTION_NAME_SEED = 34;
        FIELD_NAME_BYTES = new byte[]{};
        FIELD_NAME_SEED = 228;
        encodedNames = new byte[]{};
        ENCODED_NAMES_SEED = 144;
        cipherKey = new int[]{};
    }

    public String getSupplementaryText() {
        return supplementaryText;
    }

    public String getSupplementaryIconUrl() {
        return supplementaryIconUrl;
    }

    public List<FeedAttachment> getAttachments() {
        return attachments;
    }

    public boolean isShowFullText() {
        return showFullText;
    }

    public void setShowFullText(boolean showFullText) {
        this.showFullText = showFullText;
    }

    public double getImageAspectRatio() {
        return imageAspectRatio;
    }

    // Runs an integrity check before returning the URL; the check result is kept in reflected static fields.
    public String getVideoUrl() {
        try {
            Object[] state;
            stateReady: {
                refresh: {
                    // Reuse the stored result unless none is stored or it has expired.
                    try {
                        int holderId = 85 - View.MeasureSpec.getMode(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float length = PointF.length(0.0F, 0.0F);
                        Class<?> holder = (Class<?>) ClassResolver.read(holderId,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18);
                        byte key = (byte) -FIELD_NAME_BYTES[6];
                        long lastCheck = holder.getField(decodeFieldName(key, key, key)).getLong(null);
                        if (lastCheck == -1L) {
                            break refresh;
                        }
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int clockClassLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 22;
                        Object[] decodedClock = new Object[1];
                        decryptName(clockClassLength, new int[]{}, decodedClock);
                        Class<?> clockClass = Class.forName((String) decodedClock[0]);
                        int clockMethodLength = Drawable.resolveOpacity(0, 0) + 15;
                        Object[] decodedClockMethod = new Object[1];
                        decryptName(clockMethodLength, new int[]{}, decodedClockMethod);
                        if (lastCheck + 1938L < ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class<?> holder = (Class<?>) ClassResolver.read(85 - Drawable.resolveOpacity(0, 0),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1), Color.rgb(0, 0, 0) + 16777234);
                    byte key = (byte) (FIELD_NAME_BYTES[6] + 1);
                    state = (Object[]) holder.getField(decodeFieldName(key, key, key)).get(null);
                    break stateReady;
                }
                int contextClassLength = 25 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] decodedClass = new Object[1];
                decryptName(contextClassLength, new int[]{}, decodedClass);
                Class<?> contextSource = Class.forName((String) decodedClass[0]);
                int contextMethodLength = 18 - KeyEvent.normalizeMetaState(0);
                Object[] decodedMethod = new Object[1];
                decryptName(contextMethodLength, new int[]{}, decodedMethod);
                Context context = (Context) contextSource.getMethod((String) decodedMethod[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return videoUrl;
                }
                int checksum;
                try {
                    Object[] args = {this};
                    byte classKey = encodedNames[25];
                    Object[] decodedHelper = new Object[1];
                    decodeName(37, classKey, classKey, decodedHelper);
                    Class<?> helperClass = Class.forName((String) decodedHelper[0]);
                    byte offsetKey = encodedNames[35];
                    byte sizeKey = encodedNames[25];
                    byte seedKey = encodedNames[7];
                    Object[] decodedHelperMethod = new Object[1];
                    decodeName(offsetKey, sizeKey, seedKey, decodedHelperMethod);
                    checksum = ((Integer) helperClass.getMethod((String) decodedHelperMethod[0], Object.class).invoke(null, args)).intValue();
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
                    args[1] = checksum;
                    args[0] = context;
                    byte classKey = (byte) -REFLECTION_NAME_BYTES[72];
                    Class<?> verifierClass = Class.forName(decodeReflectionName(classKey, classKey, REFLECTION_NAME_BYTES[36]));
                    byte methodKey = REFLECTION_NAME_BYTES[36];
                    String methodName = decodeReflectionName(methodKey, methodKey, (byte) -REFLECTION_NAME_BYTES[72]);
                    Class<?>[] parameterTypes = new Class<?>[3];
                    byte offsetKey = encodedNames[25];
                    byte sizeKey = encodedNames[7];
                    byte seedKey = encodedNames[32];
                    Object[] decodedType = new Object[1];
                    decodeName(offsetKey, sizeKey, seedKey, decodedType);
                    parameterTypes[0] = Class.forName((String) decodedType[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    state = (Object[]) verifierClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long uptime = SystemClock.elapsedRealtime();
                int stateHolderId = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 84;
                char stateHolderKey = (char) KeyEvent.normalizeMetaState(0);
                float minVolume = AudioTrack.getMinVolume();
                Class<?> stateHolder = (Class<?>) ClassResolver.read(stateHolderId, stateHolderKey, 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                byte stateKey = (byte) (FIELD_NAME_BYTES[6] + 1);
                stateHolder.getField(decodeFieldName(stateKey, stateKey, stateKey)).set(null, state);
                long now;
                try {
                    int clockClassLength = 22 - KeyEvent.normalizeMetaState(0);
                    Object[] decodedClock = new Object[1];
                    decryptName(clockClassLength, new int[]{}, decodedClock);
                    Class<?> clockClass = Class.forName((String) decodedClock[0]);
                    int clockMethodLength = 14 - TextUtils.lastIndexOf("", '0');
                    Object[] decodedClockMethod = new Object[1];
                    decryptName(clockMethodLength, new int[]{}, decodedClockMethod);
                    now = ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long checkTime = now;
                int timeHolderId = ExpandableListView.getPackedPositionType(0L) + 85;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class<?> timeHolder = (Class<?>) ClassResolver.read(timeHolderId,
                        (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        18 - TextUtils.getOffsetAfter("", 0));
                byte timeKey = (byte) -FIELD_NAME_BYTES[6];
                timeHolder.getField(decodeFieldName(timeKey, timeKey, timeKey)).set(null, checkTime);
            }
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                List<Object> results = new ArrayList<>();
                Object first;
                try {
                    Object[] args = {state};
                    first = ((Class<?>) ClassResolver.read(Color.rgb(0, 0, 0) + 16778443, (char) View.MeasureSpec.getMode(0),
                            View.resolveSize(0, 0) + 48)).getMethod("write", Object[].class).invoke(null, args);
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
                    Object[] args = {state};
                    int resolverId = TextUtils.lastIndexOf("", '0', 0) + 1228;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    second = ((Class<?>) ClassResolver.read(resolverId,
                            (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            Color.red(0) + 48)).getMethod("RemoteActionCompatParcelizer", Object[].class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                results.add(second);
                // Deliberately fails when the check results disagree.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return videoUrl;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isVideoContent() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    public double getVideoAspectRatio() {
        return videoAspectRatio;
    }

    public boolean isAutoPlayVideo() {
        return autoPlayVideo;
    }


    public FeedChannel getFeedChannel() {
        return feedChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TopLevelFeedContent that = (TopLevelFeedContent) o;
        return isShowFullText() == that.isShowFullText() &&
                Objects.equals(getSupplementaryText(), that.getSupplementaryText()) &&
                Objects.equals(getAttachments(), that.getAttachments()) &&
                Objects.equals(getLinks(), that.getLinks()) &&
                Objects.equals(getInlineBlocks(), that.getInlineBlocks()) &&
                Objects.equals(getPreviousPage(), that.getPreviousPage()) &&
                Objects.equals(getTime(), that.getTime()) &&
                isAutoPlayVideo() == that.isAutoPlayVideo();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getSupplementaryText(), getAttachments(), getLinks(), getInlineBlocks(), getPreviousPage(), isShowFullText(), getTime(), isAutoPlayVideo());
    }

    // Decrypts a reflection name with a 16-round Feistel cipher over pairs of ints.
    private static void decryptName(int length, int[] data, Object[] out) {
        CipherState state = new CipherState();
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = cipherKey;
        if (key != null) {
            int keyLength = key.length;
            int[] unmasked = new int[keyLength];
            for (int index = 0; index < keyLength; index++) {
                unmasked[index] = (int) (key[index] ^ 0xc8627e81e99bba3cL);
            }
            key = unmasked;
        }
        int[] roundKeys = key.clone();
        state.index = 0;
        while (state.index < data.length) {
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.updateKeys(roundKeys);
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                state.right = CipherState.read(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.updateKeys(roundKeys);
            chars[state.index << 1] = block[0];
            chars[(state.index << 1) + 1] = block[1];
            chars[(state.index << 1) + 2] = block[2];
            chars[(state.index << 1) + 3] = block[3];
            state.index += 2;
        }
        out[0] = new String(chars, 0, length);
    }

    // Decodes a field name from delta-encoded bytes.
    private static String decodeFieldName(byte seed, short size, short offset) {
        int length = size * 15 + 5;
        int index = 23 - offset * 19;
        int value = 119 - seed * 46;
        byte[] source = FIELD_NAME_BYTES;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = last + index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            position = next;
            value += delta;
        }
    }

    // Decodes a class or method name from delta-encoded bytes.
    private static String decodeReflectionName(short offset, short size, short seed) {
        int value = 99 - seed * 34;
        int length = size * 14 + 31;
        byte[] source = REFLECTION_NAME_BYTES;
        int index = 48 - offset * 44;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            int start = index;
            start++;
            value = index + value + 3;
            index = start;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value = value + delta + 3;
        }
    }

    // Decodes a name from delta-encoded bytes into out[0].
    private static void decodeName(int offset, short size, int seed, Object[] out) {
        int index = offset + 4;
        byte[] source = encodedNames;
        int value = 106 - seed;
        int length = size * 7 + 16;
        byte[] result = new byte[length];
        int last = length - 1;
        done: {
            int position;
            int delta;
            if (source == null) {
                position = 0;
                delta = index;
            } else {
                int current = 0;
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                value = value + delta - 4;
                int current = position;
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[index];
            }
        }
        out[0] = new String(result, 0);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
