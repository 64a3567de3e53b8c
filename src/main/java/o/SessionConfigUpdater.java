package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.nio.ByteBuffer;

public final class SessionConfigUpdater implements CallbackToFutureAdapter.Resolver {
    public CaptureSessionController mode;

    public SessionConfigUpdater(CaptureSessionController mode) {
        this.mode = mode;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.mode.executor.execute(new SessionConfigUpdateTask(this.mode, completer));
        return "updateSessionConfigAsync";
    }

    public static final class Stopper implements Runnable {
        @Override
        public final void run() {
            CaptureSessionController.stop();
        }
    }

    public static final class Styleable {
        public static final int SLOT_1A;
        public static final int SLOT_2;
        public static final int SLOT_3A;
        public static final int SLOT_3B;
        public static final int SLOT_5A;
        public static final int SLOT_4;
        public static final int SLOT_1B;
        public static final int SLOT_2B;
        public static final int SLOT_5B;
        public static final int SLOT_0B;
        public static final int SLOT_0C;
        public static final int SLOT_1C;
        public static final int SLOT_2C;
        public static final int SLOT_4B;
        public static final int SLOT_3C;

        public static final int SLOT_0;
        public static final int SLOT_0E;
        public static final int[] STATE_ATTRS;
        public static final int SLOT_0D;
        public static final int[] ID_DRAWABLE_ATTRS;
        public static final int SLOT_1D;
        public static final int[] FROM_TO_ATTRS;
        public static final int[] STATE_ATTRS_ALT;

        public static final int[] DRAWABLE_ATTRS = {android.R.attr.drawable};

        static {
            SLOT_0D = 0;
            SLOT_5A = 5;
            SLOT_4B = 4;
            SLOT_0B = 0;
            SLOT_2B = 2;
            SLOT_2 = 2;
            SLOT_1C = 1;
            SLOT_4 = 4;
            SLOT_2C = 2;
            SLOT_3B = 3;
            SLOT_0 = 0;
            STATE_ATTRS_ALT = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
            SLOT_1A = 1;
            SLOT_1D = 1;
            FROM_TO_ATTRS = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
            SLOT_1B = 1;
            SLOT_5B = 5;
            ID_DRAWABLE_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
            SLOT_0C = 0;
            SLOT_0E = 0;
            SLOT_3A = 3;
            SLOT_3C = 3;
            STATE_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        }
    }

    public SessionConfigUpdater() {
    }

    // Writes value as a signed 2.30 fixed-point number.
    public static void putFixed30(ByteBuffer buffer, double value) {
        int x = (int) (value * 1073741824.0d);
        buffer.put((byte) ((-16777216 & x) >> 24));
        buffer.put((byte) ((16711680 & x) >> 16));
        buffer.put((byte) ((65280 & x) >> 8));
        buffer.put((byte) (x & 255));
    }

    // Writes value as a signed 16.16 fixed-point number.
    public static void putFixed16(ByteBuffer buffer, double value) {
        int y = (int) (value * 65536.0d);
        buffer.put((byte) ((-16777216 & y) >> 24));
        buffer.put((byte) ((16711680 & y) >> 16));
        buffer.put((byte) ((y & 65280) >> 8));
        buffer.put((byte) (y & 255));
    }

    // Writes value as a signed 8.8 fixed-point number.
    public static void putFixed8(ByteBuffer buffer, double value) {
        short x = (short) ((int) (value * 256.0d));
        buffer.put((byte) ((x & 65280) >> 8));
        buffer.put((byte) (x & 255));
    }

    public static void putUnsignedShort(ByteBuffer buffer, int value) {
        int unsignedValue = value & 65535;
        buffer.put((byte) (unsignedValue >> 8));
        buffer.put((byte) (unsignedValue & 255));
    }
}
