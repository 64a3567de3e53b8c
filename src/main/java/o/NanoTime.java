/*
 * A message type with one field, value, holding a NanoTimeValue. Its shared default instance goes
 * to zzS when the class loads, and zzg answers numbered requests with that instance, a new copy or
 * a NanoTimeBuilder.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that NanoTimeBuilder builds: one time value.
 */
public final class NanoTime extends zzec implements zzfm {
    static final NanoTime DEFAULT_INSTANCE = new NanoTime();
    NanoTimeValue value;

    static {
        zzS(NanoTime.class, DEFAULT_INSTANCE);
    }

    private NanoTime() {
    }

    /**
     * Writes the field straight onto the given message, with no check for null.
     */
    static void access$5100(NanoTime message, NanoTimeValue value) {
        message.value = value;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Request numbers other than 1, 3, 4, 5 and 6 get null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"value"});
            case 4:
                return new NanoTime();
            case 5:
                return new NanoTimeBuilder((byte) 0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
