/*
 * A builder for Offset messages that starts from Offset's shared default instance.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of {@link Offset} messages.
 */
final class OffsetBuilder extends zzdw implements zzfm {
    OffsetBuilder(byte b) {
        super(Offset.DEFAULT_INSTANCE);
    }
}
