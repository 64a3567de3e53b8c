package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ConfigProtoBuilder extends zzdw implements zzfm {
    private ConfigProtoBuilder() {
        super(ConfigProto.DEFAULT_INSTANCE);
    }

    public final ConfigProtoBuilder setTimeSource(TimeSourceProtoBuilder builder) {
        if (zzb) {
            zzo();
            zzb = false;
        }
        ((ConfigProto) zza).timeSource = (TimeSourceProto) builder.zzj();
        ((ConfigProto) zza).bitField |= 0x20;
        return this;
    }

    public final ConfigProtoBuilder setPayload(zzdb payload) {
        if (zzb) {
            zzo();
            zzb = false;
        }
        ((ConfigProto) zza).bitField |= 2;
        ((ConfigProto) zza).payload = payload;
        return this;
    }

    ConfigProtoBuilder(byte marker) {
        super(ConfigProto.DEFAULT_INSTANCE);
    }
}
