/*
 * Hands SecondaryMessage's shared default instance to its superclass constructor;
 * SecondaryMessage.zzg creates this builder for request 5.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of SecondaryMessage.
 */
public final class SecondaryMessageBuilder extends zzdw implements zzfm {
    SecondaryMessageBuilder() {
        super(SecondaryMessage.DEFAULT_INSTANCE);
    }
}
