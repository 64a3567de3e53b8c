/*
 * Builds LabeledListMessage values on the bundled library's base builder, starting from that
 * message's shared default instance.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of LabeledListMessage.
 */
public final class LabeledListMessageBuilder extends zzdw implements zzfm {
    LabeledListMessageBuilder(byte marker) {
        super(LabeledListMessage.defaultInstance);
    }
}
