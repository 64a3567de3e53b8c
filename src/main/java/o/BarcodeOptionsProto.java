/*
 * Declares an empty message type whose shared defaultInstance is created and registered with zzS
 * in the static block. zzg hands out BarcodeDefaultOptions as its builder.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * The message that BarcodeDefaultOptions builds; it carries no fields of its own.
 */
public final class BarcodeOptionsProto extends zzec implements zzfm {
    static final BarcodeOptionsProto defaultInstance;

    private BarcodeOptionsProto() {
    }

    static {
        defaultInstance = new BarcodeOptionsProto();
        // Registration follows construction, so zzS gets the finished instance.
        zzS(BarcodeOptionsProto.class, defaultInstance);
    }

    @Override
    public final Object zzg(final int n, final Object o, final Object o2) {
        // Returns byte 1 for 1, zzR's result for 3, a new instance for 4, a new
        // BarcodeDefaultOptions for 5, the shared instance for 6, and null for any other number.
        switch (n) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(defaultInstance, "", new Object[0]);
            case 4:
                return new BarcodeOptionsProto();
            case 5:
                return new BarcodeDefaultOptions((byte) 0);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
