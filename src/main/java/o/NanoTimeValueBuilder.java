/*
 * A builder for NanoTimeValue that starts from its shared default instance; NanoTimeValue's zzg
 * request 5 creates it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of NanoTimeValue.
 */
public final class NanoTimeValueBuilder extends zzdw implements zzfm {
    NanoTimeValueBuilder() {
        super(NanoTimeValue.DEFAULT_INSTANCE);
    }
}
