/*
 * A builder for PrimaryMessage that starts from its shared default instance; PrimaryMessage's zzg
 * request 5 creates it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of PrimaryMessage.
 */
public final class PrimaryMessageBuilder extends zzdw implements zzfm {
    PrimaryMessageBuilder() {
        super(PrimaryMessage.DEFAULT_INSTANCE);
    }
}
