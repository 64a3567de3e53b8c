/*
 * Builder for PayloadProto that writes a primary and a secondary zzdb value into the message held
 * in zza, returning itself so calls can be chained.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class PayloadProtoBuilder extends zzdw implements zzfm {
    private PayloadProtoBuilder() {
        super(PayloadProto.DEFAULT_INSTANCE);
    }

    /**
     * When zzb is true, zzo() runs and the flag is cleared before the write, so that step happens
     * once per setting of the flag rather than once per setter.
     */
    public final PayloadProtoBuilder setSecondaryBytes(zzdb value) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        PayloadProto.access$5200((PayloadProto)((zzdw)this).zza, value);
        return this;
    }

    public final PayloadProtoBuilder setPrimaryBytes(zzdb value) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        PayloadProto.access$5100((PayloadProto)((zzdw)this).zza, value);
        return this;
    }

    /**
     * The byte argument is unused. This constructor lets same-package code create a builder, which
     * starts from DEFAULT_INSTANCE like the private one.
     */
    PayloadProtoBuilder(byte b) {
        super(PayloadProto.DEFAULT_INSTANCE);
    }
}
