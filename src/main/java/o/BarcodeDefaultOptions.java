/*
 * Subclass of zzdw built on BarcodeOptionsProto.defaultInstance; the private and package-level
 * constructors behave the same, the byte argument being ignored.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeDefaultOptions extends zzdw implements zzfm {
    private BarcodeDefaultOptions() {
        super(BarcodeOptionsProto.defaultInstance);
    }

    BarcodeDefaultOptions(byte ignored) {
        super(BarcodeOptionsProto.defaultInstance);
    }
}
