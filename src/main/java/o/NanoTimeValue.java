/*
 * A message type with no fields: zzR gets an empty field-name list. zzS receives the shared
 * default instance at class load, and zzg returns a NanoTimeValueBuilder for request 5 and a new
 * message for 4.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The time value of NanoTime; it carries no fields of its own.
 */
public final class NanoTimeValue extends zzec implements zzfm {
    static final NanoTimeValue DEFAULT_INSTANCE = new NanoTimeValue();

    static {
        zzS(NanoTimeValue.class, DEFAULT_INSTANCE);
    }

    private NanoTimeValue() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new NanoTimeValue();
            case 5:
                return new NanoTimeValueBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
