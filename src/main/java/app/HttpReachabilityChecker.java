package app;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpReachabilityChecker implements ReachabilityChecker {

    public static final byte[] cipherBytes = {};

    public static final int cipherLength = 92;
    private static int opCounter = 0;
    private static int opCounterNext = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int keyInt;
    private static char keyChar;
    private static long keyLong;
    static {
        initKeys();
        android.os.Process.getElapsedCpuTime();
        TextUtils.indexOf("", '0', 0, 0);
        SystemClock.currentThreadTimeMillis();
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int oldB = stateA;
        stateB = (oldB + 95) % 128;
        int temp = oldB + 95;
        try {
            if ((temp % 2 != 0 ? '!' : '+') != '!') {
                int i = 43 / 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private Handler handler;
    private String text;

    public HttpReachabilityChecker() {
        HttpClients.prepare();
        this.text = "";
        this.handler = new Handler(Looper.getMainLooper());
    }

    static Handler handlerOf(HttpReachabilityChecker checker) {
        int temp = stateB + 91;
        stateA = temp % 128;
        Handler result;
        if ((temp % 2 != 0 ? 48 : 28) != 48) {
            result = checker.handler;
        } else {
            result = checker.handler;
            // Calling through a null receiver throws a NullPointerException on this branch.
            ((HttpReachabilityChecker) null).superHashCode();
        }
        int temp2 = stateB + 63;
        stateA = temp2 % 128;
        int parity = temp2 % 2;
        return result;
    }

    @Override
    public final void check(String str, final ReachabilityChecker.Listener listener) {
        try {
            final HttpReachabilityChecker outer = this;
            HttpClients.getClient().newCall(new Request.Builder().url(okhttp3.HttpUrl.get(str)).build()).enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, IOException iOException) {
                    handlerOf(outer).post(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onFailure();
                        }
                    });
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    // Only the status is needed: the body is closed so the connection is released.
                    response.close();
                    if (response.code() != 200) {
                        handlerOf(outer).post(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onFailure();
                            }
                        });
                    } else {
                        handlerOf(outer).post(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            throw e;
        }
        int oldB = stateA;
        stateB = (oldB + 17) % 128;
        int temp = oldB + 17;
    }

    @Override
    public final void setText(String str) {
        int oldB = stateA;
        stateB = (oldB + 57) % 128;
        int temp = oldB + 57;
        this.text = str;
        try {
            int oldA = stateB;
            stateA = (oldA + 23) % 128;
            int temp2 = oldA + 23;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final String getText() {
        int oldA = stateB;
        stateA = (oldA + 23) % 128;
        int temp = oldA + 23;
        if ((temp % 2 != 0 ? '1' : 15) == '1') {
            try {
                String str = this.text;
                try {
                    // Calling through a null receiver throws a NullPointerException on this branch.
                    ((HttpReachabilityChecker) null).superHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            } catch (Exception e) {
                throw e;
            }
        } else {
            return this.text;
        }
    }

    @Override
    public final boolean hasText() {
        int oldA = stateB;
        stateA = (oldA + 113) % 128;
        int temp = oldA + 113;
        if ((temp % 2 != 0 ? '@' : 'e') != '@') {
            return !this.text.isEmpty();
        }
        try {
            return this.text.isEmpty() | true;
        } catch (Exception e) {
            throw e;
        }
    }

    private static String decodeString(int length, byte offset, byte index) {
        byte[] cipher = HttpReachabilityChecker.cipherBytes;
        int pos = length + 113;
        int size = (index * 2) + 1;
        int cursor = (offset * 4) + 4;
        byte[] chars = new byte[size];
        int i = 0;
        if (cipher == null) {
            pos += -size;
            cursor++;
        }
        while (true) {
            chars[i] = (byte) pos;
            i++;
            if (i == size) {
                return new String(chars, 0);
            }
            pos += -cipher[cursor];
            cursor++;
        }
    }

    // Decodes idxTable into output[0] using the key tables and helper methods resolved at run time.
    private static void decrypt(char[] data, char[] idxTable, int mode, char opMode, char[] keyTable, Object[] output) {
        try {
            CipherState state = new CipherState();
            char[] keys = data.clone();
            char[] xorKeys = keyTable.clone();

            keys[0] ^= opMode;

            xorKeys[2] += (char) mode;
            int length = idxTable.length;
            char[] resultChars = new char[length];

            state.index = 0;

            while (state.index < length) {
                int temp = opCounter + 73;
                opCounterNext = temp % 128;
                int i3 = temp % 2;

                int xorIndex;
                try {
                    Object[] args = {state};
                    int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 495;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class<?> cls = (Class<?>) ClassResolver.resolve(classId,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 29);
                    byte b = (byte) 3;
                    byte nameIndex = (byte) (b - 3);
                    xorIndex = (Integer) cls.getMethod(decodeString(b, nameIndex, nameIndex), Object.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int slot;
                try {
                    Object[] args = {state};
                    Class<?> cls = (Class<?>) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 372,
                            (char) TextUtils.indexOf("", "", 0), TextUtils.indexOf("", "", 0, 0) + 3);
                    byte b = (byte) 1;
                    byte nameIndex = (byte) (b - 1);
                    slot = (Integer) cls.getMethod(decodeString(b, nameIndex, nameIndex), Object.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int mixed = keys[state.index % 4] * 32718;
                char xorKey = xorKeys[xorIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) xorKey;
                    args[1] = mixed;
                    args[0] = state;
                    Class<?> cls = (Class<?>) ClassResolver.resolve(ImageFormat.getBitsPerPixel(0) + 851,
                            (char) (54852 - (ViewConfiguration.getTapTimeout() >> 16)),
                            AndroidCharacter.getMirror('0') - 45);
                    byte b = (byte) 2;
                    byte nameIndex = (byte) (b - 2);
                    cls.getMethod(decodeString(b, nameIndex, nameIndex), Object.class, int.class, int.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int mixedSlot = keys[slot] * 32718;
                char slotXorKey = xorKeys[xorIndex];
                char ch;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) slotXorKey;
                    args[0] = mixedSlot;
                    Class<?> cls = (Class<?>) ClassResolver.resolve(335 - Drawable.resolveOpacity(0, 0),
                            (char) (TextUtils.indexOf("", '0') + 1), (ViewConfiguration.getScrollBarSize() >> 8) + 3);
                    byte b = (byte) 0;
                    byte nameIndex = (byte) b;
                    ch = (Character) cls.getMethod(decodeString(b, nameIndex, nameIndex), int.class, int.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                xorKeys[slot] = ch;
                keys[slot] = state.value;
                int position = state.index;
                char source = idxTable[state.index];
                resultChars[position] = (char) (int) (keys[slot] ^ source ^ (keyLong ^ 0xb4c7348bcd1d3121L)
                        ^ (int) (keyInt ^ 0xb4c7348bcd1d3121L)
                        ^ (char) (int) (keyChar ^ 0xb4c7348bcd1d3121L));
                state.index++;
                int temp2 = opCounter + 95;
                opCounterNext = temp2 % 128;
                int i12 = temp2 % 2;
            }
            output[0] = new String(resultChars);
        } catch (Throwable th12) {
            throw rethrow(th12);
        }
    }
    static void initKeys() {
        keyChar = '\u5aed';
        keyLong = -5420305851470761695L;
        keyInt = -853724895;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
