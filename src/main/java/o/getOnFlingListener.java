/*
 * A builder whose package-private constructor passes FlingVelocityList's shared default instance
 * to the zzdw superclass.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of FlingVelocityList.
 */
public final class getOnFlingListener extends zzdw implements zzfm {
    getOnFlingListener(byte marker) {
        super(FlingVelocityList.DEFAULT_INSTANCE);
    }
}
