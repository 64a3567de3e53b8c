package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class NestedMessageBuilder extends zzdw implements zzfm {
    private NestedMessageBuilder() {
        super(NestedMessage.DEFAULT_INSTANCE);
    }

    NestedMessageBuilder(byte b) {
        super(NestedMessage.DEFAULT_INSTANCE);
    }
}
