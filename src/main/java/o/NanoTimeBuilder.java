/*
 * Builder seeded with NanoTime.DEFAULT_INSTANCE. setValue passes the value built by a
 * NanoTimeValueBuilder, together with the held zza cast to NanoTime, to NanoTime.access$5100, and
 * returns this so calls can chain.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class NanoTimeBuilder extends zzdw implements zzfm {
    private NanoTimeBuilder() {
        super(NanoTime.DEFAULT_INSTANCE);
    }

    public final NanoTimeBuilder setValue(NanoTimeValueBuilder valueBuilder) {
        // zzo() runs only while zzb is set, and clearing the flag makes later calls skip it.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        NanoTime.access$5100((NanoTime) this.zza, (NanoTimeValue) valueBuilder.zzj());
        return this;
    }

    NanoTimeBuilder(byte b) {
        super(NanoTime.DEFAULT_INSTANCE);
    }
}
