/*
 * Builds StatePairMessage values; each builder starts from StatePairMessage's shared
 * DEFAULT_INSTANCE, which it hands to zzdw.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of StatePairMessage.
 */
public final class StatePairMessageBuilder extends zzdw<StatePairMessage, StatePairMessageBuilder> implements zzfm {
    StatePairMessageBuilder(byte marker) {
        super(StatePairMessage.DEFAULT_INSTANCE);
    }
}
