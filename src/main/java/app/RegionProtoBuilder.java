/*
 * Builder for RegionProto that writes x, y, width and height into the message held in zza,
 * returning itself so calls can be chained.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class RegionProtoBuilder extends zzdw implements zzfm {
    private RegionProtoBuilder() {
        super(RegionProto.DEFAULT_INSTANCE);
    }

    /**
     * Each setter first checks zzb. When it is true, zzo() is called and the flag is cleared, so
     * that step runs once until zzb is set again. Only then is the value passed to the matching
     * RegionProto accessor.
     */
    public final RegionProtoBuilder setY(float f) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        RegionProto.access$5200((RegionProto)((zzdw)this).zza, f);
        return this;
    }

    public final RegionProtoBuilder setX(float f) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        RegionProto.access$5100((RegionProto)((zzdw)this).zza, f);
        return this;
    }

    public final RegionProtoBuilder setWidth(int n) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        RegionProto.access$5300((RegionProto)((zzdw)this).zza, n);
        return this;
    }

    public final RegionProtoBuilder setHeight(int n) {
        if (((zzdw) this).zzb) {
            this.zzo();
            ((zzdw) this).zzb = false;
        }
        RegionProto.access$5500((RegionProto)((zzdw)this).zza, n);
        return this;
    }

    /**
     * The byte argument is ignored. Same-package code uses this to create a builder that starts
     * from DEFAULT_INSTANCE, just like the private constructor.
     */
    RegionProtoBuilder(byte b) {
        super(RegionProto.DEFAULT_INSTANCE);
    }
}
