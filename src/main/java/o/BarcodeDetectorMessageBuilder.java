/*
 * Starts every builder from BarcodeDetectorMessage's shared DEFAULT_INSTANCE, passing it to the
 * zzdw base class.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of BarcodeDetectorMessage.
 */
public final class BarcodeDetectorMessageBuilder extends zzdw implements zzfm {
    BarcodeDetectorMessageBuilder(byte marker) {
        super(BarcodeDetectorMessage.DEFAULT_INSTANCE);
    }
}
