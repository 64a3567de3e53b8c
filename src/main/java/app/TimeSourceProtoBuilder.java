/*
 * Builds TimeSourceProto values; each builder starts from TimeSourceProto's shared
 * DEFAULT_INSTANCE, which it hands to zzdw.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of TimeSourceProto.
 */
public final class TimeSourceProtoBuilder extends zzdw implements zzfm {
    TimeSourceProtoBuilder() {
        super(TimeSourceProto.DEFAULT_INSTANCE);
    }
}
