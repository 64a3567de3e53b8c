/*
 * Hands ScalarMessage.DEFAULT_INSTANCE to the zzdw superclass; outside code can create one only
 * through the byte constructor, which delegates to the private one.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ScalarHolder extends zzdw implements zzfm {
    private ScalarHolder() {
        super(ScalarMessage.DEFAULT_INSTANCE);
    }

    /* synthetic */ ScalarHolder(byte b) {
        this();
    }
}
