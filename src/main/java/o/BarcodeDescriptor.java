/*
 * Subclass of zzdw that implements zzfm; both constructors pass BarcodeDefaults.DEFAULT_INSTANCE
 * to the superclass, and only the byte overload can be called from other classes.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeDescriptor extends zzdw implements zzfm {
    private BarcodeDescriptor() {
        super(BarcodeDefaults.DEFAULT_INSTANCE);
    }

    BarcodeDescriptor(byte b) {
        super(BarcodeDefaults.DEFAULT_INSTANCE);
    }
}
