/*
 * Declares an empty message type whose shared DEFAULT_INSTANCE is registered with zzS when the
 * class loads. Unlike BarcodeDefaults, zzg here has no builder case.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * An item of BarcodeDetectorMessage's lists; it carries no fields of its own.
 */
public final class BarcodeDetectorItem extends zzec implements zzfm {
    static final BarcodeDetectorItem DEFAULT_INSTANCE = new BarcodeDetectorItem();

    static {
        zzS(BarcodeDetectorItem.class, DEFAULT_INSTANCE);
    }

    private BarcodeDetectorItem() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Number 5 falls through to null, so no builder is handed out. The numbers 1, 3, 4 and 6
        // behave as in BarcodeDefaults.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new BarcodeDetectorItem();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
