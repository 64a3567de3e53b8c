/*
 * Builds a ContainerMessage from finished primary and secondary sub-builders. Before writing into
 * zza, each setter calls zzo and clears zzb if zzb is set, then stores the sub-builder's zzj
 * result through the message's static accessors and returns itself for chaining.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class Builder extends zzdw<ContainerMessage, Builder> implements zzfm {
    private Builder() {
        super(ContainerMessage.DEFAULT_INSTANCE);
    }

    public final Builder setPrimary(PrimaryMessageBuilder builder) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }

        ContainerMessage.access$5100((ContainerMessage) this.zza, (PrimaryMessage) builder.zzj());
        return this;
    }

    public final Builder setSecondary(SecondaryMessageBuilder builder) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }

        ContainerMessage.access$5200((ContainerMessage) this.zza, (SecondaryMessage) builder.zzj());
        return this;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    Builder(byte b) {
        this();
    }
}
